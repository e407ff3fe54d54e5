package unnamed;

import android.widget.CheckedTextView;

/**
 * Maps the checkMark and checkMarkTint XML attributes onto CheckedTextView setters for data
 * binding.
 */
@KeepAnnotation(KeepAnnotation.ScopeKind.LIBRARY)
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
