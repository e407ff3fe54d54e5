/*
 * Tests the listing-editing screen against the shared server. One test publishes a listing, opens
 * it by its goodId and checks the prefilled form, then edits title and price, confirms on a bottom
 * sheet and reads the stored listing back. The other test walks through the form checks that stop
 * sending. The server starts once per class, and each test signs in its own user.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.widget.TextView;

import com.account.sell.sellaccount.ui.activity.SellSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.BrowseRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class UpdatePublishContentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void editsAListing() throws Exception {
        Screens.signIn("up1", "13800000091", "Abc12345");
        // Readies the device for publishing; the second test skips this and so stops at the
        // location permission toast.
        SellSteps.deviceReady();
        int id = SellSteps.published("王者荣耀 V10 全皮肤", "100");
        UpdatePublishContentActivity a = Screens.open(UpdatePublishContentActivity.class, "goodId", String.valueOf(id));
        assertEquals("王者荣耀 V10 全皮肤", text(a, "et_title"));
        assertEquals("王者荣耀/账号", text(a, "tv_name"));
        assertEquals("已填写4项", text(a, "tv_attribute"));
        assertEquals("100.00", text(a, "et_price"));
        type(a, "et_title", "王者荣耀 V10 全皮肤 降价");
        type(a, "et_price", "80");
        click(a, "tv_publish");
        // Publishing first shows a sheet, which shows ¥76.0 for a price of 80 rather than the
        // price typed; nothing is sent until tv_sure is tapped.
        assertEquals("¥76.0", ((TextView) SellSteps.onSheet(a, "tv_price")).getText().toString());
        SellSteps.onSheet(a, "tv_sure").performClick();
        Screens.settle();
        assertEquals("修改成功", toast());
        // The screen hands result code 103 back to its caller and closes.
        assertEquals(103, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        BrowseRoutes.Listing l = BrowseRoutes.state(server).listing(id);
        assertEquals("王者荣耀 V10 全皮肤 降价", l.storeName);
        assertEquals("80.00", l.price.toPlainString());
    }

    @Test
    public void checksTheFormBeforeSending() throws Exception {
        Screens.signIn("up2", "13800000092", "Abc12345");
        int id = SellSteps.published("原神 初始号", "60");
        UpdatePublishContentActivity a = Screens.open(UpdatePublishContentActivity.class, "goodId", String.valueOf(id));
        type(a, "et_title", "");
        click(a, "tv_publish");
        assertEquals("请输入商品标题", toast());
        type(a, "et_title", "原神 初始号");
        type(a, "et_price", "");
        click(a, "tv_publish");
        assertEquals("请输入价格", toast());
        type(a, "et_price", "70");
        click(a, "tv_publish");
        assertEquals("要授权位置定位权限哦！", toast());
        // None of the refused taps changed the stored price, which stays at the published 60.00.
        assertEquals("60.00", BrowseRoutes.state(server).listing(id).price.toPlainString());
    }
}
