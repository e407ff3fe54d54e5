/*
 * Connects a RadioGroup's checked button to data binding in both directions. The setter adapter
 * pushes a bound id into the view, and the listener adapter reports changes from the view. The
 * inverse method reads the current id back through getCheckedRadioButtonId.
 */
package unnamed;

import android.widget.RadioGroup;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

/**
 * Binding adapters for {@link RadioGroup}.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = RadioGroup.class, attribute = "android:checkedButton", method = "getCheckedRadioButtonId")
})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RadioGroupBindings {

    @BindingAdapter("android:checkedButton")
    public static void setCheckedButton(RadioGroup view, int checkedId) {
        // Skipping an id that is already checked avoids calling check again, which would fire the
        // change listener and loop the two-way binding.
        if (checkedId != view.getCheckedRadioButtonId()) {
            view.check(checkedId);
        }
    }

    @BindingAdapter(value = {"android:onCheckedChanged", "android:checkedButtonAttrChanged"}, requireAll = false)
    public static void setCheckedChangedListener(
            RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            // When two-way binding is active, the caller's listener runs first if one exists, and
            // then the binding is told the attribute changed.
            view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (listener != null) {
                        listener.onCheckedChanged(radioGroup, i);
                    }
                    attrChange.onChange();
                }
            });
        }
    }
}
