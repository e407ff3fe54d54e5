package unnamed;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The trade types of the chosen game in the game and trade-type picker; the selected row is red.
 */
public class TradeTypeAdapter extends BaseQuickAdapter<GameTradeTypeBean.DataBean, BaseViewHolder> {

    /** Position of the selected trade type, or -1 for none. */
    public int selectedPosition = -1;

    public TradeTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, GameTradeTypeBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getTradeType());
        boolean selected = getItemPosition(item) == selectedPosition;
        holder.setTextColor(R.id.tv_name, getContext().getColor(selected ? R.color.colorFF5050 : R.color.color646E78));
    }
}
