/*
 * List adapter for option rows that shows each option's label, coloring it one way when it equals
 * the stored selectedLabel and another way otherwise.
 */
package unnamed;

import com.account.sell.R;
import com.account.sell.bean.GameChoiceAttributeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OptionAdapter extends BaseQuickAdapter<GameChoiceAttributeBean.DataBean.OptionsBean, BaseViewHolder> {

    public OptionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public String selectedLabel;

    @Override
    public void convert(BaseViewHolder holder, GameChoiceAttributeBean.DataBean.OptionsBean item) {
        holder.setText(R.id.tv_name, item.getLabel());
        // item.getLabel() must be non-null; selectedLabel may still be null at first, which gives
        // every row the unselected color.
        if (item.getLabel().equals(selectedLabel)) {
            holder.setTextColor(R.id.tv_name, getContext().getColor(R.color.colorFF5050));
        } else {
            holder.setTextColor(R.id.tv_name, getContext().getColor(R.color.color646E78));
        }
    }

    public void setSelectedLabel(String selectedLabel) {
        // A null selection is ignored and the previous highlight stays; otherwise
        // notifyDataSetChanged rebinds every row, so both old and new rows recolor.
        if (selectedLabel == null) {
            return;
        }
        this.selectedLabel = selectedLabel;
        notifyDataSetChanged();
    }
}
