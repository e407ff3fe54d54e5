/*
 * Binds each ChildrenAccountBean.DataBean into a shared row layout and routes the row's four taps
 * to one OnItemActionListener. The layout's view ids do not match what they show here, so convert
 * relabels and hides fields for this list. The listener comes from setOnItemActionListener and is
 * read at tap time.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.ChildrenAccountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One child account a row: its login name, phone and creation time, with edit, reset password and
 * delete. Tapping the row shows the account.
 */
public class ChildrenAccountAdapter extends BaseQuickAdapter<ChildrenAccountBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnItemActionListener listener;

    public ChildrenAccountAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, ChildrenAccountBean.DataBean item) {
        // The ids are reused: tv_company shows the user name, tv_name the phone and tv_phone the
        // creation time, while tv_update, tv_upload and tv_see_products become edit, reset
        // password and delete.
        holder.setText(R.id.tv_company, item.getUserName())
                .setText(R.id.tv_name, "手机号：" + item.getPhoneNumber())
                .setText(R.id.tv_phone, "创建时间：" + item.getCreateTime())
                .setText(R.id.tv_update, "编辑")
                .setText(R.id.tv_upload, "重置密码")
                .setText(R.id.tv_see_products, "删除");
        // Visibility of these five views is set on every bind, so a recycled row does not carry
        // over the state of an earlier item.
        holder.getView(R.id.tv_state).setVisibility(View.GONE);
        holder.getView(R.id.tv_city).setVisibility(View.GONE);
        holder.getView(R.id.tv_update).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_upload).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_see_products).setVisibility(View.VISIBLE);
        // The listener must be set before rows are tapped.
        holder.getView(R.id.ll_all).setOnClickListener(v -> listener.onView(item));
        // Each lambda captures the item bound now; rebinding the row replaces the handlers with
        // ones for the new item.
        holder.getView(R.id.tv_update).setOnClickListener(v -> listener.onEdit(item));
        holder.getView(R.id.tv_upload).setOnClickListener(v -> listener.onResetPassword(item));
        holder.getView(R.id.tv_see_products).setOnClickListener(v -> listener.onDelete(item));
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /** What a row offers to do with its child account. */
    public interface OnItemActionListener {
        void onResetPassword(ChildrenAccountBean.DataBean item);

        void onDelete(ChildrenAccountBean.DataBean item);

        void onView(ChildrenAccountBean.DataBean item);

        void onEdit(ChildrenAccountBean.DataBean item);
    }
}
