package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.CompanyRoutes;
import apiserver.Store;
import unnamed.ApiEndpoints;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in its host, Robolectric, against the stand-in API server.
 * It creates WEApplication, signs in the account of -Dsignin ("name,phone,password") where given,
 * opens the screen named by -Dscreen (LauncherActivity where none is named) with the string extras
 * of -Dextras ("key=value,key=value"), runs the steps of -Dsteps
 * (";"-separated: "type:view_id=text" (text may hold "{sms:phone}" or "{captcha:account}", the code
 * that the server printed), "click:view_id", "pick:spinner_id=position", "signin:name,phone,password",
 * "grant" (allows the permissions the screen asked for last) or "grant:permission", "open:Screen key=value,...",
 * "follow" (goes on in the screen the last step started), "back",
 * "wait" or "wait:N" (moves the app's and the server's clocks on 1 or N s),
 * "review:pass" / "review:reject=reason" (the platform's reviewer decides what the signed-in account submitted)),
 * lets the main looper and
 * background requests run after each, then prints the texts shown and writes a PNG of the window
 * to target/screen.png (or -Dpng).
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass(screen));
        for (String pair : System.getProperty("extras", "").split(",")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                intent.putExtra(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        String signIn = System.getProperty("signin");
        if (signIn != null) {
            String[] a = signIn.split(",");
            Screens.signIn(a[0], a[1], a[2]);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass(screen), intent).setup();
        Activity activity = controller.get();
        settle();
        Intent started = null;
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((TextView) view(activity, kv[0])).setText(printedCode(kv[1]));
            } else if (step.startsWith("click:")) {
                view(activity, step.substring(6)).performClick();
            } else if (step.startsWith("pick:")) {
                String[] kv = step.substring(5).split("=", 2);
                Screens.pick(activity, kv[0], Integer.parseInt(kv[1]));
            } else if (step.startsWith("signin:")) {
                String[] a = step.substring(7).split(",");
                Screens.signIn(a[0], a[1], a[2]);
            } else if (step.startsWith("grant:")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(step.substring(6));
            } else if (step.startsWith("open:")) {
                String[] a = step.substring(5).split(" ", 2);
                Intent open = new Intent(RuntimeEnvironment.getApplication(), screenClass(a[0]));
                for (String pair : (a.length > 1 ? a[1] : "").split(",")) {
                    if (pair.indexOf('=') > 0) {
                        open.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                }
                activity = Robolectric.buildActivity(screenClass(a[0]), open).setup().get();
            } else if (step.equals("follow") && started != null) {
                activity = Robolectric.buildActivity(screenClass(started.getComponent().getClassName()), started).setup().get();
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
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started = next;
                System.out.println("  started: " + (next.getComponent() == null ? next.getAction() : next.getComponent().getClassName()));
            }
        }
        report(activity);
    }

    /**
     * The text to type, where "{sms:phone}" and "{captcha:account}" stand for the code that the
     * server printed for them (as a person reads it off the console or the picture).
     */
    static String printedCode(String text) {
        if (Screens.server == null) {
            return text;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(sms|captcha):([^}]*)}").matcher(text);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            String code = m.group(1).equals("sms") ? Screens.server.store.smsCode(m.group(2))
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

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screenClass(String name) throws ClassNotFoundException {
        String[] packages = {"", "com.account.sell.mvp.ui.activity.", "com.account.sell.mine.ui.activity.",
                "com.account.sell.sellaccount.ui.activity.", "com.account.sell.auction.ui.activity.",
                "com.account.sell.wxapi."};
        for (String p : packages) {
            try {
                return (Class<? extends Activity>) Class.forName(p + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = activity.findViewById(id);
        if (v == null && ShadowDialog.getLatestDialog() != null) {
            v = ShadowDialog.getLatestDialog().findViewById(id);
        }
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (v == null && popup != null && popup.isShowing()) {
            v = popup.getContentView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return v;
    }

    static void report(Activity activity) throws IOException {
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
                String id = v.getId() > 0 ? activity.getResources().getResourceEntryName(v.getId()) : "-";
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
