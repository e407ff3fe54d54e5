package unnamed;

import android.content.Context;

import java.util.List;

public class HintAdapter<T> extends org.angmarch.views.a {
    public final List<T> items;

    public HintAdapter(Context context, List<T> items, int hintPosition, int selectedIndex,
                       uw5 onItemSelectedListener, sl4 onItemClickListener) {
        super(context, hintPosition, selectedIndex, onItemSelectedListener, onItemClickListener);
        this.items = items;
    }

    @Override
    public T getItem(int position) {
        // With e = 2, position 1 reads items[1] and position 2 reads items[3], so items[2] is
        // never returned here.
        return position >= e ? items.get(position + 1) : items.get(position);
    }

    @Override
    public T a(int location) {
        return items.get(location);
    }

    @Override
    public int getCount() {
        // One less than the list size, to match the skipped entry; an empty list gives -1.
        return items.size() - 1;
    }
}
