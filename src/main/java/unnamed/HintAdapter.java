/*
 * Presents a list to a NiceSpinner with the entry at selectedIndex left out. getCount reports one
 * fewer item and getItem shifts positions from selectedIndex onward by one, while getItemInDataset
 * reads the list unshifted.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.angmarch.views.PopUpTextAlignment;
import org.angmarch.views.SpinnerTextFormatter;

public class HintAdapter<T> extends org.angmarch.views.NiceSpinnerBaseAdapter<T> {
    public final List<T> items;

    public HintAdapter(Context context, List<T> items, int hintPosition, int selectedIndex,
                       SpinnerTextFormatter onItemSelectedListener, PopUpTextAlignment onItemClickListener) {
        super(context, hintPosition, selectedIndex, onItemSelectedListener, onItemClickListener);
        this.items = items;
    }

    @Override
    public T getItem(int position) {
        // With selectedIndex = 2, position 1 reads items[1] and position 2 reads items[3], so items[2] is
        // never returned here.
        return position >= selectedIndex ? items.get(position + 1) : items.get(position);
    }

    @Override
    public T getItemInDataset(int location) {
        return items.get(location);
    }

    @Override
    public int getCount() {
        // Five items give a count of four, so the spinner shows positions 0 to 3.
        return items.size() - 1;
    }
}
