package unnamed;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.mine.bean.MerServiceListBean;
import com.account.sell.mine.bean.MyMerServiceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The merchant services in one row layout: those offered (MerServiceListBean rows, with their
 * deposit) or those the account opened (MyMerServiceListBean rows, with their end date). A tap on a
 * row goes to the listener of its kind.
 */
public class MerServiceListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public OnServiceClickListener serviceClickListener;
    public OnItemClickListener itemClickListener;

    public MerServiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnServiceClickListener(OnServiceClickListener listener) {
        this.serviceClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        if (item instanceof MerServiceListBean.DataBean) {
            MerServiceListBean.DataBean service = (MerServiceListBean.DataBean) item;
            holder.setText(R.id.tv_name, service.getServiceName());
            holder.setText(R.id.tv_content, service.getDescription());
            holder.setText(R.id.tv_status, "保证金" + service.getMarginAmount() + "元");
            holder.itemView.setOnClickListener(v -> {
                if (serviceClickListener != null) {
                    serviceClickListener.onServiceClick(service);
                }
            });
        } else if (item instanceof MyMerServiceListBean.DataBean) {
            MyMerServiceListBean.DataBean opened = (MyMerServiceListBean.DataBean) item;
            holder.setText(R.id.tv_name, opened.getServiceName());
            holder.setText(R.id.tv_content, "到期时间:" + opened.getEndDate());
            holder.setText(R.id.tv_status, opened.isValidStatus() ? "已开通" : "已到期");
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(opened);
                }
            });
        }
    }

    /** A tap on a service offered. */
    public interface OnServiceClickListener {
        void onServiceClick(MerServiceListBean.DataBean dataBean);
    }

    /** A tap on a service the account opened. */
    public interface OnItemClickListener {
        void onItemClick(MyMerServiceListBean.DataBean bean);
    }
}
