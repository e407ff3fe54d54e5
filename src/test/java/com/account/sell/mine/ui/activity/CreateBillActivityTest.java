/*
 * Drives the screens that create lading bills for an order, against a local API server that
 * Screens starts once for the class and stops afterwards. One test reaches CreateBillActivity from
 * an order's bill list. A second reaches CreateMyBillActivity from the order list. A third walks
 * the checks made before submitting. Each test signs in a new user, so the bills the server stores
 * can be read back by user id and compared with what was typed.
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
        // A car is added first so the car picker below has a row to tap.
        Bills.addCar("京A12345", "张三", "110101199003070017");
        String orderId = Bills.firstOrder();
        // The create screen is reached through this list's add button, so it takes its order from
        // these extras; the order number it shows is checked against orderId.
        BillsListActivity list = Wallets.open(BillsListActivity.class, new Intent()
                .putExtra("orderId", orderId).putExtra("ButtonType2", 6));
        click(list, "tv_add");
        // The add button only records the intent it starts, so that intent is opened by hand to
        // get the create screen.
        CreateBillActivity a = Wallets.open(CreateBillActivity.class, Screens.started());
        assertEquals(orderId, text(a, "tv_orderno"));
        assertEquals("100.0吨", text(a, "tv_order_allowance"));
        // Tapping the first car fills the first bill row; an amount of 30 then leaves 100 - 30 =
        // 70 of the 100.0 allowance.
        Bills.tap(Wallets.row(a.barRecyclerView, 0));
        type(a, "et_num", "30");
        click(a, "iv_add_bar");
        View second = Wallets.row(a.billRecyclerView, 1);
        // A lone "." in the second row's amount still shows 70.0, so an amount that is not a
        // number counts as nothing taken rather than failing.
        Bills.type(second, "et_num", ".");
        assertEquals("70.0吨", text(a, "tv_current_quantity"));
        // With 20 in the second row, the remaining amount becomes 100 - 30 - 20 = 50.0.
        Bills.type(second, "et_num", "20");
        Bills.type(second, "et_barno", "京B54321");
        Bills.type(second, "et_card", "110101199105060028");
        assertEquals("50.0吨", text(a, "tv_current_quantity"));
        click(a, "tv_add");
        assertEquals("创建成功", toast());
        assertTrue(a.isFinishing());
        // Each row becomes its own bill; the second, at index 1, holds the typed 20 and is flagged
        // as a business bill.
        assertEquals(2, BillRoutes.bills(server, user.id).size());
        Map<String, Object> stored = BillRoutes.bills(server, user.id).get(1);
        assertEquals("20", stored.get("LadingAmount"));
        assertEquals(true, stored.get("IsBusinessBill"));
    }

    @Test
    public void createsABillForACarAgainstAnOrderOfTheList() throws Exception {
        Store.User user = Screens.signIn("mia", "13900001311", "Abc12345");
        Bills.addCar("京A12345", "张三", "110101199003070017");
        // This sets up the order whose 100.0吨 amount the create screen shows below.
        Bills.pickUp(0, "100");
        MyBillOrderActivity orders = Wallets.open(MyBillOrderActivity.class, new Intent().putExtra("stutas", 1));
        // tv_text2 on the first order row starts the create screen; Robolectric only records the
        // started intent, so it is opened by hand.
        Wallets.click(Wallets.row(orders.clientFragment.recyclerView, 0), "tv_text2");
        Intent create = Screens.started();
        CreateMyBillActivity a = Wallets.open(CreateMyBillActivity.class, create);
        String orderId = text(a, "tv_orderno");
        assertEquals("商品A", text(a, "tv_product_name"));
        assertEquals("100.0吨", text(a, "tv_order_num"));
        Bills.tap(Wallets.row(a.barRecycler, 0));
        type(a, "et_num", "12.5");
        // 12.5 taken from 100 leaves 87.5.
        assertEquals("87.5吨", text(a, "tv_current_quantity"));
        click(a, "tv_add");
        assertEquals("创建成功", toast());
        assertTrue(a.isFinishing());
        // Result code 102 is then passed to the order list's fragment by hand, making it reload
        // and show the 12.5 now being picked up on that order's row.
        assertEquals(102, shadowOf(a).getResultCode());
        Map<String, Object> bill = BillRoutes.bills(server, user.id).get(0);
        assertEquals(orderId, bill.get("OrderNo"));
        assertEquals("12.5", bill.get("LadingAmount"));
        assertEquals("京A12345", bill.get("CarNumber"));
        orders.clientFragment.onActivityResult(102, 102, null);
        // settle lets the reload's request finish before the row is read.
        Screens.settle();
        assertEquals("提货中:12.5吨", Wallets.text(Wallets.row(orders.clientFragment.recyclerView, 0), "tv_end_time"));
    }

    @Test
    public void checksTheBillRowsAndWhatIsLeftOfTheOrder() throws Exception {
        Store.User user = Screens.signIn("max", "13900001312", "Abc12345");
        // Opened directly with an order and its amount of 100.0, without the bill list's extras.
        CreateMyBillActivity a = Wallets.open(CreateMyBillActivity.class, new Intent()
                .putExtra("orderId", Bills.firstOrder()).putExtra("orderNum", 100.0));
        // Each tap of tv_add stops at the first failed check, so the toasts follow the order of
        // the checks: no rows, an unfilled row, a bad plate, a bad ID number, then a total over
        // what is left.
        click(a, "tv_add");
        assertEquals("至少添加一个提货单信息", toast());
        click(a, "iv_add_bar");
        click(a, "tv_add");
        assertEquals("有未填写的提货单信息，请填写完整在提交", toast());
        type(a, "et_num", "200");
        type(a, "et_barno", "A123");
        type(a, "et_card", "110101199003070017");
        click(a, "tv_add");
        assertEquals("第1条提货单信息的车牌号填写错误，请修改后提交", toast());
        type(a, "et_barno", "京B54321");
        type(a, "et_card", "11010119900307");
        click(a, "tv_add");
        assertEquals("第1条提货单信息的身份证号填写错误，请修改后提交", toast());
        type(a, "et_card", "110101199003070017");
        click(a, "tv_add");
        // A total of 200 against the 100 left is refused, and nothing reaches the server.
        assertEquals("提货量合计200吨，超过订单剩余量100吨", toast());
        // The allowance view is hidden when the screen is opened this way.
        assertEquals(View.GONE, Screens.view(a, "tv_order_allowance").getVisibility());
        assertTrue(BillRoutes.bills(server, user.id).isEmpty());
    }
}
