package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds views indexed by view, id and name.
 */

public class ViewRegistry {

    public final pg<View, ViewRecord> viewRecords = new pg<>();
    /**
     * Keys are int view ids; SparseArray holds one view per id.
     */
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final f73<View> viewSet = new f73<>();
    public final pg<String, View> viewsByName = new pg<>();

}
