/*
 * Binds each notice to a row built from the layout resource given to the constructor, showing the
 * notice's title and creation time.
 */
package unnamed;

import com.account.sell.R;
import com.account.sell.bean.ArticleListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per notice: its title and when it was published.
 */
public class NoticeListAdapter extends BaseQuickAdapter<ArticleListBean.DataBean.ListBean, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleListBean.DataBean.ListBean item) {
        // Both texts are set exactly as the bean returns them, with no formatting.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
