/*
 * Stand-in for WheelPicker's date picker (com.github.zyyoona7:pickerview), which the registry does not
 * serve; only the members that the app calls are here.
 */
package com.zyyoona7.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zyyoona7.picker.listener.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * The part of a date picker that tells its listener the date it stops on.
 */
public abstract class BaseDatePickerView extends FrameLayout {
    private OnDateSelectedListener onDateSelectedListener;

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /** Tells the listener the date; month is 1 to 12. */
    protected void dateSelected(int year, int month, int day) {
        if (onDateSelectedListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, day);
            Date date = calendar.getTime();
            onDateSelectedListener.onDateSelected(this, year, month, day, date);
        }
    }
}
