/*
 * Covers three kinds of list: the lading orders and bills made from a user's deposit, and the bill
 * records of wallet money. Data is created on the server through the Bills and Wallets helpers
 * before a screen is opened. A fresh screen is opened to see new data. Lists are checked by
 * adapter size and by texts read from rendered rows. The last test checks that the answer for a
 * tab tapped earlier does not replace the list of the tab tapped after it.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.type;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyBillsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheLadingOrdersMadeFromDepositsAndFindsThemByKeyword() throws Exception {
        Screens.signIn("ola", "13900001351", "Abc12345");
        // With no pick-ups yet, the list is empty.
        assertEquals(0, Screens.open(MyBillsActivity.class).adapter.getData().size());
        // Two pick-ups give two rows. Row 0 is 商品A at 100 tons, and a search for 商品B later leaves
        // exactly one row.
        Bills.pickUp(0, "100");
        Bills.pickUp(1, "60");
        MyBillsActivity a = Screens.open(MyBillsActivity.class);
        assertEquals(2, a.adapter.getData().size());
        View row = Wallets.row(a.recyclerView, 0);
        assertEquals("产品:商品A", Wallets.text(row, "tv_product_name"));
        // The actual-taken amount after the slash is empty for this order.
        assertEquals("订单量/实提量:100.0吨/", Wallets.text(row, "tv_current_num"));
        type(a, "et_search", "商品B");
        click(a, "tv_sure");
        assertEquals(1, a.adapter.getData().size());
        assertEquals("产品:商品B", Wallets.text(Wallets.row(a.recyclerView, 0), "tv_product_name"));
        // A keyword that matches no product empties the list rather than keeping the earlier
        // results.
        type(a, "et_search", "不存在的产品");
        click(a, "tv_sure");
        assertEquals(0, a.adapter.getData().size());
    }

    @Test
    public void showsTheBillsOfAnOrder() throws Exception {
        Screens.signIn("pia", "13900001361", "Abc12345");
        String orderId = Bills.firstOrder();
        // Two bills on one order, of 10 and 5.5 tons, each with its own plate and ID number.
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        Bills.createBill(orderId, "5.5", "京C11111", "110101199105060028");
        MyBillsListActivity a = Screens.open(MyBillsListActivity.class, "orderId", orderId);
        assertEquals(2, a.adapter.getData().size());
        // Row 1 is the second bill created (5.5 tons, 京C11111), and a new bill shows as 待生效.
        View row = Wallets.row(a.recyclerView, 1);
        assertEquals("状态:待生效", Wallets.text(row, "tv_state"));
        assertEquals("车牌号:京C11111", Wallets.text(row, "tv_materielno"));
        assertEquals("5.5吨", Wallets.text(row, "tv_bill_num"));
    }

    @Test
    public void listsTheOrdersByTabAndOpensAnOrdersBills() throws Exception {
        Screens.signIn("qin", "13900001371", "Abc12345");
        Bills.pickUp(0, "30");
        // Opened with an empty intent, the screen starts on page 0.
        MyBillOrderActivity a = Wallets.open(MyBillOrderActivity.class, new Intent());
        assertEquals(0, a.viewPager.getCurrentItem());
        assertEquals(1, a.allOrderFragment.adapter.getData().size());
        // For this order, the all-orders row hides tv_text2.
        assertEquals(View.GONE, Wallets.row(a.allOrderFragment.recyclerView, 0).findViewById(com.account.sell.R.id.tv_text2).getVisibility());
        // The user has no orders in the cover tab.
        assertEquals(0, a.coverFragment.adapter.getData().size());
        // Tapping 我的提货订单 moves the pager to page 1. There the row offers 委托, and tv_text0 opens
        // BillsListActivity for the order number shown in the row.
        Screens.tap(a, "我的提货订单");
        assertEquals(1, a.viewPager.getCurrentItem());
        View row = Wallets.row(a.clientFragment.recyclerView, 0);
        assertEquals("委托", Wallets.text(row, "tv_text1"));
        String orderId = Wallets.text(row, "tv_orderno");
        Wallets.click(row, "tv_text0");
        Intent bills = Screens.started();
        assertEquals(BillsListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(orderId, bills.getStringExtra("orderId"));
    }

    @Test
    public void listsTheBillRecordsOfWhatWasDoneWithTheMoney() throws Exception {
        Screens.signIn("ria", "13900001381", "Abc12345");
        // Before any recharge there are no records.
        assertEquals(0, Screens.open(BillDetailActivity.class).adapter.getData().size());
        // A paid recharge of 200 gives one 账户充值 record shown as +200.00, with a sign and two
        // decimals.
        Wallets.rechargePaid("200");
        BillDetailActivity a = Screens.open(BillDetailActivity.class);
        assertEquals(1, a.adapter.getData().size());
        assertEquals("账户充值", Wallets.text(Wallets.row(a.recyclerView, 0), "tv_name"));
        assertEquals("+200.00", Wallets.text(Wallets.row(a.recyclerView, 0), "tv_money"));
        // The 提现 tab sets tradeType to extract. The user has no withdrawals, so the list is empty.
        Screens.tap(a, "提现");
        assertEquals("extract", a.tradeType);
        assertEquals(0, a.adapter.getData().size());
        // 全部 tapped and, while its answer is still on the way, 提现 again: only 提现's answer shows
        Screens.withText(a.magicIndicator, "全部").performClick();
        // The pause lets the 全部 request get under way before 提现 is tapped again.
        Thread.sleep(1000);
        Screens.withText(a.magicIndicator, "提现").performClick();
        // settle waits for pending work. The list must be empty, not the single recharge record
        // that 全部 would bring.
        Screens.settle();
        assertEquals(0, a.adapter.getData().size());
    }
}
