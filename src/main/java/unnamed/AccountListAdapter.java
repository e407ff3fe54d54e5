/*
 * Feeds a RecyclerView grid of games from a GameCategoryBean list. When showAll is false, the item
 * count is cut to maxCount and the last position becomes the "more" cell. Both kinds of cell use
 * the same layout: real games are bound by convert, and the more cell is filled by hand in
 * onBindViewHolder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Grid of games (logo and name). With showAll false it shows at most maxCount cells: the first
 * games and, last, a "more" cell of item view type 1; the adapter's data stays the whole list.
 */
public class AccountListAdapter extends BaseQuickAdapter<GameCategoryBean.DataBean, BaseViewHolder> {
    public static final int TYPE_MORE = 1;

    public final boolean showAll;

    public int maxCount = 8;

    public AccountListAdapter(int layoutResId, boolean showAll) {
        super(layoutResId);
        this.showAll = showAll;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Redraws everything because the visible count depends on maxCount.
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemCount() {
        if (showAll) {
            return getData().size();
        }
        // Example: 20 games with maxCount 8 gives min(20, 7) + 1 = 8, which is 7 games plus the
        // more cell. With 3 games it gives 4, and with none it gives 1. The more cell is present
        // whenever showAll is false.
        return Math.min(getData().size(), maxCount - 1) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last counted position is always the more cell in this mode.
        if (!showAll && position == getDefItemCount() - 1) {
            return TYPE_MORE;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes view type 0 for both types, so the more cell inflates the same layout and has
        // tv_name and iv_img to fill.
        return super.onCreateDefViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Returns before super so convert is never called for the more cell. All earlier positions
        // match the same index in the data.
        if (getItemViewType(position) == TYPE_MORE) {
            holder.setText(R.id.tv_name, "更多");
            holder.setImageResource(R.id.iv_img, android.R.drawable.ic_menu_more);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameCategoryBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getName());
        String logo = item.getLogo();
        // A logo without an http prefix is treated as a path on the API base URL; a null logo is
        // passed to Glide unchanged.
        if (logo != null && !logo.startsWith("http")) {
            logo = ApiEndpoints.getBaseUrl() + logo;
        }
        Glide.with(getContext()).load(logo).into((android.widget.ImageView) holder.getView(R.id.iv_img));
    }
}
