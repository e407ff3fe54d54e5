/*
 * Checks, by what the WeChat sign-in entry screen prints, that it acts only on a successful
 * answer. The helper packs a SendAuth.Resp into the launching intent's extras, captures System.out
 * while the screen is set up, and returns the captured text.
 */
package com.account.sell.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Opens the screen with WeChat's sign-in answer and returns what it printed. */
    static String answer(int errCode, String openId) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.openId = openId;
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The old stream is kept so that the finally block can put it back; later output is not
        // lost even if setup throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildActivity(WXEntryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)).setup();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void takesWeChatsSignInAnswerAndOnlyActsOnSuccess() {
        // The success line ends with the open id; a cancelled answer must not print even its
        // prefix.
        assertTrue(answer(BaseResp.ErrCode.ERR_OK, "oUser1").contains("登陆成功测试qqoUser1"));
        assertFalse(answer(BaseResp.ErrCode.ERR_USER_CANCEL, "oUser2").contains("登陆成功测试qq"));
    }
}
