/*
 * Checks the list of long contracts and ordering one of a contract's products, against a local API
 * server started for the class. Buying opens a product picker on the same screen; its list uses
 * the id recyclerView, distinct from the contracts' recyclerview. Confirming a pick starts the
 * long-contract order screen with the contract, product and warehouse ids.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class LongContractActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheLongContractsAndOrdersAProductOfOne() throws Exception {
        Screens.signIn("lca", "13900001204", "Abc12345");
        LongContractActivity a = Screens.open(LongContractActivity.class);
        assertEquals(2, Wallets.rows(a, "recyclerview"));
        assertEquals("合同编号：CX2025001", Wallets.text(Wallets.row(a, "recyclerview", 0), "tv_code"));
        assertEquals("磷酸二铵线下长协", Wallets.text(Wallets.row(a, "recyclerview", 1), "tv_name"));
        Wallets.click(Wallets.row(a, "recyclerview", 0), "tv_buy");
        Screens.click(a, "tv_confirm");
        // Confirming before any product is picked is refused with 请选择.
        assertEquals("请选择", Screens.toast());
        assertEquals("复合肥", Wallets.text(Wallets.row(a, "recyclerView", 1), "tv_name"));
        Wallets.row(a, "recyclerView", 1).performClick();
        Screens.click(a, "tv_confirm");
        Intent order = Screens.started();
        assertEquals(CreLongConOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("LC1", order.getStringExtra("id"));
        assertEquals("P2", order.getStringExtra("ProductId"));
        assertEquals("W1", order.getStringExtra("WarehouseId"));
        // A default of true is passed, so reading false shows the extra really was set to false.
        assertFalse(order.getBooleanExtra("IsOffline", true));
    }
}
