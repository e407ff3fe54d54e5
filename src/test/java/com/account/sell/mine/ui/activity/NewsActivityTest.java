/*
 * Follows the help centre from its category list to one category's articles and then to an article
 * page. Each step reads the intent just started and, where needed, opens it with Wallets.open.
 * This checks the extras passed between screens along the way.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.started;
import static start.Screens.text;

import android.content.Intent;

import com.account.sell.mvp.ui.activity.WebviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void readsAnArticleOfTheHelpCentre() throws Exception {
        Screens.signIn("nw1", "13500000071", "Abc12345");
        NewsActivity a = Screens.open(NewsActivity.class);
        assertEquals(Arrays.asList("隐私协议", "用户手册", "支付帮助", "售后服务", "关于我们"), Shops.texts(a, "recyclerview", "tv_title"));
        // Row 1 is 用户手册, the category whose articles are checked next.
        Wallets.row(a, "recyclerview", 1).performClick();
        NewsListActivity list = Wallets.open(NewsListActivity.class, started());
        assertEquals("用户手册", text(list, "tv_title"));
        assertEquals(Arrays.asList("如何购买账号", "如何出售账号", "优惠券怎么用"), Shops.texts(list, "recyclerview", "tv_title"));
        Wallets.row(list, "recyclerview", 0).performClick();
        // settle lets the tap's work finish before the started intent is read.
        Screens.settle();
        Intent page = started();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("如何购买账号", page.getStringExtra("title"));
        // The extra under the key laodUrl holds the article's HTML text rather than an address.
        assertEquals("<p>选择游戏与商品，下单付款后与卖家在会话中完成账号交付，确认收货后交易完成。</p>", page.getStringExtra("laodUrl"));
        // WebviewActivity opened with that intent shows the title extra in tv_title.
        assertEquals("如何购买账号", text(Wallets.open(WebviewActivity.class, page), "tv_title"));
    }
}
