/*
 * Binds each multi-valued attribute group to one row, with its title in tv_name and its values in
 * tv_content.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.GoodsDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A listing's multi-valued attributes: the title, then all its values.
 */
public class MultiAttributeAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.ProductInfoBean.GameAttrMultiGroupBean, BaseViewHolder> {

    public MultiAttributeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsDetailBean.DataBean.ProductInfoBean.GameAttrMultiGroupBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        // A null value list shows as empty text; the values A and B show as A、B.
        holder.setText(R.id.tv_content, item.getValue() == null ? "" : TextUtils.join("、", item.getValue()));
    }
}
