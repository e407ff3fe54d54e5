/*
 * Tells the data binding compiler that the android:checkMark and android:checkMarkTint attributes
 * on a CheckedTextView are set through setCheckMarkDrawable and setCheckMarkTintList; the class
 * carries no code of its own.
 */
package unnamed;

import android.widget.CheckedTextView;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
    @BindingMethod(type = CheckedTextView.class,
        attribute = "android:checkMark",
        method = "setCheckMarkDrawable"),
    @BindingMethod(type = CheckedTextView.class,
        attribute = "android:checkMarkTint",
        method = "setCheckMarkTintList")
})
public class CheckedTextViewBindings {
  // Holds only the binding declarations above.
}
