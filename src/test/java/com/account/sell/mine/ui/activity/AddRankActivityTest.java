/*
 * Tests the bank card add screen. Wallets.addBankCard fills the holder, card number and the
 * chained bank, province, city and branch pickers, then submits with an SMS code. The stored card
 * is then read from the server wallet. The second test steps through each validation in order and
 * confirms that a wrong code stores nothing.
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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class AddRankActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void addsACardPickingBankProvinceCityAndBranch() throws Exception {
        Store.User user = Screens.signIn("kim", "13900000901", "Abc12345");
        AddRankActivity a = Wallets.addBankCard(user, "张三", "6222000000000001");
        assertEquals("中国工商银行", text(a, "tv_rank_name"));
        assertEquals("北京市", text(a, "tv_city"));
        assertEquals("成功", toast());
        assertTrue(a.isFinishing());
        // This screen returns result code 100, not the 101 used by the account and company
        // screens.
        assertEquals(100, shadowOf(a).getResultCode());
        Map<String, Object> card = WalletRoutes.wallet(server, user.id).cards.get(0);
        assertEquals("张三", card.get("AccountHolderName"));
        assertEquals("6222000000000001", card.get("Account"));
        assertEquals("中国工商银行", card.get("BankName"));
        // The branch picked on screen is stored as AccountBankName, and the new card is not marked
        // default.
        assertEquals(text(a, "tv_rank_branch"), card.get("AccountBankName"));
        assertEquals(false, card.get("IsDefault"));
    }

    @Test
    public void checksTheFieldsInOrderAndTheSmsCode() throws Exception {
        Store.User user = Screens.signIn("kit", "13900000902", "Abc12345");
        AddRankActivity a = Screens.open(AddRankActivity.class);
        // Checks fire in this order: holder name, card number, bank, province, then SMS code.
        click(a, "tv_sure");
        assertEquals("请填写开户人", toast());
        type(a, "et_name", "张三");
        click(a, "tv_sure");
        assertEquals("请填写银行卡号", toast());
        type(a, "et_rank_card", "6222000000000001");
        click(a, "tv_sure");
        assertEquals("请选择开户行", toast());
        // Each picker depends on the one before it: tv_city needs the bank, tv_city_adress needs
        // the province from tv_city, and tv_rank_branch needs the prefecture city.
        click(a, "tv_city");
        assertEquals("请先选择开户行", toast());
        click(a, "tv_rank_name");
        // tv_ok confirms the picker's current selection without moving it.
        click(a, "tv_ok");
        click(a, "tv_city_adress");
        assertEquals("请先选择省", toast());
        click(a, "tv_rank_branch");
        assertEquals("请先选择地级市", toast());
        click(a, "tv_sure");
        assertEquals("请选择省", toast());
        // The pickers are filled province first, then city, then branch, each confirmed with
        // tv_ok, because each one is refused until the previous one is set.
        for (String picker : new String[]{"tv_city", "tv_city_adress", "tv_rank_branch"}) {
            click(a, picker);
            click(a, "tv_ok");
        }
        click(a, "tv_sure");
        assertEquals("请输入验证码", toast());
        type(a, "et_code", "000000");
        click(a, "tv_sure");
        assertEquals("验证码错误", toast());
        // A wrong code leaves the server wallet with no card.
        assertTrue(WalletRoutes.wallet(server, user.id).cards.isEmpty());
    }
}
