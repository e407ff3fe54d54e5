package com.google.zxing.view.indicator;

/**
 * The bounds of one tab, which the tab indicator moves between.
 */
public class ArmsPositionBean {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width() {
        return right - left;
    }
}
