/*
 * Binds each order to a list row. It fills in text and an image, colors the status label, and
 * shows the action buttons that fit the order status. Every tap is forwarded to an
 * OrderActionListener set through setListener. Tapping the merchant name opens that merchant's
 * shop page directly. The row's attribute line is built once per bind and passed to both
 * after-sales callbacks. Helper methods format a millisecond duration and compare two "yyyy-MM-dd
 * HH:mm:ss" timestamps. Unparsable timestamps count as false or zero.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.OrderListBean;
import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Every row and button tap is forwarded here. Only the whole-row tap catches an exception from
     * the call, and it just prints it.
     */
    public OrderActionListener listener;
    public Context context;
    public String extraText = "";

    public interface OrderActionListener {
        void onAfterSalesClick(OrderListBean.DataBean.ListBean listBean, String str);

        void onAfterSalesDetailClick(OrderListBean.DataBean.ListBean listBean, String str);

        void onCancelOrderClick(OrderListBean.DataBean.ListBean listBean);

        void onConfirmReceiveClick(OrderListBean.DataBean.ListBean listBean);

        void onEvaluateClick(OrderListBean.DataBean.ListBean listBean);

        void onItemClick(OrderListBean.DataBean.ListBean listBean);

        void onPayClick(OrderListBean.DataBean.ListBean listBean);

        void onRefundClick(OrderListBean.DataBean.ListBean listBean);

        void onTradeCenterClick(OrderListBean.DataBean.ListBean listBean);
    }

    public OrderListAdapter(Context context, @LayoutRes int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void convert(BaseViewHolder helper, final OrderListBean.DataBean.ListBean bean) {
        // The holder is kept out of recycling, so each bind starts from a freshly inflated row.
        // Buttons that an earlier order made visible are not carried over.
        helper.setIsRecyclable(false);
        // Store name, price and attribute come from the first entry of getOrderInfoList(). An
        // empty or null list leaves them unset. The create time is reformatted from "yyyy-MM-dd
        // HH:mm:ss" to a month, day, hour and minute form.
        final boolean hasInfo = bean.getOrderInfoList() != null && bean.getOrderInfoList().size() > 0;
        // The pay price is shown with a currency sign prefix. Time, status title and merchant name
        // are taken from the order itself.
        helper.setText(R.id.tv_state, bean.getOrderStatusTitle()).setText(R.id.tv_user_name, bean.getMerchantName()).setText(R.id.tv_time, DateUtils.formatDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")).setText(R.id.tv_money, "¥" + bean.getPayPrice());
        if (hasInfo) {
            helper.setText(R.id.tv_name, bean.getOrderInfoList().get(0).getStoreName()).setText(R.id.tv_price, "¥" + bean.getOrderInfoList().get(0).getPrice());
        }
        // Builds "game|server|type" from the first order entry. The server part and its separator
        // are left out when the server name is null or empty. One trade type label is swapped for
        // another, and any other type is shown as is. Example: game "A", empty server, type "T"
        // gives "A|T".
        final String attribute = !hasInfo ? "" : (((bean.getOrderInfoList().get(0).getGameName() + "|") + (bean.getOrderInfoList().get(0).getGameServerName() != null && !TextUtils.isEmpty(bean.getOrderInfoList().get(0).getGameServerName()) ? bean.getOrderInfoList().get(0).getGameServerName() + "|" : "")) + (bean.getOrderInfoList().get(0).getGameTradeType() != null && bean.getOrderInfoList().get(0).getGameTradeType().equals("卖账号") ? "成品号" : bean.getOrderInfoList().get(0).getGameTradeType()));
        helper.setText(R.id.tv_attribute, attribute);
        ImageViewRoundOval imageViewRoundOval = (ImageViewRoundOval) helper.getView(R.id.iv_head);
        imageViewRoundOval.setType(1);
        imageViewRoundOval.setRoundRadius(20);
        // The image is loaded only when a first entry with a non-null image exists. Otherwise the
        // view keeps whatever the layout gives it.
        if (bean.getOrderInfoList() != null && bean.getOrderInfoList().size() > 0 && bean.getOrderInfoList().get(0).getImage() != null) {
            Glide.with(this.context).load(bean.getOrderInfoList().get(0).getImage()).into(imageViewRoundOval);
        }
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    OrderListAdapter.this.listener.onItemClick(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The merchant id is passed as a String extra under "merId". A failure to start the
        // activity is caught and printed.
        helper.getView(R.id.tv_user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(OrderListAdapter.this.context, VisitorShopDetailActivity.class);
                    intent.putExtra("merId", String.valueOf(bean.getMerId()));
                    OrderListAdapter.this.context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each known status sets the status text color and reveals its buttons by passing false to
        // setGone. Example: status 0 shows cancel and pay, and status 2 shows after-sales, confirm
        // receipt and trade center.
        switch (bean.getOrderStatus()) {
            case -3:
            case -2:
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.gray_B4BEC8)).setGone(R.id.tv_trade_center, false).setGone(R.id.tv_after_sales_detail, false);
                break;
            case -1:
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.colorFF5050)).setGone(R.id.tv_trade_center, false).setGone(R.id.tv_after_sales_detail, false);
                break;
            case 0:
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.colorFF5050)).setGone(R.id.tv_cancel_order, false).setGone(R.id.tv_pay, false);
                break;
            case 1:
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.colorFF5050)).setGone(R.id.tv_cancel_order, false).setGone(R.id.tv_trade_center, false);
                break;
            case 2:
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.colorFF5050)).setGone(R.id.tv_after_sales, false).setGone(R.id.tv_sure_rece, false).setGone(R.id.tv_trade_center, false);
                // A positive refund status also reveals the after-sales detail button. Otherwise
                // it is hidden explicitly.
                if (bean.getRefundStatus() > 0) {
                    helper.setGone(R.id.tv_after_sales_detail, false);
                } else {
                    helper.setGone(R.id.tv_after_sales_detail, true);
                }
                break;
            // Statuses 3 and 5 to 9, and any unknown value, change nothing. The label color and
            // button visibility stay as the layout defines them.
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                break;
            case 4:
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.gray_B4BEC8)).setGone(R.id.tv_evaluate, false).setGone(R.id.tv_after_sales, false).setGone(R.id.tv_trade_center, false);
                if (bean.getRefundStatus() > 0) {
                    helper.setGone(R.id.tv_after_sales_detail, false);
                } else {
                    helper.setGone(R.id.tv_after_sales_detail, true);
                }
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.gray_B4BEC8));
                break;
            case 10:
                helper.setTextColor(R.id.tv_state, this.context.getResources().getColor(R.color.gray_B4BEC8));
                break;
        }
        // Click handlers are attached to every button whatever its visibility, so only the switch
        // above decides what the user can press.
        helper.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onCancelOrderClick(bean);
            }
        });
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onPayClick(bean);
            }
        });
        helper.getView(R.id.tv_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onRefundClick(bean);
            }
        });
        helper.getView(R.id.tv_after_sales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onAfterSalesClick(bean, attribute);
            }
        });
        helper.getView(R.id.tv_trade_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onTradeCenterClick(bean);
            }
        });
        helper.getView(R.id.tv_sure_rece).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onConfirmReceiveClick(bean);
            }
        });
        helper.getView(R.id.tv_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onEvaluateClick(bean);
            }
        });
        helper.getView(R.id.tv_after_sales_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListAdapter.this.listener.onAfterSalesDetailClick(bean, attribute);
            }
        });
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, and drops the leftover
     * milliseconds. Example: 3,723,000 ms gives 1 hour, 123,000 ms remaining, then 2 minutes and 3
     * seconds.
     */
    public final String formatDuration(long duration) {
        long hours = duration / 3600000L;
        long remainder = duration - 3600000L * hours;
        long minutes = remainder / 60000L;
        return hours + "时" + minutes + "分" + (remainder - 60000L * minutes) / 1000L + "秒";
    }

    /**
     * Returns true only when the first time is strictly later than the second. Equal times give
     * false, and so does any parse failure.
     */
    public final boolean isAfter(String time, String time2) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date nowTime = dateFormat.parse(time);
            Date endTime = dateFormat.parse(time2);
            if (nowTime.getTime() > endTime.getTime()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gives the first time minus the second in milliseconds. A parse failure also gives 0, which
     * looks the same as two equal times.
     */
    public final long timeDifference(String time, String time2) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormat.parse(time).getTime() - dateFormat.parse(time2).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public OrderListBean.DataBean.ListBean getItem(int position) {
        return super.getItem(position);
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }
}
