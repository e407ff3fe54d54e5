package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.account.sell.R;

/**
 * The dialog of the privacy policy and of tips.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }
}
