package unnamed;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The games of the game and trade-type picker; the selected row is shown in red on white.
 */
public class GameListAdapter extends BaseQuickAdapter<GameCategoryBean.DataBean, BaseViewHolder> {

    /** Position of the selected game, or -1 for none. */
    public int selectedPosition = 0;

    public GameListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, GameCategoryBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getName());
        boolean selected = getItemPosition(item) == selectedPosition;
        holder.setTextColor(R.id.tv_name, getContext().getColor(selected ? R.color.colorFF5050 : R.color.color646E78));
        holder.itemView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F6F8);
    }
}
