/*
 * Callback for a click on a view at a given position and column.
 */
package unnamed;

import android.view.View;

public interface PointClickListener {

    void onViewClick(int zh, int position, int column, View view);

}
