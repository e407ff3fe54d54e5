/*
 * Robolectric tests of the recycling tab on the home screen and of the all-games screen it leads
 * to, run against a server started once for the class. Both tests reach the tab through
 * recyclingTab, then check the game names each grid lists and the intent that a tap on a row
 * starts. A game opens the recycling form with its id and name, while the last row of the tab
 * opens the full game list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.started;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.mine.ui.activity.Recycling;
import com.account.sell.mvp.ui.activity.HomeActivityActivity;
import com.account.sell.sellaccount.ui.activity.AllRecoveryGameActivity;
import com.account.sell.sellaccount.ui.activity.RecycleAccountPublicActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class RecoveryAccountFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The home screen with its recycling tab chosen. */
    static HomeActivityActivity recyclingTab() throws Exception {
        Screens.signIn("amy", "13800000011", "Abc12345");
        HomeActivityActivity home = Screens.open(HomeActivityActivity.class);
        // Clicking ll_sell switches to the recycling tab, whose fragment the tests then read as
        // home.sellFragment.
        click(home, "ll_sell");
        return home;
    }

    @Test
    public void recyclingTabShowsTheGamesAndOpensTheFormOfTheOneTapped() throws Exception {
        HomeActivityActivity home = recyclingTab();
        View tab = home.sellFragment.getView();
        assertEquals("账号回收", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = tab.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("王者荣耀", "和平精英", "原神", "英雄联盟", "梦幻西游", "穿越火线", "QQ飞车", "更多"),
                Recycling.rows(grid, "tv_name"));
        // Positions count from 0, so row 1 is the second game, whose form must carry gameId "2".
        Screens.tapRow(grid, 1);
        Intent form = started();
        assertEquals(RecycleAccountPublicActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2", form.getStringExtra("gameId"));
        assertEquals("和平精英", form.getStringExtra("gameName"));
        // Row 7 is the last entry of the tab's grid; it opens the full list rather than a form.
        Screens.tapRow(grid, 7);
        assertEquals(AllRecoveryGameActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void allRecycledGamesListsEveryGameAndOpensTheFormOfTheOneTapped() throws Exception {
        HomeActivityActivity home = recyclingTab();
        home.sellFragment.getView().findViewById(R.id.tv_sellaccount).performClick();
        // The all-games screen is built from the intent that the click started, so it runs with
        // that intent's extras.
        AllRecoveryGameActivity all = Robolectric.buildActivity(AllRecoveryGameActivity.class, started()).setup().get();
        Screens.settle();
        RecyclerView grid = (RecyclerView) Screens.view(all, "recyclerView");
        // Unlike the tab, the eighth row here is another game, not the entry that leads to more.
        assertEquals(Arrays.asList("王者荣耀", "和平精英", "原神", "英雄联盟", "梦幻西游", "穿越火线", "QQ飞车", "阴阳师"),
                Recycling.rows(grid, "tv_name"));
        Screens.tapRow(grid, 7);
        Intent form = started();
        assertEquals(RecycleAccountPublicActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("阴阳师", form.getStringExtra("gameName"));
        // Choosing a game also closes the all-games screen.
        assertTrue(all.isFinishing());
    }
}
