package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.Store;
import unnamed.ApiEndpoints;
import unnamed.DeviceIdProvider2;
import unnamed.SpUtils;

/**
 * What the start command and the tests do to run a screen as a person would: the stand-in server,
 * a signed-in account, opening a screen, typing, clicking, and letting the requests finish.
 */
public final class Screens {
    public static ApiServer server;

    private Screens() {
    }

    /** Starts a stand-in server and points the app's base URLs at it. */
    public static ApiServer startServer(int port) throws IOException {
        server = new ApiServer().start(port);
        System.setProperty(ApiEndpoints.BASE_URL_SETTING, server.baseUrl());
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        System.clearProperty(ApiEndpoints.BASE_URL_SETTING);
    }

    /** An account on the server, signed in on the app: its token stored as login stores it. */
    public static Store.User signIn(String userName, String phone, String password) {
        Store.User user = server.store.userByName(userName);
        if (user == null) {
            user = server.store.addUser(userName, userName, phone, DeviceIdProvider2.encrypt(password), "1");
        }
        String token = server.store.login(user);
        ApiEndpoints.authToken = token;
        SpUtils.putString(RuntimeEnvironment.getApplication(), "yhm_register", "token", token);
        return user;
    }

    /** Opens the screen with the string extras given as key, value, key, value... */
    public static <T extends Activity> T open(Class<T> screen, String... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main looper and the background requests run until nothing is left to do. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + Long.getLong("settle.ms", 1500);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with that id name on the screen, or on the dialog or pop-up that shows over it. */
    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = activity.findViewById(id);
        java.util.List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; v == null && i >= 0; i--) {
            v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
        }
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (v == null && popup != null && popup.isShowing()) {
            v = popup.getContentView().findViewById(id);
        }
        if (v == null) {
            v = popupView(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return v;
    }

    /** The view with that id on a popup window that shows over the screen (the newest first), or null. */
    static View popupView(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).getClass().getName().startsWith("android.widget.PopupWindow")) {
                View v = windows.get(i).findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view whose text is the text (a key of a number pad, a button without an id). */
    public static void tap(Activity activity, String text) throws InterruptedException {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        windows.add(0, activity.getWindow().getDecorView());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = withText(windows.get(i), text);
            if (v != null) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("nothing shows " + text);
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The picture file that the person picks in the gallery (PictureSelector) that the screen opened. */
    public static void pickFromGallery(String path) throws InterruptedException {
        LocalMedia media = LocalMedia.create();
        media.setPath(path);
        media.setRealPath(path);
        media.setSize(new File(path).length());
        media.setMimeType("image/png");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        settle();
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
    }

    public static void click(Activity activity, String idName) throws InterruptedException {
        view(activity, idName).performClick();
        settle();
    }

    /** Opens a drop-down list (a spinner) and picks the item at the position. */
    public static void pick(Activity activity, String idName, int position) throws Exception {
        View spinner = view(activity, idName);
        spinner.performClick();
        Field popup = spinner.getClass().getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(spinner)).performItemClick(position);
        settle();
    }

    public static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen that the app started last, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
