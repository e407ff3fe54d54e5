/*
 * Shows a centered dialog with name and ID card fields. Confirm passes both trimmed values to the
 * listener only when neither is empty. The close icon and the cancel button either tell the
 * listener or, with no listener set, cancel the dialog. The dialog never dismisses itself after a
 * confirm, so closing it then is up to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.account.sell.R;

/**
 * Asks for the real name and the ID card number and hands both to the listener.
 */
public class RealNameAuthDialog extends Dialog implements View.OnClickListener {
    public EditText nameEdit;

    public EditText cardEdit;

    public View closeView;

    public RealNameAuthListener listener;

    public RealNameAuthDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_name_auth);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // The fields are looked up only after the layout is set, so they stay null until onCreate
        // has run.
        nameEdit = findViewById(R.id.et_name);
        cardEdit = findViewById(R.id.et_card);
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setListener(RealNameAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the confirm button, that is on the close icon or the cancel
        // button, takes the cancel branch.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            String name = nameEdit.getText().toString().trim();
            String card = cardEdit.getText().toString().trim();
            // Because the values are trimmed first, a name of only spaces counts as empty; the
            // name is checked before the card number, so only one toast shows.
            if (TextUtils.isEmpty(name)) {
                ToastUtils3.showToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(card)) {
                ToastUtils3.showToast("请输入身份证号");
                return;
            }
            if (listener != null) {
                listener.onConfirm(name, card);
            }
        } else if (listener != null) {
            listener.onCancel();
        } else {
            cancel();
        }
    }

    /**
     * Told of the name and card number entered, or that the user gave up.
     */
    public interface RealNameAuthListener {
        void onConfirm(String realName, String idCard);

        void onCancel();
    }
}
