package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;
import static start.Screens.type;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SearDepositActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void searchesTheDepositsAndMakesAPickupOrder() throws Exception {
        Store.User user = Screens.signIn("sam", "13900001201", "Abc12345");
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        click(a, "tv_sure");
        assertEquals(2, Wallets.rows(a, "recyclerview"));
        View row = Wallets.row(a, "recyclerview", 0);
        assertEquals("物料：商品A", Wallets.text(row, "tv_name"));
        assertEquals("可提数量：120.0", Wallets.text(row, "tv_current_num"));
        Wallets.click(row, "tv_text2");
        assertEquals("企业：" + user.company, Screens.text(a, "tv_company"));
        type(a, "et_num", "20");
        click(a, "tv_confirm");
        assertEquals("成功", toast());
        row = Wallets.row(a, "recyclerview", 0);
        assertEquals("可提数量：100.0", Wallets.text(row, "tv_current_num"));
        assertEquals("锁定数量：20.0", Wallets.text(row, "tv_nums"));
        Map<String, Object> order = WalletRoutes.wallet(server, user.id).pickups.get(0);
        assertEquals("商品A", order.get("MaterialName"));
        assertEquals(20.0, order.get("PurchaseWeight"));
    }

    @Test
    public void aPickupNeedsAQuantityThatTheDepositHolds() throws Exception {
        Store.User user = Screens.signIn("sid", "13900001202", "Abc12345");
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        Wallets.click(Wallets.row(a, "recyclerview", 1), "tv_text2");
        click(a, "tv_confirm");
        assertEquals("数量不能为空", toast());
        type(a, "et_num", "81");
        click(a, "tv_confirm");
        assertEquals("可提数量不足", toast());
        assertEquals(0, WalletRoutes.wallet(server, user.id).pickups.size());
    }
}
