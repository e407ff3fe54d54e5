/*
 * Binds qualification entries to rows that show name, expiry date, certificate name, image and
 * approval status, and forwards clicks on the expiry date, image, delete icon and confirm button
 * to a QualificationActionListener. The state string is parsed as a number and picks the status
 * text, its color, and whether the delete icon and confirm button show. Mode 2 makes a row
 * read-only after the normal binding. setListener must be called before any row is clicked, since
 * every click handler calls the listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.ComMemberInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QualificationAdapter extends BaseQuickAdapter<ComMemberInfo.DataBean.BindQualificationsBean, BaseViewHolder> {
    public Context context;
    public QualificationAdapter.QualificationActionListener listener;
    /** 2 makes every row read-only (the detail page). */
    public int mode;

    public void setListener(QualificationAdapter.QualificationActionListener listener) {
        this.listener = listener;
    }

    public QualificationAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public QualificationAdapter(Context context, @LayoutRes int layoutResId, int mode) {
        // Delegates to the two-argument constructor and then sets mode; without this, mode stays
        // 0.
        this(context, layoutResId);
        this.mode = mode;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(final BaseViewHolder holder, final ComMemberInfo.DataBean.BindQualificationsBean item) {
        try {
            holder.setText(R.id.tv_qua_name, item.getName())
                    .setText(R.id.tv_end_time, item.getExpirationTime())
                    .setText(R.id.tv_ca_name, item.getCeName())
            ;
            // With a picture, loads the base URL plus its relative path and shows the delete icon;
            // without one, shows the placeholder and hides delete.
            if (item.getPicture() != null) {
                Glide.with(context).load(ApiEndpoints.mapiBaseUrl() + item.getPicture().getUrl()).into((ImageView) holder.getView(R.id.iv_select));
                holder.setGone(R.id.iv_del, false);
            } else {
                ((ImageView) holder.getView(R.id.iv_select)).setImageResource(R.mipmap.add_img_default);
                holder.setGone(R.id.iv_del, true);

            }
            // An empty state means nothing is uploaded yet: red "未上传", with the confirm button
            // shown.
            if (TextUtils.isEmpty(item.getState())) {
                holder.setGone(io.rong.callkit.R.id.tv_confirm, false).setText(R.id.tv_state, "未上传")
                        .setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
            } else {
                // The state is parsed as a double and truncated, so "2" and "2.0" both hit case 2.
                // A non-numeric state throws, the catch below swallows it, and the click listeners
                // for that row are not set.
                switch (Double.valueOf(item.getState()).intValue()) {
                    case 0:
                    // States 0 and 1 both mean pending approval; delete and confirm are hidden so
                    // the entry cannot change.
                    case 1:
                        holder.setGone(R.id.iv_del, true).setGone(io.rong.callkit.R.id.tv_confirm, true).setText(R.id.tv_state, "审批中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color158BF9));
                        break;
                    case 2:
                        holder.setGone(R.id.iv_del, true).setGone(io.rong.callkit.R.id.tv_confirm, true).setText(R.id.tv_state, "审批通过").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color158BF9));
                        break;
                    // Rejected (9): confirm shows again so the entry can be resubmitted; delete
                    // keeps the visibility set by the picture check.
                    case 9:
                        holder.setGone(io.rong.callkit.R.id.tv_confirm, false).setText(R.id.tv_state, "驳回").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));

                        break;
                    // Expired (-1): shown in red, with delete and confirm hidden.
                    case -1:
                        holder.setGone(R.id.iv_del, true).setGone(io.rong.callkit.R.id.tv_confirm, true).setText(R.id.tv_state, "已过期").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));

                        break;
                    default:
                        holder.setGone(io.rong.callkit.R.id.tv_confirm, true).setText(R.id.tv_state, "未知");
                }
            }
            holder.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the view id as the type argument. Position is read at click time, so
                    // it reflects the row's current place.
                    listener.onEndTimeClick(R.id.tv_end_time, item, holder.getAdapterPosition());
                }
            });
            holder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(item, holder.getAdapterPosition());
                }
            });
            holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(item, holder.getAdapterPosition());
                }
            });
            holder.getView(io.rong.callkit.R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm goes through only when both an expiry date and a picture are
                    // present; otherwise a toast appears and the listener is not called.
                    if (TextUtils.isEmpty(item.getExpirationTime()) || item.getPicture() == null) {
                        ToastUtils3.showToast("若上传资质，请同时上传到期日期和资质图片!");
                        return;
                    }
                    listener.onConfirmClick(item, holder.getAdapterPosition());
                }
            });
        } catch (Exception e) {
            // Any binding failure is printed and swallowed; the read-only block below still runs.
            e.printStackTrace();
        }
        // 只读模式：不可修改时间和删除图片
        if (mode == 2) {
            // Must come after setOnClickListener above, because setting a click listener makes the
            // view clickable again.
            holder.getView(R.id.tv_end_time).setClickable(false);
            holder.setGone(R.id.iv_del, true);
        }
    }

    @Override
    public ComMemberInfo.DataBean.BindQualificationsBean getItem(int position) {
        return super.getItem(position);
    }


    /**
     * Callbacks receive the bound item and its adapter position at click time.
     */
    public interface QualificationActionListener {
        void onEndTimeClick(int type, ComMemberInfo.DataBean.BindQualificationsBean item, int position);

        void onDeleteClick(ComMemberInfo.DataBean.BindQualificationsBean item, int position);

        void onImageClick(ComMemberInfo.DataBean.BindQualificationsBean item, int position);

        void onConfirmClick(ComMemberInfo.DataBean.BindQualificationsBean item, int position);
    }
}
