/*
 * Holds one rating change of a RatingBar: the bar, the new rating and whether the user made it.
 * All three are fixed at construction and read back through the accessors.
 */
package unnamed;

import android.widget.RatingBar;

import androidx.annotation.NonNull;

/**
 * The value class behind {@link RatingBarRatingChangeEvent#create}.
 */
final class AutoValue_RatingBarRatingChangeEvent extends RatingBarRatingChangeEvent {
    private final RatingBar view;
    private final float rating;
    private final boolean fromUser;

    AutoValue_RatingBarRatingChangeEvent(RatingBar view, float rating, boolean fromUser) {
        // Only the view is checked; rating and fromUser are primitives and are kept as given.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.rating = rating;
        this.fromUser = fromUser;
    }

    @NonNull
    @Override
    public RatingBar view() {
        return view;
    }

    @Override
    public float rating() {
        return rating;
    }

    @Override
    public boolean fromUser() {
        return fromUser;
    }
}
