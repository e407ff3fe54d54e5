/*
 * Binds each pickup-order record into a list row, filling its text fields and, in "AlreadyClient"
 * mode, showing action buttons whose taps are forwarded to one OnOrderClickListener. convert reads
 * mode on every bind, so setMode must be called before rows are bound, and mode must stay non-null
 * because convert calls equals on it. The button handlers call listener directly, so
 * setOnOrderClickListener has to be called before any button can be tapped. The date helpers parse
 * "yyyy-MM-dd HH:mm:ss" strings and fall back to false or 0 when parsing fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.BillOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillOrderAdapter extends BaseQuickAdapter<BillOrderListBean.DataBean, BaseViewHolder> {
    public Context context;
    public String filter;
    public BillOrderAdapter.OnOrderClickListener listener;

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String mode = "";

    public  BillOrderAdapter(Context context, @LayoutRes int layoutId) {
        super(layoutId);
        this.context = context;
    }

    public List<Integer>   selectedIds=new ArrayList<>();

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(final BaseViewHolder holder, final BillOrderListBean.DataBean item) {
        // Holders are not recycled. The visibility changes below are one-way (tv_text2 is only
        // ever made visible when isCanAdd is true), so they cannot leak into another row's bind.
        holder.setIsRecyclable(false);
        // The order quantity and the deposit quantity are split across two views: tv_current_num
        // ends with "吨/" and tv_nums supplies the second figure.
        holder.setText(R.id.tv_text, "提货订单编号-" )
                .setText(R.id.tv_orderno, item.getF_Id())
                .setText(R.id.tv_name, "企业:" +  item.getCustomName())
                .setText(R.id.tv_product_name, "产品:" + item.getMaterialName())
                .setText(R.id.tv_current_num, "订单量/实提量:" + item.getPurchaseWeight() + "吨/")
                .setText(R.id.tv_nums,  item.getDepositQty() + "吨")
                .setText(R.id.tv_time, "库区:" + item.getWarehouseName())
                .setText(R.id.tv_end_time, "提货中:" + item.getDepositQtyLock() +"吨")
                .setText(R.id.tv_refresh_time, "状态:" + item.getStatusName())
                .setText(R.id.tv_is_violate,  "创建时间:" + item.getF_CreateTime())
                .setGone(R.id.tv_is_sure, true);

        // Only "AlreadyClient" shows the button bar; any other mode, including the default empty
        // string, hides it.
        if (mode.equals("AlreadyClient")) {
                holder.setGone(R.id.ll_btn, false)
                        .setVisible(R.id.tv_text0, true);
                if(item.isCanAdd()){
                    holder.setVisible(R.id.tv_text2, true);
                }
            // An IsApply of "1" labels tv_text1 "委托". Any other value, including null, labels it
            // "取消委托" and hides tv_text2, even if isCanAdd made it visible just above.
            if ("1".equals(item.getIsApply())) {
                holder.setText(R.id.tv_text1, "委托").setVisible(R.id.tv_text1, true);
            } else {
                holder.setText(R.id.tv_text1, "取消委托").setVisible(R.id.tv_text1, true).setVisible(R.id.tv_text2,false);
            }
        }else {
            holder.setGone(R.id.ll_btn, true);
        }
        // Listeners are attached on every bind whatever the mode, and each one captures this row's
        // item.
        View   buttonz = holder.getView(R.id.tv_text0);
        buttonz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewBillsClick(item);
            }
        });
        View btn_entrust = holder.getView(R.id.tv_text1);
        btn_entrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelegateClick(item);
            }
        });
        View btn_check = holder.getView(R.id.tv_text2);
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCreateBillClick(item);
            }
        });
        View btn_tc = holder.getView(R.id.tv_text3);
        btn_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVoidClick(item);
            }
        });

    }

    /**
     * Splits milliseconds into hours, minutes and seconds, with hours not capped at 24 and
     * leftover milliseconds dropped. For example, 3,723,000 gives 1 hour, leaving 123,000, which
     * gives 2 minutes, leaving 3,000, which gives 3 seconds: "1时2分3秒".
     */
    public final String formatDuration(long diff) {
        long diffHour = diff / (1000 * 60 * 60);
        long diffMinutes = (diff - (diffHour * 1000 * 60 * 60)) / (1000 * 60);
        long diffSecond = (diff - (diffHour * 1000 * 60 * 60) - (diffMinutes * 1000 * 60)) / (1000);
        return diffHour + "时" + diffMinutes + "分" + diffSecond + "秒";
    }

    /**
     * Returns true only when both strings parse and time1 is strictly later. Equal times or any
     * parse failure give false.
     */
    public final boolean isAfter(String time1, String time2) {
        boolean flag = false;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = dateFormat.parse(time1);
            Date date2 = dateFormat.parse(time2);
            if (date1.getTime() > date2.getTime()) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Returns time1 minus time2 in milliseconds, positive when time1 is later. If either string
     * fails to parse it returns 0, which cannot be told apart from equal times.
     */
    public final long timeDiff(String time1, String time2) {
        long diff = 0;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = dateFormat.parse(time1);
            Date date2 = dateFormat.parse(time2);
            diff = date1.getTime() - date2.getTime();
        } catch (Exception e) {
        }
        return diff;
    }

    @Override
    public BillOrderListBean.DataBean getItem(int position) {
        return super.getItem(position );
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * convert invokes only onViewBillsClick, onDelegateClick, onCreateBillClick and onVoidClick.
     */
    public interface OnOrderClickListener {
        void onItemClick(BillOrderListBean.DataBean item);

        void onDelegateClick(BillOrderListBean.DataBean item);

        void onViewBillsClick(BillOrderListBean.DataBean item);
        void onVoidClick(BillOrderListBean.DataBean item);
        void onCreateBillClick(BillOrderListBean.DataBean item);
        void onMoreClick(BillOrderListBean.DataBean item);
        void onDetailClick(BillOrderListBean.DataBean item);
    }

}
