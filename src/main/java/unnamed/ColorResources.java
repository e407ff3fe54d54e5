/*
 * Data binding conversions that let a color int from a layout expression fill attributes expecting
 * a ColorStateList or ColorDrawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

public class ColorResources {


    @BindingConversion
    public static ColorStateList getColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    @BindingConversion
    public static ColorDrawable getColorDrawable(int color) {
        return new ColorDrawable(color);
    }

}
