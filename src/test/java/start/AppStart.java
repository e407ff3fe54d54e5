package start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.CompanyRoutes;
import apiserver.Store;
import apiserver.ProfileRoutes;
import unnamed.ApiEndpoints;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in its host, Robolectric, against the stand-in API server.
 * It creates WEApplication, signs in the account of -Dsignin ("name,phone,password") where given,
 * opens what -Dscreen names (LauncherActivity where none is named): an activity; a fragment, in a
 * plain FragmentActivity under android.R.id.content; or a service, created and started as the system
 * starts it. -Dextras ("key=value,key=int:5,key=long:5,key=bool:true") are its extras (a fragment's
 * arguments). Then it runs the steps of -Dsteps, ";"-separated:
 * "type:view_id=text" (text may hold "{sms:phone}", "{captcha:account}" or "{email:address}", the code
 * that the server printed), "click:view_id", "pick:view_id=position" (a spinner's item, or a wheel
 * turned to it), where "view_id#N" is the view at index N of all with that id (the screen's, then the
 * dialogs'); "tap:text" (the view showing the text, or its nearest clickable parent, in the screen, a
 * dialog or a pop-up), "item:list_id=N" (row N of a list), "picture:path" (answers the picture picker
 * the screen opened), "location:lat,lng" (the device's last known location), "draw:view_id" (strokes
 * across it), "signin:name,phone,password", "grant" (allows the permissions the screen asked for last)
 * or "grant:permission", "open:Screen key=value,...", "follow" (goes on in the screen the last step
 * started), "return" (back from the screen "follow" opened to the one that opened it, with the result
 * it set), "back", "wait" or "wait:N" (moves the main looper's and the server's clocks on 1 or N s),
 * "review:pass" / "review:reject=reason" (the platform's reviewer decides what the signed-in account submitted);
 * lets the main looper and background requests run after each and starts the services the app
 * started, then prints the texts shown and writes a PNG of the window to target/screen.png (or -Dpng).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @BeforeClass
    public static void startServer() throws IOException {
        if (System.getProperty(ApiEndpoints.BASE_URL_SETTING) == null) {
            Screens.startServer(Integer.getInteger("api.port", 0));
        }
        System.out.println("API server: " + System.getProperty(ApiEndpoints.BASE_URL_SETTING));
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "com.account.sell.mvp.ui.activity.LauncherActivity");
        Intent intent = extras(new Intent(RuntimeEnvironment.getApplication(), screenClass(screen)), System.getProperty("extras", ""));
        String signIn = System.getProperty("signin");
        if (signIn != null) {
            String[] a = signIn.split(",");
            Screens.signIn(a[0], a[1], a[2]);
        }
        Activity activity = start(intent, null);
        settle();
        startServices();
        Intent started = null;
        Deque<Activity> openers = new ArrayDeque<>();
        Deque<Intent> requests = new ArrayDeque<>();
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            String[] kv = arg.split("=", 2);
            if (step.startsWith("type:")) {
                Screens.type(activity, kv[0], printedCode(kv[1]));
            } else if (step.startsWith("click:")) {
                Screens.view(activity, arg).performClick();
            } else if (step.startsWith("pick:")) {
                Screens.pick(activity, kv[0], Integer.parseInt(kv[1]));
            } else if (step.startsWith("tap:")) {
                Screens.tap(activity, arg);
            } else if (step.startsWith("item:")) {
                Screens.tapRow(activity, kv[0], Integer.parseInt(kv[1]));
            } else if (step.startsWith("picture:")) {
                Screens.picture(activity, arg);
            } else if (step.startsWith("location:")) {
                Screens.location(Double.parseDouble(arg.split(",")[0]), Double.parseDouble(arg.split(",")[1]));
            } else if (step.startsWith("draw:")) {
                Screens.draw(Screens.view(activity, arg));
            } else if (step.startsWith("signin:")) {
                String[] a = arg.split(",");
                Screens.signIn(a[0], a[1], a[2]);
            } else if (step.startsWith("grant:")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(arg);
            } else if (step.startsWith("open:")) {
                String[] a = arg.split(" ", 2);
                activity = start(extras(new Intent(RuntimeEnvironment.getApplication(), screenClass(a[0])), a.length > 1 ? a[1] : ""), activity);
            } else if (step.equals("follow") && started != null) {
                openers.push(activity);
                requests.push(started);
                activity = start(started, activity);
            } else if (step.equals("return") && !openers.isEmpty()) {
                Activity opened = activity;
                activity = openers.pop();
                Screens.answer(activity, requests.pop(), opened);
            } else if (step.equals("wait") || step.startsWith("wait:")) {
                long seconds = step.equals("wait") ? 1 : Long.parseLong(step.substring(5));
                if (Screens.server != null) {
                    Screens.server.advance(seconds * 1000);
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("review:")) {
                Store.User user = Screens.server.store.userByToken(ApiEndpoints.authToken);
                String reason = step.startsWith("review:reject=") ? step.substring(14) : null;
                System.out.println("  reviewed: " + CompanyRoutes.review(Screens.server, user, reason));
            } else if (step.equals("grant")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                        shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            }
            settle();
            startServices();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started = next;
                System.out.println("  started: " + (next.getComponent() == null ? next.getAction() : next.getComponent().getClassName()));
            }
        }
        report(activity);
    }

    /** Puts the extras "key=text,key=int:5,key=long:5,key=bool:true" in the intent. */
    static Intent extras(Intent intent, String pairs) {
        for (String pair : pairs.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2 || kv[0].isEmpty()) {
                continue;
            }
            String type = kv[1].contains(":") ? kv[1].substring(0, kv[1].indexOf(':')) : "";
            String value = kv[1].substring(kv[1].indexOf(':') + 1);
            if (type.equals("int")) {
                intent.putExtra(kv[0], Integer.parseInt(value));
            } else if (type.equals("long")) {
                intent.putExtra(kv[0], Long.parseLong(value));
            } else if (type.equals("bool")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }

    /**
     * Opens what the intent names: an activity; a fragment, hosted as the tests host it, with the
     * extras as its arguments; or a service, created and started as the system starts it, after
     * which the screen shown before stays.
     */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent, Activity shown) throws Exception {
        Class<?> c = Class.forName(intent.getComponent().getClassName());
        if (Service.class.isAssignableFrom(c)) {
            Robolectric.buildService((Class<? extends Service>) c, intent).create().startCommand(0, 1);
            return shown;
        }
        if (Fragment.class.isAssignableFrom(c)) {
            Fragment fragment = (Fragment) c.getDeclaredConstructor().newInstance();
            fragment.setArguments(intent.getExtras());
            return Screens.host(fragment);
        }
        return Robolectric.buildActivity((Class<? extends Activity>) c, intent).setup().get();
    }

    /** Creates and starts each service that the app started, as the system does. */
    public static void startServices() throws Exception {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            System.out.println("  service: " + service.getComponent().getClassName());
            start(service, null);
        }
    }

    /**
     * The text to type, where "{sms:phone}", "{captcha:account}" and "{email:address}" stand for the
     * code that the server printed for them (as a person reads it off the console or the picture).
     */
    static String printedCode(String text) {
        if (Screens.server == null) {
            return text;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(sms|captcha|email):([^}]*)}").matcher(text);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            String code = m.group(1).equals("sms") ? Screens.server.store.smsCode(m.group(2))
                    : m.group(1).equals("email") ? ProfileRoutes.emailCode(Screens.server, m.group(2))
                    : Screens.server.store.captcha(m.group(2));
            m.appendReplacement(b, code == null ? "" : code);
        }
        m.appendTail(b);
        return b.toString();
    }

    /** Lets the main looper and the background requests run until nothing is left to do. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + Long.getLong("settle.ms", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Class<?> screenClass(String name) throws ClassNotFoundException {
        String[] packages = {"", "com.account.sell.mvp.ui.activity.", "com.account.sell.mine.ui.activity.",
                "com.account.sell.sellaccount.ui.activity.", "com.account.sell.auction.ui.activity.",
                "com.account.sell.wxapi.", "unnamed."};
        for (String p : packages) {
            try {
                return Class.forName(p + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    static void report(Activity activity) throws IOException {
        if (activity == null) {
            System.out.println("== no screen" + (ShadowToast.getLatestToast() == null ? "" : "\n== toast: " + ShadowToast.getTextOfLatestToast()));
            return;
        }
        System.out.println("== screen " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView(), activity);
        }
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().getContext() == activity) {
            System.out.println("== popup");
            printTexts(popup.getContentView(), activity);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + png.getAbsolutePath());
    }

    static void printTexts(View v, Activity activity) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            String hint = t.getHint() == null ? "" : t.getHint().toString();
            if (!text.isEmpty() || !hint.isEmpty()) {
                String id = v.getId() > 0xFFFFFF ? activity.getResources().getResourceEntryName(v.getId()) : "-";
                System.out.println("  [" + id + "] " + (text.isEmpty() ? "(" + hint + ")" : text));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i), activity);
            }
        }
    }
}
