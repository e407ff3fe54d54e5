/*
 * Tests the home screen and its tabs against the test server. The home tab shows every hot game,
 * the newest notice and some listing's store name, and tapping the notice marquee opens a web page
 * for that notice. The mine and news tabs show what the server holds for the user. The older mine
 * page reads its nickname from preferences and opens the orders and the agreement dialog. The
 * rating prompt starts three minutes after services start once 120 hours have passed. Two back
 * presses kill the process, which Robolectric's ShadowProcess only records.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.toast;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.ui.activity.OrderActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import apiserver.BrowseRoutes;
import apiserver.Store;
import start.AppStart;
import start.Screens;
import unnamed.MineOldFragment;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The texts of the shown text views under the view. */
    static List<String> texts(View v) {
        // Unlike Browse.texts, a hidden view skips its whole subtree here, while empty texts are
        // kept.
        List<String> list = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                list.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    list.addAll(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return list;
    }

    @Test
    public void theHomeTabShowsTheServersGamesListingsAndNotices() throws Exception {
        Screens.signIn("alice", "13800000041", "Abc12345");
        HomeActivityActivity a = Screens.open(HomeActivityActivity.class);
        List<String> shown = texts(a.getWindow().getDecorView());
        BrowseRoutes.State st = BrowseRoutes.state(server);
        // The server's own data drives the check, and only games flagged isHot must be shown.
        for (BrowseRoutes.Game g : st.games) {
            if (g.isHot) {
                assertTrue(g.name, shown.contains(g.name));
            }
        }
        // The newest notice is taken to be the last in the server's list.
        BrowseRoutes.Notice newest = st.notices.get(st.notices.size() - 1);
        assertTrue(shown.contains(newest.title));
        boolean listed = false;
        for (BrowseRoutes.Listing l : st.listings) {
            // listed stays true once any store name matches, so one shown listing is enough.
            listed |= shown.contains(l.storeName);
        }
        assertTrue(listed);

        ViewGroup marquee = (ViewGroup) Screens.view(a, "marqueeView");
        marquee.getChildAt(0).performClick();
        Intent next = started();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The web page is told which notice to show by the code "notice" followed by its id.
        assertEquals("notice" + newest.id, next.getStringExtra("code"));
    }

    @Test
    public void theMineTabShowsTheAccountTheServerHolds() throws Exception {
        Store.User user = Screens.signIn("bob", "13800000042", "Abc12345");
        // The name is changed on the server's user after sign-in, so seeing 小鲍 shows the tab read
        // it from the server.
        user.name = "小鲍";
        HomeActivityActivity a = Screens.open(HomeActivityActivity.class);
        click(a, "ll_mine");
        View mine = a.mineFragment.getView();
        assertEquals("小鲍", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未认证", ((TextView) mine.findViewById(R.id.tv_auth)).getText().toString());
        // A new user has nothing on sale, so the count is 0.
        assertEquals("在售中 0", ((TextView) mine.findViewById(R.id.tv_on_sale)).getText().toString());
        click(a, "ll_news");
        assertTrue(texts(a.newsFragment.getView()).contains("暂无消息"));
    }

    @Test
    public void theOldMinePageShowsTheNameAndOpensOrdersAndTheAgreement() throws Exception {
        Screens.signIn("carol", "13800000043", "Abc12345");
        HomeActivityActivity a = Screens.open(HomeActivityActivity.class);
        // The nickname is stored in preferences before the fragment is added, and the page shows
        // it from there.
        SpUtils.putString(a, "yhm_register", "yhm_nickname", "卡罗");
        MineOldFragment mine = MineOldFragment.newInstance();
        // commitNow attaches the fragment at once into the home's container, so its views exist
        // for the checks below.
        a.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mine).commitNow();
        Screens.settle();
        assertEquals("卡罗", mine.empNameView.getText().toString());
        mine.allOrderLayout.performClick();
        Intent next = started();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // Opening all orders passes 0 under the stutas key.
        assertEquals(0, next.getIntExtra("stutas", -1));
        mine.agreementView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theHomeStartsTheRatingPromptThreeMinutesOnOnce120HoursHavePassed() throws Exception {
        Screens.signIn("erin", "13800000045", "Abc12345");
        // The last praise time is set 121 hours back, just past the 120-hour mark, which is 121 *
        // 3,600,000 ms.
        SpUtils.put(RuntimeEnvironment.getApplication(), "yhm_time", "yhm_praisetime", System.currentTimeMillis() - 121 * 3600_000L);
        Screens.open(HomeActivityActivity.class);
        AppStart.startServices();
        // Services are started by hand after the home opens, and idling the main looper for three
        // minutes runs the delayed prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(PraiseDialogActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void twoBacksLeaveTheAppWithoutEndingTheTestJvm() throws Exception {
        Screens.signIn("dave", "13800000044", "Abc12345");
        HomeActivityActivity a = Screens.open(HomeActivityActivity.class);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(a.getString(R.string.double_press_exiting_app), toast());
        // ShadowProcess records a kill instead of ending the JVM, so after the first back press
        // only the toast has shown and nothing is killed yet.
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
