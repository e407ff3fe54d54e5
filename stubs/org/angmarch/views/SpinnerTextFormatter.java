/*
 * Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, org.angmarch.views), which the registry
 * does not serve; only the members that the app calls are here.
 */
package org.angmarch.views;

import android.text.Spannable;

/**
 * Turns a spinner item into the text shown for it.
 */
public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
