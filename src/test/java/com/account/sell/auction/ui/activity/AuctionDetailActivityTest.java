/*
 * Robolectric tests of the auction detail screen against a local test server: joining with a
 * company, bidding and the bid checks, the countdown, and paying for a won lot. The static helpers
 * signInWithCompany, join, bid and win are also used by MyAuctionActivityTest. They must be called
 * in that order, because join needs a signed-in account that has a company and bid needs a joined
 * auction.
 */
package com.account.sell.auction.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.auction.bean.AuctionPriceListBean;
import com.account.sell.sellaccount.ui.activity.CallBackResultActivity;
import com.account.sell.sellaccount.ui.activity.StandardProductPayActivity;
import com.account.sell.sellaccount.ui.activity.StandardProductPayActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import apiserver.BuyRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class AuctionDetailActivityTest {

    /** A server of its own for each test: the bids of one test don't move the prices of another. */
    @Before
    public void startServer() throws Exception {
        Screens.startServer(0);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** Signs in an account with one company, sent as the company form sends it. */
    public static Store.User signInWithCompany(String name, String phone) {
        // Every account gets the same password; the phone number keeps accounts apart, so each
        // test uses its own phone.
        Store.User user = Screens.signIn(name, phone, "Abc12345");
        JsonObject company = new JsonObject();
        company.addProperty("Name", name + "贸易有限公司");
        company.addProperty("JuridicalPerson", name);
        company.addProperty("Phone", phone);
        // The licence number is built from the phone, so with 13700000001 it becomes
        // 9111000013700000001 and no two test companies share one.
        company.addProperty("BusinessLicense", "91110000" + phone);
        JsonArray pictures = new JsonArray();
        pictures.add("img/license.png");
        company.add("BusinessLicensePic", pictures);
        JsonObject body = new JsonObject();
        body.add("Data", company);
        // blockingFirst waits for the upload's answer, so the company exists before the join
        // dialog lists the account's companies.
        RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .uploadCompanyAuthInfo(body).blockingFirst();
        return user;
    }

    /** Opens the auction and joins it with the account's company. */
    static AuctionDetailActivity join(String id) throws Exception {
        // Before joining, the button reads 参与; after a join it offers bidding.
        AuctionDetailActivity a = Screens.open(AuctionDetailActivity.class, "Id", id);
        assertEquals("参与", text(a, "tv_pay"));
        click(a, "tv_pay");
        // The latest dialog is the company picker opened by the tap on tv_pay, and its first row
        // is the account's only company.
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        companies.getChildAt(0).performClick();
        click(a, "tv_confirm");
        return a;
    }

    /**
     * Types the price and quantity into the bid form and confirms. Each caller checks the toast,
     * because bid itself asserts nothing.
     */
    static void bid(AuctionDetailActivity a, String price, String quantity) throws Exception {
        click(a, "tv_pay");
        type(a, "et_price", price);
        type(a, "et_num", quantity);
        click(a, "tv_confirm");
    }

    /**
     * Signs in an account that joins the running auction A1001 and bids 1000 for 60 tons; the
     * server's clock then moves past the auction's end.
     */
    public static Store.User win(String name, String phone) throws Exception {
        Store.User user = signInWithCompany(name, phone);
        bid(join("A1001"), "1000", "60");
        // The clock moves on 4 × 3,600,000 = 14,400,000 ms, which is four hours. The countdown
        // test sees under three hours left on A1001, so this carries the auction past its end.
        Screens.server.advance(4 * 3600_000L);
        return user;
    }

    @Test
    public void joinsAnAuctionWithACompany() throws Exception {
        signInWithCompany("joiner", "13700000001");
        // A1002 has not started, so a join is accepted but bidding waits.
        AuctionDetailActivity a = join("A1002");
        assertEquals("参与成功，竞拍开始后可以出价。", toast());
        assertEquals("马上出价", text(a, "tv_pay"));
        assertEquals("未开始", text(a, "tv_status"));
    }

    @Test
    public void bidsAndTheBidShowsInThePriceList() throws Exception {
        signInWithCompany("bidder", "13700000002");
        AuctionDetailActivity a = join("A1001");
        bid(a, "900", "60");
        assertEquals("出价成功", toast());
        assertEquals("1", text(a, "tv_price_num"));
        // The account's own bid is the first entry, and the count of 1 shows it is the only one.
        AuctionPriceListBean.DataBean mine = a.priceAdapter.getData().get(0);
        assertEquals(900, mine.getAutionPrice(), 0);
        assertEquals(60, mine.getAutionQuantity(), 0);
        assertEquals("500.0/60.0T", text(a, "tv_auction_num"));
    }

    @Test
    public void aRunningAuctionCountsDownAndShowsItsHighestAndLowestBids() throws Exception {
        signInWithCompany("low", "13700000005");
        bid(join("A1001"), "900", "60");
        signInWithCompany("high", "13700000006");
        AuctionDetailActivity a = join("A1001");
        String left = text(a, "tv_time");
        // The actual text is the failure message. 0天2小时59分 means less than three hours remain.
        assertTrue(left, left.startsWith("0天2小时59分"));
        // Letting time pass must change the countdown text, which shows that the timer runs.
        Screens.settle();
        assertNotEquals(left, text(a, "tv_time"));
        bid(a, "920", "60");
        // With bids of 900 and 920 from two accounts, the highest shows 920 and the lowest 900.
        assertEquals("920.0/T", text(a, "tv_max_price"));
        assertEquals("900.0/T", text(a, "tv_min_price"));
    }

    @Test
    public void checksTheBidAgainstTheCurrentPriceAndTheQuantities() throws Exception {
        signInWithCompany("checker", "13700000003");
        AuctionDetailActivity a = join("A1001");
        // On a fresh server with no bids, 850 is below the floor of 860. After the 880 bid is
        // accepted, the floor rises to 890, so 885 is refused.
        bid(a, "850", "60");
        assertEquals("出价不能低于860元/吨", toast());
        bid(a, "", "60");
        assertEquals("请输入出价金额", toast());
        // The quantity must be at least 50 tons and go up in steps of 10: 40 is too small and 65
        // is off the step, while 60 passes.
        bid(a, "880", "40");
        assertEquals("出价数量不能少于起拍量50吨", toast());
        bid(a, "880", "65");
        assertEquals("出价数量须以10吨递增", toast());
        bid(a, "880", "60");
        assertEquals("出价成功", toast());
        bid(a, "885", "60");
        assertEquals("出价不能低于890元/吨", toast());
        // Refused bids are not counted; only the 880 bid is listed.
        assertEquals("1", text(a, "tv_price_num"));
    }

    @Test
    public void anEndedAuctionTakesNoBidsAndItsWonLotIsPaid() throws Exception {
        signInWithCompany("outbid", "13700000007");
        // Another account bids 900 for 500 tons first. The winner still gets a lot of exactly its
        // own 60 tons.
        bid(join("A1001"), "900", "500");
        Store.User user = win("winner", "13700000004");
        AuctionDetailActivity a = Screens.open(AuctionDetailActivity.class, "Id", "A1001");
        // Once the auction has ended, the main button reads 已结束 and a tap on it only shows a
        // toast.
        assertEquals("已结束", a.payButton.getText().toString());
        a.payButton.performClick();
        assertEquals("竞拍已结束", toast());
        assertEquals(1, a.winAdapter.getData().size());
        assertEquals(60, a.winAdapter.getData().get(0).getAutionQuantity(), 0);
        click(a, "tv_pay");
        Intent pay = Screens.started();
        assertEquals(StandardProductPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order created for the won lot has an id starting with AO, and the pay screen shows
        // that id.
        assertTrue(pay.getStringExtra("id").startsWith("AO"));
        // 60 tons at 1000 makes 60000, so this credit covers the order exactly; the pay screen
        // shows the same amount.
        BuyRoutes.state(Screens.server).credit(user.id, new BigDecimal("60000"));
        StandardProductPayActivityTest.setPayPassword("13700000004");
        StandardProductPayActivity p = Robolectric.buildActivity(StandardProductPayActivity.class, pay).setup().get();
        Screens.settle();
        assertEquals(pay.getStringExtra("id"), text(p, "tv_order"));
        assertEquals("¥ 60000.0", text(p, "tv_money"));
        StandardProductPayActivityTest.pay(p);
        // A successful payment leads on to CallBackResultActivity.
        assertEquals(CallBackResultActivity.class.getName(), Screens.started().getComponent().getClassName());
    }
}
