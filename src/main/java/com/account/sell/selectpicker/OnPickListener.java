package com.account.sell.selectpicker;

/**
 * Picker callback: onPick gets a position and City, while onCancel and onLocate take nothing.
 */
public interface OnPickListener {

    void onPick(int position, City city);

    void onCancel();

    void onLocate();
}
