/*
 * Binds each single-valued attribute of a listing to a row, setting its title, value and value
 * colour on every bind.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.GoodsDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A listing's single-valued attributes, one "title: value" row each. With highlight the values
 * show in the accent colour.
 */
public class SingleAttributeAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.ProductInfoBean.GameAttrSingleGroupBean, BaseViewHolder> {
    public final boolean highlight;

    public SingleAttributeAdapter(int layoutResId) {
        // Without the flag the values keep the dark colour.
        this(layoutResId, false);
    }

    public SingleAttributeAdapter(int layoutResId, boolean highlight) {
        super(layoutResId);
        this.highlight = highlight;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsDetailBean.DataBean.ProductInfoBean.GameAttrSingleGroupBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_content, item.getValue());
        // Both colours are opaque ARGB ints. Because the colour is set on each bind, the layout's
        // own text colour never shows.
        holder.setTextColor(R.id.tv_content, highlight ? 0xFFFF5050 : 0xFF151A1F);
    }
}
