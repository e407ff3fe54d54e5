/*
 * Modal dialog with a title, content text, an update button and a close icon; taps on the last two
 * are reported to an UpdateDialogListener. onCreate inflates the layout and looks up the views, so
 * the setters and getUpdateText need the dialog to have been created, for example by show(), or
 * the view fields are still null. Back presses and outside touches do not close it, and nothing in
 * this class dismisses it on a tap, so closing it is up to the listener or the caller.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.account.sell.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public LinearLayout contentLayout;
    public LinearLayout buttonLayout;
    public TextView titleView;

    public TextView updateView;
    public TextView contentView;

    public ImageView closeView;
    public UpdateDialogListener listener;

    public UpdateDialog(Context context) {
        // This constructor applies the CustomDialog style; the other one lets the caller choose
        // the theme.
        super(context,R.style.CustomDialog);
        this.context = context;
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }
    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setTitleVisibility(int s){
        titleView.setVisibility(s);
    }

    public void setTitleText(String s) {
        titleView.setText(s);
    }

    /**
     * size goes to TextView.setTextSize(float), which reads it in scaled pixels.
     */
    public void setTitleTextStyle(String s, int color, int size) {
        titleView.setText(s);
        titleView.setTextColor(color);
        titleView.setTextSize(size);
    }
    public void setTitleTextColor(String s, int color) {
        titleView.setText(s);
        titleView.setTextColor(color);
    }
    public void setUpdateText(String text) {
        updateView.setText(text);
    }
    public void setUpdateTextStyle(String s, int color, int size) {
        updateView.setText(s);
        updateView.setTextColor(color);
        updateView.setTextSize(size);
    }
    public void setUpdateTextColor(String s, int color) {
        updateView.setText(s);
        updateView.setTextColor(color);
    }

    public void setContentText(String s) {
        contentView.setText(s);
    }

    public void setContentTextStyle(String s, int color, int size) {
        contentView.setText(s);
        contentView.setTextColor(color);
        contentView.setTextSize(size);
    }
    public void setContentTextColor(String s, int color) {
        contentView.setText(s);
        contentView.setTextColor(color);
    }
    /**
     * setListener must be called before the user can tap, because listener is used here without a
     * null check.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_update) {
            listener.onUpdate();
        } else if (id == R.id.iv_turn_off) {
            listener.onCancel();
        }
    }

    public String getUpdateText(){
        return updateView.getText().toString();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog_layout);
        // Centers the dialog's window on the screen.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Both are disabled, so user input reaches the listener callbacks instead of closing the
        // dialog directly.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        contentLayout = findViewById(R.id.content_layout);
        titleView = findViewById(R.id.tv_title);
        updateView = findViewById(R.id.tv_update);
        contentView = findViewById(R.id.tv_content);
        buttonLayout = findViewById(R.id.ll_common_bt);
        closeView = findViewById(R.id.iv_turn_off);

        // Only the update text and the close icon get click handling; the layout's other views
        // have none.
        updateView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * onUpdate is called for a tap on the update text and onCancel for a tap on the close icon.
     */
    public interface UpdateDialogListener {
        void onUpdate();

        void onCancel();
    }
}
