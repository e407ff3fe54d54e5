/*
 * Binds one broken-order item to a row by setting eight text views from its getters. The two
 * quantity lines also get a unit suffix.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.ViolateListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One broken deposit order a row: company, product, order, quantities and the amount forfeited.
 */
public class ViolateAdapter extends BaseQuickAdapter<ViolateListBean.DataBean, BaseViewHolder> {
    public Context context;

    public ViolateAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, ViolateListBean.DataBean item) {
        // Every setText returns the holder, so the calls chain. Each labelled field is built by
        // string concatenation, which turns a null getter result into the text null rather than
        // failing; company and product name are set as they come.
        holder.setText(R.id.tv_company, item.getCompanyName())
                .setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_order_num, "订单号：" + item.getOrderId())
                .setText(R.id.tv_num, "订购数量：" + item.getQuantity() + " 吨")
                .setText(R.id.tv_deliver_amount, "已提数量：" + item.getDeliverAmount() + " 吨")
                .setText(R.id.tv_money, "违约金额：¥ " + item.getViolateAmount())
                .setText(R.id.tv_create_time, "下单时间：" + item.getOrderCreateTime())
                .setText(R.id.tv_time, "违约时间：" + item.getOrderViolateTime());
    }
}
