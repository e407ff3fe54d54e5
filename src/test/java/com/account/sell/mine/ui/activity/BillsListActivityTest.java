package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.BillRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class BillsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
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
        assertEquals(View.GONE, Screens.view(a, "ll_bottom").getVisibility());
        View row = Bills.row(a.recyclerView, 0);
        assertEquals(orderId, Bills.text(row, "tv_orderno"));
        assertEquals("待生效", Bills.text(row, "tv_state"));
        assertEquals("京B54321", Bills.text(row, "tv_licenseo"));
        assertEquals("10吨", Bills.text(row, "tv_bill_num"));
        assertEquals("0吨", Bills.text(row, "tv_actual_num"));
        assertEquals(View.VISIBLE, row.findViewById(com.account.sell.R.id.tv_upload).getVisibility());
    }

    @Test
    public void voidsABillAndItsQuantityGoesBackToTheOrder() throws Exception {
        Store.User user = Screens.signIn("lev", "13900001332", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        BillsListActivity a = Screens.open(BillsListActivity.class, "orderId", orderId);
        Bills.tap(Bills.row(a.recyclerView, 0), "tv_void");
        assertEquals("成功", Screens.toast());
        View row = Bills.row(a.recyclerView, 0);
        assertEquals("已作废", Bills.text(row, "tv_state"));
        assertEquals(View.INVISIBLE, row.findViewById(com.account.sell.R.id.tv_void).getVisibility());
        assertEquals(12, BillRoutes.bills(Screens.server, user.id).get(0).get("Status"));
        MyBillsActivity orders = Screens.open(MyBillsActivity.class);
        assertEquals("提货中:0.0吨", Bills.text(Bills.row(orders.recyclerView, 0), "tv_end_time"));
    }

    @Test
    public void uploadsABillAndShowsItsTrack() throws Exception {
        Store.User user = Screens.signIn("lou", "13900001333", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        BillsListActivity a = Screens.open(BillsListActivity.class, "orderId", orderId);
        Bills.tap(Bills.row(a.recyclerView, 0), "tv_upload");
        assertEquals("成功", Screens.toast());
        assertEquals("待提货", Bills.text(Bills.row(a.recyclerView, 0), "tv_state"));
        assertEquals(1, BillRoutes.bills(Screens.server, user.id).get(0).get("Status"));
        Bills.tap(Bills.row(a.recyclerView, 0), "tv_bill_track");
        String track = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(track, track.contains("状态:待提货"));
        assertTrue(track, track.contains("创建提货单: 提货量10吨, 车牌号京B54321"));
        assertTrue(track, track.contains("上传提货单，待提货"));
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
