/*
 * Binds listings into a quick adapter: store name, price with a ¥ prefix, keywords spaced apart,
 * and the image loaded by Glide.
 */
package unnamed;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.HotProductListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * List of listings: picture, title, keywords and price.
 */
public class HotProductAdapter extends BaseQuickAdapter<HotProductListBean.DataBean.ListBean, BaseViewHolder> {

    public HotProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HotProductListBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getStoreName());
        // A null price is shown as "¥ null", because the concatenation does not check it.
        holder.setText(R.id.tv_price, "¥ " + item.getPrice());
        // A null keyword shows as empty. Otherwise each comma becomes two spaces, so "fast,cheap"
        // is shown as "fast  cheap".
        holder.setText(R.id.tv_content, item.getKeyword() == null ? "" : item.getKeyword().replace(",", "  "));
        ImageView image = holder.getView(R.id.radio_img);
        // Glide loads into the row's ImageView with the adapter's context. This replaces any
        // earlier request on a recycled view.
        Glide.with(getContext()).load(item.getImage()).into(image);
    }
}
