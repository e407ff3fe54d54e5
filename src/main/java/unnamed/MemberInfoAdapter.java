/*
 * Binds member company entries to rows showing the company name, contact and phone, a status badge
 * chosen by state, and buttons for edit, upload and viewing products. Which buttons appear depends
 * on both the item's state and the shared ApiEndpoints.companyState. An approved item (state 2)
 * shows upload unless companyState is 5 or 6. A companyState of 5 or 6 shows view-products on
 * every row. All clicks go to the listener from setListener, and only the row click catches
 * exceptions.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.MemberInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员信息列表
 */
public class MemberInfoAdapter extends BaseQuickAdapter<MemberInfoBean.DataBean, BaseViewHolder> {

    public Context context;
    public int type;
    public List<Integer> selectedIds = new ArrayList<>();

    public MemberClickListener listener;

    public MemberInfoAdapter(Context context, @LayoutRes int adapterId) {
        super(adapterId);
        this.context = context;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(BaseViewHolder holder, MemberInfoBean.DataBean item) {
        // Rows are not recycled, so visibility set for one item cannot carry over to another row
        // through view reuse.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_company, item.getName())
                .setText(R.id.tv_name, "联系人：" + item.getJuridicalPerson())
                .setText(R.id.tv_phone, "手机号:" + item.getPhone());
        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Exceptions from the listener, including a listener that was never set, are
                    // printed and swallowed here; the button handlers below do not catch them.
                    listener.onItemClick(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //审核状态
        switch (item.getState()) {
            // States 0 and 1 both show the pending badge.
            case 0:
            case 1:
                holder.setText(R.id.tv_state, "审批中").setBackgroundResource(R.id.tv_state, R.mipmap.member_state_img2);


                break;
            case 2:
                holder.setText(R.id.tv_state, "已认证").setBackgroundResource(R.id.tv_state, R.mipmap.member_state_img4);
                // Upload appears only for approved items when companyState is neither 5 nor 6;
                // otherwise it keeps the layout's visibility.
                if (!"5".equals(ApiEndpoints.companyState) && !"6".equals(ApiEndpoints.companyState) ){

                    holder.setGone(R.id.tv_upload, false);
                }
                break;
            case 9:
                holder.setText(R.id.tv_state, "已驳回").setBackgroundResource(R.id.tv_state, R.mipmap.member_state_img1);

                break;
            // Any other state gets the unknown text but keeps the background defined in the
            // layout.
            default:
                holder.setText(R.id.tv_state, "未知");

                break;
        }
        // A companyState of 5 or 6 reveals view-products whatever the item's state.
        if ("5".equals(ApiEndpoints.companyState) || "6".equals(ApiEndpoints.companyState) ){

            holder.setGone(R.id.tv_see_products, false);
        }

        // Edit is hidden for pending and approved items, so only a rejected item (9) or an unknown
        // state keeps the layout's edit visibility.
        if ( item.getState() == 0 || item.getState() == 1 || item.getState() == 2){

            holder.setGone(R.id.tv_update, true);
        }


        //编辑
        holder.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEdit(item);
            }
        });
        //上传
        holder.getView(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUpload(item);
            }
        });
        //查看商品
        holder.getView(R.id.tv_see_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onViewProducts(item);
            }
        });


    }

    @Override
    public MemberInfoBean.DataBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * One callback per clickable area, each receiving the bound item.
     */
    public interface MemberClickListener {
        void onItemClick(MemberInfoBean.DataBean item);

        void onEdit(MemberInfoBean.DataBean item);

        void onUpload(MemberInfoBean.DataBean item);

        void onViewProducts(MemberInfoBean.DataBean item);
    }

    public void setListener(MemberClickListener listener) {
        this.listener = listener;
    }


    public void setType(int type) {
        this.type = type;
    }
}
