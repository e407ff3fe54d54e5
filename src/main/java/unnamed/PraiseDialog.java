/*
 * Rating prompt that routes its three buttons to an OnButtonClickListener. It can't be closed by
 * touching outside, and it closes itself on a press only when no listener is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.account.sell.R;

/**
 * Asks the user to rate the app: rate now (confirm), not now (cancel) or close.
 */
public class PraiseDialog extends Dialog implements View.OnClickListener {
    public OnButtonClickListener listener;

    public PraiseDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_praise);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * With a listener the dialog stays open and the listener must dismiss it. tv_confirm goes to
     * onConfirm, tv_cancel to onCancel, and any other id, here iv_close, to onClose. Without a
     * listener any press cancels it.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            cancel();
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            listener.onConfirm();
        } else if (id == R.id.tv_cancel) {
            listener.onCancel();
        } else {
            listener.onClose();
        }
    }

    /**
     * Told which button was pressed.
     */
    public interface OnButtonClickListener {
        void onCancel();

        void onConfirm();

        void onClose();
    }
}
