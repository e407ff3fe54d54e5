/*
 * Shows a rating prompt as its own activity: onCreate inflates the dialog layout, looks up its
 * views and wires the buttons through bindClickListeners. Confirm, cancel and close each pass the
 * launching intent's endTime extra (0 when absent) to SpUtils.put under yhm_praisetime before
 * finishing; confirm also calls StoreRater.rate and sets yhm_ispraise to true. showPraiseDialog
 * runs the same flow through a PraiseDialog instead of the layout's own buttons.
 */
package com.account.sell.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.account.sell.R;

import unnamed.PraiseDialog;
import unnamed.SpUtils;
import unnamed.StoreRater;

/**
 * 评论弹框
 */
public class PraiseDialogActivity extends Activity {

    public TextView contentText,confirmText,cancelText;
    public LinearLayout buttonLayout,commonButtonLayout;
    public ImageView image;
    public ImageView closeButton;

    /**
     * Must run after onCreate's findViewById calls, since it dereferences confirmText, cancelText
     * and closeButton. Each of the three handlers writes endTime before finish, so the time is
     * saved whichever button closes the screen.
     */
    public final void bindClickListeners() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.put(PraiseDialogActivity.this,"yhm_time","yhm_praisetime",getIntent().getLongExtra("endTime", new Long("0")));
                StoreRater.rate(PraiseDialogActivity.this);
                SpUtils.put(PraiseDialogActivity.this,"yhm_time","yhm_ispraise",true);
                finish();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.put(PraiseDialogActivity.this,"yhm_time","yhm_praisetime",getIntent().getLongExtra("endTime", new Long("0")));
                finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.put(PraiseDialogActivity.this,"yhm_time","yhm_praisetime",getIntent().getLongExtra("endTime", new Long("0")));
                finish();
            }
        });
    }


    /**
     * The endTime write sits after the listener is attached, so it happens as soon as the dialog
     * is set up, before any button is pressed. The dialog is shown only while the activity is not
     * finishing, but the listener and the write happen either way.
     */
    public final void showPraiseDialog(){
        PraiseDialog dialog = new PraiseDialog(this);
        if (!isFinishing()) {
            dialog.show();
        }

        dialog.setOnButtonClickListener(new PraiseDialog.OnButtonClickListener() {
            @Override
            public void onCancel() {
                dialog.cancel();
                finish();
            }

            @Override
            public void onConfirm() {
                StoreRater.rate(PraiseDialogActivity.this);
                SpUtils.put(PraiseDialogActivity.this,"yhm_time","yhm_ispraise",true);
                finish();
            }

            @Override
            public void onClose() {
                dialog.cancel();
                finish();
            }
        });
        SpUtils.put(PraiseDialogActivity.this,"yhm_time","yhm_praisetime",getIntent().getLongExtra("endTime", new Long("0")));


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window don't close the activity, so it ends only through a button,
        // and each button records endTime first.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.layout_praise_dialog);
        contentText = (TextView) findViewById(R.id.tv_content);
        commonButtonLayout = (LinearLayout) findViewById(R.id.ll_common_bt);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        cancelText = (TextView) findViewById(R.id.tv_cancle);
        image = (ImageView) findViewById(R.id.iv_image);
        closeButton = (ImageView) findViewById(R.id.closeDialogButton);
        bindClickListeners();
    }
}
