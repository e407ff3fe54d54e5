/*
 * Shows the visitors of the user's shop, binding name, visit time and avatar per row. Taps go to a
 * listener that the screen sets after construction.
 */
package unnamed;

import android.widget.ImageView;

import com.account.sell.R;
import com.account.sell.mine.bean.FansListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The visitors of the user's shop: avatar, name and when they came. A tap on a row opens the
 * visitor's shop through the listener.
 */
public class VisitorAdapter extends BaseQuickAdapter<FansListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * May stay null; taps are then ignored.
     */
    public OnVisitorClickListener listener;

    public VisitorAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnVisitorClickListener(OnVisitorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, FansListBean.DataBean.ListBean item) {
        // setText with a null value leaves the view empty rather than failing.
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // Glide is tied to the adapter's context, and the load targets this row's avatar view.
        Glide.with(getContext()).load(item.getAvatar()).into((ImageView) holder.getView(R.id.iv_head));
        // Set anew on every bind, so a recycled row reports the item it shows now, not the one it
        // was first bound to.
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, so a listener set after binding still receives taps.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    /**
     * Receives the whole item, so the caller picks the shop id from it.
     */
    public interface OnVisitorClickListener {
        void onItemClick(FansListBean.DataBean.ListBean itemBean);
    }
}
