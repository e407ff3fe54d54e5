/*
 * Modal two-button confirmation dialog. onCreate inflates the layout, centres the window, turns
 * off back-press and outside-touch dismissal, and wires both buttons to onClick, which forwards
 * clicks to a ConfirmDialogListener. The text and style setters write into views that are found
 * only in onCreate. Call them after the dialog has been created, for example after show(), and set
 * a listener before the user can click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.account.sell.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * Lets callers replace the default CustomDialog style with their own theme.
     */
    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    public void setConfirmText(String title) {
        confirmButton.setText(title);
    }

    public void setCancelText(String title) {
        cancelButton.setText(title);
    }

    public void setCancelTextAndColor(String text, int color) {
        cancelButton.setText(text);
        cancelButton.setTextColor(color);
    }

    /**
     * The int size goes to TextView.setTextSize, which reads it in scaled pixels (sp); 16 means
     * 16sp.
     */
    public void setCancelTextAndSize(String text, int color, int size) {
        cancelButton.setText(text);
        cancelButton.setTextColor(color);
        cancelButton.setTextSize(size);
    }

    public void setConfirmTextAndColor(String text, int color) {
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
    }

    public void setConfirmTextAndSize(String text, int color, int size) {
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
        confirmButton.setTextSize(size);
    }

    public void setContentTextAndColor(String text, int color) {
        contentView.setText(text);
        contentView.setTextColor(color);
    }

    public void setContentTextAndSize(String text, int color, int size) {
        contentView.setText(text);
        contentView.setTextColor(color);
        contentView.setTextSize(size);
    }


    @Override
    public void onClick(View v) {
        // Confirm notifies the listener first and then closes the dialog itself.
        if (v.getId() == io.rong.callkit.R.id.tv_confirm) {
            listener.onConfirm();
            cancel();
        } else if (v.getId() == R.id.tv_cancle) {
            // Cancel only notifies the listener. The dialog stays open unless the listener
            // dismisses it, because back-press and outside taps are turned off in onCreate.
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_noti_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The view lookups must follow setContentView, or findViewById would return null.
        contentView = findViewById(io.rong.callkit.R.id.tv_content);
        confirmButton = findViewById(io.rong.callkit.R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancle);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
