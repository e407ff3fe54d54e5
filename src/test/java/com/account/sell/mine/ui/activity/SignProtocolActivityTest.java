/*
 * Covers the protocol-signing flow, a pager of four step fragments, against a test server started
 * once per class. The main test fills the identity page, then signs the name on a separate
 * SignActivity whose result is passed back by hand. It then records and hands in the auth video
 * and reads the server's stored protocol through protocol(). Other tests remove the video fragment
 * right after recording starts, check that leaving asks first and that a signed protocol opens on
 * its last page, and check that a rejected protocol shows the platform's reason. Fragment buttons
 * are pressed through click, which settles after each tap.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.account.sell.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import apiserver.Store;
import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.SignAuthVideoFragment;

@RunWith(RobolectricTestRunner.class)
public class SignProtocolActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void signsTheProtocolWithTheNameWrittenByHandAndTheAuthVideo() throws Exception {
        Store.User user = Screens.signIn("sia", "13900001201", "Abc12345");
        SignProtocolActivity a = Screens.open(SignProtocolActivity.class, "orderId", "1001");
        // Both pictures are picked through Wallets.pickPicture before the identity fields are
        // filled.
        Wallets.pickPicture(a, "rl_person");
        Wallets.pickPicture(a, "rl_emblem");
        Screens.type(a, "et_name", "张三");
        Screens.type(a, "et_card", "110101199003071234");
        // The audio permission is granted to the application before any step that records.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        click(a.step1Fragment, R.id.tv_next);
        // The first button opens a confirmation, and its own next button moves the pager to page
        // 1.
        Screens.tap(a, "下一步");
        assertEquals(1, a.viewPager.getCurrentItem());

        // the protocol's text, then the name written by hand, one character at a time
        click(a.step2Fragment, R.id.tv_next);
        // The signing screen is started for a result, and Robolectric builds it from that same
        // intent, so it gets the extras the protocol screen sent, including the name.
        Intent signing = Screens.started();
        SignActivity s = Robolectric.buildActivity(SignActivity.class, signing).setup().get();
        assertEquals("请您依次签署【张三】", Screens.text(s, "activity_csname"));
        for (int i = 0; i < 2; i++) {
            Screens.draw(s.signatureView);
            Screens.click(s, "finish_singe_one");
        }
        // One preview image is added for each drawn character.
        assertEquals(2, ((android.view.ViewGroup) Screens.view(s, "sign_picsView")).getChildCount());
        Screens.click(s, "signSave");
        Screens.tap(s, "确认提交");
        assertEquals("签名已提交", Screens.toast());
        assertTrue(s.isFinishing());
        // The signing screen's result code is handed to the protocol screen by hand, which then
        // moves on to page 2.
        shadowOf(a).receiveResult(signing, shadowOf(s).getResultCode(), null);
        Screens.settle();
        assertEquals(2, a.viewPager.getCurrentItem());

        // the video: start, read the text aloud, stop and hand it in
        click(a.step3Fragment, R.id.tv_next);
        // Three seconds of looper time pass before the spoken text is checked on the video page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.step3Fragment.contentText.getText().toString().startsWith("本人张三，已阅读并签署《账号转让协议》"));
        click(a.step3Fragment, R.id.tv_next);
        // Submitting and then dismissing the notice brings the pager to its last page.
        Screens.tap(a, "提交");
        Screens.tap(a, "知道了");
        assertEquals(3, a.viewPager.getCurrentItem());
        assertEquals("协议已提交，请等待平台审核", ((android.widget.TextView) a.step4Fragment.getView().findViewById(R.id.tv_content)).getText());

        // The stored record holds the typed name, status 1 for both the contract and the video,
        // and file paths under the user's own folder.
        JsonObject stored = protocol("1001");
        assertEquals("张三", stored.get("realname").getAsString());
        assertEquals(1, stored.get("contractStatus").getAsInt());
        assertTrue(stored.get("contractSignImg").getAsString().startsWith("user/" + user.id + "/signImg"));
        assertEquals(1, stored.get("videoStatus").getAsInt());
        assertTrue(stored.get("videoPath").getAsString().startsWith("user/" + user.id + "/auth"));
    }

    @Test
    public void leavingTheVideoStepWithinASecondOfRecordingSpeaksNothingAfterwards() throws Exception {
        Screens.signIn("sie", "13900001205", "Abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // The video fragment is hosted alone, outside the protocol screen.
        SignAuthVideoFragment video = SignAuthVideoFragment.newInstance();
        FragmentActivity host = Screens.host(video);
        click(video, R.id.tv_next);
        // The fragment is removed right after recording starts, and three seconds of looper time
        // then run any delayed work against the removed fragment; the test passes if nothing
        // throws.
        host.getSupportFragmentManager().beginTransaction().remove(video).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.isAdded());
    }

    @Test
    public void asksBeforeLeavingAndOpensASignedProtocolOnItsLastStep() throws Exception {
        Screens.signIn("sib", "13900001202", "Abc12345");
        SignProtocolActivity a = Screens.open(SignProtocolActivity.class, "orderId", "1002");
        // The cancel button shows a confirmation instead of closing the screen.
        Screens.click(a, "iv_cancel");
        assertEquals("退出后不会保留签署内容，您确认要退出吗？", Screens.text(a, "tv_content"));
        assertTrue(!a.isFinishing());
        Screens.tap(a, "确定");
        assertTrue(a.isFinishing());

        // Opening with status 2 goes straight to the last page with the signed message, and cancel
        // then closes the screen without asking.
        SignProtocolActivity signed = Wallets.open(SignProtocolActivity.class, new Intent().putExtra("orderId", "1002").putExtra("status", 2));
        assertEquals(3, signed.viewPager.getCurrentItem());
        assertEquals("协议已签署完成", ((android.widget.TextView) signed.step4Fragment.getView().findViewById(R.id.tv_content)).getText());
        Screens.click(signed, "iv_cancel");
        assertTrue(signed.isFinishing());
    }

    @Test
    public void aProtocolThatThePlatformRejectsShowsTheReasonWhenOpenedAgain() throws Exception {
        Store.User seller = Screens.signIn("sic", "13900001203", "Abc12345");
        Store.User buyer = Screens.signIn("sid", "13900001204", "Abc12345");
        // The review rejects the protocol with this reason, which the protocol screen shows later.
        Orders.reviewed(seller, buyer, Orders.sold(seller, buyer), "签名与身份证姓名不符");
        Orders.signIn(seller);
        SellingOrderActivity list = Screens.open(SellingOrderActivity.class);
        SellingOrderActivityTest.row(list.allTab, 0, R.id.tv_sign_protocol).performClick();
        // The rejected protocol opens on page 0 again, with a dialog that gives the status and the
        // reason on two lines.
        SignProtocolActivity a = Wallets.open(SignProtocolActivity.class, Screens.started());
        assertEquals(0, a.viewPager.getCurrentItem());
        String notice = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        assertEquals("审核状态：已驳回\n驳回原因：签名与身份证姓名不符", notice);
    }

    static void click(Fragment page, int id) throws InterruptedException {
        // Settles after the tap, so the click's requests and page changes finish before the test
        // reads the screen.
        page.getView().findViewById(id).performClick();
        Screens.settle();
    }

    /** The order's protocol as the server keeps it. */
    static JsonObject protocol(String orderId) throws Exception {
        // Asks the test server directly over HTTP with the app's auth token, so the check does not
        // depend on any screen.
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server.baseUrl()
                + "api/front/order/contract/detailByOrder?orderId=" + orderId).openConnection();
        c.setRequestProperty("token", ApiEndpoints.authToken);
        try (InputStream in = c.getInputStream()) {
            // Only the data object of the JSON answer is returned.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
