package unnamed;

import android.view.View;

/**
 * A size attribute applied to a view: its id and the two flag sets it was made with.
 */
public abstract class ViewAttribute {
    public final int id;
    public final int firstFlags;
    public final int secondFlags;

    public ViewAttribute(int id, int firstFlags, int secondFlags) {
        this.id = id;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    public abstract int getFlags();

    public abstract boolean isWidthLimited();

    public abstract void applyMaxWidth(View view, int maxWidth);
}
