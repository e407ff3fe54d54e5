/*
 * ArrayAdapter that shows each saved account as a row holding its account text and a delete icon.
 * getView reuses convertView when one is given and inflates layoutId otherwise. It then wires the
 * icon to report the row's position and bean to the OnDeleteListener set through
 * setOnDeleteListener. The adapter itself removes nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.AccountRecordBean;

import java.util.List;

/**
 * The accounts that logged in on this device, one row each with a delete button.
 */
public class AccountRecordAdapter extends ArrayAdapter<AccountRecordBean> {
    /**
     * The layout must contain tv_account and iv_del. If it does not, findViewById returns null and
     * getView throws NullPointerException.
     */
    public final int layoutId;
    public OnDeleteListener onDeleteListener;

    public AccountRecordAdapter(Context context, int layoutId, List<AccountRecordBean> list) {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        final AccountRecordBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_account)).setText(bean.getAccount());
        ImageView delete = view.findViewById(R.id.iv_del);
        // A new click listener is set on every bind and replaces the one left on a recycled row,
        // so the captured position and bean match the row now shown. onDeleteListener is read at
        // click time, so a listener set after binding still receives the click.
        delete.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(position, bean);
            }
        });
        return view;
    }

    /**
     * Told which account's delete button was pressed.
     */
    public interface OnDeleteListener {
        void onDelete(int position, AccountRecordBean bean);
    }
}
