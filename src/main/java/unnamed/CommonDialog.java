/*
 * Shows a centered confirm/cancel dialog that can't be closed by back or an outside touch.
 * onCreate inflates layout_common_dialog, finds its views and registers the dialog as click
 * handler for both buttons. The setters then change content and button text, color and size, and
 * taps are forwarded to an OnDialogButtonClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView tvTip;
    public TextView tvContent;
    public TextView tvConfirm;
    public TextView tvCancel;
    public ImageView ivIcon;
    public ImageView ivClose;
    public View viewLine;
    public OnDialogButtonClickListener listener;

    public CommonDialog(Context context) {
        // Without a theme argument the dialog uses R.style.CustomDialog.
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    //提示信息
    public void setContentText(String content) {
        // tvContent, tvConfirm and tvCancel are found only in onCreate, so every setter here needs
        // the dialog created first, for example by show(); before that they are still null.
        tvContent.setText(content);
    }
    public void setContentTextStyle(String content, int contentColor, int contentSize) {
        tvContent.setText(content);
        tvContent.setTextColor(contentColor);
        // setTextSize reads the int as sp, and the color is an ARGB value, not a resource id.
        tvContent.setTextSize(contentSize);
    }
    public void setContentTextAndColor(String content, int contentColor) {
        tvContent.setText(content);
        tvContent.setTextColor(contentColor);
    }
    //确认按钮文字
    public void setConfirmText(String confirmText) {
        tvConfirm.setText(confirmText);
    }
    public void setConfirmTextStyle(String confirmText, int confirmColor, int confirmSize) {
        tvConfirm.setText(confirmText);
        tvConfirm.setTextColor(confirmColor);
        tvConfirm.setTextSize(confirmSize);
    }
    public void setConfirmTextAndColor(String confirmText, int confirmColor) {
        tvConfirm.setText(confirmText);
        tvConfirm.setTextColor(confirmColor);
    }
    //取消按钮文字
    public void setCancelText(String cancelText) {
        tvCancel.setText(cancelText);
    }
    public void setCancelTextStyle(String cancelText, int cancelColor, int cancelSize) {
        tvCancel.setText(cancelText);
        tvCancel.setTextColor(cancelColor);
        tvCancel.setTextSize(cancelSize);
    }
    public void setCancelTextAndColor(String cancelText, int cancelColor) {
        tvCancel.setText(cancelText);
        tvCancel.setTextColor(cancelColor);
    }
    //点击监听
    public void setOnButtonClickListener(OnDialogButtonClickListener listener) {
        // onClick calls the listener without a check, so set it before the buttons can be tapped.
        this.listener = listener;
    }

    public interface OnDialogButtonClickListener {
        void onCancel();
        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            listener.onConfirm();
            // Confirm notifies the listener first and then closes the dialog.
            cancel();
        } else if (id == R.id.tv_cancle) {
            // Cancel only notifies; the dialog stays open unless the listener closes it.
            listener.onCancel();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setCanceledOnTouchOutside(false);
        // With both off, the buttons or code are the only way to close the dialog.
        this.setCancelable(false);

        tvTip = findViewById(R.id.tv_tip);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        viewLine = findViewById(R.id.view_line);
        tvCancel = findViewById(R.id.tv_cancle);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }
}
