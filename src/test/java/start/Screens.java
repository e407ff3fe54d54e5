package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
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

    /** Shows the fragment in a plain FragmentActivity, under android.R.id.content (no screen of the app hosts it). */
    public static FragmentActivity host(Fragment fragment) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return host;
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

    /**
     * The view with that id name on the screen, or on the dialog or pop-up that shows over it;
     * "id_name#N" is the view at index N (from 0) of all with that id: the screen's, then the dialogs' and pop-ups'.
     */
    public static View view(Activity activity, String idName) {
        if (idName.contains("#")) {
            String[] a = idName.split("#", 2);
            int id = activity.getResources().getIdentifier(a[0], "id", activity.getPackageName());
            List<View> found = new ArrayList<>();
            for (View window : windows(activity)) {
                withId(window, id, found);
            }
            if (Integer.parseInt(a[1]) >= found.size()) {
                throw new IllegalArgumentException(found.size() + " views " + a[0] + " on the screen");
            }
            return found.get(Integer.parseInt(a[1]));
        }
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

    /** The screen's window, then the dialogs and pop-ups shown over it, oldest first. */
    static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                windows.add(d.getWindow().getDecorView());
            }
        }
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (w.getClass().getName().startsWith("android.widget.PopupWindow")) {
                windows.add(w);
            }
        }
        return windows;
    }

    private static void withId(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            withId(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /**
     * Clicks the shown view whose text is the text (a key of a number pad, a button without an id),
     * or its nearest clickable parent, in the dialog or pop-up over the screen first.
     */
    public static void tap(Activity activity, String text) throws InterruptedException {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        windows.add(0, activity.getWindow().getDecorView());
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (withText(windows.get(i), text) != null) {
                tap(windows.get(i), text);
                return;
            }
        }
        throw new IllegalArgumentException("nothing shows " + text);
    }

    /** Taps the shown text under root, or the clickable view or list row that holds it, and lets the requests finish. */
    public static void tap(View root, String text) throws InterruptedException {
        View target = withText(root, text);
        if (target == null) {
            throw new IllegalArgumentException("nothing under " + root + " shows " + text);
        }
        while (!target.hasOnClickListeners() && !(target instanceof Checkable) && target.getParent() instanceof View
                && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
        settle();
    }

    /** Lets a second pass on the screen's clock, as between two taps: lists lay out their rows, put-off work runs. */
    public static void frames() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Taps row N of the list with that id (a RecyclerView, ListView or GridView) by its item view. */
    public static void tapRow(Activity activity, String listId, int position) throws InterruptedException {
        frames();
        tapRow(view(activity, listId), position);
    }

    /** Taps the row at the position of the list, as laid out. */
    public static void tapRow(View list, int position) throws InterruptedException {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            AdapterView<?> rows = (AdapterView<?>) list;
            rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
        }
        settle();
    }

    /** The shown text view under v that shows the text, or null. */
    public static View withText(View v, String text) {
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

    /**
     * Answers the picture picker that the screen opened with the file: the system's gallery that it
     * started for a result (after a chooser dialog), else the gallery of PictureSelector.
     */
    public static void picture(Activity activity, String path) throws InterruptedException {
        File file = new File(path).getAbsoluteFile();
        ShadowActivity.IntentForResult last = shadowOf(activity).peekNextStartedActivityForResult();
        if (last != null && last.intent.getComponent() == null) {
            shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(last.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            settle();
        } else {
            pickFromGallery(file.getPath());
        }
    }

    /** The device's last known location (GPS on). */
    public static void location(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Draws a few strokes across the view with a finger (a name written on a pad). */
    public static void draw(View pad) {
        int w = Math.max(pad.getWidth(), 100);
        int h = Math.max(pad.getHeight(), 100);
        long t = SystemClock.uptimeMillis();
        for (int i = 1; i <= 3; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * i / 5f, h / 5f, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * (i + 1) / 5f, h / 2f, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * i / 5f, h * 4 / 5f, 0));
        }
    }

    /** Hands the answer that the opened screen set back to the screen that started it with the request. */
    public static void answer(Activity from, Intent request, Activity opened) throws InterruptedException {
        shadowOf(from).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        settle();
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
    }

    public static void click(Activity activity, String idName) throws InterruptedException {
        view(activity, idName).performClick();
        settle();
    }

    /** Opens a drop-down list (a spinner) and picks the item at the position, or turns a wheel to it. */
    public static void pick(Activity activity, String idName, int position) throws Exception {
        View spinner = view(activity, idName);
        if (spinner instanceof com.zyyoona7.wheel.WheelView) {
            ((com.zyyoona7.wheel.WheelView<?>) spinner).setSelectedItemPosition(position);
            return;
        }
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
