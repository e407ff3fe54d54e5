package com.account.sell.mine.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.RecycleRoutes;
import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

/**
 * What the recycling tests share: the rows of a list as a person reads them, a view of the popup
 * over the screen, and an account that another person sent for recycling.
 */
public final class Recycling {
    private Recycling() {
    }

    /** The texts of the views with that id name in each row shown by the list. */
    public static List<String> rows(View list, String idName) {
        int id = list.getResources().getIdentifier(idName, "id", list.getContext().getPackageName());
        List<String> texts = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = g.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /** The view with that id name on the popup window that shows over the screen. */
    public static View popupView(String idName) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView();
        return root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
    }

    /**
     * An account of game 1 (微信区, 安卓) that the user sends for recycling at the price, through
     * the app's requests after passing the real-name check; the user stays signed in.
     */
    public static RecycleRoutes.Recycle sendForRecycling(String user, String phone, String title, String price) {
        AppApiService api = provedSignIn(user, phone);
        JsonObject fields = new JsonObject();
        fields.addProperty("title", title);
        fields.addProperty("game_server", "wx");
        fields.addProperty("platform", "android");
        fields.addProperty("price", price);
        JsonObject body = new JsonObject();
        body.addProperty("cateId", "1");
        body.add("customFields", fields);
        BaseResultData answer = api.saveRecoveryProduct(body).blockingFirst();
        if (answer.getCode() != ApiEndpoints.successCode) {
            throw new IllegalStateException(answer.getMessage());
        }
        List<RecycleRoutes.Recycle> recycles = RecycleRoutes.state(Screens.server).recycles;
        return recycles.get(recycles.size() - 1);
    }

    /** The merchant's offer on the account, made through the app's request after the real-name check. */
    public static RecycleRoutes.Offer offer(String merchant, String phone, RecycleRoutes.Recycle recycle, String price) {
        JsonObject body = new JsonObject();
        body.addProperty("productId", String.valueOf(recycle.id));
        body.addProperty("price", price);
        BaseResultData answer = provedSignIn(merchant, phone).submitRecoveryOfferPrice(body).blockingFirst();
        if (answer.getCode() != ApiEndpoints.successCode) {
            throw new IllegalStateException(answer.getMessage());
        }
        List<RecycleRoutes.Offer> offers = RecycleRoutes.state(Screens.server).offers;
        return offers.get(offers.size() - 1);
    }

    /** Signs the user in and passes the real-name check; the app's requests. */
    static AppApiService provedSignIn(String user, String phone) {
        Screens.signIn(user, phone, "Abc12345");
        AppApiService api = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class);
        JsonObject cert = new JsonObject();
        cert.addProperty("realName", "张三");
        cert.addProperty("idcard", "11010119900101123X");
        api.applyCert(cert).blockingFirst();
        return api;
    }

    /** Whether the screen shows a view whose text is the text. */
    public static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) {
                return true;
            }
        }
        return false;
    }
}
