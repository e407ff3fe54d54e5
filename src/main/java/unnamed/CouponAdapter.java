/*
 * Binds each coupon bean into a row of the layout given at construction, formatting the amount,
 * the spending threshold and the validity dates. Where the layout has them, it also sets a select
 * mark and a status button whose label follows the coupon's state. Taps on that button go to the
 * listener field, which is read at tap time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.CouponListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * List of coupons: amount, name, threshold and validity. The row's button (where the layout has
 * one) tells the OnCouponClickListener; a layout with a select mark shows the coupon chosen.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponListBean.DataBean, BaseViewHolder> {
    public OnCouponClickListener listener;

    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponListBean.DataBean item) {
        // The amount is shown after a yuan sign, and the threshold is wrapped in text that reads
        // "usable once spending reaches X"; for example, a minPrice of 100 gives "满100可用".
        holder.setText(R.id.tv_money, "¥" + item.getMoney());
        holder.setText(R.id.tv_coupon_name, item.getName());
        holder.setText(R.id.tv_min_price, "满" + item.getMinPrice() + "可用");
        holder.setText(R.id.tv_time, item.getUseStartTime() + " - " + item.getUseEndTime());
        // Layouts without the select mark skip this step, so one adapter serves layouts both with
        // and without the mark.
        if (holder.getViewOrNull(R.id.iv_select) != null) {
            holder.setImageResource(R.id.iv_select, item.isSelect()
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }
        if (holder.getViewOrNull(R.id.tv_status) != null) {
            // The checks run in order. A validStr of "usable" gives the use-now label. Otherwise,
            // if isIsUse is false, the claim-now label is shown. Otherwise "expired" gives the
            // expired label, and anything else reads as used.
            holder.setText(R.id.tv_status, "usable".equals(item.getValidStr()) ? "去使用" : !item.isIsUse() ? "立即领取"
                    : "expired".equals(item.getValidStr()) ? "已过期" : "已使用");
            holder.getView(R.id.tv_status).setOnClickListener(v -> {
                // With no listener set, the tap does nothing; a listener set after the row was
                // bound still receives later taps.
                if (listener != null) {
                    listener.onCouponClick(item);
                }
            });
        }
    }

    /**
     * Told of the coupon whose button was tapped.
     */
    public interface OnCouponClickListener {
        void onCouponClick(CouponListBean.DataBean item);
    }
}
