package unnamed;

import android.widget.AbsSeekBar;

/**
 * Lets data binding set android:thumbTint on any AbsSeekBar through setThumbTintList.
 */
@ApiScope(ApiScope.ScopeKind.LIBRARY)
@BindingMethods(value = {
        @BindingMethod(type = AbsSeekBar.class, attribute = "android:thumbTint",
                method = "setThumbTintList")
})
public class SeekBarBindings {
}
