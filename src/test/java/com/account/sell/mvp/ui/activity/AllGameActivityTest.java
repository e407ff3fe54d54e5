/*
 * Drives the all-games screen against the local test server. Games are grouped under letter keys,
 * with a hot-games group first. The side index bar scrolls the list to a letter. The search box
 * filters by name and shows an empty view when nothing matches. Tapping a game starts its detail
 * screen and finishes this one.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.started;
import static start.Screens.text;
import static start.Screens.type;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.account.sell.selectpicker.SideIndexBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class AllGameActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsAllGamesUnderTheirLettersAndOpensTheOneTapped() throws Exception {
        AllGameActivity a = Screens.open(AllGameActivity.class);
        // The key order is compared, so this checks both which letters have games and their order,
        // with the hot group ahead of the letters.
        assertEquals(Arrays.asList("&热门游戏", "C", "H", "M", "Q", "W", "Y"), Arrays.asList(a.results.keySet().toArray()));
        touchIndex(a.sideIndexBar, "H");
        assertEquals("H", text(a, "cp_overlay"));
        // Index 2 matches H being third among the keys above, which holds when each section takes
        // one row.
        assertEquals(2, ((LinearLayoutManager) a.cityRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        type(a, "cp_search_box", "神");
        Screens.settle();
        // Typing 神 leaves only the one game whose name contains it, and settle lets the filter
        // finish before the rows are read.
        assertEquals(Collections.singletonList("原神"), Browse.texts(a.cityRecyclerView, "cp_gird_item_name"));
        Screens.tap(a.cityRecyclerView, "原神");
        Intent game = started();
        assertEquals(SearchDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("原神", game.getStringExtra("gameName"));
        // The game id arrives as a string extra, not an int.
        assertEquals("3", game.getStringExtra("gameId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNameNoGameHasShowsTheEmptyView() throws Exception {
        AllGameActivity a = Screens.open(AllGameActivity.class);
        type(a, "cp_search_box", "无此游戏");
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        type(a, "cp_search_box", "");
        assertEquals(View.GONE, a.emptyView.getVisibility());
        // Clearing the box restores all seven sections seen in the first test.
        assertEquals(7, a.results.size());
    }

    /** Puts a finger on the letter of the index bar. */
    private static void touchIndex(SideIndexBar bar, String letter) throws InterruptedException {
        // The letter's place in INDEX_ITEMS decides where to touch; a letter not in the array
        // gives -1.
        int index = Arrays.asList(SideIndexBar.INDEX_ITEMS).indexOf(letter);
        // Touches the middle of the item's band, for example index 2 with 40-pixel items gives y =
        // 2.5 * 40 = 100.
        float y = (index + 0.5f) * bar.itemHeight();
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, which the assertions show is enough for the bar to pick the
        // letter and show its overlay.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        Screens.settle();
    }
}
