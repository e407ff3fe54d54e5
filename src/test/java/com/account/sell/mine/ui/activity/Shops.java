package com.account.sell.mine.ui.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.BrowseRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

/**
 * What the shop and social tests do more than once: the id of a user's shop, people who looked
 * at it, the texts of a list's rows, and pulling a list up to load its next page.
 */
final class Shops {
    private Shops() {
    }

    /** The id of the user's shop on the server. */
    static int shopOf(Store.User user) {
        return BrowseRoutes.state(Screens.server).shopForUser(user).id;
    }

    /** That many new accounts each look at the shop, as its page asks for it when they open it. */
    static void visitedBy(int shopId, int people, String prefix) {
        for (int i = 0; i < people; i++) {
            Screens.signIn(prefix + i, String.valueOf(13600000000L + i), "Abc12345");
            RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                    .getMerchantInfo(String.valueOf(shopId)).blockingFirst();
        }
    }

    /** An order of the listing made with the claimed coupon, as the listing's buy pop-up sends it. */
    static void orderedWithCoupon(int productId, int couponId) {
        AppApiService api = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class);
        JsonObject pre = new JsonObject();
        pre.addProperty("productId", productId);
        String preOrderNo = ((Map<?, ?>) api.preSingleOrder(pre).blockingFirst().getData()).get("preOrderNo").toString();
        JsonObject order = new JsonObject();
        order.addProperty("preOrderNo", preOrderNo);
        order.addProperty("couponId", couponId);
        api.createOrder(order).blockingFirst();
    }

    /** The texts of the views with that id name in the rows of the list, in order. */
    static List<String> texts(Activity activity, String listId, String idName) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < Wallets.rows(activity, listId); i++) {
            texts.add(Wallets.text(Wallets.row(activity, listId, i), idName));
        }
        return texts;
    }

    /** The texts shown under the view, one after another. */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Scrolls the list to its end and pulls it further up, as a person does to load more. */
    static void pullUp(Activity activity) throws InterruptedException {
        RecyclerView list = (RecyclerView) Screens.view(activity, "recyclerView");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        View layout = Screens.view(activity, "smartRefreshLayout");
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 600, 0));
        for (int y = 580; y >= 100; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 100, 0));
        Screens.settle();
    }
}
