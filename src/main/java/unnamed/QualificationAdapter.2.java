package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.account.sell.R;
import com.account.sell.mine.bean.ComMemberInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds qualification rows. mode 2 makes a row read-only.
 */
public class QualificationAdapter extends BaseQuickAdapter<ComMemberInfo.DataBean.BindQualificationsBean, BaseViewHolder> {

    public int mode;
    public OnQualificationActionListener listener;
    public Context context;

    public QualificationAdapter(Context context, @LayoutRes2 int layoutResId, int mode) {
        super(layoutResId);
        this.context = context;
        this.mode = mode;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(BaseViewHolder helper, ComMemberInfo.DataBean.BindQualificationsBean item) {
        try {
            helper.setText(R.id.tv_qua_name, item.getName())
                    .setText(R.id.tv_end_time, item.getExpirationTime())
                    .setText(R.id.tv_ca_name, item.getCeName());

            // 图片
            if (item.getPicture() != null) {
                // The image URL is the base URL plus the item's relative url. The delete icon
                // state follows whether a picture exists.
                Glide.with(context).load(ApiEndpoints.baseUrl() + item.getPicture().getUrl()).into((ImageView)helper.getView(R.id.iv_select));
                helper.setGone(R.id.iv_del, true);
            } else {
                ((ImageView)helper.getView(R.id.iv_select)).setImageResource(R.mipmap.add_img_default);
                helper.setGone(R.id.iv_del, false);
            }
            if (TextUtils.isEmpty(item.getState())) {
                helper.setText(R.id.tv_state, "未上传")
                        .setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
            } else {
                // The state is parsed as a double, so "2.0" matches case 2. A non-numeric state
                // throws here, and the exception is caught below.
                switch (Double.valueOf(item.getState()).intValue()) {
                    // States 0 and 1 both display as pending approval.
                    case 0:
                    case 1:
                        // 审批中
                        helper.setGone(R.id.iv_del, false).setText(R.id.tv_state, "审批中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color158BF9));
                        break;
                    case 2:
                        // 审批通过
                        helper.setGone(R.id.iv_del, false).setText(R.id.tv_state, "审批通过").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color158BF9));
                        break;
                    // Rejected is the only listed state that keeps the delete icon state set by
                    // the picture branch.
                    case 9:
                        // 已驳回
                        helper.setText(R.id.tv_state, "驳回").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                        break;
                    case -1:
                        // 已过期
                        helper.setGone(R.id.iv_del, false).setText(R.id.tv_state, "已过期").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                        break;
                    default:
                        helper.setText(R.id.tv_state, "未知");
                        break;
                }
            }

            // 过期时间
            helper.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects the row's current place.
                    listener.onEndTimeClick(R.id.tv_end_time, item, helper.getAdapterPosition());
                }
            });

            // 选择图片
            helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onImageClick(item, helper.getAdapterPosition());
                        }
                    });

            // 删除图片
            helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(item, helper.getAdapterPosition());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 只读模式：不可修改时间和删除图片
        if (mode == 2) {
            helper.getView(R.id.tv_end_time).setClickable(false);
            helper.setGone(R.id.iv_del, false);
        }
    }

    @Override
    public ComMemberInfo.DataBean.BindQualificationsBean getItem(int position) {
        return super.getItem(position);
    }

    public void setOnQualificationActionListener(OnQualificationActionListener listener) {
        this.listener = listener;
    }

    public interface OnQualificationActionListener {
        void onEndTimeClick(int id, ComMemberInfo.DataBean.BindQualificationsBean item, int index);
        void onImageClick(ComMemberInfo.DataBean.BindQualificationsBean item, int index);
        void onDeleteClick(ComMemberInfo.DataBean.BindQualificationsBean item, int index);
    }
}
