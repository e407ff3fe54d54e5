/*
 * Fills the seller's order rows from SellingOrderListBean items, taking the item data from the
 * first entry of each order's info list. It shows only the buttons that the order's status allows.
 * The row and its four buttons are wired to one OnOrderClickListener, which the screen must set
 * with setOnOrderClickListener before the first tap.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.SellingOrderListBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds one row per order of the seller: buyer, state, item, time, what the buyer paid, and the
 * buttons that the order's state offers; every tap goes to the listener.
 */
public class OrderListAdapter2 extends BaseQuickAdapter<SellingOrderListBean.DataBean.ListBean, BaseViewHolder> {
    public Context context;
    public OnOrderClickListener listener;
    public String orderType = "";

    /**
     * Each callback hands over the whole order row, and the after-sales callback also gets the
     * attribute text built for that row.
     */
    public interface OnOrderClickListener {
        void onAfterSalesClick(SellingOrderListBean.DataBean.ListBean item, String attribute);

        void onDetailClick(SellingOrderListBean.DataBean.ListBean item);

        void onChatClick(SellingOrderListBean.DataBean.ListBean item);

        void onSignClick(SellingOrderListBean.DataBean.ListBean item);
    }

    public OrderListAdapter2(Context context, @LayoutRes int layout) {
        super(layout);
        this.context = context;
    }

    /**
     * The row of an order; its first item gives the title, price, picture and the
     * "game|server|type" text. Statuses -3, -2, -1 and 5 offer the chat and the after-sales
     * detail, 1, 2 and 4 the chat and signing the protocol, as the order's detail screen does.
     */
    @Override
    public void convert(BaseViewHolder helper, final SellingOrderListBean.DataBean.ListBean item) {
        // The switch below only ever reveals buttons and never hides them, so a reused holder
        // would keep the buttons of an earlier order; this holder is therefore left out of
        // recycling.
        helper.setIsRecyclable(false);
        // Assumes at least one info entry, since an empty list throws here. Only the first entry
        // feeds the row, even when an order has more.
        SellingOrderListBean.DataBean.ListBean.OrderInfoListBean info = item.getOrderInfoList().get(0);
        // Joins the game, an optional server and the trade type with "|". For game A, server S and
        // type T this gives "A|S|T"; an empty or null server is skipped, giving "A|T". One fixed
        // trade-type text is shown as a different fixed text.
        final String attribute = info.getGameName() + "|"
                + (!TextUtils.isEmpty(info.getGameServerName()) ? info.getGameServerName() + "|" : "")
                + ("卖账号".equals(info.getGameTradeType()) ? "成品号" : info.getGameTradeType());
        // The time is reformatted from the full date-time pattern to a shorter one, and both
        // prices get a ¥ prefix.
        helper.setText(R.id.tv_state, item.getOrderStatusTitle()).setText(R.id.tv_user_name, item.getUserMerchantName())
                .setText(R.id.tv_name, info.getStoreName()).setText(R.id.tv_attribute, attribute)
                .setText(R.id.tv_time, DateUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))
                .setText(R.id.tv_price, "¥" + info.getPrice()).setText(R.id.tv_money, "¥" + item.getPayPrice());
        ImageViewRoundOval head = (ImageViewRoundOval) helper.getView(R.id.iv_head);
        head.setType(1);
        head.setRoundRadius(20);
        // With no image the Glide load is skipped, and the picture view keeps its layout default.
        if (info.getImage() != null) {
            Glide.with(context).load(info.getImage()).into(head);
        }
        switch (item.getOrderStatus()) {
            case -3:
            case -2:
            case -1:
            case 5:
                helper.setGone(R.id.tv_trade_center, false).setGone(R.id.tv_after_sales_detail, false);
                break;
            case 1:
            case 2:
            case 4:
                helper.setGone(R.id.tv_trade_center, false).setGone(R.id.tv_sign_protocol, false);
                break;
            default:
                break;
        }
        // A tap anywhere on the row opens the detail. Click listeners are set on all four views,
        // including any that stay hidden.
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(item);
            }
        });
        helper.getView(R.id.tv_trade_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChatClick(item);
            }
        });
        helper.getView(R.id.tv_sign_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSignClick(item);
            }
        });
        helper.getView(R.id.tv_after_sales_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAfterSalesClick(item, attribute);
            }
        });
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
