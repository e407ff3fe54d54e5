/*
 * Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, org.angmarch.views), which the registry
 * does not serve; only the members that the app calls are here.
 */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the selected item of its adapter; a tap opens a list of the items, and picking one shows
 * it and tells the listener.
 */
public class NiceSpinner extends AppCompatTextView {
    private ListAdapter adapter;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private final ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
        popupWindow.setAnchorView(this);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getCount() > 0 && isEnabled()) {
                    popupWindow.show();
                }
            }
        });
    }

    /** Shows the adapter's items; the first one is selected. */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popupWindow.setAdapter(adapter);
        setSelectedIndex(0);
    }

    /** Shows the item at position; a position outside the items is ignored. */
    public void setSelectedIndex(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        Object item = adapter.getItem(position);
        setText(item == null ? "" : item.toString());
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener onSpinnerItemSelectedListener) {
        this.onSpinnerItemSelectedListener = onSpinnerItemSelectedListener;
    }
}
