/*
 * Shows each car of a list as a card. convert fills in the plate number and the driver's name, ID
 * card number and phone. It also wires the edit and delete clicks to an OnItemActionListener set
 * through setOnItemActionListener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.CarsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * My cars, one card each: the plate, the driver and the driver's ID and phone, with edit and
 * delete.
 */
public class CarsAdapter extends BaseQuickAdapter<CarsListBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnItemActionListener listener;

    public CarsAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CarsListBean.DataBean item) {
        // Each label keeps its prefix when its field is null, which shows as empty; the plate
        // number gets no such guard.
        helper.setText(R.id.tv_car_number, item.getCarNumber())
                .setText(R.id.tv_driver_name, "司机:" + (item.getDriverName() == null ? "" : item.getDriverName()))
                .setText(R.id.tv_card, "身份证号:" + (item.getDriverIDCard() == null ? "" : item.getDriverIDCard()))
                .setText(R.id.tv_phone, "手机号:" + (item.getDriverPhone() == null ? "" : item.getDriverPhone()));
        // The listener is read at click time, so one set after binding still gets clicks, and
        // without one the clicks do nothing.
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEdit(item);
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(item);
            }
        });
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onEdit(CarsListBean.DataBean item);

        void onDelete(CarsListBean.DataBean item);
    }
}
