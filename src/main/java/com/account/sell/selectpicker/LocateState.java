package com.account.sell.selectpicker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Integer codes for locating progress, plus a source-only annotation type for marking values of
 * this kind.
 */
public class LocateState {

    public static final int LOCATING = 0x7b;  // 123.
    public static final int SUCCESS = 0x84;
    public static final int FAILURE = 0x141;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
