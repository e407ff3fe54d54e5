/*
 * Gives static helpers for toasts and screen starts that use the running application from
 * BaseApplication.d() as their context. Text toasts all go through show(String), which moves
 * itself onto the main thread. Intent and class starts all go through startActivity(Intent), and
 * every other name is a one-line alias for one of those two paths.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;

/**
 * Toasts and screen starts from anywhere, through the running application. A screen started
 * here gets FLAG_ACTIVITY_NEW_TASK, since the application context starts it.
 */
public final class ToastUtils3 {

    public ToastUtils3() {
        // The constructor always throws, so the class is used only through its static methods.
        throw new AssertionError("No instances.");
    }

    public static Context getContext() {
        return BaseApplication.d();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static boolean isNotEmpty(Object value) {
        // Tests the text form: null, or any object whose toString() is empty, counts as empty; for
        // example, 0 gives "0" and " " is not empty, so both return true.
        return value != null && !TextUtils.isEmpty(value.toString());
    }

    /** Shows the text as a short toast, on the main thread; an empty text shows nothing. */
    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread the call posts itself to the main looper and returns, so the toast
        // is always made on the main thread; the empty check has already run by then.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Starts the screen that the intent names. */
    public static void show(Intent intent) {
        startActivity(intent);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    /** Starts the screen that the intent names. */
    public static void startActivity(Intent intent) {
        // The flag is added to the caller's own intent, so the intent still carries it after the
        // call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /** Starts the screen of the given class. */
    public static void startActivity(Class<?> screen) {
        // The intent is built against the application context, and startActivity(Intent) then adds
        // the new-task flag.
        startActivity(new Intent(getContext(), screen));
    }

    public static void showIntent(Intent intent) {
        startActivity(intent);
    }

    public static void showIntentToast(Intent intent) {
        startActivity(intent);
    }

    public static void showIntentMessage(Intent intent) {
        startActivity(intent);
    }

    public static void handleIntent(Intent intent) {
        startActivity(intent);
    }

    public static void launch(Intent intent) {
        startActivity(intent);
    }

    public static void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public static void startIntent(Intent intent) {
        startActivity(intent);
    }

    public static void sendIntent(Intent intent) {
        startActivity(intent);
    }

    public static void jumpIntent(Intent intent) {
        startActivity(intent);
    }

    public static void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public static void launchActivity(Class<?> screen) {
        startActivity(screen);
    }

    /**
     * startClass, openPage, jump and startActivityByClass, like launchActivity(Class), only
     * forward to startActivity(Class).
     */
    public static void startClass(Class<?> screen) {
        startActivity(screen);
    }

    public static void openPage(Class<?> screen) {
        startActivity(screen);
    }

    public static void jump(Class<?> screen) {
        startActivity(screen);
    }

    public static void startActivityByClass(Class<?> screen) {
        startActivity(screen);
    }
}
