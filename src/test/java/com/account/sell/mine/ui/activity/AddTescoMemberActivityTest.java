/*
 * Tests the member record screen, which holds a person's identity, home region, bank account and
 * two photos. It also covers the TescoMemberActivity list, and what a platform review does to a
 * record. fill() sets every field through typing and Companies.choose, and send() adds the photos
 * and submits. CompanyRoutes.review then passes or rejects a record on the server. Tests sign in
 * distinct users on the shared server, and one test relies on a card already used by another user.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;
import android.view.View;

import com.account.sell.sellaccount.ui.activity.ProductDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.CompanyRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.ProductCenterFragmentTest;
import unnamed.ProductListFragment;

@RunWith(RobolectricTestRunner.class)
public class AddTescoMemberActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void addsTheMemberIdentityAndBankAndListsIt() throws Exception {
        Screens.signIn("dan", "13800000204", "Abc12345");
        TescoMemberActivity list = Screens.open(TescoMemberActivity.class);
        assertEquals("新增", text(list, "btn_editor"));
        Screens.click(list, "btn_editor");
        // The list starts the add screen for a result, so the test builds that screen from the
        // recorded intent. Robolectric does not deliver results by itself, so the test later hands
        // the result back with receiveResult, which makes the list reload.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddTescoMemberActivity a = Wallets.open(AddTescoMemberActivity.class, add);
        fill(a, "李四", "440305199001011234");
        // The account holder field follows the typed name.
        assertEquals("李四", text(a, "tv_account_holder"));
        assertEquals("招商银行深圳市中心支行", text(a, "tv_rank_branch"));
        Companies.pickPicture(a, "iv_license");
        Companies.pickPicture(a, "iv_open_account");
        Screens.click(a, "btn_editor");
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(a.isFinishing());
        shadowOf(list).receiveResult(add, shadowOf(a).getResultCode(), null);
        Screens.settle();
        View row = Wallets.row(list, "recyclerview", 0);
        assertEquals("李四", Wallets.text(row, "tv_company"));
        // List rows prefix the ID number with 身份证号: and the province with 省份：.
        assertEquals("身份证号:440305199001011234", Wallets.text(row, "tv_name"));
        assertEquals("省份：广东省", Wallets.text(row, "tv_phone"));
        assertEquals("审批中", Wallets.text(row, "tv_state"));
        // Tapping a row opens the same screen in details mode, titled 详情, prefilled with the
        // stored area and branch.
        Wallets.click(row, "ll_all");
        AddTescoMemberActivity d = Wallets.open(AddTescoMemberActivity.class, Screens.started());
        assertEquals("详情", text(d, "tv_title"));
        assertEquals("南山区", text(d, "tv_my_area"));
        assertEquals("招商银行深圳市中心支行", text(d, "tv_rank_branch"));
    }

    @Test
    public void refusesAMissingFieldAWrongOrTakenIdCard() throws Exception {
        Screens.signIn("eve", "13800000205", "Abc12345");
        AddTescoMemberActivity first = Screens.open(AddTescoMemberActivity.class);
        // This first record, by another user, takes the card number that the last step of this
        // test tries again.
        fill(first, "王五", "11010519900101123X");
        Companies.pickPicture(first, "iv_license");
        Companies.pickPicture(first, "iv_open_account");
        Screens.click(first, "btn_editor");
        assertTrue(first.isFinishing());
        Screens.signIn("fay", "13800000206", "Abc12345");
        AddTescoMemberActivity a = Screens.open(AddTescoMemberActivity.class);
        Screens.click(a, "btn_editor");
        assertEquals("请填写姓名", toast());
        type(a, "et_name", "赵六");
        // A ten-digit number is refused; full 18-character numbers, including one ending in X,
        // pass.
        type(a, "et_card", "4403051990");
        Screens.click(a, "btn_editor");
        assertEquals("请输入正确的身份证号", toast());
        fill(a, "赵六", "440305199202021234");
        Screens.click(a, "btn_editor");
        // With the fields valid, the first missing photo is reported.
        assertEquals("请上传身份证正面", toast());
        type(a, "et_card", "11010519900101123X");
        // Moving focus off the card field triggers the server's duplicate check; a card already
        // used is refused and cleared.
        Screens.view(a, "et_card").requestFocus();
        Screens.view(a, "et_rank_name").requestFocus();
        Screens.settle();
        assertEquals("此身份证信息已被使用，请换一个把~！", toast());
        assertEquals("", text(a, "et_card"));
    }

    @Test
    public void aMemberRecordThatThePlatformRejectsIsReturnedForUpdating() throws Exception {
        Store.User user = Screens.signIn("gus", "13800000207", "Abc12345");
        send("钱七", "440305199303031234");
        // Reviewing with a reason rejects the record: it shows as 已打回, with its update button
        // visible.
        CompanyRoutes.review(Screens.server, user, "身份证照片不清晰");
        View row = Wallets.row(Screens.open(TescoMemberActivity.class), "recyclerview", 0);
        assertEquals("已打回", Wallets.text(row, "tv_state"));
        assertEquals(View.VISIBLE, row.findViewById(com.account.sell.R.id.tv_update).getVisibility());
    }

    @Test
    public void aMemberRecordThatThePlatformPassesOpensTheStandardProducts() throws Exception {
        Store.User user = Screens.signIn("hal", "13800000209", "Abc12345");
        send("孙八", "440305199404041234");
        // A null reason passes the record, after which the first standard product in the product
        // list opens its detail screen.
        CompanyRoutes.review(Screens.server, user, null);
        ProductListFragment products = ProductListFragment.newInstance();
        Screens.host(products);
        ProductCenterFragmentTest.row(products.recyclerView, 0).performClick();
        assertEquals(ProductDetailActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    /** Sends a member record with the name and ID card number, as a person fills it. */
    private static void send(String name, String card) throws Exception {
        // The helper fills the form, adds both photos and submits, leaving the record pending
        // review.
        AddTescoMemberActivity a = Screens.open(AddTescoMemberActivity.class);
        fill(a, name, card);
        Companies.pickPicture(a, "iv_license");
        Companies.pickPicture(a, "iv_open_account");
        Screens.click(a, "btn_editor");
    }

    /** Fills the name, ID card number, home region and bank account, as a person does. */
    private static void fill(AddTescoMemberActivity a, String name, String card) throws Exception {
        // The card number is typed into et_rank_name. With these picker positions, the region ends
        // at 广东省, 南山区, and the bank at 招商银行 with the branch 招商银行深圳市中心支行, as the listing test
        // checks.
        type(a, "et_name", name);
        type(a, "et_card", card);
        Companies.choose(a, "tv_my_province", 2);
        Companies.choose(a, "tv_my_city", 1);
        Companies.choose(a, "tv_my_area", 1);
        type(a, "et_rank_name", "6225880000000002");
        Companies.choose(a, "tv_rank_name", 2);
        Companies.choose(a, "tv_province", 2);
        Companies.choose(a, "tv_city", 1);
        Companies.choose(a, "tv_rank_branch", 1);
    }
}
