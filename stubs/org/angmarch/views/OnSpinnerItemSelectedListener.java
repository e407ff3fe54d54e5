/*
 * Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, org.angmarch.views), which the registry
 * does not serve; only the members that the app calls are here.
 */
package org.angmarch.views;

import android.view.View;

/**
 * Hears the item picked in a NiceSpinner.
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
