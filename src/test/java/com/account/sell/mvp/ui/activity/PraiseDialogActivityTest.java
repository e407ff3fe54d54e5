/*
 * Tests the rating prompt and the service that decides when to show it, both sharing the
 * "yhm_time" preferences. The dialog saves its "endTime" extra as the time last asked, and marks
 * the app rated only when the user goes to the store. The service test starts PraiseService three
 * times: the first start records a time, a second within the window shows nothing, and after the
 * saved time is moved back past 120 hours the prompt is started with an end time no earlier than
 * the first.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.account.sell.mvp.service.PraiseService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Screens;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class PraiseDialogActivityTest {

    /**
     * Builds the dialog with the given "endTime" extra, which the tests later find saved as
     * "yhm_praisetime".
     */
    static PraiseDialogActivity open(long endTime) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PraiseDialogActivity.class);
        intent.putExtra("endTime", endTime);
        PraiseDialogActivity a = Robolectric.buildActivity(PraiseDialogActivity.class, intent).setup().get();
        Screens.settle();
        return a;
    }

    static SharedPreferences prefs() {
        return SpUtils.prefs(RuntimeEnvironment.getApplication(), "yhm_time");
    }

    @Test
    public void ratesTheAppInTheAppStore() throws Exception {
        // Registers a store activity for the market intent so the confirm button has something to
        // start.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.app";
        info.activityInfo.name = "store.app.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("store.app", "store.app.Details"));
        PraiseDialogActivity a = open(1234L);
        click(a, "tv_confirm");
        assertTrue(a.isFinishing());
        assertEquals(store.getData(), Screens.started().getData());
        // Going to the store saves both the rated flag and the time asked.
        assertTrue(prefs().getBoolean("yhm_ispraise", false));
        assertEquals(1234L, prefs().getLong("yhm_praisetime", 0));
    }

    @Test
    public void notNowOnlyKeepsTheTimeAsked() throws Exception {
        PraiseDialogActivity a = open(5678L);
        click(a, "tv_cancle");
        assertTrue(a.isFinishing());
        assertNull(Screens.started());
        // Declining saves the time but leaves the rated flag false.
        assertFalse(prefs().getBoolean("yhm_ispraise", false));
        assertEquals(5678L, prefs().getLong("yhm_praisetime", 0));
    }

    @Test
    public void theServiceAsksForARatingOnce120HoursHavePassed() throws Exception {
        Robolectric.buildService(PraiseService.class).create().startCommand(0, 1);
        long first = prefs().getLong("yhm_praisetime", 0);
        // The first service start with no saved time records one.
        assertTrue(first > 0);
        Robolectric.buildService(PraiseService.class).create().startCommand(0, 2);
        // Idles three minutes so any delayed check the service posted has run; within 120 hours no
        // prompt starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertNull(Screens.started());
        // Moves the saved time back 121 hours, 121 × 3,600,000 = 435,600,000 ms, past the
        // 432,000,000 ms of 120 hours.
        prefs().edit().putLong("yhm_praisetime", first - 121 * 3600_000L).commit();
        Robolectric.buildService(PraiseService.class).create().startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Intent prompt = Screens.started();
        assertEquals(PraiseDialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertTrue(prompt.getLongExtra("endTime", 0) >= first);
    }
}
