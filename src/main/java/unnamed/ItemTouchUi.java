/*
 * Callbacks for drawing a RecyclerView item view while it is touched, with its offsets dX and dY,
 * and for when it is selected and cleared.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchUi {

    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                int actionState, boolean isCurrentlyActive);

    void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
                    float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onSelected(View view);

    void onClear(View view);
}
