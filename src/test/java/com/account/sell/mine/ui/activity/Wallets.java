package com.account.sell.mine.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

/**
 * What the wallet tests do more than once: rows of a list, screens opened with number extras, and
 * the steps a person takes to have a paid recharge, a receiving account or a bank card.
 */
final class Wallets {
    private Wallets() {
    }

    /** Opens the screen with the intent's extras (numbers among them), as the screen that opens it does. */
    static <T extends Activity> T open(Class<T> screen, Intent extras) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Screens.settle();
        return activity;
    }

    /** The row at the position of the list with that id. */
    static View row(Activity activity, String listId, int position) {
        return row((RecyclerView) Screens.view(activity, listId), position);
    }

    /** The row at the position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int rows(Activity activity, String listId) {
        return ((RecyclerView) Screens.view(activity, listId)).getAdapter().getItemCount();
    }

    static String text(View row, String idName) {
        return ((TextView) row.findViewById(id(row, idName))).getText().toString();
    }

    static void click(View row, String idName) throws InterruptedException {
        row.findViewById(id(row, idName)).performClick();
        Screens.settle();
    }

    private static int id(View row, String idName) {
        return row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName());
    }

    /** Presses the keys of the screen's number pad, one for each character of the amount. */
    static void press(Activity activity, String keys) throws InterruptedException {
        for (char key : keys.toCharArray()) {
            Screens.tap(activity, String.valueOf(key));
        }
    }

    /**
     * Recharges the trade account on the bank's web page (the recharge screen that the asset
     * screen opens for 中国工商银行), and the bank then reports it paid. Returns the order number.
     */
    static String rechargePaid(String amount) throws Exception {
        PaymentRechargeActivity a = open(PaymentRechargeActivity.class, new Intent()
                .putExtra("status", 1).putExtra("bankId", "102").putExtra("PaymentType", "8"));
        press(a, amount);
        Screens.tap(a, "确定");
        String page = Screens.started().getStringExtra("ID");
        String orderNo = page.substring(page.indexOf("orderNo=") + 8);
        WalletRoutes.paymentResult(Screens.server, orderNo);
        return orderNo;
    }

    /** Adds an Alipay receiving account with a picture of its code, confirmed by the SMS code. */
    static void addReceivingAccount(Store.User user, String name, String account) throws Exception {
        AddReceAccountActivity a = Screens.open(AddReceAccountActivity.class, "phone", user.phone);
        Screens.type(a, "et_name", name);
        Screens.type(a, "et_account", account);
        pickPicture(a, "iv_account_img");
        Screens.click(a, "tv_code");
        Screens.type(a, "et_code", Screens.server.store.smsCode(user.phone));
        Screens.click(a, "tv_add_account");
    }

    /** Taps the picture, allows the camera and storage, and picks a picture in the gallery. */
    static void pickPicture(Activity activity, String idName) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // the gallery takes a tap only 600 ms after the last one (whose time stays from earlier tests)
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, last.getLong(null) + 601 - SystemClock.elapsedRealtime())));
        Screens.click(activity, idName);
        Screens.pickFromGallery(new File("src/main/res/mipmap-xhdpi/add_img_default.png").getAbsolutePath());
    }

    /** Adds a bank card, picking the first bank, province, city and branch that the lists offer. */
    static AddRankActivity addBankCard(Store.User user, String holder, String card) throws Exception {
        AddRankActivity a = Screens.open(AddRankActivity.class);
        Screens.type(a, "et_name", holder);
        Screens.type(a, "et_rank_card", card);
        for (String picker : new String[]{"tv_rank_name", "tv_city", "tv_city_adress", "tv_rank_branch"}) {
            Screens.click(a, picker);
            Screens.click(a, "tv_ok");
        }
        Screens.click(a, "tv_code");
        Screens.type(a, "et_code", Screens.server.store.smsCode(user.phone));
        Screens.click(a, "tv_sure");
        return a;
    }
}
