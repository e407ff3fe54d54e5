package com.account.sell.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import start.Screens;

/**
 * What the bill and car tests do more than once: rows of a list, a lading order made from a
 * deposit, a car added and a bill made against an order.
 */
final class Bills {
    private Bills() {
    }

    /** Taps the row and lets the screen settle. */
    static void tap(View row) throws InterruptedException {
        row.performClick();
        Screens.settle();
    }

    static void type(View row, String idName, String text) {
        field(row, idName).setText(text);
    }

    private static TextView field(View row, String idName) {
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    /** Makes a lading order for the quantity of the account's deposit at the row, on the deposit search screen. */
    static void pickUp(int deposit, String quantity) throws InterruptedException {
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        Wallets.click(Wallets.row(a, "recyclerview", deposit), "tv_text2");
        Screens.type(a, "et_num", quantity);
        Screens.click(a, "tv_confirm");
    }

    /** The number of a lading order made for 100 tons of the account's first deposit (商品A), as the lading orders screen shows it. */
    static String firstOrder() throws InterruptedException {
        pickUp(0, "100");
        MyBillsActivity a = Screens.open(MyBillsActivity.class);
        return Wallets.text(Wallets.row(a.recyclerView, 0), "tv_orderno");
    }

    static void addCar(String plate, String driver, String idCard) throws InterruptedException {
        AddorEditCarActivity a = Screens.open(AddorEditCarActivity.class);
        Screens.type(a, "et_car_name", plate);
        Screens.type(a, "et_driver_name", driver);
        Screens.type(a, "et_card", idCard);
        Screens.click(a, "tv_sure");
    }

    /** Makes one bill against the order on the salesman's screen, typed into a new row. */
    static CreateBillActivity createBill(String orderId, String amount, String plate, String idCard) throws InterruptedException {
        CreateBillActivity a = Screens.open(CreateBillActivity.class, "orderId", orderId);
        Screens.click(a, "iv_add_bar");
        Screens.type(a, "et_num", amount);
        Screens.type(a, "et_barno", plate);
        Screens.type(a, "et_card", idCard);
        Screens.click(a, "tv_add");
        return a;
    }
}
