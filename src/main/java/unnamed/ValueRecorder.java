/*
 * Records the values bound to a SQLite statement in a list instead of binding them, kept by
 * 1-based parameter index so getValues returns them in parameter order.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

public final class ValueRecorder implements SupportSQLiteProgram {

    public List<Object> values = new ArrayList<>();

    public final void setValue(final int index, final Object value) {
        // SQLite parameter indexes start at 1. Example: on an empty list setValue(3, x) gives
        // realIndex 2, pads with null at positions 0 to 2, then sets position 2 to x; an index
        // below 1 makes set throw IndexOutOfBoundsException.
        final int realIndex = index - 1;
        if (realIndex >= this.values.size()) {
            for (int i = this.values.size(); i <= realIndex; i++) values.add(null);
        }
        this.values.set(realIndex, value);
    }

    @Override
    public void bindBlob(final int index, final byte[] b) {
        this.setValue(index, b);
    }

    @Override
    public void bindString(final int index, final String s) {
        this.setValue(index, s);
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<Object> getValues() {
        return this.values;
    }

    @Override
    public void bindNull(final int index) {
        this.setValue(index, null);
    }

    @Override
    public void close() {
    }

    @Override
    public void bindDouble(final int index, final double d) {
        this.setValue(index, d);
    }

    @Override
    public void bindLong(final int index, final long l) {
        this.setValue(index, l);
    }

    @Override
    public void clearBindings() {
        values.clear();
    }
}
