/*
 * Binds each recycling entry to the item layout given by layoutResId: store name, category values,
 * status text, an offer summary and a picture loaded by Glide.
 */
package unnamed;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.mine.bean.MyRecoveryListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The accounts the user offered for recycling: picture, title, game, state and the offers made.
 */
public class RecoveryListAdapter extends BaseQuickAdapter<MyRecoveryListBean.DataBean.ListBean, BaseViewHolder> {

    public RecoveryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyRecoveryListBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getStoreName());
        holder.setText(R.id.tv_name, item.getCateValues());
        holder.setText(R.id.tv_status, item.getStatusText());
        // Zero offers shows a fixed no-offer text. Otherwise the count and the top price are
        // joined, so 3 offers with a top price of 150 give "3个报价，最高¥150".
        holder.setText(R.id.tv_content, item.getOfferCount() == 0 ? "暂无报价"
                : item.getOfferCount() + "个报价，最高¥" + item.getMaxPrice());
        ImageView image = holder.getView(R.id.iv_image);
        Glide.with(getContext()).load(item.getImage()).into(image);
    }
}
