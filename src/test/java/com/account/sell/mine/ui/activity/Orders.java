package com.account.sell.mine.ui.activity;

import com.account.sell.mvp.ui.activity.CashierActivity;
import com.account.sell.mvp.ui.activity.CashierActivityTest;
import com.account.sell.sellaccount.ui.activity.SellSteps;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import apiserver.BuyRoutes;
import apiserver.CompanyRoutes;
import apiserver.OrderRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

/**
 * What the order tests do more than once: a listing bought on the goods and cashier screens (left
 * unpaid, or paid from the balance), a seller's listing sold so, and the seller's protocol of the
 * order signed and then passed or rejected by the platform's reviewer.
 */
final class Orders {
    private Orders() {
    }

    /** The signed-in buyer buys the listing, paying it from its balance where asked; the order number. */
    static String buy(Store.User buyer, int listing, boolean pay) throws Exception {
        if (pay) {
            BuyRoutes.state(Screens.server).credit(buyer.id, new BigDecimal("5000"));
        }
        CashierActivity cashier = CashierActivityTest.buy(String.valueOf(listing));
        if (pay) {
            Screens.click(cashier, "rl_yuePay");
            Screens.click(cashier, "tv_pay");
        }
        return cashier.orderNo;
    }

    /** The seller publishes a listing at 300.00, which the buyer buys and pays; the buyer stays signed in. The order number. */
    static String sold(Store.User seller, Store.User buyer) throws Exception {
        signIn(seller);
        int listing = SellSteps.published(seller.userName + "的星耀号", "300.00");
        signIn(buyer);
        return buy(buyer, listing, true);
    }

    /**
     * The seller signs the order's protocol (as the signing screens send it) and the reviewer passes
     * it (reason null: the order is delivered) or rejects it for the reason; the buyer is signed in after.
     */
    static void reviewed(Store.User seller, Store.User buyer, String orderNo, String reason) {
        signIn(seller);
        AppApiService api = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class);
        JsonObject real = new JsonObject();
        real.addProperty("orderId", String.valueOf(OrderRoutes.orders(Screens.server).byOrderId(orderNo).id));
        real.addProperty("realname", "张三");
        real.addProperty("idcard", "110101199003071234");
        real.addProperty("idcardFront", "user/front.png");
        real.addProperty("idcardBack", "user/back.png");
        JsonObject signed = new JsonObject();
        signed.addProperty("contractId", ((Number) api.checkContractReal(real).blockingFirst().getData()).intValue());
        signed.addProperty("videoPath", "user/auth.mp4");
        signed.addProperty("signImg", "user/signImg.png");
        api.checkContractVideo(signed).blockingFirst();
        api.submitContractSignImg(signed).blockingFirst();
        CompanyRoutes.review(Screens.server, seller, reason);
        signIn(buyer);
    }

    static void signIn(Store.User user) {
        Screens.signIn(user.userName, user.phone, "Abc12345");
    }
}
