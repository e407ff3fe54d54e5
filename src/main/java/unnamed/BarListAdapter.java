package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.CreateBillBarsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The cars that a bill may name, one cell each; a tapped car is handed to the listener as a copy,
 * so that editing the bill made from it leaves the car as it is.
 */
public class BarListAdapter extends BaseQuickAdapter<CreateBillBarsBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnBarClickListener listener;

    public BarListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CreateBillBarsBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCarNo() + "\n" + (item.getName() == null ? "" : item.getName()));
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                try {
                    listener.onBarClick((CreateBillBarsBean.DataBean) item.clone());
                } catch (CloneNotSupportedException e) {
                    listener.onBarClick(item);
                }
            }
        });
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        this.listener = listener;
    }

    public interface OnBarClickListener {
        void onBarClick(CreateBillBarsBean.DataBean dataBean);
    }
}
