/*
 * Single-choice dialog. Tapping a row makes it the current pick, shows its label in the hint text
 * and redraws the rows so only that row is highlighted. Confirm shows the hint as a toast when
 * nothing is picked, or else passes the pick's id and label to the listener. The other button
 * reports onCancel, or closes the dialog when no listener is set. setTitleText, setHintText and
 * setData touch views created in onCreate, which Dialog runs on the first show().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Lets the user pick one entry (a company, or a product) from a list and hands its id and label to
 * the listener. Set the list after show().
 */
public class SelectCompanyDialog extends Dialog implements View.OnClickListener {
    public TextView titleText;

    public TextView hintText;

    public BaseQuickAdapter<SelectCompanyBean.DataBean, BaseViewHolder> adapter;

    /**
     * The row binder compares against this by reference; setData clears it, so a new list starts
     * with no pick.
     */
    public SelectCompanyBean.DataBean selected;

    public OnSelectListener listener;

    public SelectCompanyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_company);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        titleText = findViewById(R.id.tv_title);
        hintText = findViewById(R.id.tv_content);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<SelectCompanyBean.DataBean, BaseViewHolder>(R.layout.item_select_company) {
            @Override
            protected void convert(BaseViewHolder holder, SelectCompanyBean.DataBean item) {
                holder.setText(R.id.tv_name, item.getLabel());
                // This is an identity comparison: only the object last tapped is drawn in the
                // first colour, and every other row in the second.
                holder.setTextColor(R.id.tv_name, item == selected ? 0xFFFF5050 : 0xFF151A1F);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = adapter.getItem(position);
            hintText.setText(selected.getLabel());
            // Rebinding every row is what removes the highlight from the previous pick.
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
    }

    public void setData(List<SelectCompanyBean.DataBean> data) {
        selected = null;
        adapter.setList(data);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // With no pick, the toast shows whatever the hint text currently holds.
            if (selected == null) {
                ToastUtils3.showToast(hintText.getText().toString());
                return;
            }
            // Confirm does not dismiss the dialog itself; closing is left to the listener.
            if (listener != null) {
                listener.onSelected(selected.getId(), selected.getLabel());
            }
        } else if (listener != null) {
            listener.onCancel();
        } else {
            cancel();
        }
    }

    /**
     * Told of the entry picked (its id and label), or that the user gave up.
     */
    public interface OnSelectListener {
        void onSelected(String id, String name);

        void onCancel();
    }
}
