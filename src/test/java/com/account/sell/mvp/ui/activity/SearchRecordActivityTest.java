/*
 * Robolectric tests of the search history screen, run against the class-wide test server. The
 * first test searches a word and reopens the screen to see the word kept in the history. It then
 * starts searches from a history label and from a game in the grid, and clears the history. The
 * second test checks that a blank word raises a toast and starts nothing.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static start.Screens.click;
import static start.Screens.started;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SearchRecordActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void searchesAWordAndKeepsItInTheHistory() throws Exception {
        SearchRecordActivity a = Screens.open(SearchRecordActivity.class);
        assertEquals(Arrays.asList("王者荣耀", "和平精英", "原神", "阴阳师"), Browse.texts(a.gameGrid, "cp_gird_item_name"));
        type(a, "et_search", "皮肤");
        click(a, "tv_search");
        assertEquals("皮肤", Browse.follow(SearchDetailActivity.class, started()).keyword);
        // A fresh instance still lists the word, so the history outlives the screen that searched
        // it.
        SearchRecordActivity again = Screens.open(SearchRecordActivity.class);
        assertEquals(Collections.singletonList("皮肤"), Browse.texts(again.twoLabelsView));
        Screens.tap(again.twoLabelsView, "皮肤");
        assertEquals("皮肤", started().getStringExtra("searchContent"));
        Screens.tap(again.gameGrid, "原神");
        Intent game = started();
        // Tapping a game starts a screen with type 1 and that game's id, "3" for the third game in
        // the grid.
        assertEquals(1, game.getIntExtra("type", 0));
        assertEquals("3", game.getStringExtra("gameId"));
        // IV_dell does not clear the history by itself; the history is empty only after
        // tv_confirm.
        click(again, "IV_dell");
        click(again, "tv_confirm");
        assertEquals(Collections.emptyList(), Browse.texts(again.twoLabelsView));
    }

    @Test
    public void anEmptyWordIsNotSearched() throws Exception {
        SearchRecordActivity a = Screens.open(SearchRecordActivity.class);
        // Three spaces count as empty, so the word is checked after trimming.
        type(a, "et_search", "   ");
        click(a, "tv_search");
        assertEquals("请输入搜索内容", toast());
        assertNull(started());
    }
}
