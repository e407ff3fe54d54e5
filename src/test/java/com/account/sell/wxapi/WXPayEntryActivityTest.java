/*
 * Checks the WeChat pay result screen. A payment answer is turned into an intent carrying the
 * extras of a WeChat message and delivered through newIntent. The outcome should reach the
 * callback set on WeChatPayHelper, which records it in the shared told buffer. A cancelled payment
 * must be reported and must close the screen, while an answer without the message token must be
 * ignored and leave the screen open.
 */
package com.account.sell.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.WeChatPayHelper;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** WeChat's answer to a payment, in the message form that WeChat sends back to the app. */
    static Intent fromWeChat(BaseResp resp) {
        Bundle b = new Bundle();
        // toBundle writes the response's fields, errCode among them, into the extras.
        resp.toBundle(b);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b);
        // These extras make the intent look like a message from WeChat; the second test removes
        // wx_token_key to show that the screen then ignores it.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", "weixin://pay");
        intent.putExtra("_mmessage_sdkVersion", 0x27000D00);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum that WeChat puts on its messages, made by the OpenSDK itself.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://pay", 0x27000D00, "com.tencent.mm"));
        return intent;
    }

    /** Records how the payment under way ended, as the cashier's callback is told. */
    static final StringBuilder told = new StringBuilder();

    static void payWithWeChat() {
        told.setLength(0);
        // The callback is set on the helper that create returns and appends one word per outcome,
        // so told holds exactly what the screen reported.
        WeChatPayHelper.create(RuntimeEnvironment.getApplication()).callback = new WeChatPayHelper.Callback() {
            public void onSuccess() {
                told.append("paid");
            }

            public void onError(int code, String error) {
                told.append("error ").append(code);
            }

            public void onCancel() {
                told.append("cancelled");
            }
        };
    }

    @Test
    public void handsWeChatsAnswerToThePaymentAndCloses() {
        payWithWeChat();
        // The screen is set up with no answer, and the answer arrives later through newIntent, as
        // it would on a screen that is already open.
        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        screen.newIntent(fromWeChat(resp));
        assertEquals("cancelled", told.toString());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void dropsAnAnswerNotFromWeChat() {
        payWithWeChat();
        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Intent forged = fromWeChat(resp);
        forged.removeExtra("wx_token_key");
        screen.newIntent(forged);
        // An empty buffer means no callback method ran at all.
        assertEquals("", told.toString());
        assertFalse(screen.get().isFinishing());
    }
}
