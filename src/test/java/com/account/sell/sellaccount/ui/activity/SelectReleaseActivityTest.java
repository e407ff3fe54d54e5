/*
 * Checks two entry screens of selling against a server the class starts once. The first is the
 * choice screen, whose game list answers a tap with a toast and whose two options each start
 * another screen and finish this one. The second is the recycling home, whose game rows and links
 * each start their own screen and whose close button finishes it. Each test signs in its own
 * account, and each launch is checked by the class name in the intent that Screens.started gives
 * back.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.started;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;

import com.account.sell.mine.ui.activity.MerchantSetActivity;
import com.account.sell.mine.ui.activity.MyRecoveryActivity;
import com.account.sell.mine.ui.activity.Recycling;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SelectReleaseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void choosesToPublishOrToHaveTheAccountBoughtBack() throws Exception {
        Screens.signIn("rel1", "13800000031", "Abc12345");
        SelectReleaseActivity a = Screens.open(SelectReleaseActivity.class);
        assertEquals("卖账号", text(a, "tv_title"));
        // Row 7 is the last of the eight games, so the toast names the eighth entry.
        Screens.tapRow(a, "recyclerView", 7);
        assertEquals(Arrays.asList("王者荣耀", "和平精英", "原神", "英雄联盟", "梦幻西游", "穿越火线", "QQ飞车", "阴阳师"),
                Recycling.rows(Screens.view(a, "recyclerView"), "tv_name"));
        assertEquals("点击=阴阳师", toast());
        // The self-sell choice both starts PublishContentActivity and finishes the choice screen,
        // which the two checks after frames confirm.
        click(a, "rl_self_sell");
        Screens.frames();
        assertTrue(a.isFinishing());
        assertEquals(PublishContentActivity.class.getName(), started().getComponent().getClassName());

        // A second copy of the screen is opened because the first one finished after its choice.
        SelectReleaseActivity b = Screens.open(SelectReleaseActivity.class);
        click(b, "rl_release");
        Screens.frames();
        assertTrue(b.isFinishing());
        assertEquals(SellAccountActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theSellingHomeOpensRecyclingRecordsAndMerchantSignUp() throws Exception {
        Screens.signIn("rel2", "13800000032", "Abc12345");
        SellAccountActivity a = Screens.open(SellAccountActivity.class);
        assertEquals("账号回收", text(a, "tv_title"));
        Screens.tapRow(a, "recyclerView", 1);
        // On this list the eighth row reads "更多" instead of an eighth game.
        assertEquals(Arrays.asList("王者荣耀", "和平精英", "原神", "英雄联盟", "梦幻西游", "穿越火线", "QQ飞车", "更多"),
                Recycling.rows(Screens.view(a, "recyclerView"), "tv_name"));
        // Tapping row 1 starts the recycle form, with that row's game name passed as gameName, the
        // same extra the form tests pass.
        Intent form = started();
        assertEquals(RecycleAccountPublicActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("和平精英", form.getStringExtra("gameName"));
        click(a, "tv_sellaccount");
        assertEquals(AllRecoveryGameActivity.class.getName(), started().getComponent().getClassName());
        click(a, "tv_recovery");
        assertEquals(MyRecoveryActivity.class.getName(), started().getComponent().getClassName());
        click(a, "iv_add_business");
        assertEquals(MerchantSetActivity.class.getName(), started().getComponent().getClassName());
        // iv_cancel finishes the recycling home screen.
        click(a, "iv_cancel");
        assertTrue(a.isFinishing());
    }
}
