package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.NonNull;

/**
 * The one-line input dialog asking for the pay password that confirms an order; the typed text
 * goes to the OnInputListener.
 */
public class VerifyCodeDialog extends InputDialog {

    public VerifyCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("请输入支付密码");
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
