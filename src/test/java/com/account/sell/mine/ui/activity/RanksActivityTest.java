/*
 * One Robolectric test of the bank card list against a test server started for the class. Two
 * cards are added for the signed-in user through the Wallets helpers, then the list is checked row
 * by row, the second card is made the default and the first deleted, each through a confirm
 * dialog, and both results are checked on the screen and in the server's wallet.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;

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
public class RanksActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheCardsSetsTheDefaultDeletesAndOpensAdding() throws Exception {
        Store.User user = Screens.signIn("ran", "13900001001", "Abc12345");
        Wallets.addBankCard(user, "张三", "6222000000000001");
        Wallets.addBankCard(user, "张三", "6222000000000002");
        RanksActivity a = Screens.open(RanksActivity.class);
        assertEquals("我的银行卡", Screens.text(a, "tv_title"));
        assertEquals(2, Wallets.rows(a, "recyclerview"));
        View second = Wallets.row(a, "recyclerview", 1);
        assertEquals("卡号：6222000000000002", Wallets.text(second, "tv_card"));
        assertEquals("开户地：北京市  北京市", Wallets.text(second, "tv_adress"));
        assertEquals(View.VISIBLE, second.findViewById(com.account.sell.R.id.tv_set_select).getVisibility());
        // Setting the default needs the dialog's confirm; afterwards row 1 shows the selected mark
        // and the server marks card 1 as default.
        Wallets.click(second, "tv_set_select");
        click(a, "tv_confirm");
        assertEquals("成功", toast());
        assertEquals(View.VISIBLE, Wallets.row(a, "recyclerview", 1).findViewById(com.account.sell.R.id.tv_select).getVisibility());
        assertEquals(true, WalletRoutes.wallet(server, user.id).cards.get(1).get("IsDefault"));
        Wallets.click(Wallets.row(a, "recyclerview", 0), "tv_delete");
        click(a, "tv_confirm");
        assertEquals("成功", toast());
        assertEquals(1, Wallets.rows(a, "recyclerview"));
        // After deleting row 0 the remaining card sits at index 0 on the server, showing rows and
        // server cards keep the same order.
        assertEquals("6222000000000002", WalletRoutes.wallet(server, user.id).cards.get(0).get("Account"));
        // The add button only starts the add-card screen, which is checked through the recorded
        // intent.
        click(a, "iv_add");
        assertEquals(AddRankActivity.class.getName(), Screens.started().getComponent().getClassName());
    }
}
