package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.mine.bean.CreateBillBarsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills being made, one row each: quantity, car, driver, the driver's ID and phone, typed
 * straight into the row's bean. With showError on, the empty required fields (quantity, car and
 * ID) are marked.
 */
public class CreateBillAdapter extends RecyclerView.Adapter<CreateBillAdapter.BillViewHolder> {
    public Context context;
    public List<CreateBillBarsBean.DataBean> data = new ArrayList<>();
    public boolean showError = false;
    public OnQuantityChangeListener quantityChangeListener;

    public CreateBillAdapter(Context context) {
        this.context = context;
    }

    public List<CreateBillBarsBean.DataBean> getData() {
        return data;
    }

    public void addItem(int position, CreateBillBarsBean.DataBean dataBean) {
        data.add(position, dataBean);
        notifyItemInserted(position);
    }

    /** Adds a row with nothing filled in, for a car that is not in the list. */
    public void addEmptyItem(int position) {
        addItem(position, new CreateBillBarsBean.DataBean());
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.quantityChangeListener = listener;
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_bill, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, int position) {
        CreateBillBarsBean.DataBean item = data.get(position);
        bind(holder.quantityEdit, item.getQualiatity(), true, s -> {
            item.setQualiatity(s);
            if (quantityChangeListener != null) {
                quantityChangeListener.onQuantityChanged(s);
            }
        });
        bind(holder.carEdit, item.getCarNo(), true, item::setCarNo);
        bind(holder.nameEdit, item.getName(), false, item::setName);
        bind(holder.cardEdit, item.getContractsCardNumber(), true, item::setContractsCardNumber);
        bind(holder.phoneEdit, item.getPhoneNumber(), false, item::setPhoneNumber);
    }

    /**
     * Shows value in the field and writes what is typed back through setter; the watcher of an
     * earlier bind of the same field is taken off first.
     */
    public final void bind(EditText edit, String value, boolean required, Setter setter) {
        Object old = edit.getTag();
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
        edit.setText(value);
        edit.setHintTextColor(showError && required && TextUtils.isEmpty(value) ? Color.RED : Color.GRAY);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString().trim());
            }
        };
        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BillViewHolder extends RecyclerView.ViewHolder {
        public EditText quantityEdit, carEdit, nameEdit, cardEdit, phoneEdit;

        public BillViewHolder(View itemView) {
            super(itemView);
            quantityEdit = itemView.findViewById(R.id.et_num);
            carEdit = itemView.findViewById(R.id.et_barno);
            nameEdit = itemView.findViewById(R.id.et_name);
            cardEdit = itemView.findViewById(R.id.et_card);
            phoneEdit = itemView.findViewById(R.id.et_phone);
        }
    }

    /** Takes what was typed into one field of a row. */
    public interface Setter {
        void set(String value);
    }

    public interface OnQuantityChangeListener {
        void onQuantityChanged(String s);
    }
}
