/*
 * Robolectric test of the company violations list. Two companies are added, and an offline order
 * with an unpaid deposit is placed while only the first company exists. The list then shows one
 * violation row for that company. A picker under ll_search filters the list by company.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.text;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class CompanyViolateActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** An offline order under the long contract LC2 whose deposit is left unpaid, as the order screen sends it. */
    private static void unpaidOfflineOrder(String quantity) {
        // Builds the request body the order screen would send, with the fields wrapped in "Data",
        // and calls the API service directly, blocking until the first response.
        JsonObject data = new JsonObject();
        data.addProperty("LongAgreementId", "LC2");
        data.addProperty("ProductId", "P3");
        data.addProperty("Num", quantity);
        data.addProperty("IsOffline", "true");
        JsonObject body = new JsonObject();
        body.add("Data", data);
        RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .createOrderForLongAgreement(body).blockingFirst();
    }

    @Test
    public void listsTheCompanyViolationsAndFiltersThemByCompany() throws Exception {
        Screens.signIn("kim", "13800000211", "Abc12345");
        CompanyViolateActivity a = Screens.open(CompanyViolateActivity.class);
        // There is no company and no order yet, so the list is empty.
        assertEquals(0, a.adapter.getData().size());
        Companies.addCompany("成都子丑农资有限公司");
        unpaidOfflineOrder("5");
        Companies.addCompany("成都寅卯农资有限公司");
        // The screen is reopened so the list loads again after the order.
        a = Screens.open(CompanyViolateActivity.class);
        View row = Wallets.row(a, "recyclerview", 0);
        assertEquals("成都子丑农资有限公司", Wallets.text(row, "tv_company"));
        assertEquals("磷酸二铵", Wallets.text(row, "tv_name"));
        assertEquals("订购数量：5.0 吨", Wallets.text(row, "tv_num"));
        // The first company's 5-ton order becomes one row showing its product name, its quantity
        // and a penalty of 3500.0.
        assertEquals("违约金额：¥ 3500.0", Wallets.text(row, "tv_money"));
        // Picker position 0 is the first company, and filtering by it keeps its one row. Position
        // 1 is the company added after the order, and filtering by it leaves no rows.
        Companies.choose(a, "ll_search", 0);
        assertEquals("成都子丑农资有限公司", text(a, "tv_search"));
        click(a, "tv_sure");
        assertEquals(1, a.adapter.getData().size());
        Companies.choose(a, "ll_search", 1);
        click(a, "tv_sure");
        assertEquals(0, a.adapter.getData().size());
    }
}
