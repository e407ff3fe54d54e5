/*
 * Stand-in for the RongCloud IM kit's option list dialog (io.rong.imkit.widget.dialog
 * .OptionsPopupDialog), which the registry does not serve: a list of texts, one of which is picked.
 */
package io.rong.imkit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OptionsPopupDialog {
    private final Context context;
    private final String[] options;
    private OnOptionsItemClickedListener listener;

    /** Told the index of the picked option. */
    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    public OptionsPopupDialog(Context context, String[] options) {
        this.context = context;
        this.options = options;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] options) {
        return new OptionsPopupDialog(context, options);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onOptionsItemClicked(which);
                }
            }
        }).show();
    }
}
