/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which the registry does not
 * serve; the app uses only its DividerType, the style of the lines around the selected item.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    /** Lines across the whole width, lines as wide as the text, or a circle. */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
