/*
 * Binds each followed shop into one row and forwards two taps to a FollowItemListener that the
 * screen sets. A tap on the whole row calls onItemClick, and a tap on the cancel view calls
 * onCancelClick. The listener is read when the tap happens, so setting it after rows are bound
 * still works; until it is set, taps do nothing.
 */
package unnamed;

import android.widget.ImageView;

import com.account.sell.R;
import com.account.sell.mine.bean.FollowListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The shops the user follows: logo, name, description and listings on sale, with "取消关注".
 */
public class FollowListAdapter extends BaseQuickAdapter<FollowListBean.DataBean.ListBean, BaseViewHolder> {
    public FollowItemListener listener;

    public FollowListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(FollowItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, FollowListBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_shop_name, item.getMerchantName());
        holder.setText(R.id.tv_describe, item.getDescription());
        // The count follows a fixed prefix, so a product count of 3 shows "在售 3".
        holder.setText(R.id.tv_num, "在售 " + item.getProductCount());
        Glide.with(getContext()).load(item.getLogo()).into((ImageView) holder.getView(R.id.iv_head));
        // Listeners are set again on every bind because holders are reused. Each lambda captures
        // this bind's item, so a recycled row reports the shop it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick(item);
            }
        });
    }

    public interface FollowItemListener {
        void onCancelClick(FollowListBean.DataBean.ListBean bean);

        void onItemClick(FollowListBean.DataBean.ListBean bean);
    }
}
