/*
 * Robolectric tests of a user's child accounts against a test API server shared by the class:
 * listing, adding, viewing, editing, resetting a password and deleting. addChild drives the whole
 * add path from the list. It fills the form, chooses a company when one exists, chooses the second
 * product and saves. It then feeds the form's result code back to the list so that the list
 * reloads. The tests read the list rows and reopen the form from them in detail or edit mode,
 * checking the selections and texts the form restores.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class ChildrenAccountActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Adds a child account from the list, with the first company (if any) and the second product; returns the list. */
    private static ChildrenAccountActivity addChild(String userName, String phone) throws Exception {
        // Opens a fresh list on each call, so the returned list reflects the state after this add.
        ChildrenAccountActivity list = Screens.open(ChildrenAccountActivity.class);
        click(list, "btn_editor");
        // The add button starts the form for a result, so the intent is taken from the shadow's
        // next activity started for a result.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddChildrenAccountActivity a = Wallets.open(AddChildrenAccountActivity.class, add);
        type(a, "et_account_name", userName);
        type(a, "et_pwd", "Abc12345");
        type(a, "et_next_pwd", "Abc12345");
        type(a, "et_phone", phone);
        // The company list is empty when the user has added no company. Then no company row is
        // tapped, and the save still succeeds, as the edit test shows.
        if (!a.companyBean.getData().isEmpty()) {
            Wallets.row(a, "rv_content", 0).performClick();
        }
        // The product list must have at least two rows, since index 1 is tapped.
        Wallets.row(a, "rv_product", 1).performClick();
        click(a, "btn_editor");
        assertEquals("保存成功", toast());
        assertTrue(a.isFinishing());
        // Whatever result code the form set is handed back unchanged, so the test does not depend
        // on its value.
        shadowOf(list).receiveResult(add, shadowOf(a).getResultCode(), null);
        Screens.settle();
        return list;
    }

    @Test
    public void addsAChildAccountAndListsIt() throws Exception {
        Screens.signIn("gus", "13800000207", "Abc12345");
        Companies.addCompany("杭州壬癸网络有限公司");
        ChildrenAccountActivity list = addChild("gus_buyer", "13900000001");
        View row = Wallets.row(list, "recyclerview", 0);
        // The row puts the account name in tv_company and the labelled phone in tv_name.
        assertEquals("gus_buyer", Wallets.text(row, "tv_company"));
        assertEquals("手机号：13900000001", Wallets.text(row, "tv_name"));
        Wallets.click(row, "ll_all");
        AddChildrenAccountActivity d = Wallets.open(AddChildrenAccountActivity.class, Screens.started());
        assertEquals("子账号详情", text(d, "tv_title"));
        assertEquals("gus_buyer", text(d, "et_account_name"));
        // Detail mode restores the selections made in addChild: the first company and the second
        // product.
        assertTrue(d.companyBean.getData().get(0).isSelect());
        assertTrue(d.productBean.getData().get(1).isSelect());
    }

    @Test
    public void editsAChildAccount() throws Exception {
        Screens.signIn("hal", "13800000208", "Abc12345");
        ChildrenAccountActivity list = addChild("hal_buyer", "13900000002");
        Wallets.click(Wallets.row(list, "recyclerview", 0), "tv_update");
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        AddChildrenAccountActivity e = Wallets.open(AddChildrenAccountActivity.class, edit);
        assertEquals("修改子账号", text(e, "tv_title"));
        assertEquals("13900000002", text(e, "et_phone"));
        type(e, "et_phone", "13900000022");
        // The test also taps the first product, though afterwards it checks only the new phone in
        // the list.
        Wallets.row(e, "rv_product", 0).performClick();
        click(e, "btn_editor");
        assertEquals("保存成功", toast());
        shadowOf(list).receiveResult(edit, shadowOf(e).getResultCode(), null);
        Screens.settle();
        assertEquals("手机号：13900000022", Wallets.text(Wallets.row(list, "recyclerview", 0), "tv_name"));
    }

    @Test
    public void resetsThePasswordAndDeletesAChildAccount() throws Exception {
        Screens.signIn("ivy", "13800000209", "Abc12345");
        ChildrenAccountActivity list = addChild("ivy_buyer", "13900000003");
        // The reset and delete actions open their input and confirm views on the list screen
        // itself, so typing and confirming target the list.
        Wallets.click(Wallets.row(list, "recyclerview", 0), "tv_upload");
        type(list, "et_content", "123");
        click(list, "tv_confirm");
        // A three-character password is refused by its length, while an eight-character one is
        // accepted.
        assertEquals("新密码由6-14位组成", toast());
        type(list, "et_content", "Xyz98765");
        click(list, "tv_confirm");
        assertEquals("重置密码成功", toast());
        Wallets.click(Wallets.row(list, "recyclerview", 0), "tv_see_products");
        click(list, "tv_confirm");
        assertEquals("删除成功", toast());
        // Confirming the delete empties the adapter, because the user had only this one child
        // account.
        assertEquals(0, list.accountAdapter.getData().size());
    }

    @Test
    public void refusesAMissingFieldOrATakenName() throws Exception {
        Screens.signIn("jay", "13800000210", "Abc12345");
        addChild("jay_buyer", "13900000004");
        AddChildrenAccountActivity a = Screens.open(AddChildrenAccountActivity.class);
        // Checks follow the form's order, one toast per tap: missing login name, mismatched
        // passwords, phone format, then a name that is already taken.
        click(a, "btn_editor");
        assertEquals("请填写登录账号", toast());
        type(a, "et_account_name", "jay_buyer");
        type(a, "et_pwd", "Abc12345");
        type(a, "et_next_pwd", "Abc12346");
        click(a, "btn_editor");
        assertEquals("密码不一致,请确认！", toast());
        type(a, "et_next_pwd", "Abc12345");
        type(a, "et_phone", "1390000");
        click(a, "btn_editor");
        assertEquals("请输入正确的手机号", toast());
        type(a, "et_phone", "13900000005");
        click(a, "btn_editor");
        assertEquals("登录账号已存在", toast());
        // The name added by addChild earlier in this test is refused, so the form stays open.
        assertFalse(a.isFinishing());
    }
}
