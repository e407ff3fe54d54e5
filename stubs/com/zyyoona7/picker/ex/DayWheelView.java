/*
 * Stand-in for WheelPicker's date picker (com.github.zyyoona7:pickerview), which the registry does not
 * serve; only the members that the app calls are here.
 */
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the days of one month.
 */
public class DayWheelView extends WheelView<Integer> {

    public DayWheelView(Context context) {
        this(context, null);
    }

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setYearAndMonth(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** Shows the days of the month (1 to 12) of the year, keeping the selected day where it still exists. */
    public void setYearAndMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (getData().size() == days) {
            return;
        }
        List<Integer> list = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            list.add(d);
        }
        setData(list);
    }
}
