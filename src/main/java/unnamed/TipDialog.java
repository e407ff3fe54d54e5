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
 * A notice to read before going on: a title, a short message, the notice page in a WebView, and
 * a confirm and a cancel button whose presses go to the OnDialogActionListener. Back and outside
 * touches do not close it; setters work once the dialog is shown.
 */
public class TipDialog extends Dialog implements View.OnClickListener {
    public TextView titleText;
    public TextView messageText;
    public WebView webView;
    public TextView cancelButton;
    public TextView confirmButton;
    public OnDialogActionListener listener;

    public TipDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleText = findViewById(R.id.tv_title);
        messageText = findViewById(R.id.tv_content);
        webView = findViewById(R.id.webview_content);
        cancelButton = findViewById(R.id.tv_cancle);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Shows or hides the cancel button (a View visibility constant).
     */
    public void setViewVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    /**
     * Sets the short message above the notice and its visibility.
     */
    public void setMessage(String message, int visibility) {
        messageText.setText(message);
        messageText.setVisibility(visibility);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setOnDialogActionListener(OnDialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            listener.onConfirm();
        } else if (v.getId() == R.id.tv_cancle) {
            listener.onCancel();
        }
    }

    /**
     * Told which button was pressed.
     */
    public interface OnDialogActionListener {
        void onCancel();

        void onConfirm();
    }
}
