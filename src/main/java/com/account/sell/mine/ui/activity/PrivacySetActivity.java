/*
 * Shows a privacy switch backed by a stored boolean under store "yhm_other" and key
 * "yhm_privacy_set", which defaults to true. initData reads the value into switchOn and shows the
 * closed icon when it is off. Each tap on the switch flips switchOn, swaps the icon and writes the
 * new value back, while the cancel icon closes the screen. The views are looked up in bindViews
 * and given this activity as their click listener in initListener.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;

import common.WEActivity;

import okhttp3.ResponseBody;

import unnamed.AppComponent2;
import unnamed.Logger3;
import unnamed.PrivacyComponentBuilder;
import unnamed.PrivacyContract;
import unnamed.PrivacyPresenter;
import unnamed.PrivacySetModule;
import unnamed.SpUtils;
import unnamed.ToastUtils3;

// 隐私设置界面

public class PrivacySetActivity extends WEActivity<PrivacyPresenter> implements PrivacyContract.PrivacyView, View.OnClickListener {
    public ImageView cancelImage;
    public ImageView switchImage;
    /**
     * Mirrors the stored value so that a tap knows which state to switch to without reading
     * storage again.
     */
    public boolean switchOn;

    @Override
    public String getTitleText() {
        return "隐私设置";
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        PrivacyComponentBuilder.builder()
                .appComponent(appComponent)
                .privacySetModule(new PrivacySetModule(this))
                .build().inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_privacy_set;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        // Logs the intent, then passes it to ToastUtils3.startActivity.
        ToastUtils3.startActivity(intent);

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initData() {
        // The default of true means a missing value counts as on. Only the closed icon is set
        // here, so the on state relies on the icon the layout shows at start.
        switchOn = (boolean) SpUtils.get(this, "yhm_other", "yhm_privacy_set", true);
        if (!switchOn) {
            switchImage.setImageResource(R.mipmap.iv_switch_close);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public void handleVersionResponse(BaseResultData garbageResult) {

    }

    @Override
    public void onDownloadBody(ResponseBody response) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Both listeners set in initListener route here.
        switch (v.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_switch:
                // Each tap writes the new value at once, so the setting survives leaving the
                // screen without a separate save step.
                if (!switchOn) {
                    switchOn = true;
                    switchImage.setImageResource(R.mipmap.iv_switch_open);
                    SpUtils.put(this, "yhm_other", "yhm_privacy_set", true);
                } else {
                    switchOn = false;
                    switchImage.setImageResource(R.mipmap.iv_switch_close);
                    SpUtils.put(this, "yhm_other", "yhm_privacy_set", false);
                }
                break;
        }
    }

    @Override
    public void initListener() {
        cancelImage.setOnClickListener(this::onClick);
        switchImage.setOnClickListener(this::onClick);

    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelImage = findViewById(R.id.iv_cancel);
        switchImage = findViewById(R.id.iv_switch);
    }
}
