/*
 * Tests the emergency contact screen. A name with a valid eleven-digit phone is saved to the
 * user's shop on the server and prefilled when the screen opens again. A missing name or a bad
 * phone is refused with a toast, and nothing is saved.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import apiserver.BrowseRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class UrgentContactActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void savesTheEmergencyContactAndShowsItAgain() throws Exception {
        Store.User user = Screens.signIn("amy", "13800000801", "Abc12345");
        UrgentContactActivity a = Screens.open(UrgentContactActivity.class);
        type(a, "et_name", "王芳");
        type(a, "et_phone", "13700000801");
        click(a, "tv_sure");
        assertEquals("保存成功", toast());
        // The server keeps the contact's phone in the shop's secondMobile field.
        assertEquals("13700000801", BrowseRoutes.state(server).shopForUser(user).secondMobile);
        UrgentContactActivity again = Screens.open(UrgentContactActivity.class);
        assertEquals("王芳", text(again, "et_name"));
        assertEquals("13700000801", text(again, "et_phone"));
    }

    @Test
    public void asksForTheNameAndAnElevenDigitPhone() throws Exception {
        Store.User user = Screens.signIn("ben", "13800000802", "Abc12345");
        UrgentContactActivity a = Screens.open(UrgentContactActivity.class);
        type(a, "et_phone", "13700000802");
        click(a, "tv_sure");
        assertEquals("请输入紧急联系人姓名", toast());
        type(a, "et_name", "李雷");
        // Seven digits fail the phone check.
        type(a, "et_phone", "1370000");
        click(a, "tv_sure");
        assertEquals("请输入正确的手机号", toast());
        // Eleven digits starting with 2 fail too, so the check looks at more than the length.
        type(a, "et_phone", "23700000802");
        click(a, "tv_sure");
        assertEquals("请输入正确的手机号", toast());
        // No refused tap stored a contact name.
        assertNull(BrowseRoutes.state(server).shopForUser(user).secondLinker);
    }
}
