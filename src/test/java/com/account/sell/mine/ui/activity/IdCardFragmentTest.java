/*
 * Drives the ID card step, the first step of signing an order's protocol. It checks that the name,
 * number and both card photos reach the server's contract for that order. openWithCard prepares
 * each test: it opens SignProtocolActivity for an order, confirms next is refused before any photo
 * is picked, and picks both sides of the card. The stored contract is then fetched through the
 * app's own Retrofit service rather than read from the screen.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.toast;
import static start.Screens.type;

import android.Manifest;

import com.account.sell.bean.BaseResultData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class IdCardFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The signing of the order's protocol, on its first step (the ID card), with both sides of the card picked. */
    private static SignProtocolActivity openWithCard(String orderId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SignProtocolActivity a = Screens.open(SignProtocolActivity.class, "orderId", orderId);
        click(a, "tv_next");
        assertEquals("请上传身份证", toast());
        Wallets.pickPicture(a, "rl_person");
        Wallets.pickPicture(a, "rl_emblem");
        return a;
    }

    @Test
    public void sendsTheIdCardPhotosNameAndNumber() throws Exception {
        Screens.signIn("ned", "13800000214", "Abc12345");
        SignProtocolActivity a = openWithCard("8801");
        type(a, "et_name", "孙七");
        type(a, "et_card", "110105199001011234");
        click(a, "tv_next");
        // After next, tv_cancle is tapped, and only then does the pager move to the second step,
        // item 1.
        click(a, "tv_cancle");
        assertEquals(1, a.viewPager.getCurrentItem());
        // blockingFirst waits for order 8801's contract, so its fields can be compared with the
        // typed values and with the photo urls kept by the step's fragment.
        BaseResultData stored = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getContractByOrder("8801").blockingFirst();
        Map<?, ?> protocol = (Map<?, ?>) stored.getData();
        assertEquals("孙七", protocol.get("realname"));
        assertEquals("110105199001011234", protocol.get("idcard"));
        assertEquals(a.step1Fragment.frontImageUrl, protocol.get("idcardZ"));
        assertEquals(a.step1Fragment.backImageUrl, protocol.get("idcardF"));
    }

    @Test
    public void refusesAMissingNameOrAWrongNumber() throws Exception {
        Screens.signIn("ola", "13800000215", "Abc12345");
        SignProtocolActivity a = openWithCard("8802");
        // The checks run in order, name then number, each refused on its own tap of next.
        click(a, "tv_next");
        assertEquals("请输入真实姓名", toast());
        type(a, "et_name", "周八");
        click(a, "tv_next");
        assertEquals("请输入身份证号", toast());
        type(a, "et_card", "1101051990");
        click(a, "tv_next");
        // The short number gets past next but is refused after tv_cancle, and the pager stays on
        // step 0.
        click(a, "tv_cancle");
        assertEquals("身份证号格式不正确", toast());
        assertEquals(0, a.viewPager.getCurrentItem());
    }
}
