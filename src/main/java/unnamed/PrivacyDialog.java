package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.account.sell.R;

/**
 * The dialog of the privacy policy and of tips: a title, the page in a WebView, an agree button and
 * a disagree button (hidden until a caller shows it). Back and outside touches do not close it.
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {
    public TextView titleText;

    public WebView webView;

    public TextView agreeButton;

    public TextView disagreeButton;

    public Listener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleText = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview_content);
        agreeButton = findViewById(R.id.tv_privacy_agree);
        disagreeButton = findViewById(R.id.tv_privacy_disagree);
        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_privacy_agree) {
            listener.onAgree();
        } else if (v.getId() == R.id.tv_privacy_disagree) {
            listener.onDisagree();
        }
    }

    /**
     * Told which button was pressed.
     */
    public interface Listener {
        void onAgree();

        void onDisagree();
    }
}
