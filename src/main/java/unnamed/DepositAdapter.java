/*
 * Binds each deposit record to a list row of labelled text and sends two kinds of tap to a single
 * listener: taps on the row's tv_text2 button and taps on the row itself. Each tap reads the
 * listener field when it happens, so the listener may be set after rows are bound.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.DepositListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per customer deposit: company, material, warehouse and quantities, with a button that
 * starts a pickup order for it.
 */
public class DepositAdapter extends BaseQuickAdapter<DepositListBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnItemClickListener listener;

    public DepositAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DepositListBean.DataBean item) {
        // Each value is appended after a fixed label. setGone(..., false) shows the pickup button
        // on every row that is bound.
        helper.setText(R.id.tv_company, "企业：" + item.getCustomName())
                .setText(R.id.tv_name, "物料：" + item.getMaterialName())
                .setText(R.id.tv_text, "库区：" + item.getWarehouseName())
                .setText(R.id.tv_num, "客存数量：" + item.getDepositQty())
                .setText(R.id.tv_current_num, "可提数量：" + item.getQty())
                .setText(R.id.tv_nums, "锁定数量：" + item.getDepositLockQty())
                .setGone(R.id.tv_text2, false);
        // A tap on the button goes to onItemClick. With no listener set, the tap does nothing.
        helper.getView(R.id.tv_text2).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        // A tap on the row outside the button goes to onItemChildClick instead.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemChildClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told of a tap on a row's pickup button (onItemClick) or on the row itself.
     */
    public interface OnItemClickListener {
        void onItemClick(DepositListBean.DataBean item);

        void onItemChildClick(DepositListBean.DataBean item);
    }
}
