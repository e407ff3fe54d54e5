/*
 * Binds each LongContractListBean.DataBean to one row of the given layout: convert fills six text
 * views with labelled contract fields and wires the buy button to the listener set through
 * setOnContractClickListener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.LongContractListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One long contract a row, with a button that orders under it.
 */
public class LongContractAdapter extends BaseQuickAdapter<LongContractListBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnContractClickListener listener;

    public LongContractAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, LongContractListBean.DataBean item) {
        // Values are joined into fixed labels with units, for example a price of 500 shows as
        // 合同价格：500元/吨 and an amount of 20 as 合同数量：20 吨; a null object field shows as the text
        // null.
        holder.setText(R.id.tv_code, "合同编号：" + item.getContractCode())
                .setText(R.id.tv_name, item.getPurchaseName())
                .setText(R.id.tv_price, "合同价格：" + item.getPrice() + "元/吨")
                .setText(R.id.tv_order_num, "合同数量：" + item.getOrderAmount() + " 吨")
                .setText(R.id.tv_deliver_amount, "已提数量：" + item.getDeliverAmount() + " 吨")
                .setText(R.id.tv_time, "签订日期：" + item.getOrderDate());
        // The listener must be set before the button is tapped.
        holder.getView(R.id.tv_buy).setOnClickListener(v -> listener.onContractClick(item));
    }

    /**
     * The lambda in convert reads this field when the button is tapped, not when the row is bound,
     * so setting or replacing it later affects rows already on screen.
     */
    public void setOnContractClickListener(OnContractClickListener listener) {
        this.listener = listener;
    }

    /** Ordering under a contract. */
    public interface OnContractClickListener {
        void onContractClick(LongContractListBean.DataBean item);
    }
}
