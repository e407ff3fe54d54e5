/*
 * Fills one list row per member bean: contact name, ID number and province texts, a state label
 * with its badge, and an update button shown only for some states. Row and button taps are
 * forwarded to the MemberActionListener set on the adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.TescoMemberBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberListAdapter extends BaseQuickAdapter<TescoMemberBean.DataBean, BaseViewHolder> {

    public int selectedPosition;
    public Context context;
    public MemberActionListener listener;

    public MemberListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder holder, TescoMemberBean.DataBean mViewModel) {
        final TescoMemberBean.DataBean member = mViewModel;
        // The ID-number and province texts carry Chinese labels; the city view is hidden in every
        // row.
        holder.setText(R.id.tv_company, member.getContactsName())
                .setText(R.id.tv_name, "身份证号:" + member.getContactCardNumber())
                .setText(R.id.tv_phone, "省份：" + member.getProvinceName())
                .setVisible(R.id.tv_city, false);

        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the handler are printed and swallowed, so a failing item click
                // does not propagate.
                try {
                    listener.onItemClick(member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // State is a numeric string read as a double and truncated to int, so "2" and "2.0" both
        // count as 2 and a non-numeric value throws NumberFormatException out of convert. Null or
        // -1 shows the saved label with no badge.
        if (member.getState() == null || (int) Double.parseDouble(member.getState()) == -1) {
            holder.setText(R.id.tv_state, "已保存").setBackgroundResource(R.id.tv_state, 0);
        } else {
            // 0 and 1 both show the in-approval label, 2 certified and 9 returned, each with its
            // own badge; any other number shows unknown with no badge.
            if ((int) Double.parseDouble(member.getState()) == 0 ||
                    (int) Double.parseDouble(member.getState()) == 1) {
                holder.setText(R.id.tv_state, "审批中").setBackgroundResource(R.id.tv_state, R.mipmap.member_state_img2);
            } else if ((int) Double.parseDouble(member.getState()) == 2) {
                holder.setText(R.id.tv_state, "已认证").setBackgroundResource(R.id.tv_state, R.mipmap.member_state_img4);
            } else if ((int) Double.parseDouble(member.getState()) == 9) {
                holder.setText(R.id.tv_state, "已打回").setBackgroundResource(R.id.tv_state, R.mipmap.member_state_img1);
            } else {
                holder.setText(R.id.tv_state, "未知").setBackgroundResource(R.id.tv_state, 0);
            }
        }

        // Update button and divider hide for states 0, 1 and 2 and show for everything else,
        // including null, -1 and 9.
        if (member.getState() != null && (
                (int) Double.parseDouble(member.getState()) == 0 || (int) Double.parseDouble(member.getState()) == 1 || (int) Double.parseDouble(member.getState()) == 2)
                ) {
            holder.setVisible(R.id.tv_update, false);
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.tv_update, true);
            holder.setVisible(R.id.view_line, true);
        }


        holder.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not wrapped in try, so the listener must be set before this button is tapped.
                listener.onUpdateClick(member);
            }
        });
    }


    @Override
    public TescoMemberBean.DataBean getItem(int position) {
        return super.getItem(position);
    }


    public void setMemberActionListener(MemberActionListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * 成员的修改和点击事件
     */
    public interface MemberActionListener {

        void onItemClick(TescoMemberBean.DataBean member);

        void onUpdateClick(TescoMemberBean.DataBean member);
    }
}
