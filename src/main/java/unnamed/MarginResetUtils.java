/*
 * Zeroes the top and bottom margins of the given layout params in place, ignoring null.
 */
package unnamed;

import android.view.ViewGroup;

public class MarginResetUtils {
	/**
	 * 重置纵向的Margin
	 */
	public static void resetVerticalMargins(ViewGroup.MarginLayoutParams mLayoutParams) {
		if (mLayoutParams != null) {
			mLayoutParams.topMargin = 0;
			mLayoutParams.bottomMargin = 0;
		}
	}
}
