package unnamed;

import android.widget.RadioGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class RadioGroupRxBindings {
    public RadioGroupRxBindings() {
        // Static holder. This blocks instances, even ones created through reflection.
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of the checked item id for the specific {@link RadioGroup}.
     *
     * @param view the view to observe
     * @return an observable of checked item IDs
     */
    @CheckResult
    @NonNull
    public static InitialValueObservable<Integer> checkedChangeObservable(@NonNull RadioGroup view) {
        Preconditions.checkNotNull(view, "view == null");

        return new RadioGroupCheckedObservable(view);
    }

    /**
     * An action which sets the value for the specific {@link RadioGroup}.
     * Values should be the resource ID of the checked radio button in this group.
     * The value {@code -1} indicates that none of the buttons should be checked.
     *
     * @param view the view to set the action
     * @return an action for views value
     */
    @CheckResult
    @NonNull
    public static ThrowingConsumer<? super Integer> checkedChanges(@NonNull final RadioGroup view) {
        Preconditions.checkNotNull(view, "view == null");

        return new ThrowingConsumer<Integer>() {
            @Override public void accept(Integer value) {
                // The comparison unboxes value, so a null Integer throws NullPointerException. -1
                // clears every button; any other value is passed to check() as a button id.
                if (value == -1) {
                    view.clearCheck();
                } else {
                    view.check(value);
                }
            }
        };
    }
}
