/*
 * Binds message rows into a quick adapter: title, description and release time go into three text
 * views, and a tap on the row calls the registered listener with the item and its position.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.NewsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The messages of a category: title, text and time; a tap reports the message and its position.
 */
public class HelpListAdapter extends BaseQuickAdapter<NewsListBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnItemClickListener listener;

    public HelpListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());
        helper.setText(R.id.tv_time, item.getReleaseTime());
        // A new click handler is attached on every bind. It reads the listener field when the tap
        // happens, so a listener set after binding still receives the tap.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it reflects later inserts or removals. It
                // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(item, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns taps off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told which message was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(NewsListBean.DataBean data, int position);
    }
}
