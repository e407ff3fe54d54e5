/*
 * Tests the wallet screen in its two modes, chosen by the "status" extra: 1 shows the trade
 * account balance (易购货款) and 0 the deposit vouchers (定金券). asset() also sets RealNameState to 2.
 * The real-name test omits that extra, to show that recharge and transfer are refused. Money is
 * moved through the Wallets helpers and the withdrawal screen before the wallet screen is opened,
 * so its balance, history and withdrawal list come from the server.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;
import unnamed.DeviceIdProvider2;

@RunWith(RobolectricTestRunner.class)
public class AssetActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Builds the opening intent for the given status, marked with a RealNameState of 2.
     */
    private static Intent asset(int status) {
        return new Intent().putExtra("status", status).putExtra("RealNameState", 2);
    }

    @Test
    public void showsTheTradeAccountItsMoneyHistoryAndWithdrawals() throws Exception {
        Store.User user = Screens.signIn("ada", "13900000501", "Abc12345");
        // The pay password is set on the server user directly, in the form
        // DeviceIdProvider2.encrypt produces, so the withdrawal does not need it set through the
        // UI.
        user.payPassword = DeviceIdProvider2.encrypt("123456");
        Wallets.rechargePaid("100");
        Wallets.addReceivingAccount(user, "张三", "zs@example.com");
        WithdrawalActivity w = Screens.open(WithdrawalActivity.class);
        Screens.type(w, "et_money", "30");
        // Recharging 100 and withdrawing 30 leaves 70.0 available and 30.0 frozen.
        click(w, "tv_withdrawal");
        AssetActivity a = Wallets.open(AssetActivity.class, asset(1));
        assertEquals("易购货款(元)", text(a, "tv_name_type"));
        assertEquals("70.0", text(a, "tv_money"));
        assertEquals("30.0", text(a, "tv_frozen_balancey"));
        // The history lists the newest entry first: the withdrawal at -30.00 with a balance of
        // 70.00 and the server's fee text, then the +100.00 recharge.
        assertEquals(2, Wallets.rows(a, "recyclerview"));
        View out = Wallets.row(a, "recyclerview", 0);
        assertEquals("-30.00", Wallets.text(out, "tv_money"));
        assertEquals("余额:70.00", Wallets.text(out, "tv_balance"));
        assertEquals("提现至zs@example.com，手续费0.18", Wallets.text(out, "tv_type"));
        View in = Wallets.row(a, "recyclerview", 1);
        assertEquals("+100.00", Wallets.text(in, "tv_money"));
        assertEquals("网银充值", Wallets.text(in, "tv_type"));
        View withdrawal = Wallets.row(a, "rc_payment", 0);
        assertEquals("申请金额:30.00", Wallets.text(withdrawal, "tv_moneys"));
        assertEquals("当前状态:审批中", Wallets.text(withdrawal, "tv_state"));
        // The record tab hides the money history and shows the withdrawal list in its place.
        click(a, "tv_withdral_record");
        assertEquals(View.GONE, Screens.view(a, "recyclerview").getVisibility());
        assertEquals(View.VISIBLE, Screens.view(a, "rc_payment").getVisibility());
    }

    @Test
    public void rechargeOpensTheBankChosenAndTransferTheInstructions() throws Exception {
        Screens.signIn("abe", "13900000502", "Abc12345");
        AssetActivity a = Wallets.open(AssetActivity.class, asset(1));
        click(a, "ll_pay");
        // Choosing ICBC online banking opens PaymentRechargeActivity with the bankId and
        // PaymentType strings checked below.
        Screens.tap(a, "网银支付-中国工商银行");
        click(a, "tv_confirm");
        Intent online = Screens.started();
        assertEquals(PaymentRechargeActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("102", online.getStringExtra("bankId"));
        assertEquals("8", online.getStringExtra("PaymentType"));
        click(a, "ll_pay");
        // Choosing Agricultural Bank of China online banking leads to TransferActivity instead of
        // the online recharge screen.
        Screens.tap(a, "网银支付-中国农业银行");
        click(a, "tv_confirm");
        assertEquals(TransferActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(a, "ll_transfer");
        assertEquals(TransferActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(a, "ll_withdrawal");
        assertEquals(WithdrawalActivity.class.getName(), Screens.started().getComponent().getClassName());
        // In deposit mode, tapping ll_pay opens RechargeActivity directly, with no payment-method
        // choice.
        AssetActivity deposit = Wallets.open(AssetActivity.class, asset(0));
        assertEquals("定金券(元)", text(deposit, "tv_name_type"));
        click(deposit, "ll_pay");
        assertEquals(RechargeActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void rechargeAndTransferNeedTheRealNameAndABank() throws Exception {
        Screens.signIn("amy", "13900000503", "Abc12345");
        // Without RealNameState, both recharge and transfer stop at the real-name toast.
        AssetActivity a = Wallets.open(AssetActivity.class, new Intent().putExtra("status", 1));
        click(a, "ll_pay");
        assertEquals("请先进行实名认证!", toast());
        click(a, "ll_transfer");
        assertEquals("请先进行实名认证!", toast());
        a = Wallets.open(AssetActivity.class, asset(1));
        click(a, "ll_pay");
        // With real name set, confirming without choosing a payment method is refused.
        click(a, "tv_confirm");
        assertEquals("请选择支付方式", toast());
    }
}
