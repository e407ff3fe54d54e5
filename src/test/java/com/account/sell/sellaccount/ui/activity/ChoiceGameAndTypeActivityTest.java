/*
 * A Robolectric test of the picker where a seller chooses a game from the left list and a trade
 * type from the right list. Both lists are loaded from the class-wide test server for a signed-in
 * user. Tapping a type finishes the screen with result code 101 and an intent that carries the
 * game's name and id and the type's id and name.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.account.sell.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class ChoiceGameAndTypeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void picksAGameAndATradeType() throws Exception {
        Screens.signIn("cg1", "13800000041", "Abc12345");
        ChoiceGameAndTypeActivity a = Screens.open(ChoiceGameAndTypeActivity.class);
        // The screen shows a single header, so the back icon of the other header stays hidden.
        assertFalse("one header", a.findViewById(R.id.iv_back).isShown());
        assertEquals("王者荣耀", ((TextView) SellSteps.row(a, "left_recyclerView", 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("账号", ((TextView) SellSteps.row(a, "right_recyclerView", 0).findViewById(R.id.tv_name)).getText().toString());
        Screens.tapRow(a, "left_recyclerView", 1);
        // The second game, 和平精英 with id 2, is tapped first, so the right list shows that game's
        // types; its row 1 is 代练 with trade id 22.
        Screens.tapRow(a, "right_recyclerView", 1);
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
        Intent picked = shadowOf(a).getResultIntent();
        assertEquals("和平精英", picked.getStringExtra("gameName"));
        assertEquals("2", picked.getStringExtra("gameId"));
        assertEquals("22", picked.getStringExtra("tradeId"));
        assertEquals("代练", picked.getStringExtra("tradeType"));
    }
}
