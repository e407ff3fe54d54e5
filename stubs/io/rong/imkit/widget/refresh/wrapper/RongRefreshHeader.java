/*
 * Stand-in for the RongCloud IM kit's refresh header (io.rong.imkit.widget.refresh.wrapper
 * .RongRefreshHeader), which the registry does not serve: a line of text shown while loading.
 */
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RongRefreshHeader extends LinearLayout {

    public RongRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText("加载中…");
        addView(text);
    }
}
