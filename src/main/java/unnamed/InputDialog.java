package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;

/**
 * A dialog that asks for one line of text: a title, the input, a tip under it, and confirm and
 * cancel buttons. The views exist once the dialog has been shown.
 */
public class InputDialog extends Dialog {
    public TextView titleView;
    public EditText inputEdit;
    public TextView tipView;
    public TextView confirmView;
    public TextView cancelView;
    public OnInputListener listener;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        titleView = findViewById(R.id.tv_title);
        inputEdit = findViewById(R.id.et_content);
        tipView = findViewById(R.id.tv_tip);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(inputEdit.getText().toString());
            }
        });
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /** The buttons: confirm with the typed text, or cancel. */
    public interface OnInputListener {
        void onConfirm(String content);

        void onCancel();
    }
}
