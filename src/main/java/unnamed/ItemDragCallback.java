/*
 * An ItemTouchHelper callback that allows dragging in all four directions and no swiping. A drop
 * on the "add" cell is refused, and each accepted step calls adapter.onItemMove, which swaps the
 * two pictures in the adapter's list.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the pictures of an ImageGridAdapter be reordered by a long press and drag; the "add" cell
 * does not move.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    public final ImageGridAdapter adapter;

    public ItemDragCallback(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags mean the "add" cell cannot be picked up.
        if (adapter.isAddCell(viewHolder.getAdapterPosition())) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so no swipe starts and onSwiped stays empty.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (adapter.isAddCell(target.getAdapterPosition())) {
            return false;
        }
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
