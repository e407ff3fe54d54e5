package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/**
 * Checks of what the user types (password, mobile number, ID card and car plate numbers), the
 * soft keyboard, and the app's page in the app store for rating it.
 */
public final class StoreRater {

    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{6,20}$");

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern ID_CARD = Pattern.compile("(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)");

    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    private StoreRater() {
    }

    /**
     * 6 to 20 characters holding upper-case and lower-case letters and digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * A 15-digit or 18-digit resident ID card number (the last may be X).
     */
    public static boolean isIdCardNumber(String number) {
        return number != null && ID_CARD.matcher(number).matches();
    }

    /**
     * A car plate number: province, letter, then 5 or 6 letters and digits.
     */
    public static boolean isCarNumber(String number) {
        return number != null && CAR_NUMBER.matcher(number).matches();
    }

    /**
     * Focuses view and shows the soft keyboard for it.
     */
    public static void showSoftInput(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard shown for view.
     */
    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens this app's page in the app store, when an app store is installed.
     */
    public static void rate(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
