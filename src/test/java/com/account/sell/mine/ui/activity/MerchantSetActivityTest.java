/*
 * Covers the merchant service screens: the service list with deposits, a service's detail with its
 * price sheet, the cashier that pays it, the list of opened services and the business manager
 * page. The helpers credit a user's balance on the local server, buy a service directly through
 * the app's API, tap a price on the detail screen and read texts from the popup sheet, so each
 * test starts from a known balance and set of services. Balances are compared with compareTo, so a
 * scale difference such as 801 against 801.00 does not fail.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.mvp.ui.activity.CashierActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import apiserver.BuyRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class MerchantSetActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The signed-in user with that much money in their balance. */
    static Store.User withBalance(String user, String phone, String money) {
        Store.User u = Screens.signIn(user, phone, "Abc12345");
        BuyRoutes.state(server).credit(u.id, new BigDecimal(money));
        return u;
    }

    /** Buys the price of a service with the balance, through the app's request. */
    static void bought(String servicePriceId) {
        JsonObject body = new JsonObject();
        body.addProperty("servicePriceId", servicePriceId);
        body.addProperty("payType", "yue");
        RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).buyMerService(body).blockingFirst();
    }

    /** Taps a price of the service detail: the sheet of what buying it comes to shows. */
    static void tapPrice(MerchantSetDetailActivity a, int position) throws InterruptedException {
        ((ViewGroup) Screens.view(a, "horizontalListView")).getChildAt(position).performClick();
        Screens.settle();
    }

    static String popupText(String idName) {
        // Reads a text view of the popup sheet by its id name; the sheet must already be showing
        // from an earlier tapPrice.
        return ((TextView) Recycling.popupView(idName)).getText().toString();
    }

    @Test
    public void merchantServicesListsTheServicesWithTheirDepositsAndOpensTheOneTapped() throws Exception {
        Screens.signIn("nia", "13800000061", "Abc12345");
        MerchantSetActivity a = Screens.open(MerchantSetActivity.class);
        RecyclerView list = (RecyclerView) Screens.view(a, "recyclerView");
        assertEquals(Arrays.asList("店铺入驻", "代练服务", "账号回收"), Recycling.rows(list, "tv_name"));
        // Deposits appear in list order: 500, 300 and 1000.
        assertEquals(Arrays.asList("保证金500.00元", "保证金300.00元", "保证金1000.00元"), Recycling.rows(list, "tv_status"));
        // A user who has opened nothing holds no deposit.
        assertEquals("0.00", text(a, "tv_money"));
        // Row 2 is account recycling, so its detail starts with serviceId 3 and that name.
        Screens.tapRow(list, 2);
        Intent detail = started();
        assertEquals(MerchantSetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("serviceId"));
        assertEquals("账号回收", detail.getStringExtra("serviceName"));
        click(a, "tv_detail");
        assertEquals(MyMerchantListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void merchantSignUpBuysAServiceWithItsDepositAtTheCashier() throws Exception {
        withBalance("noa", "13800000062", "2000");
        MerchantSetDetailActivity a = Screens.open(MerchantSetDetailActivity.class, "serviceId", "3", "serviceName", "账号回收");
        assertEquals("待开通", text(a, "tv_text"));
        tapPrice(a, 0);
        // The first price, 199.00 for a month card, plus the 1000.00 deposit gives 1199.00.
        assertEquals("1199.00", popupText("tv_all_money"));
        assertEquals("199.00元(月卡)", popupText("tv_money"));
        Recycling.popupView("tv_sure").performClick();
        Intent pay = started();
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        // Confirming the sheet starts the cashier and closes the detail screen.
        assertTrue(a.isFinishing());
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, pay).setup().get();
        Screens.settle();
        assertEquals("1199.00", text(cashier, "tv_all_money"));
        click(cashier, "rl_yuePay");
        click(cashier, "tv_pay");
        assertEquals("支付成功", toast());
        assertEquals(MyMerchantListActivity.class.getName(), started().getComponent().getClassName());
        Store.User noa = server.store.userByName("noa");
        // 2000 - 1199 leaves 801.
        assertEquals(0, new BigDecimal("801").compareTo(BuyRoutes.state(server).balance(noa.id)));
        a = Screens.open(MerchantSetDetailActivity.class, "serviceId", "3", "serviceName", "账号回收");
        // Reopened after paying, the detail shows the service as opened with an expiry date.
        assertTrue(text(a, "tv_text").startsWith("已开通(到期时间:"));
    }

    @Test
    public void myMerchantServicesListsTheServicesOpenedAndTheDepositHeld() throws Exception {
        withBalance("nat", "13800000063", "2000");
        // Price 21 opens the tutoring service, whose 300.00 deposit the list then shows as held.
        bought("21");
        MyMerchantListActivity a = Screens.open(MyMerchantListActivity.class);
        RecyclerView list = (RecyclerView) Screens.view(a, "recyclerView");
        assertEquals(Collections.singletonList("代练服务"), Recycling.rows(list, "tv_name"));
        assertEquals(Collections.singletonList("已开通"), Recycling.rows(list, "tv_status"));
        assertEquals("300.00", text(a, "tv_money"));
        Screens.tapRow(list, 0);
        assertEquals("2", started().getStringExtra("serviceId"));
        click(a, "tv_manager");
        assertEquals(MyBusinessManagerActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void myBusinessManagerShowsTheirContactAndTheServicesOpened() throws Exception {
        withBalance("ned", "13800000064", "2000");
        bought("11");
        MyBusinessManagerActivity a = Screens.open(MyBusinessManagerActivity.class);
        // The manager details are loaded into the web view as HTML data and read back through the
        // Robolectric shadow.
        String page = shadowOf((WebView) Screens.view(a, "wb_tip")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("您的专属商务经理"));
        // Price 11 opened shop entry, which the page lists with its expiry date.
        assertTrue(page, page.contains("店铺入驻（到期时间 "));
    }

    @Test
    public void aServiceCostsOnlyTheDepositNotHeldYetAndIsNotBoughtWithoutTheMoney() throws Exception {
        withBalance("nel", "13800000065", "600");
        // Buying price 11 leaves 1 of the 600 and holds a 500.00 deposit.
        bought("11");
        MerchantSetDetailActivity a = Screens.open(MerchantSetDetailActivity.class, "serviceId", "2", "serviceName", "代练服务");
        tapPrice(a, 0);
        // Service 2's 300.00 deposit is covered by the 500.00 already held, so only the 59.00
        // price is due.
        assertEquals("59.00", popupText("tv_all_money"));
        assertEquals("300.00元(业务保证金300.00元，账号剩余保证金500.00元)", popupText("tv_margin_money"));
        a = Screens.open(MerchantSetDetailActivity.class, "serviceId", "3", "serviceName", "账号回收");
        tapPrice(a, 1);
        // Service 3's sheet asks 999.00, more than the 1 left, so paying from the balance fails
        // and the balance stays at 1.
        assertEquals("999.00", popupText("tv_all_money"));
        Recycling.popupView("tv_sure").performClick();
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, started()).setup().get();
        Screens.settle();
        click(cashier, "rl_yuePay");
        click(cashier, "tv_pay");
        assertEquals("余额不足，请充值", toast());
        assertEquals(0, BigDecimal.ONE.compareTo(BuyRoutes.state(server).balance(server.store.userByName("nel").id)));
    }
}
