/*
 * Robolectric tests of the payment result screen, built from an intent whose "isSuccess" flag
 * chooses the success or the failure text. No server is started, because the screen is driven by
 * that flag alone. In both tests the button sets result code 100 and finishes the screen, and only
 * the success button starts the orders screen.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.text;

import android.content.Intent;

import com.account.sell.mine.ui.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class CallBackResultActivityTest {

    /**
     * Builds the screen from the application context, because no activity exists yet to start it
     * from.
     */
    static CallBackResultActivity open(boolean success) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallBackResultActivity.class).putExtra("isSuccess", success);
        return Robolectric.buildActivity(CallBackResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePaymentDoneAndGoesOnToTheOrders() throws Exception {
        CallBackResultActivity a = open(true);
        assertEquals("订单结果", text(a, "tv_title"));
        assertEquals("支付成功", text(a, "tv_result"));
        click(a, "tv_goto_order");
        assertEquals(OrderActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertEquals(100, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsAFailedPaymentAndGoesBack() throws Exception {
        CallBackResultActivity a = open(false);
        assertEquals("支付失败", text(a, "tv_result"));
        assertEquals("网络拥挤请稍后重试，或联系销售经理", text(a, "tv_result_detail"));
        click(a, "tv_call_home");
        // Going back starts nothing, so the caller learns of it only through result code 100.
        assertNull(Screens.started());
        assertEquals(100, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
