/*
 * Abstract ItemBinder for plain Views whose static bind factory returns a BoundItemViewBinder
 * built from the given parent and view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * {@link ItemBinder} for {@link View}.
 */
public abstract class ItemViewBinder extends ItemBinder {
    @CheckResult @NonNull public static ItemViewBinder bind(@NonNull ViewGroup parent, @NonNull View view) {
        return new BoundItemViewBinder(parent, view);
    }
}
