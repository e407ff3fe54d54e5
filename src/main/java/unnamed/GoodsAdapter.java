/*
 * Binds each listing in the seller's picker into one row: the title comes from the store name, the
 * price gets a currency sign, and the picture is loaded by Glide. The checked or unchecked mark
 * follows the item's own select flag. Selection therefore lives on the items: toggling a row means
 * changing its flag and binding the row again.
 */
package unnamed;

import android.widget.ImageView;

import com.account.sell.R;
import com.account.sell.bean.HotProductListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The seller's listings in the listing picker: picture, title, price, and a mark on the chosen one.
 */
public class GoodsAdapter extends BaseQuickAdapter<HotProductListBean.DataBean.ListBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, HotProductListBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getStoreName());
        holder.setText(R.id.tv_price, "￥" + item.getPrice());
        holder.setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.iv_check : R.mipmap.iv_uncheck);
        Glide.with(getContext()).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_image));
    }
}
