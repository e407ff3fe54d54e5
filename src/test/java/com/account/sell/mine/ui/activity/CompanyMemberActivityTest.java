/*
 * Robolectric tests of the company list: adding a company through Companies.addCompany, reading
 * its row and detail screen, and seeing it certified once the test server's review passes it. The
 * second test follows the certified company into the product centre, where a tap on the first
 * product row starts the product detail screen.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.text;

import android.content.Intent;
import android.view.View;

import com.account.sell.sellaccount.ui.activity.ProductDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.CompanyRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.ProductCenterFragment;
import unnamed.ProductCenterFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class CompanyMemberActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheCompaniesAndShowsOne() throws Exception {
        Screens.signIn("ben", "13800000202", "Abc12345");
        CompanyMemberActivity a = Screens.open(CompanyMemberActivity.class);
        // A new user starts with no companies.
        assertEquals(0, a.adapter.getData().size());
        Screens.click(a, "btn_editor");
        // The add button starts AddComMemberActivity for a result. The test fills a fresh form
        // through addCompany rather than through this intent, then returns that form's result code
        // to the list.
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddComMemberActivity.class.getName(), add.getComponent().getClassName());
        AddComMemberActivity added = Companies.addCompany("广州丙丁贸易有限公司");
        shadowOf(a).receiveResult(add, shadowOf(added).getResultCode(), null);
        Screens.settle();
        View row = Wallets.row(a, "recyclerview", 0);
        assertEquals("广州丙丁贸易有限公司", Wallets.text(row, "tv_company"));
        assertEquals("联系人：张三", Wallets.text(row, "tv_name"));
        // A newly added company shows as under review until the server reviews it.
        assertEquals("审批中", Wallets.text(row, "tv_state"));
        Wallets.click(row, "ll_all");
        AddComMemberActivity d = Wallets.open(AddComMemberActivity.class, Screens.started());
        assertEquals("企业详情", text(d, "tv_title"));
        assertEquals("广州丙丁贸易有限公司", text(d, "et_company_name"));
        // The province and city are the names at wheel positions 2 and 1, which addCompany chose.
        assertEquals("广东省", text(d, "tv_province"));
        assertEquals("深圳市", text(d, "tv_city"));
        assertEquals("招商银行深圳南山支行", text(d, "et_rank_branch"));
        // In detail mode, the second picture row hides its delete button.
        assertEquals(View.GONE, Wallets.row(d, "rv_content", 1).findViewById(com.account.sell.R.id.iv_del).getVisibility());
        Wallets.click(row, "tv_see_products");
        // The company is not yet certified, so the products dialog shows the empty message.
        assertEquals("暂无可购买产品", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(com.account.sell.R.id.tv_content)).getText().toString());
    }

    @Test
    public void aCompanyThatThePlatformPassesIsCertifiedAndItsMembersOpenProductDetail() throws Exception {
        Store.User user = Screens.signIn("cat", "13800000208", "Abc12345");
        Companies.addCompany("广州戊己贸易有限公司");
        // The server's review of this user's company, called with a null third argument, leaves
        // the company certified, as the list then shows.
        CompanyRoutes.review(Screens.server, user, null);
        CompanyMemberActivity a = Screens.open(CompanyMemberActivity.class);
        assertEquals("已认证", Wallets.text(Wallets.row(a, "recyclerview", 0), "tv_state"));
        ProductCenterFragment centre = ProductCenterFragment.newInstance();
        Screens.host(centre);
        // The product centre is hosted as a fragment. Tapping the first row of its scan list opens
        // product detail for this user, whose company is certified.
        ProductCenterFragmentTest.row(centre.scanFragment.recyclerView, 0).performClick();
        assertEquals(ProductDetailActivity.class.getName(), Screens.started().getComponent().getClassName());
    }
}
