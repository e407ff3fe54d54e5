package com.account.sell.sellaccount.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

/**
 * What a seller does on the sell screens and that the tests share: permissions and a location
 * fix on the device, a listing published earlier, a row of a list, and the screen that a
 * screen opened for a result, with its answer handed back.
 */
public final class SellSteps {

    private SellSteps() {
    }

    /** The seller allowed the camera, storage and location, and the device has a fix. */
    public static void deviceReady() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.location(31.23, 121.47);
    }

    /**
     * A listing that the signed-in seller published before, sent as the publish screen sends it:
     * game 1 (王者荣耀) traded as 账号 (trade type 11), on the QQ server, iOS, rank 星耀.
     */
    public static int published(String title, String price) {
        return published(title, price, "ios");
    }

    /** The same on the system ("android" or "ios") given. */
    public static int published(String title, String price, String platform) {
        JsonObject answers = new JsonObject();
        answers.addProperty("game_server", "qq");
        answers.addProperty("platform", platform);
        JsonArray rank = new JsonArray();
        rank.add("star");
        answers.add("rank", rank);
        answers.addProperty("account_desc", "老号");
        JsonObject body = new JsonObject();
        body.addProperty("cateId", "1");
        body.addProperty("tradeTypeId", "11");
        body.addProperty("price", price);
        body.addProperty("sliderImage", "img/listing.png");
        body.addProperty("storeName", title);
        body.add("customFields", answers);
        BaseResultData answer = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveMerchantProduct(body).blockingFirst();
        if (answer.getCode() != ApiEndpoints.successCode) {
            throw new AssertionError(answer.getMessage());
        }
        return apiserver.BrowseRoutes.state(Screens.server).listings.stream()
                .filter(l -> l.storeName.equals(title)).findFirst().get().id;
    }

    /** The row at the position of the list. */
    public static View row(Activity activity, String listId, int position) throws InterruptedException {
        Screens.frames();
        return ((RecyclerView) Screens.view(activity, listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether some text on the screen reads so. */
    public static boolean shows(Activity activity, String text) throws InterruptedException {
        Screens.frames();
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of that id name on the sheet (popup window) shown last. */
    public static View onSheet(Activity activity, String idName) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Opens the screen that the activity started for a result. */
    public static <T extends Activity> T openStarted(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.settle();
        return activity;
    }

    /** Hands the answer of a screen that was opened for a result back to the screen that opened it. */
    public static void answer(Activity from, Activity opened) throws InterruptedException {
        Screens.answer(from, shadowOf(from).getNextStartedActivityForResult().intent, opened);
    }
}
