/*
 * Four public final maps hold per-view TransitionValues and views looked up by int id, long key
 * and string name; the fields cannot be reassigned, but callers can change their contents.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.transition.TransitionValues;

/**
 * Holds views indexed by view, id and name.
 */

public class ViewRegistry {

    public final ArrayMap<View, TransitionValues> viewRecords = new ArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final LongSparseArray<View> viewSet = new LongSparseArray<>();
    public final ArrayMap<String, View> viewsByName = new ArrayMap<>();

}
