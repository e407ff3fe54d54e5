/*
 * Runs the hand-signing screen against a test server with a contract id the server does not hold.
 * The test walks the screen's checks in order: saving with nothing signed, finishing a character
 * with nothing drawn, and saving one drawn character against a two-character name. After
 * re-signing, the submit is refused by the server, and the screen stays open.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void checksTheWrittenNameAndShowsTheServersRefusal() throws Exception {
        Screens.signIn("sic", "13900001203", "Abc12345");
        SignActivity s = Screens.open(SignActivity.class, "realName", "张三", "contractId", "999");
        Screens.click(s, "signSave");
        assertEquals("请先签署姓名", Screens.toast());
        // Finishing a character with nothing drawn on the pad is refused.
        Screens.click(s, "finish_singe_one");
        assertEquals("尚未完成签名", Screens.toast());
        Screens.draw(s.signatureView);
        Screens.click(s, "finish_singe_one");
        Screens.click(s, "signSave");
        assertEquals("甲方客户签署与实际存在不一致情况，请仔细核对。", Screens.toast());
        Screens.click(s, "activity_re_sign");
        // Re-signing clears every drawn character from the preview row.
        assertEquals(0, ((ViewGroup) Screens.view(s, "sign_picsView")).getChildCount());
        // Two characters are drawn, matching the length of the name.
        for (int i = 0; i < 2; i++) {
            Screens.draw(s.signatureView);
            Screens.click(s, "finish_singe_one");
        }
        Screens.click(s, "signSave");
        Screens.tap(s, "确认提交");
        assertEquals("没有此协议", Screens.toast());
        // The server's refusal leaves the screen open.
        assertFalse(s.isFinishing());
    }
}
