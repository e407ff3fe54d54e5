/*
 * Edits the shop's emergency contact. initData asks the presenter for the shop info, and
 * showContactInfo fills the name and phone fields from its secondLinker and secondMobile values.
 * Confirm validates the inputs and passes a name/mobile map to the presenter, whose result message
 * is toasted. Cancel closes the screen without saving.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.ShopInfoBean;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.UrgentContactComponent;
import unnamed.UrgentContactPresenter;
import unnamed.ViewContract2;
import unnamed.ViewContractProvider;

public class UrgentContactActivity extends WEActivity<UrgentContactPresenter> implements ViewContract2.ViewHolder2 {

    public ImageView cancelButton;
    public EditText nameInput;
    public EditText phoneInput;
    public TextView confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.layout_urgent_contact;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        presenter.loadContactInfo();
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection component from the app-wide component and a ViewContractProvider
        // holding this view, then injects into this activity.
        UrgentContactComponent.builder()
                .appComponent(appComponent)
                .module(new ViewContractProvider(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Logger3.logInfo(message);
        // Unlike the qualification screen, messages here are both logged and shown as a toast.
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.logInfo(intent);
        ToastUtils3.showIntent(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }


    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showContactInfo(BaseResultData baseResultData) {
        // Success is judged by getCode() here; the result is retyped as ShopInfoBean by a Gson
        // round trip, and the fields stay as they were when its data is null.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            ShopInfoBean shopInfoBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(baseResultData), ShopInfoBean.class);
            if (shopInfoBean.getData() != null) {
                nameInput.setText(shopInfoBean.getData().getSecondLinker());
                phoneInput.setText(shopInfoBean.getData().getSecondMobile());
            }
        }
    }

    @Override
    public void showSaveResult(BaseResultData baseResultData) {
        // The server's message is shown whatever the outcome; the screen stays open.
        ToastUtils3.showToast(baseResultData.getMessage());

    }

    @Override
    public void initListener() {
        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The name is checked first and is not trimmed, so spaces alone pass; the phone
                // must be non-empty and exactly 11 characters after trimming, e.g. " 13800000000 "
                // passes, while its characters are not checked to be digits.
                if (TextUtils.isEmpty(nameInput.getText())) {
                    ToastUtils3.showToast("请输入紧急联系人姓名");
                } else if (TextUtils.isEmpty(phoneInput.getText()) || phoneInput.getText().toString().trim().length() != 11) {
                    ToastUtils3.showToast("请输入正确的手机号");
                } else {
                    // Sent under the keys "name" and "mobile"; only the mobile value is trimmed.
                    Map<String, Object> infoMap = new HashMap<>();
                    infoMap.put("name", nameInput.getText().toString());
                    infoMap.put("mobile", phoneInput.getText().toString().trim());
                    presenter.saveContact(infoMap);
                }
            }
        });

    }


    @Override
    public void finishActivity() {
        UrgentContactActivity.this.finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        nameInput = (EditText) findViewById(R.id.et_name);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        confirmButton = (TextView) findViewById(R.id.tv_sure);
    }
}
