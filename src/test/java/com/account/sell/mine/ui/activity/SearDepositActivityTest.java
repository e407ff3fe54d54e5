package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.toast;
import static start.Screens.type;

import android.view.View;

import com.account.sell.sellaccount.ui.activity.StandardProductPayActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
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

    /** Orders two tons of 铁矿石粉 in W1 and pays the order on its pay screen. */
    static void buy(Store.User user) throws Exception {
        StandardProductPayActivityTest.pay(user, StandardProductPayActivityTest.order());
    }

    @Test
    public void searchesTheDepositsAndMakesALadingOrder() throws Exception {
        Store.User user = Screens.signIn("sam", "13900001201", "Abc12345");
        buy(user);
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        click(a, "tv_sure");
        assertEquals(1, Wallets.rows(a, "recyclerview"));
        View row = Wallets.row(a, "recyclerview", 0);
        assertEquals("物料：铁矿石粉", Wallets.text(row, "tv_name"));
        assertEquals("可提数量：2.0", Wallets.text(row, "tv_current_num"));
        Wallets.click(row, "tv_text2");
        assertEquals("企业：" + user.company, Screens.text(a, "tv_company"));
        type(a, "et_num", "0.5");
        click(a, "tv_confirm");
        assertEquals("成功", toast());
        row = Wallets.row(a, "recyclerview", 0);
        assertEquals("可提数量：1.5", Wallets.text(row, "tv_current_num"));
        assertEquals("锁定数量：0.5", Wallets.text(row, "tv_nums"));
        MyBillsActivity orders = Screens.open(MyBillsActivity.class);
        assertEquals(4, orders.adapter.getData().size());
        assertEquals("产品:铁矿石粉", Wallets.text(Wallets.row(orders.recyclerView, 3), "tv_product_name"));
        assertEquals("订单量/实提量:0.5吨/", Wallets.text(Wallets.row(orders.recyclerView, 3), "tv_current_num"));
    }

    @Test
    public void depositsComeOnlyFromPaidOrdersAndHoldWhatTheyBought() throws Exception {
        Store.User user = Screens.signIn("sid", "13900001202", "Abc12345");
        String order = StandardProductPayActivityTest.order();
        assertEquals(0, Screens.open(SearDepositActivity.class).adapter.getData().size());
        StandardProductPayActivityTest.pay(user, order);
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        Wallets.click(Wallets.row(a, "recyclerview", 0), "tv_text2");
        click(a, "tv_confirm");
        assertEquals("数量不能为空", toast());
        type(a, "et_num", "3");
        click(a, "tv_confirm");
        assertEquals("可提数量不足", toast());
        assertEquals(3, Screens.open(MyBillsActivity.class).adapter.getData().size());
    }

    @Test
    public void findsTheDepositsOfTheCompanyPicked() throws Exception {
        Store.User user = Screens.signIn("sue", "13900001203", "Abc12345");
        Companies.addCompany("深圳甲乙贸易有限公司");
        buy(user);
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        Companies.choose(a, "ll_search", 0);
        assertEquals("深圳甲乙贸易有限公司", Screens.text(a, "tv_search"));
        click(a, "tv_sure");
        assertEquals(1, Wallets.rows(a, "recyclerview"));
        Wallets.click(Wallets.row(a, "recyclerview", 0), "tv_text2");
        assertEquals("企业：深圳甲乙贸易有限公司", Screens.text(a, "tv_company"));
    }
}
