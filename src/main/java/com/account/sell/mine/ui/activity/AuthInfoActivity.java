/*
 * Shows a fixed screen with the "实名认证" title and the layout_auth_info layout; it binds no views
 * and loads no data. The BaseView callbacks only toast a message, start the given intent or close
 * the screen.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;

import com.account.sell.R;

import common.WEActivity;

import unnamed.AppComponent2;
import unnamed.BasePresenter3;
import unnamed.BaseView;
import unnamed.ToastUtils3;

/**
 * Tells a user whose real name is certified that it is; it is opened only for such users.
 */
public class AuthInfoActivity extends WEActivity<BasePresenter3> implements BaseView {

    /**
     * Left empty: nothing is taken from the app component here.
     */
    @Override
    public void setupComponent(AppComponent2 appComponent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auth_info;
    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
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
