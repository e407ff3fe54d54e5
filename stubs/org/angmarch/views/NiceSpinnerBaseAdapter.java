/*
 * Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, org.angmarch.views), which the registry
 * does not serve; only the members that the app calls are here.
 */
package org.angmarch.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Base of the spinner's list adapters: each row is a text view with the formatted item, in the
 * given colour, background and alignment. selectedIndex is the item shown in the spinner itself.
 */
public abstract class NiceSpinnerBaseAdapter<T> extends BaseAdapter {
    private final int textColor;
    private final int backgroundSelector;
    private final SpinnerTextFormatter spinnerTextFormatter;
    private final PopUpTextAlignment horizontalAlignment;
    protected int selectedIndex;

    public NiceSpinnerBaseAdapter(Context context, int textColor, int backgroundSelector,
                                  SpinnerTextFormatter spinnerTextFormatter, PopUpTextAlignment horizontalAlignment) {
        this.textColor = textColor;
        this.backgroundSelector = backgroundSelector;
        this.spinnerTextFormatter = spinnerTextFormatter;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setText(spinnerTextFormatter.format(getItem(position)));
        textView.setTextColor(textColor);
        if (backgroundSelector != 0) {
            textView.setBackgroundResource(backgroundSelector);
        }
        textView.setGravity(Gravity.CENTER_VERTICAL | (horizontalAlignment == PopUpTextAlignment.END ? Gravity.END
                : horizontalAlignment == PopUpTextAlignment.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        return textView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract T getItemInDataset(int position);

    @Override
    public abstract T getItem(int position);

    @Override
    public abstract int getCount();
}
