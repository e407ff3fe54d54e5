/*
 * Dialog that shows a deposit's company, warehouse and material and reads a pickup quantity,
 * passing button presses to a ConfirmDialog.ConfirmDialogListener. onCreate inflates the layout
 * and fills the view fields. The listener gets no values, so callers write into those fields and
 * read quantityEdit themselves.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.account.sell.R;

/**
 * Asks how much of a deposit to pick up: shows its company, warehouse and material and takes the
 * quantity. Views are looked up in onCreate, so the fields are set after show().
 */
public class PickupOrderDialog extends Dialog implements View.OnClickListener {
    public TextView titleText;
    public TextView companyText;
    public TextView warehouseText;
    public TextView materialText;
    public EditText quantityEdit;
    public ConfirmDialog.ConfirmDialogListener listener;

    public PickupOrderDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setListener(ConfirmDialog.ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Writes into titleText, which is only set once onCreate has run; before that the field is
     * null.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * The dialog never dismisses itself, so the listener decides whether it closes. tv_confirm
     * calls onConfirm, and any other click, here only tv_cancle, calls onCancel. With no listener,
     * presses do nothing.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pickup_order);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        titleText = findViewById(R.id.tv_title);
        companyText = findViewById(R.id.tv_company);
        warehouseText = findViewById(R.id.tv_warehouse);
        materialText = findViewById(R.id.tv_name);
        quantityEdit = findViewById(R.id.et_num);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
    }
}
