/*
 * Declares that data binding sets android:thumbTint on any AbsSeekBar through setThumbTintList;
 * the class only carries this annotation.
 */
package unnamed;

import android.widget.AbsSeekBar;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods(value = {
        @BindingMethod(type = AbsSeekBar.class, attribute = "android:thumbTint",
                method = "setThumbTintList")
})
public class SeekBarBindings {
}
