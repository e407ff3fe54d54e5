/*
 * Shows a centered, dimmed progress dialog with a message, a percentage, two labels on a bottom
 * strip and a close button. onCreate inflates the layout and looks up every view. The setters and
 * updateProgress dereference those view fields, so they must be called only after the dialog has
 * been created, for example after show().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.account.sell.R;

public class LoadingDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView messageText;
    public TextView percentText;
    public TextView leftText;
    public TextView rightText;
    public Context context;
    public String tag;
    public FrameLayout bottomLayout;
    public ImageButton closeButton;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * The title is always set. The other views change only for progress 0 to 100; outside that
     * range they keep their old values. The bottom strip hides when rightInfo is empty or exactly
     * "0/0". For example, progress 30 with rightInfo "3/10" shows the strip and "30%".
     */
    public void updateProgress(String title,int progress, String leftInfo, String rightInfo) {
        messageText.setText(title);
        if (progress >= 0 && progress <= 100) {
            if (TextUtils.isEmpty(rightInfo) || "0/0".equals(rightInfo)) {
                setBottomLayoutVisibility(View.GONE);
            } else {
                setBottomLayoutVisibility(View.VISIBLE);
            }
            percentText.setText(progress + "%");
            leftText.setText(leftInfo);
            rightText.setText(rightInfo);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        FrameLayout linearLayout = (FrameLayout) findViewById(R.id.loading_layout);

        // Gravity is set on the same attributes object that is read again as lp, so the single
        // setAttributes call applies both the centering and the dim amount.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f; // 设置背景阴影
        getWindow().setAttributes(lp);

        messageText = (TextView) findViewById(R.id.loading_msg);
        percentText = (TextView) findViewById(R.id.percent_tv);
        leftText = (TextView) findViewById(R.id.leftText);
        rightText = (TextView) findViewById(R.id.rightText);
        bottomLayout = (FrameLayout) findViewById(R.id.loadingBgBottom);
        progressBar = (ProgressBar) findViewById(R.id.pro_loading);
        closeButton = (ImageButton) findViewById(R.id.closeDialogButton);
    }


    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public final void setBottomLayoutVisibility(int visibility) {
        bottomLayout.setVisibility(visibility);
    }

    public void setCloseButtonVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setDialogCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
    }

    public void setPercentVisibility(int visible) {
        percentText.setVisibility(visible);
    }

    /**
     * Unlike updateProgress, 0 is ignored here: only 1 to 100 change the text, so resetting to 0%
     * must go through updateProgress.
     */
    public void setPercent(int percent) {
        if (percent > 0 && percent <= 100) {
            percentText.setText(percent + "%");
        }
    }
}
