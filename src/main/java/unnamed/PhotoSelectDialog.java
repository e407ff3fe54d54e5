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
 * Bottom sheet to take a photo or pick one from the album. The listener gets the id of the row
 * tapped (R.id.id_btn_photo or R.id.id_btn_select); any row closes the sheet.
 */
public class PhotoSelectDialog extends Dialog implements View.OnClickListener {
    public OnPhotoOrVideoClickListener listener;

    public PhotoSelectDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_select);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        findViewById(R.id.id_btn_photo).setOnClickListener(this);
        findViewById(R.id.id_btn_select).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnPhotoOrVideoClickListener(OnPhotoOrVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != R.id.tv_cancel && listener != null) {
            listener.onItemClick(v.getId());
        }
    }

    /**
     * Told which row was tapped.
     */
    public interface OnPhotoOrVideoClickListener {
        void onItemClick(int id);
    }
}
