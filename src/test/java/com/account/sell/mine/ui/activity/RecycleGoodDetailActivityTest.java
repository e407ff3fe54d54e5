/*
 * Robolectric tests of the recycled account detail screen against a test server started for the
 * class. Accounts are sent for recycling and offers made through the Recycling helpers, which use
 * the app's own requests and leave the last user signed in. detail opens the screen as a merchant
 * or as the owner, offer fills in the popup offer sheet, and offers reads the prices listed. The
 * tests cover the merchant's offering and revoking, the owner selling to the highest offer or
 * withdrawing the account, and the limits on empty prices, offer counts and selling with no offer.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apiserver.RecycleRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class RecycleGoodDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The account in detail, as a merchant sees it or (mine) as its owner does, coming from my recycling. */
    static RecycleGoodDetailActivity detail(RecycleRoutes.Recycle r, boolean mine) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecycleGoodDetailActivity.class);
        intent.putExtra("goodId", String.valueOf(r.id));
        // Type 1 opens the owner's view with selling and cancelling; type 0 the merchant's view
        // with offering.
        intent.putExtra("type", mine ? 1 : 0);
        RecycleGoodDetailActivity a = Robolectric.buildActivity(RecycleGoodDetailActivity.class, intent).setup().get();
        // The screen is returned only after Screens.settle, so its lists are read once settled.
        Screens.settle();
        return a;
    }

    /** Types the price on the offer sheet and confirms it. */
    static void offer(RecycleGoodDetailActivity a, String price) throws Exception {
        click(a, "tv_buy");
        ((TextView) Recycling.popupView("et_price")).setText(price);
        Recycling.popupView("tv_sure").performClick();
        Screens.settle();
    }

    static List<String> offers(RecycleGoodDetailActivity a) {
        return Recycling.rows(Screens.view(a, "offer_recyclerview"), "tv_price");
    }

    @Test
    public void anOfferInDetailShowsTheAccountAndTakesTheMerchantsOffer() throws Exception {
        RecycleRoutes.Recycle r = Recycling.sendForRecycling("ola", "13800000041", "全皮肤号", "500");
        Store.User max = Screens.signIn("max", "13800000042", "Abc12345");
        RecycleGoodDetailActivity a = detail(r, false);
        assertTrue(Recycling.rows(Screens.view(a, "equip_single_recyclerView"), "tv_content").containsAll(Arrays.asList("微信区", "安卓", "500")));
        assertEquals("立即出价(3次)", text(a, "tv_buy"));
        // This merchant signed in without the real-name check, so the first tap opens that check
        // instead of the offer sheet; only after it passes does the next tap show the sheet.
        click(a, "tv_buy");
        type(a, "et_name", "马克");
        type(a, "et_card", "110101199001011234");
        click(a, "tv_confirm");
        assertEquals("认证成功", toast());
        click(a, "tv_buy");
        ((TextView) Recycling.popupView("et_price")).setText("150");
        assertEquals("¥172.0", ((TextView) Recycling.popupView("tv_price")).getText().toString());
        Recycling.popupView("tv_sure").performClick();
        Screens.settle();
        // Three offers are allowed; one made leaves the button at 2.
        assertEquals("立即出价(2次)", text(a, "tv_buy"));
        assertEquals(Collections.singletonList("¥150.00"), offers(a));
        List<RecycleRoutes.Offer> all = RecycleRoutes.state(server).offers;
        RecycleRoutes.Offer made = all.get(all.size() - 1);
        assertEquals(max.id, made.merchantUid);
        assertEquals("150", made.price.toPlainString());
    }

    @Test
    public void anOfferInDetailIsRevokedByItsMerchant() throws Exception {
        RecycleRoutes.Recycle r = Recycling.sendForRecycling("oda", "13800000043", "国服号", "800");
        RecycleRoutes.Offer made = Recycling.offer("mia", "13800000044", r, "600");
        RecycleGoodDetailActivity a = detail(r, false);
        assertEquals(Collections.singletonList("¥600.00"), offers(a));
        // The signed-in user is still the merchant who made the offer, since Recycling.offer
        // leaves that user signed in.
        click(a, "ll_cancel_offer");
        click(a, "tv_confirm");
        assertEquals("已撤销出价", toast());
        assertTrue(made.revoked);
        assertEquals(Collections.emptyList(), offers(a));
    }

    @Test
    public void myAccountInDetailIsSoldToTheHighestOffer() throws Exception {
        RecycleRoutes.Recycle r = Recycling.sendForRecycling("oma", "13800000045", "满级号", "900");
        Recycling.offer("mo", "13800000046", r, "700");
        Recycling.offer("mu", "13800000047", r, "750");
        // The owner signs in again because each Recycling.offer left the offering merchant signed
        // in.
        Screens.signIn("oma", "13800000045", "Abc12345");
        RecycleGoodDetailActivity a = detail(r, true);
        assertEquals("卖给最高价", text(a, "tv_buy"));
        // Offers are listed highest first, so selling takes the 750 offer.
        assertEquals(Arrays.asList("¥750.00", "¥700.00"), offers(a));
        click(a, "tv_buy");
        click(a, "tv_confirm");
        assertEquals("已卖给最高价，等待回收商付款", toast());
        // Selling moves the account to trade status 1 with an order number, and the button then
        // leads to the order.
        assertEquals(1, r.tradeStatus);
        assertNotNull(r.orderNo);
        assertEquals("进入订单", text(a, "tv_buy"));
    }

    @Test
    public void myAccountInDetailIsTakenOffRecycling() throws Exception {
        RecycleRoutes.Recycle r = Recycling.sendForRecycling("oto", "13800000048", "小号", "50");
        RecycleGoodDetailActivity a = detail(r, true);
        click(a, "tv_cancel");
        click(a, "tv_confirm");
        assertEquals("已取消回收", toast());
        assertFalse(r.isShow);
        assertEquals(View.GONE, Screens.view(a, "ll_bottom").getVisibility());
    }

    @Test
    public void offersNeedAPriceAndStopAfterThreeAndSellingNeedsAnOffer() throws Exception {
        RecycleRoutes.Recycle r = Recycling.sendForRecycling("oz", "13800000049", "测试号", "400");
        RecycleGoodDetailActivity mine = detail(r, true);
        // With no offer yet, selling is refused and the trade status stays 0.
        click(mine, "tv_buy");
        click(mine, "tv_confirm");
        assertEquals("暂无商家报价", toast());
        assertEquals(0, r.tradeStatus);
        Recycling.offer("mel", "13800000050", r, "100");
        Recycling.offer("mel", "13800000050", r, "110");
        RecycleGoodDetailActivity a = detail(r, false);
        // The same merchant has already used 2 of 3 offers; the empty price is refused without
        // using one.
        offer(a, "");
        assertEquals("出价金额不能为空", toast());
        offer(a, "120");
        assertEquals("立即出价(0次)", text(a, "tv_buy"));
        // The 120 offer used the last chance, so 130 is refused and only 120 is listed for this
        // merchant.
        offer(a, "130");
        assertEquals("出价次数已用完", toast());
        assertEquals(Collections.singletonList("¥120.00"), offers(a));
    }
}
