/*
 * Checks the wallet's list of receiving accounts: its rows, the add, edit and detail screens it
 * opens, and deletion. Two accounts are added on the server through Wallets.addReceivingAccount
 * before the screen opens. After the delete, the test reads the server wallet to see which account
 * is left.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyReceAccountListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheAccountsOpensAddEditAndDetailAndDeletes() throws Exception {
        Store.User user = Screens.signIn("liz", "13900000401", "Abc12345");
        Wallets.addReceivingAccount(user, "张三", "zs@example.com");
        Wallets.addReceivingAccount(user, "李四", "ls@example.com");
        MyReceAccountListActivity a = Screens.open(MyReceAccountListActivity.class, "phone", user.phone);
        assertEquals(2, Wallets.rows(a, "recyclerView"));
        // Row 0 is the account added first, shown with type 支付宝 and its name and number.
        View first = Wallets.row(a, "recyclerView", 0);
        assertEquals("支付宝", Wallets.text(first, "tv_type"));
        assertEquals("张三", Wallets.text(first, "tv_name"));
        assertEquals("zs@example.com", Wallets.text(first, "tv_account"));
        click(a, "tv_add_account");
        Intent add = Screens.started();
        assertEquals(AddReceAccountActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the phone the list was opened with.
        assertEquals(user.phone, add.getStringExtra("phone"));
        Wallets.click(first, "tv_edit");
        Intent edit = Screens.started();
        // Both tv_edit and a plain row click start an intent with an int type: 1 for edit and 2
        // for detail. The edit intent also carries the account number.
        assertEquals(1, edit.getIntExtra("type", 0));
        assertEquals("zs@example.com", edit.getStringExtra("accountNo"));
        first.performClick();
        Intent detail = Screens.started();
        assertEquals(2, detail.getIntExtra("type", 0));
        Wallets.click(first, "tv_delete");
        click(a, "tv_confirm");
        assertEquals("成功", toast());
        assertEquals(1, Wallets.rows(a, "recyclerView"));
        assertEquals("ls@example.com", WalletRoutes.wallet(server, user.id).receiving.get(0).get("accountNo"));
    }
}
