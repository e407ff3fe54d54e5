/*
 * Immutable value describing one rating change: the RatingBar, its new rating and whether the user
 * caused it. create() builds it through the AutoValue-generated subclass, which supplies equals,
 * hashCode and toString over these three fields.
 */
package unnamed;

import android.widget.RatingBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RatingBarRatingChangeEvent {
    @CheckResult
    @NonNull
    public static RatingBarRatingChangeEvent create(@NonNull RatingBar view, float rating,
                                                    boolean fromUser) {
        return new AutoValue_RatingBarRatingChangeEvent(view, rating, fromUser);
    }

    RatingBarRatingChangeEvent() {
    }

    @NonNull
    public abstract RatingBar view();

    public abstract float rating();

    public abstract boolean fromUser();
}
