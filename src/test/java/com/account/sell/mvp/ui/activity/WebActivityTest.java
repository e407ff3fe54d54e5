/*
 * Robolectric tests of the web page screen, opened either from the login screen's agreement links
 * or directly with a title, a time and HTML content in its extras. openStarted takes the next
 * started intent and checks that it targets the web screen. It then builds that screen from the
 * intent and settles it, so the agreement text from the class-wide test server has arrived before
 * any check.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.started;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    static WebActivity openStarted() throws InterruptedException {
        Intent next = started();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        Screens.settle();
        return web;
    }

    @Test
    public void theLoginLinksShowTheAgreementsTheServerHolds() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        click(login, "tv_user_agree");
        WebActivity web = openStarted();
        assertEquals("用户协议", Screens.text(web, "tv_my_title"));
        // The agreement body reaches the WebView through loadDataWithBaseURL, so the last such
        // load holds the server's text.
        assertTrue(shadowOf(web.webView).getLastLoadDataWithBaseURL().data.contains("交易资金由平台担保"));
        click(web, "iv_my_back");
        assertTrue(web.isFinishing());

        click(login, "tv_privacy_agree");
        assertEquals("隐私政策", Screens.text(openStarted(), "tv_my_title"));
    }

    @Test
    public void showsAPageGivenByItsContentAndNothingForAnUnknownCode() throws Exception {
        WebActivity web = Screens.open(WebActivity.class, "title", "维护公告", "createTime", "2024-01-01 08:00:00",
                "content", "<p>\\u4eca\\u665a\\u7ef4\\u62a4</p>");
        assertEquals("维护公告", Screens.text(web, "tv_my_title"));
        // The view with id "titile" shows the createTime extra.
        assertEquals("2024-01-01 08:00:00", Screens.text(web, "titile"));
        assertTrue(shadowOf(web.webView).getLastLoadDataWithBaseURL().data.contains("今晚维护"));

        Intent intent = new Intent(web, WebActivity.class).putExtra("from", 1).putExtra("code", "nosuch");
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        Screens.settle();
        // With from 1 and a code the server does not know, the title stays empty and no page is
        // loaded at all.
        assertEquals("", Screens.text(web, "tv_my_title"));
        assertNull(shadowOf(web.webView).getLastLoadDataWithBaseURL());
    }
}
