/*
 * Holds one text change of a TextView: the view, the text and three int positions. All are fixed
 * at construction and returned unchanged by the accessors.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The value class behind {@link TextChangeEvent#create}.
 */
final class AutoValue_TextChangeEvent extends TextChangeEvent {
    private final TextView view;
    private final CharSequence text;
    private final int start;
    private final int before;
    private final int count;

    AutoValue_TextChangeEvent(TextView view, CharSequence text, int start, int before, int count) {
        // The view is checked before the text, so when both are null the exception names the view.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.view = view;
        this.text = text;
        // start, before and count are stored without range checks, so negative or out-of-range
        // values pass through as given.
        this.start = start;
        this.before = before;
        this.count = count;
    }

    @NonNull
    @Override
    public TextView view() {
        return view;
    }

    @NonNull
    @Override
    public CharSequence text() {
        return text;
    }

    @Override
    public int start() {
        return start;
    }

    @Override
    public int before() {
        return before;
    }

    @Override
    public int count() {
        return count;
    }
}
