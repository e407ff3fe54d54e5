/*
 * Binds each fan to a row, loads the avatar with Glide, and sends row taps and follow-button taps
 * to the one listener set through setOnFansClickListener.
 */
package unnamed;

import android.widget.ImageView;

import com.account.sell.R;
import com.account.sell.mine.bean.FansListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The fans of the user's shop: avatar, name, when they followed, and "回关" to follow a fan's shop
 * back ("互相关注" once the user does).
 */
public class FansListAdapter extends BaseQuickAdapter<FansListBean.DataBean.ListBean, BaseViewHolder> {
    public OnFansClickListener listener;

    public FansListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnFansClickListener(OnFansClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, FansListBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // The button text follows isCollect, which the click handler below also checks.
        holder.setText(R.id.tv_follow, item.isCollect() ? "互相关注" : "回关");
        Glide.with(getContext()).load(item.getAvatar()).into((ImageView) holder.getView(R.id.iv_head));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        holder.getView(R.id.tv_follow).setOnClickListener(v -> {
            // Once the fan is followed back, the button ignores the tap, so onFollowClick fires
            // only for fans not yet followed. The text changes only when convert runs again for
            // this row.
            if (listener != null && !item.isCollect()) {
                listener.onFollowClick(item);
            }
        });
    }

    public interface OnFansClickListener {
        void onItemClick(FansListBean.DataBean.ListBean data);

        void onFollowClick(FansListBean.DataBean.ListBean data);
    }
}
