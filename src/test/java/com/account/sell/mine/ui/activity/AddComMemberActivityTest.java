/*
 * Tests the screen for adding a company member record. Companies.addCompany fills and submits the
 * form, and the result is then checked on the company member list. The second test walks the
 * form's checks in the order they fire and ends on the server-side check for a duplicate name.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.text;
import static start.Screens.toast;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class AddComMemberActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void addsACompany() throws Exception {
        Screens.signIn("amy", "13800000201", "Abc12345");
        AddComMemberActivity a = Companies.addCompany("深圳甲乙科技有限公司");
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(a.isFinishing());
        // The add screen hands result code 101 back to the screen that opened it.
        assertEquals(101, shadowOf(a).getResultCode());
        CompanyMemberActivity list = Screens.open(CompanyMemberActivity.class);
        assertEquals("深圳甲乙科技有限公司", Wallets.text(Wallets.row(list, "recyclerview", 0), "tv_company"));
        // A newly submitted company shows on the list as pending review (审批中).
        assertEquals("审批中", Wallets.text(Wallets.row(list, "recyclerview", 0), "tv_state"));
    }

    @Test
    public void refusesAMissingFieldOrATakenName() throws Exception {
        Screens.signIn("cat", "13800000203", "Abc12345");
        Companies.addCompany("上海戊己实业有限公司");
        AddComMemberActivity a = Screens.open(AddComMemberActivity.class);
        // The name is checked first and the province second, and the city picker refuses to open
        // before a province is chosen.
        Screens.click(a, "btn_editor");
        assertEquals("请填写企业名称", toast());
        Screens.type(a, "et_company_name", "上海庚辛实业有限公司");
        Screens.type(a, "et_simple_name", "庚辛");
        Screens.click(a, "btn_editor");
        assertEquals("请选择所属省", toast());
        Screens.click(a, "tv_city");
        assertEquals("请先选择所属省", toast());
        // This is the name that the same user added at the start of the test, so it is already
        // taken.
        Screens.type(a, "et_company_name", "上海戊己实业有限公司");
        // Moving focus from the name field to the short-name field triggers the duplicate check,
        // and a taken name is cleared from the field.
        Screens.view(a, "et_company_name").requestFocus();
        Screens.view(a, "et_simple_name").requestFocus();
        Screens.settle();
        assertEquals("企业名称已存在！", toast());
        assertEquals("", text(a, "et_company_name"));
    }
}
