package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.PagingNewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list of titled rows (the help centre's kinds, or the articles of one); a tap reports the entry
 * and its position.
 */
public class NewsAdapter extends BaseQuickAdapter<PagingNewsBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnItemClickListener listener;

    public NewsAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PagingNewsBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, helper.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told which row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(PagingNewsBean.DataBean data, int position);
    }
}
