package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A company or product a row, ticked when the child account may use it. In pageType 2 (view only)
 * the ticks can't be changed.
 */
public class SelectChildrenAdapter extends BaseQuickAdapter<SelectCompanyBean.DataBean, BaseViewHolder> {
    public Context context;
    public int pageType;

    public SelectChildrenAdapter(Context context, @LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    public void convert(BaseViewHolder holder, SelectCompanyBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getLabel());
        ImageView check = holder.getView(R.id.iv_select);
        check.setImageResource(item.isSelect() ? R.mipmap.iv_check : R.mipmap.iv_uncheck);
        check.setEnabled(pageType != 2);
    }
}
