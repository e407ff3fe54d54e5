/*
 * Robolectric tests of an order's bill list against a test API server that is started once for the
 * whole class. Each test signs in as its own user and creates its own bill under that user's first
 * order before opening any screen. The test then drives the screen through view ids and checks
 * both the row texts and the bill stored on the server through BillRoutes. A change saved in a
 * screen started for a result reaches the list only when the test hands the result code back
 * through the shadow activity.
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
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import apiserver.BillRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class BillsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server lives for the whole class and every test shares it, which is why each test
        // signs in with a different name and phone.
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheBillsOfAnOrder() throws Exception {
        Screens.signIn("lia", "13900001331", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        BillsListActivity a = Screens.open(BillsListActivity.class, "orderId", orderId);
        // With only a newly created bill listed, the bottom bar stays GONE.
        assertEquals(View.GONE, Screens.view(a, "ll_bottom").getVisibility());
        // The first row shows the order id, the pending state label and the plate that createBill
        // sent. The quantity "10" comes back with a ton suffix, and the upload action is visible
        // because the bill has not been uploaded yet.
        View row = Wallets.row(a.recyclerView, 0);
        assertEquals(orderId, Wallets.text(row, "tv_orderno"));
        assertEquals("待生效", Wallets.text(row, "tv_state"));
        assertEquals("京B54321", Wallets.text(row, "tv_licenseo"));
        assertEquals("10吨", Wallets.text(row, "tv_bill_num"));
        assertEquals(View.VISIBLE, row.findViewById(com.account.sell.R.id.tv_upload).getVisibility());
    }

    @Test
    public void voidsABillAndItsQuantityGoesBackToTheOrder() throws Exception {
        Store.User user = Screens.signIn("lev", "13900001332", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        BillsListActivity a = Screens.open(BillsListActivity.class, "orderId", orderId);
        // Voiding goes through the row's button, and the list is read again afterwards, so the row
        // is fetched fresh rather than reused.
        Wallets.click(Wallets.row(a.recyclerView, 0), "tv_void");
        assertEquals("成功", Screens.toast());
        View row = Wallets.row(a.recyclerView, 0);
        // A voided row shows its new state and hides the void button as INVISIBLE rather than
        // GONE, so the button's space stays in the row.
        assertEquals("已作废", Wallets.text(row, "tv_state"));
        assertEquals(View.INVISIBLE, row.findViewById(com.account.sell.R.id.tv_void).getVisibility());
        // After a void the server keeps the status as the number 12, while the upload test expects
        // 1.
        assertEquals(12, BillRoutes.bills(Screens.server, user.id).get(0).get("Status"));
        // Opening the order list checks that the voided quantity went back to the order: the
        // in-progress amount is 0.0 tons again.
        MyBillsActivity orders = Screens.open(MyBillsActivity.class);
        assertEquals("提货中:0.0吨", Wallets.text(Wallets.row(orders.recyclerView, 0), "tv_end_time"));
    }

    @Test
    public void uploadsABillAndShowsItsTrack() throws Exception {
        Store.User user = Screens.signIn("lou", "13900001333", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        BillsListActivity a = Screens.open(BillsListActivity.class, "orderId", orderId);
        // Uploading moves the bill to the awaiting-pickup state, both in the row and on the server
        // (Status 1).
        Wallets.click(Wallets.row(a.recyclerView, 0), "tv_upload");
        assertEquals("成功", Screens.toast());
        assertEquals("待提货", Wallets.text(Wallets.row(a.recyclerView, 0), "tv_state"));
        assertEquals(1, BillRoutes.bills(Screens.server, user.id).get(0).get("Status"));
        Wallets.click(Wallets.row(a.recyclerView, 0), "tv_bill_track");
        // The track opens as a dialog. Its texts are flattened with texts() so the asserts can
        // search for substrings, and each assert passes the whole text as its message so a failure
        // shows what was found.
        String track = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(track, track.contains("状态:待提货"));
        assertTrue(track, track.contains("创建提货单: 提货量10吨, 车牌号京B54321"));
        assertTrue(track, track.contains("上传提货单，待提货"));
    }

    /** The texts of the view and of all views in it. */
    static String texts(View v) {
        // Walks the tree depth first: a TextView adds its text and a newline, then, if the view is
        // a ViewGroup, each child adds its own texts in order. A layout holding a TextView "a" and
        // a group with "b" gives "a\nb\n"; a view that is neither adds nothing.
        StringBuilder all = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** Taps change on the list's first bill and opens the screen it starts. */
    static ModifyBillActivity change(BillsListActivity list) throws Exception {
        // Expects at least one row in the list. The edit screen is opened from the last intent
        // that was started, so nothing else may be started in between.
        Wallets.click(Wallets.row(list.recyclerView, 0), "tv_edit");
        return Wallets.open(ModifyBillActivity.class, Screens.started());
    }

    @Test
    public void changesABillsQuantityAndDriver() throws Exception {
        Store.User user = Screens.signIn("mo", "13900001341", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        BillsListActivity list = Screens.open(BillsListActivity.class, "orderId", orderId);
        // The edit form is filled from the bill, so the quantity field starts at "10".
        ModifyBillActivity a = change(list);
        assertEquals("10", text(a, "et_tihuo"));
        type(a, "et_tihuo", "8");
        type(a, "et_name", "王五");
        click(a, "tv_add");
        assertEquals("成功", toast());
        // Saving finishes the screen with result code 103 and updates the stored bill.
        assertTrue(a.isFinishing());
        assertEquals(103, shadowOf(a).getResultCode());
        Map<String, Object> stored = BillRoutes.bills(server, user.id).get(0);
        assertEquals("8", stored.get("LadingAmount"));
        assertEquals("王五", stored.get("DriverName"));
        // Robolectric does not deliver the result by itself. Handing 103 to the list makes it
        // reload, after which the row shows "8吨".
        shadowOf(list).receiveResult(new Intent(list, ModifyBillActivity.class), 103, null);
        Screens.settle();
        assertEquals("8吨", Wallets.text(Wallets.row(list.recyclerView, 0), "tv_bill_num"));
    }

    @Test
    public void checksTheFieldsAndWhatIsLeftOfTheOrder() throws Exception {
        Store.User user = Screens.signIn("mu", "13900001342", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        ModifyBillActivity a = change(Screens.open(BillsListActivity.class, "orderId", orderId));
        // Each refused save shows one message, and a field is checked only when the earlier ones
        // pass: an empty quantity first, then an empty plate, then an empty id number.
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
        // Once every field is filled, formats are checked: first a plate missing its leading
        // character is refused, then a ten-digit id number.
        type(a, "et_identity", "110101199003070017");
        click(a, "tv_add");
        assertEquals("车牌号填写错误，请修改", toast());
        type(a, "et_barno", "京B54321");
        type(a, "et_identity", "1101011990");
        click(a, "tv_add");
        assertEquals("身份证号填写错误，请修改", toast());
        type(a, "et_identity", "110101199003070017");
        // Only after the plate and id pass is the quantity compared with the order. 101 tons
        // exceeds the 100 tons the message names as left, and the stored bill keeps its quantity
        // of "10".
        click(a, "tv_add");
        assertEquals("提货量超过订单剩余量100吨", toast());
        assertEquals("10", BillRoutes.bills(server, user.id).get(0).get("LadingAmount"));
    }
}
