/*
 * Shows one order's after-sales screen from values in the Intent that opened it. bindViews looks
 * up the five views, and initData then fills them from the "orderNo", "productName", "price" and
 * "payPrice" extras and loads "imageUrl" into the picture with Glide. initData depends on those
 * lookups, so bindViews has to run first. The remaining BaseView callbacks only toast a message,
 * start a given intent or close the screen.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;
import com.bumptech.glide.Glide;

import common.WEActivity;

import unnamed.AppComponent2;
import unnamed.BasePresenter3;
import unnamed.BaseView;
import unnamed.ToastUtils3;

/**
 * After-sales of an order: shows the order the screen was opened for ("orderNo", "imageUrl",
 * "productName", "price", "payPrice").
 */
public class AfterSalesActivity extends WEActivity<BasePresenter3> implements BaseView {
    public ImageView productImage;

    public TextView orderNoText;

    public TextView nameText;

    public TextView priceText;

    public TextView payText;

    /**
     * Left empty: nothing is taken from the app component for this screen.
     */
    @Override
    public void setupComponent(AppComponent2 appComponent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_after_sales;
    }

    @Override
    public String getTitleText() {
        return "售后";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        productImage = findViewById(R.id.iv_img);
        orderNoText = findViewById(R.id.tv_order_no);
        nameText = findViewById(R.id.tv_name);
        priceText = findViewById(R.id.tv_price);
        payText = findViewById(R.id.tv_money);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra is joined into the text as "null", e.g. "订单号：null"; the prices only get
        // a "¥" prefix and are not formatted as numbers.
        orderNoText.setText("订单号：" + intent.getStringExtra("orderNo"));
        nameText.setText(intent.getStringExtra("productName"));
        priceText.setText("¥" + intent.getStringExtra("price"));
        payText.setText("实付：¥" + intent.getStringExtra("payPrice"));
        // A null "imageUrl" goes to Glide unchanged.
        Glide.with(this).load(intent.getStringExtra("imageUrl")).into(productImage);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
