package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.account.sell.R;

/**
 * Bottom sheet with the places to share to (WeChat, WeChat moments, QQ, Qzone) and cancel. Any
 * button closes it after telling the listener.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    public OnShareListener listener;

    public ShareDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Returns this dialog, ready to be given its listener and shown.
     */
    public ShareDialog build() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        findViewById(R.id.ll_share_wechat).setOnClickListener(this);
        findViewById(R.id.ll_share_moments).setOnClickListener(this);
        findViewById(R.id.ll_share_qq).setOnClickListener(this);
        findViewById(R.id.ll_share_qzone).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_share_wechat) {
            listener.onWechatClick();
        } else if (id == R.id.ll_share_moments) {
            listener.onWechatMomentsClick();
        } else if (id == R.id.ll_share_qq) {
            listener.onQqClick();
        } else if (id == R.id.ll_share_qzone) {
            listener.onQzoneClick();
        } else {
            listener.onCancelClick();
        }
    }

    /**
     * Told where the user chose to share, or that the user cancelled.
     */
    public interface OnShareListener {
        void onWechatClick();

        void onWechatMomentsClick();

        void onQqClick();

        void onQzoneClick();

        void onCancelClick();
    }
}
