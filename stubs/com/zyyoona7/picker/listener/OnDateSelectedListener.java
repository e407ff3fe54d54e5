/*
 * Stand-in for WheelPicker's date picker (com.github.zyyoona7:pickerview), which the registry does not
 * serve; only the members that the app calls are here.
 */
package com.zyyoona7.picker.listener;

import androidx.annotation.Nullable;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

/**
 * Hears the date a date picker stops on; month is 1 to 12.
 */
public interface OnDateSelectedListener {
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, @Nullable Date date);
}
