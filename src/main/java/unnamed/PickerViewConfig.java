/*
 * Holds every setting for a wheel-based picker as mutable public fields: labels, column offsets,
 * listeners, date ranges, colors, text sizes and wheel styling. The constructor holds the only
 * logic and picks the layout resource from the picker type. All other fields start at the defaults
 * written here, and callers can overwrite them directly because they are public.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.account.sell.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerViewConfig {
    /**
     * BUTTON_COLOR_NORMAL, TITLE_BG_COLOR, TITLE_COLOR and WHEEL_BG_COLOR repeat the literal
     * defaults of confirmColor and cancelColor, titleBgColor, titleColor and wheelBgColor below.
     * Changing a constant does not change those defaults.
     */
    public static final int BUTTON_COLOR_NORMAL = -16417281;
    public static final int TITLE_BG_COLOR = -657931;
    public static final int TITLE_COLOR = -16777216;
    public static final int WHEEL_BG_COLOR = -1;
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public int yearOffsetX;
    public int monthOffsetX;
    public int dayOffsetX;
    public int hoursOffsetX;
    public int minutesOffsetX;
    public int secondsOffsetX;
    public ViewGroup decorView;
    public Context context;
    public String confirmText;
    public String cancelText;
    public String titleText;
    public OptionsSelectListener optionsSelectListener;
    public TimeSelectListener timeSelectListener;
    public TimeSelectChangeListener timeSelectChangeListener;
    public OptionsSelectChangeListener optionsSelectChangeListener;
    public CustomLayoutListener customLayoutListener;
    public String firstLabel;
    public String secondLabel;
    public boolean dialog;
    public String thirdLabel;
    public int firstOption;
    public int secondOption;
    public int thirdOption;
    public int firstOffsetX;
    public int secondOffsetX;
    public int thirdOffsetX;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    public boolean firstCyclic = false;
    public boolean secondCyclic = false;
    public boolean thirdCyclic = false;
    public boolean restoreItem = false;
    public boolean[] timeColumns = {true, true, true, false, false, false};
    public boolean cyclic = false;
    public boolean lunarCalendar = false;
    public int textGravity = 17;
    public int confirmColor = -16417281;
    public int cancelColor = -16417281;
    public int titleColor = -16777216;
    public int wheelBgColor = -1;
    public int titleBgColor = -657931;
    public int buttonTextSize = 17;
    public int titleTextSize = 18;
    public int contentTextSize = 18;
    public int outerTextColor = -5723992;
    public int centerTextColor = -14013910;
    public int dividerColor = -2763307;
    public int outsideColor = -1;
    public float lineSpacingMultiplier = 1.6F;
    public boolean cancelable = true;
    public boolean centerLabel = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int layoutRes;

    /**
     * TYPE_OPTIONS gets pickerview_options, and every other int gets pickerview_time. For example,
     * TYPE_TIME (2) and an invalid 0 both produce the time layout without any error.
     */
    public PickerViewConfig(int type) {
        // Options pickers and time pickers use different layouts
        if (type == TYPE_OPTIONS) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}
