/*
 * Quick adapter that writes each item's label into tv_name and picks the text colour from
 * isSelect(), reading it from resources through the adapter's context.
 */
package unnamed;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The values of one attribute as chips; a selected value is shown in red.
 */
public class SelectContentAdapter extends BaseQuickAdapter<SelectContentBean, BaseViewHolder> {

    public SelectContentAdapter(int layoutResId, List<SelectContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SelectContentBean item) {
        holder.setText(R.id.tv_name, item.getLabel());
        // The colour follows isSelect() at bind time, so toggling an item shows only after the
        // adapter rebinds that row.
        holder.setTextColor(R.id.tv_name, getContext().getColor(item.isSelect() ? R.color.colorFF5050 : R.color.color646E78));
    }
}
