/*
 * RecyclerView adapter that binds protection service entries. Each row shows the name, the
 * description and the price after a yuan sign, and its background and text colours follow the
 * item's select flag. The stored context is used to resolve colour resources.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.bean.PreOrderContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ProtectServiceAdapter extends BaseQuickAdapter<PreOrderContentBean.DataBean.ProtectServiceListBean, BaseViewHolder> {

    public Context context;

    public ProtectServiceAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, PreOrderContentBean.DataBean.ProtectServiceListBean item) {
        // The price's string form is appended after ¥ with no formatting.
        helper
                .setText(R.id.tv_name, item.getProtectName())
                .setText(R.id.tv_tip, item.getProtectDesc())
                .setText(R.id.tv_money, "¥" + item.getProtectPrice());
        // Both branches set the background and all three text colours, so a recycled row never
        // keeps the styling of the item it showed before.
        if (item.isSelect()) {
            helper
                    .setBackgroundResource(R.id.ll_all, R.drawable.bg_red_gray_cornor_8)
                    .setTextColor(R.id.tv_name, context.getColor(R.color.colorFF5050))
                    .setTextColor(R.id.tv_tip, context.getColor(R.color.colorFF5050))
                    .setTextColor(R.id.tv_money, context.getColor(R.color.colorFF5050));
        } else {
            // When not selected, only the description uses the gray colour. The name and the price
            // share the dark colour.
            helper
                    .setBackgroundResource(R.id.ll_all, R.drawable.bg_shape_gray1)
                    .setTextColor(R.id.tv_name, context.getColor(R.color.color141E28))
                    .setTextColor(R.id.tv_tip, context.getColor(R.color.gray_B4BEC8))
                    .setTextColor(R.id.tv_money, context.getColor(R.color.color141E28));
        }
    }

    @Override
    public PreOrderContentBean.DataBean.ProtectServiceListBean getItem(int position) {
        return super.getItem(position);
    }
}
