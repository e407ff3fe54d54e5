/*
 * Edits one text field of the user's profile, either the nickname or the description, chosen by
 * the "type" extra. initData sets the title, the length limit and the counter from that type, then
 * fills the field with the "content" extra; a text watcher keeps the counter in step. Save sends a
 * one-key JSON object to updateUserInfo, and onUpdateResult returns the text to the caller with
 * result 101 when the code matches success.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerUserInfoComponent;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.UserInfoContract;
import unnamed.UserInfoModule;
import unnamed.UserInfoPresenter;

public class EditUserInfoActivity extends WEActivity<UserInfoPresenter> implements UserInfoContract.View {

    public ImageView cancelView;
    public TextView titleView7;
    public EditText contentInput;
    public TextView countView;
    public TextView saveView;

    /**
     * type :
     * 0 修改昵称
     * 1 修改简介
     */
    public int editType;

    public String draftNickname;
    public String draftText;
    public int draftType;
    /**
     * Text passed in as "content". It may be null, and initData handles that case for the counter.
     */
    public String originalContent;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerUserInfoComponent.builder().appComponent(appComponent).userInfoModule(new UserInfoModule(this)).build().injectEditUserInfo(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_edit_user_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing type defaults to 0, the nickname mode. Values other than 0 and 1 match no case
        // below and leave the title, filter and counter untouched.
        editType = getIntent().getIntExtra("type", 0);
        originalContent = getIntent().getStringExtra("content");

        switch (editType) {
            case 0:
                titleView7.setText("修改昵称");
                // LengthFilter caps the field at 15 characters. The "/15" shown here and in
                // afterTextChanged must match this value.
                contentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                if (originalContent != null) {
                    countView.setText(originalContent.length() + "/15");
                } else {
                    countView.setText("0/15");
                }
                break;
            case 1:
                titleView7.setText("修改简介");
                contentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                if (originalContent != null) {
                    countView.setText(originalContent.length() + "/200");
                } else {
                    countView.setText("0/200");
                }
                break;
        }
        // Set after setFilters so the length limit also applies to the passed-in text.
        contentInput.setText(originalContent);

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelView = findViewById(R.id.iv_cancel);
        titleView7 = findViewById(R.id.tv_name);
        contentInput = findViewById(R.id.et_content);
        countView = findViewById(R.id.tv_num);
        saveView = findViewById(R.id.tv_save);
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts from the whole text on every change, so pasted or deleted text keeps
                // the counter right; for example, 7 characters in nickname mode show 7/15.
                switch (editType) {
                    case 0:
                        countView.setText(s.length() + "/15");
                        break;
                    case 1:
                        countView.setText(s.length() + "/200");
                        break;
                }
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused with a toast before any loading dialog appears.
                if (TextUtils.isEmpty(contentInput.getText())) {
                    ToastUtils3.showToast("请输入");
                    return;
                }
                showLoading();
                JsonObject params = new JsonObject();
                // Both types go to the same presenter call; only the JSON key differs.
                switch (editType) {
                    case 0:
                        params.addProperty("nickname", contentInput.getText().toString());
                        presenter.updateUserInfo(params);
                        break;

                    case 1:
                        params.addProperty("description", contentInput.getText().toString());
                        presenter.updateUserInfo(params);
                        break;
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Logger3.i(msg);
        ToastUtils3.showToast(msg);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);

    }

    @Override
    public void onUpdateResult(BaseResultData baseResultData) {
        // The server message is shown whatever the outcome, and success is judged by getCode.
        ToastUtils3.showToast(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            Intent intent = new Intent();
            // The text goes back under "nickName" in both modes; the "type" extra tells the caller
            // whether it is a nickname or a description.
            intent.putExtra("nickName", contentInput.getText().toString());
            intent.putExtra("type", editType);
            setResult(101, intent);
            finish();
        }
    }

    /**
     * Required by the view contract; this screen does nothing with shop info or upload results.
     */
    @Override
    public void onShopInfoLoaded(BaseResultData baseResultData) {

    }

    @Override
    public void onUploadResult(BaseResultData baseResultData) {

    }
}
