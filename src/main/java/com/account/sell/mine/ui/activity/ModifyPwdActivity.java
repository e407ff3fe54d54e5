/*
 * Runs a two-stage password change screen. An SMS code sent to the bound phone is verified first;
 * on success, the code rows are replaced by new-password and confirm fields. The confirm button's
 * meaning follows the verified flag, and the two eye icons flip their fields between masked and
 * visible text using the passwordVisible and confirmVisible flags. A valid new password is passed
 * through DeviceIdProvider2.encrypt into a JSON body for the injected presenter. On success, the
 * stored token is blanked and the login screen is opened.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mvp.ui.activity.LoginActivity;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import javax.inject.Inject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.ComponentModule;
import unnamed.DeviceIdProvider2;
import unnamed.Logger3;
import unnamed.ModifyPwdComponent;
import unnamed.ModifyPwdContract;
import unnamed.ModifyPwdPresenter;
import unnamed.SpUtils;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class ModifyPwdActivity extends WEActivity<ModifyPwdPresenter> implements ModifyPwdContract.PwdView, View.OnClickListener {

    /**
     * Drives the 60-tick lock on the code button.
     */
    @Inject
    public AuctionCountDownTimer countdown;

    public RelativeLayout phoneLayout;
    public TextView phoneText;
    public RelativeLayout codeLayout;
    public View codeLine;

    public RelativeLayout passwordLayout;
    public View passwordLine;
    public EditText passwordInput;
    public ImageView passwordToggle;

    public RelativeLayout confirmLayout;
    public EditText confirmPasswordInput;
    public ImageView confirmToggle;

    public EditText codeInput;
    public TextView tipText;
    public TextView codeButton;
    public TextView sureButton;

    public String phoneNumber;
    /**
     * A tap while this is true shows the plain text with the open-eyes icon and sets it false. A
     * tap while false masks the text again and sets it true.
     */
    public boolean passwordVisible = true;
    /**
     * Same toggle rule as passwordVisible, for the confirm field.
     */
    public boolean confirmVisible = true;
    /**
     * Set only by a successful onVerifyCodeResult. It switches tv_sure from verifying the code to
     * submitting the password.
     */
    public boolean verified = false;//是否验证手机成功


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ModifyPwdComponent.builder().appComponent(appComponent).componentModule(new ComponentModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void onVerifyCodeResult(BaseResultData baseResultBean) {
        // On success, the phone and code rows are hidden and the password rows and tip are shown.
        // On failure, the server message is shown and verified stays false.
        if (ApiEndpoints.successCode == baseResultBean.getState()) {
            verified = true;
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            codeLine.setVisibility(View.GONE);
            passwordLine.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.VISIBLE);

            tipText.setVisibility(View.VISIBLE);
            sureButton.setText("确定");
        } else {
            ToastUtils3.showToast(baseResultBean.getMessage());
        }
    }

    @Override
    public void onModifyPwdResult(BaseResultData baseResultBean) {
        // On success, the "token" entry of the "yhm_register" preferences is overwritten with an
        // empty string before LoginActivity is started.
        if (ApiEndpoints.successCode == baseResultBean.getState()) {
            ToastUtils3.showToast("修改成功");
            SpUtils.putString(this, "yhm_register", "token", "");
            ToastUtils3.startActivity(new Intent(ToastUtils3.getContext(), LoginActivity.class));
        } else {
            ToastUtils3.showToast(baseResultBean.getMessage());
        }
    }

    @Override
    public void initListener() {
        sureButton.setOnClickListener(this::onClick);
        codeButton.setOnClickListener(this::onClick);
        passwordToggle.setOnClickListener(this::onClick);
        confirmToggle.setOnClickListener(this::onClick);
    }

    @Override
    public void bindViews() {
        super.bindViews();

        phoneLayout = findViewById(R.id.rl_phone);
        phoneText = findViewById(R.id.tv_phone);
        codeLayout = findViewById(R.id.rl_code);
        codeLine = findViewById(R.id.view_code_line);

        passwordLine = findViewById(R.id.view_pwd_line);
        passwordLayout = findViewById(R.id.rl_pwd);
        passwordInput = findViewById(R.id.et_password);
        passwordToggle = findViewById(R.id.IV_close);

        confirmLayout = findViewById(R.id.rl_two_pwd);
        confirmPasswordInput = findViewById(R.id.et_passwordagen);
        confirmToggle = findViewById(R.id.IV_close_age);

        codeInput = findViewById(R.id.et_code);
        codeButton = findViewById(R.id.tv_code);
        tipText = findViewById(R.id.tv_tip);
        sureButton = findViewById(R.id.tv_sure);
    }

    @Override
    public void onSendCodeResult(BaseResultData baseResultBean) {
        if (ApiEndpoints.successCode == baseResultBean.getState()) {
            ToastUtils3.showToast("获取验证码成功");
        } else {
            // A failed state shows a fixed text, and the server's message is not displayed.
            ToastUtils3.showToast("获取验证码失败");
        }
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public String getTitleText() {
        return "修改密码";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        phoneNumber = getIntent().getStringExtra("phone");
        phoneText.setText(phoneNumber);
    }

    @SuppressLint("StringFormatInvalid")
    public final void startCodeCountdown() {
        countdown.start(60, this::onCodeCountdown);
    }

    /**
     * The label shows 60 minus timeChange, so timeChange 20 displays 倒计时40. When finished, it
     * restores query_again and re-enables the button.
     */
    private void onCodeCountdown(Integer timeChange, Boolean isFinish) {
        if (!isFinish) {
            codeButton.setText("倒计时" + (60 - timeChange));
            setCodeButtonEnabled(false);
        } else {
            codeButton.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    /**
     * Disabled means not enabled, not clickable and drawn at half opacity.
     */
    public final void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        codeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Changing the input type is what masks or reveals the text; the icon only mirrors
            // that state.
            case R.id.IV_close:
                if (passwordVisible) {
                    passwordToggle.setImageResource(R.mipmap.icon_open_eyes);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = false;
                } else {
                    passwordToggle.setImageResource(R.mipmap.icon_close_eyes);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = true;
                }
                break;
            case R.id.IV_close_age:
                if (confirmVisible) {
                    confirmVisible = false;
                    confirmToggle.setImageResource(R.mipmap.icon_open_eyes);
                    confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    confirmToggle.setImageResource(R.mipmap.icon_close_eyes);
                    confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmVisible = true;
                }
                break;
            case R.id.tv_sure:
                // Both fields are trimmed before checking. Length must be at least 6 (so "Abc123"
                // passes this step), StoreRater.isValidPassword must accept it, and it must equal
                // the confirm text. The first failing check toasts and returns.
                if (verified) {
                    String newPwd = passwordInput.getText().toString().trim();
                    String newPwdRe = confirmPasswordInput.getText().toString().trim();
                    if (newPwd.length() < 6) {
                        ToastUtils3.showToast("新密码必须大于6位");
                        return;
                    }
                    if (!StoreRater.isValidPassword(newPwd)) {
                        ToastUtils3.showToast("密码必须包含大小字母和数字");
                        return;
                    }
                    if (!newPwd.equals(newPwdRe)) {
                        ToastUtils3.showToast("密码不一致,请确认！");
                        return;
                    }
                    showLoading();
                    presenter.modifyPwd(buildPasswordJson(passwordInput.getText().toString().trim(),
                            confirmPasswordInput.getText().toString().trim()));
                } else {
                    // Stage one only checks that the code is non-empty, and sends it untrimmed.
                    if (TextUtils.isEmpty(codeInput.getText())) {
                        ToastUtils3.showToast("验证码不能为空！");
                        return;
                    }
                    showLoading();
                    presenter.verifyCode(buildVerifyCodeJson(codeInput.getText().toString()));
                }
                break;
            case R.id.tv_code:
                // The countdown starts before the send, then the keyboard opens on codeInput.
                startCodeCountdown();
                presenter.sendCode(buildTemplateJson());
                StoreRater.showSoftInput(codeInput,this);
                break;
        }
    }

    /**
     * Produces {"Template":4}. On JsonIOException it returns null, which is passed on as is.
     */
    public final JsonObject buildTemplateJson() {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("Template", 4);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return object;
    }

    /**
     * Produces {"Data":{"VCode":code}}.
     */
    public final JsonObject buildVerifyCodeJson(String code) {
        JsonObject object = new JsonObject();
        JsonObject data = new JsonObject();

        try {
            data.addProperty("VCode", code);
            object.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return object;
    }

    /**
     * Both Password and RePassword hold the output of DeviceIdProvider2.encrypt under Data, so the
     * typed text is not placed in the body directly.
     */
    public final JsonObject buildPasswordJson(String newPassword, String newPasswordAgain) {
        JsonObject object = new JsonObject();
        JsonObject data = new JsonObject();

        try {
            data.addProperty("Password", DeviceIdProvider2.encrypt(newPassword));
            data.addProperty("RePassword", DeviceIdProvider2.encrypt(newPassword));

            object.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return object;
    }

}
