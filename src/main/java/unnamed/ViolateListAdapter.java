/*
 * Binds one lading order to a row of labelled text views and hides the row's confirm view and
 * button bar, so rows are read-only.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.BillOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * My lading orders, one row each, without action buttons.
 */
public class ViolateListAdapter extends BaseQuickAdapter<BillOrderListBean.DataBean, BaseViewHolder> {
    public Context context;

    public ViolateListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BillOrderListBean.DataBean item) {
        // Several ids do not match what they show: tv_time holds the warehouse, tv_end_time the
        // locked quantity, tv_refresh_time the status and tv_is_violate the creation time. Order
        // number and quantities are split over two views each: tv_text holds only a fixed prefix,
        // and tv_current_num ends with a slash that tv_nums continues. For example, 30 and 12.5
        // read as one line ending 30吨/ then 12.5吨. setGone with true hides tv_is_sure and ll_btn
        // on every bind.
        helper.setText(R.id.tv_text, "提货订单编号-")
                .setText(R.id.tv_orderno, item.getF_Id())
                .setText(R.id.tv_name, "企业:" + item.getCustomName())
                .setText(R.id.tv_product_name, "产品:" + item.getMaterialName())
                .setText(R.id.tv_current_num, "订单量/实提量:" + item.getPurchaseWeight() + "吨/")
                .setText(R.id.tv_nums, item.getDepositQty() + "吨")
                .setText(R.id.tv_time, "库区:" + item.getWarehouseName())
                .setText(R.id.tv_end_time, "提货中:" + item.getDepositQtyLock() + "吨")
                .setText(R.id.tv_refresh_time, "状态:" + item.getStatusName())
                .setText(R.id.tv_is_violate, "创建时间:" + item.getF_CreateTime())
                .setGone(R.id.tv_is_sure, true)
                .setGone(R.id.ll_btn, true);
    }
}
