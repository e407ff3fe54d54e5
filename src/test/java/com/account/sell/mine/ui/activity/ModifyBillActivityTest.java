package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;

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
public class ModifyBillActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Opens the change screen for the first bill of the order's bill list, and that list. */
    static ModifyBillActivity openFirstBill(BillsListActivity[] list, String orderId) throws Exception {
        list[0] = Screens.open(BillsListActivity.class, "orderId", orderId);
        Bills.tap(Bills.row(list[0].recyclerView, 0), "tv_edit");
        return Wallets.open(ModifyBillActivity.class, Screens.started());
    }

    @Test
    public void changesABillsQuantityAndDriver() throws Exception {
        Store.User user = Screens.signIn("mo", "13900001341", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        BillsListActivity[] list = new BillsListActivity[1];
        ModifyBillActivity a = openFirstBill(list, orderId);
        assertEquals("10", text(a, "et_tihuo"));
        assertEquals("京B54321", text(a, "et_barno"));
        type(a, "et_tihuo", "8");
        type(a, "et_name", "王五");
        click(a, "tv_add");
        assertEquals("成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(103, shadowOf(a).getResultCode());
        Map<String, Object> stored = BillRoutes.bills(server, user.id).get(0);
        assertEquals("8", stored.get("LadingAmount"));
        assertEquals("王五", stored.get("DriverName"));
        shadowOf(list[0]).receiveResult(new Intent(list[0], ModifyBillActivity.class), 103, null);
        Screens.settle();
        assertEquals("8吨", Bills.text(Bills.row(list[0].recyclerView, 0), "tv_bill_num"));
    }

    @Test
    public void checksTheFieldsAndWhatIsLeftOfTheOrder() throws Exception {
        Store.User user = Screens.signIn("mu", "13900001342", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        ModifyBillActivity a = openFirstBill(new BillsListActivity[1], orderId);
        type(a, "et_tihuo", "");
        click(a, "tv_add");
        assertEquals("提货量不能为空", toast());
        type(a, "et_tihuo", "101");
        type(a, "et_barno", "");
        click(a, "tv_add");
        assertEquals("车牌号不能为空", toast());
        type(a, "et_barno", "B54321");
        type(a, "et_identity", "");
        click(a, "tv_add");
        assertEquals("身份证号不能为空", toast());
        type(a, "et_identity", "110101199003070017");
        click(a, "tv_add");
        assertEquals("车牌号填写错误，请修改", toast());
        type(a, "et_barno", "京B54321");
        type(a, "et_identity", "1101011990");
        click(a, "tv_add");
        assertEquals("身份证号填写错误，请修改", toast());
        type(a, "et_identity", "110101199003070017");
        click(a, "tv_add");
        assertEquals("提货量超过订单剩余量100吨", toast());
        assertEquals("10", BillRoutes.bills(server, user.id).get(0).get("LadingAmount"));
    }
}
