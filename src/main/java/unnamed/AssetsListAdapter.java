/*
 * Binds a PagingNewsBean entry's title into each row and passes row taps to the one listener set
 * through setOnAssetClickListener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.PagingNewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A menu list: one titled row per entry; a tap reports the entry and its position.
 */
public class AssetsListAdapter extends BaseQuickAdapter<PagingNewsBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnAssetClickListener listener;

    public AssetsListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PagingNewsBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The listener field is read at tap time, so a listener set after binding still hears
        // taps; while it is null, taps do nothing.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it follows moves; for a row already being
                // removed it can be RecyclerView.NO_POSITION.
                listener.onAssetClick(item, helper.getAdapterPosition());
            }
        });
    }

    public void setOnAssetClickListener(OnAssetClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told which row was tapped.
     */
    public interface OnAssetClickListener {
        void onAssetClick(PagingNewsBean.DataBean dataBean, int position);
    }
}
