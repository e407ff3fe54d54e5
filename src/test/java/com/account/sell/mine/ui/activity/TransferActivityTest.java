/*
 * Checks the transfer screen opened with status 1. After the signed-in user binds one bank card,
 * the screen shows its title and two receiving account rows, the first with holder, bank and
 * account number. It also shows a note naming the bound card to transfer from.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.text;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsTheCompanysAccountsAndTheBoundCardsToTransferFrom() throws Exception {
        Store.User user = Screens.signIn("tom", "13900000801", "Abc12345");
        // The card is bound before the screen opens, because the note at the bottom lists the
        // bound card numbers.
        Wallets.addBankCard(user, "张三", "6222000000000001");
        TransferActivity a = Wallets.open(TransferActivity.class, new Intent().putExtra("status", 1));
        assertEquals("转账", text(a, "tv_title"));
        assertEquals(2, Wallets.rows(a, "recyclerview"));
        View first = Wallets.row(a, "recyclerview", 0);
        assertEquals("户名：样例企业甲", Wallets.text(first, "tv_name"));
        assertEquals("开户行：中国工商银行北京分行", Wallets.text(first, "tv_rank"));
        assertEquals("账号：0200001009020000001", Wallets.text(first, "tv_card"));
        assertTrue(text(a, "tv_content").startsWith("请使用您已绑定的以下银行卡:6222000000000001中的一张转款"));
    }
}
