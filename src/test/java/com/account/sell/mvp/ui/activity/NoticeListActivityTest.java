/*
 * Checks that the notice list shows the server's notices latest first, with times in the given
 * format, and that tapping a row opens a web page for that notice. The started intent carries the
 * notice's id, title and content as extras, compared here with the second of the three notices.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.started;
import static start.Screens.text;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheNoticesLatestFirstAndOpensTheOneTapped() throws Exception {
        NoticeListActivity a = Screens.open(NoticeListActivity.class);
        assertEquals("公告列表", text(a, "tv_title"));
        // Lists the title column in order; the first entry is the latest notice.
        assertEquals(Arrays.asList("防骗提醒", "五一活动公告", "平台交易规则更新"), Browse.texts(a.recyclerView, "tv_title"));
        assertEquals("2024-05-03 08:30:00", Browse.texts(a.recyclerView, "tv_time").get(0));
        // Row 1 is the second notice, whose id on the server is "2".
        Screens.tapRow(a.recyclerView, 1);
        Intent notice = started();
        assertEquals(WebActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("2", notice.getStringExtra("ID"));
        assertEquals("五一活动公告", notice.getStringExtra("title"));
        assertEquals("五一期间，优惠券中心每日发放满减券。", notice.getStringExtra("content"));
    }
}
