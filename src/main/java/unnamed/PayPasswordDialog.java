/*
 * A centred dialog with one password field and a close button, which touches outside the dialog do
 * not close. A TextWatcher reports the text once its length reaches exactly six. When a listener
 * is set, the close button hands control to it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.account.sell.R;

/**
 * Asks for the 6-digit pay password; the listener gets it as soon as the sixth digit is typed.
 */
public class PayPasswordDialog extends Dialog {
    private static final int LENGTH = 6;

    public EditText passwordEdit;

    public OnPasswordListener listener;

    public PayPasswordDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        passwordEdit = findViewById(R.id.et_password);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only at exactly six characters. Deleting one and typing again reports
                // once more, and a seventh character, if the field allows it, reports nothing.
                if (s.length() == LENGTH && listener != null) {
                    listener.onPasswordEntered(s.toString());
                }
            }
        });
        // With a listener set, the dialog is not cancelled here, so the listener's onCancel must
        // close it. Without a listener, the dialog cancels itself.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            } else {
                cancel();
            }
        });
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Told of the password entered, or that the user closed the dialog.
     */
    public interface OnPasswordListener {
        void onPasswordEntered(String password);

        void onCancel();
    }
}
