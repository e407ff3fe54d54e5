/*
 * Shows a centered dialog that the user cannot dismiss with the back key or an outside touch,
 * built from content_dialog_layout. It has a title, body text and a confirm/cancel row, and
 * switchToImageLayout swaps these for an image, a pay-confirm button and a close icon. The view
 * fields are null until onCreate runs, which happens when the dialog is first created or shown, so
 * the text and style setters only work after that. Clicks on the four controls all pass through
 * onClick to the Callback2 given to setCallback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.account.sell.R;

public class ContentDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives every click routed by onClick; it must be set before the user can tap any of the
     * four controls.
     */
    public ContentDialog.Callback2 callback;
    public Context context;

    /**
     * These view fields are assigned by findViewById in onCreate and stay null before then.
     */
    public TextView confirm, cancel;
    public LinearLayout upMultiType;
    public LinearLayout contentLayout;
    public TextView tvTitle, tvContent;
    public ImageView ivImage;
    public TextView tvPayConfirm;
    public ImageView ivTurnOff;

    /**
     * Uses R.style.CustomDialog as the theme when the caller passes none.
     */
    public ContentDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * Lets the caller pick the theme instead of the default CustomDialog style.
     */
    public ContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setConfirmText(String content) {
        confirm.setText(content);
    }

    public void setCancelText(String content) {
        cancel.setText(content);
    }


    /**
     * Switches to the image variant by hiding the title and the two-button row and showing the
     * image, pay-confirm and close views. The cast requires content_layout's parent in the layout
     * to be a RelativeLayout. Call it only after onCreate, or contentLayout is still null.
     */
    public void switchToImageLayout() {
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.
                LayoutParams) contentLayout.getLayoutParams();
        // Layout param margins are in raw pixels, so 60 and 20 look different across screen
        // densities.
        relativeLayout.topMargin = 60;
        relativeLayout.bottomMargin = 20;
        contentLayout.setBackgroundResource(R.color.transparent);
        tvTitle.setVisibility(View.GONE);
        ivImage.setVisibility(View.VISIBLE);
        upMultiType.setVisibility(View.GONE);
        tvPayConfirm.setVisibility(View.VISIBLE);
        ivTurnOff.setVisibility(View.VISIBLE);
    }

    public void setContentText(String content) {
        tvContent.setText(content);
    }

    public void setTitleText(String content) {
        tvTitle.setText(content);
    }

    public void setCallback(ContentDialog.Callback2 callback) {
        this.callback = callback;
    }

    public void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    /**
     * The color argument is a resolved ARGB color int passed to setTextColor, not a color resource
     * id.
     */
    public void setCancelTextAndColor(String content, int color) {
        cancel.setText(content);
        cancel.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the size in scaled sp units, so 16 means 16sp, not 16
     * pixels.
     */
    public void setCancelTextStyle(String content, int color, int textSize) {
        cancel.setText(content);
        cancel.setTextColor(color);
        cancel.setTextSize(textSize);
    }

    public void setConfirmTextAndColor(String content, int color) {
        confirm.setText(content);
        confirm.setTextColor(color);
    }

    public void setConfirmTextStyle(String content, int color, int textSize) {
        confirm.setText(content);
        confirm.setTextColor(color);
        confirm.setTextSize(textSize);
    }

    public void setContentTextAndColor(String content, int color) {
        tvContent.setText(content);
        tvContent.setTextColor(color);
    }

    public void setContentTextStyle(String content, int color, int textSize) {
        tvContent.setText(content);
        tvContent.setTextColor(color);
        tvContent.setTextSize(textSize);
    }

    public void setTitleTextAndColor(String content, int color) {
        tvTitle.setText(content);
        tvTitle.setTextColor(color);
    }

    public void setTitleTextStyle(String content, int color, int textSize) {
        tvTitle.setText(content);
        tvTitle.setTextColor(color);
        tvTitle.setTextSize(textSize);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view, so the ids here must match the four views
        // wired up at the end of onCreate.
        int id = v.getId();
        // Only the confirm button closes the dialog itself. setCancelable(false) blocks the back
        // key but not this programmatic cancel().
        if (id == R.id.tv_confirm) {
            callback.onConfirm();
            this.cancel();
        } else if (id == R.id.tv_cancle) {
            callback.onCancel();
        } else if (id == R.id.tv_pay_confirm) {
            callback.onConfirm();
        } else if (id == R.id.iv_turn_off) {
            callback.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.content_dialog_layout);
        // 窗口居中显示
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // 点击窗口外不关闭
        this.setCanceledOnTouchOutside(false);
        // 设置不可取消
        this.setCancelable(false);
        // Each cast must match the element type in content_dialog_layout, or a ClassCastException
        // is thrown on first show.
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        upMultiType = (LinearLayout) findViewById(R.id.ll_common_bt);
        confirm = (TextView) findViewById(R.id.tv_confirm);
        cancel = (TextView) findViewById(R.id.tv_cancle);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvPayConfirm = (TextView) findViewById(R.id.tv_pay_confirm);
        ivTurnOff = (ImageView) findViewById(R.id.iv_turn_off);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        tvPayConfirm.setOnClickListener(this);
        ivTurnOff.setOnClickListener(this);
    }


    /**
     * Implemented by the caller, which decides what confirm and cancel do and whether to dismiss
     * the dialog.
     */
    public interface Callback2 {
        void onCancel();

        void onConfirm();

    }
}
