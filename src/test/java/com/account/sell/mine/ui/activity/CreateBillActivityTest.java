package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.BillRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class CreateBillActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void createsBillsForTheOrderOfTheBillList() throws Exception {
        Store.User user = Screens.signIn("sal", "13900001321", "Abc12345");
        Bills.addCar("京A12345", "张三", "110101199003070017");
        String orderId = Bills.firstOrder();
        BillsListActivity list = Wallets.open(BillsListActivity.class, new Intent()
                .putExtra("orderId", orderId).putExtra("ButtonType2", 6));
        click(list, "tv_add");
        CreateBillActivity a = Wallets.open(CreateBillActivity.class, Screens.started());
        assertEquals(orderId, text(a, "tv_orderno"));
        assertEquals("100.0吨", text(a, "tv_order_num"));
        assertEquals("100.0吨", text(a, "tv_order_allowance"));
        Bills.tap(Bills.row(a.barRecyclerView, 0));
        type(a, "et_num", "30");
        click(a, "iv_add_bar");
        View second = Bills.row(a.billRecyclerView, 1);
        Bills.type(second, "et_num", "20");
        Bills.type(second, "et_barno", "京B54321");
        Bills.type(second, "et_card", "110101199105060028");
        assertEquals("50.0吨", text(a, "tv_current_quantity"));
        click(a, "tv_add");
        assertEquals("创建成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(2, BillRoutes.bills(server, user.id).size());
        Map<String, Object> stored = BillRoutes.bills(server, user.id).get(1);
        assertEquals("20", stored.get("LadingAmount"));
        assertEquals("京B54321", stored.get("CarNumber"));
        assertEquals(true, stored.get("IsBusinessBill"));
    }
}
