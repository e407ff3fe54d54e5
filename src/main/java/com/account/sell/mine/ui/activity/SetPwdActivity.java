/*
 * Runs a screen for setting a payment password, with two password fields that have show/hide eye
 * toggles, a verification-code field, a send-code button and a confirm button, all routed through
 * onClick. Tapping the code button starts a 60-second countdown on the injected timer, which keeps
 * the button disabled, and asks the presenter to send a code. Confirm checks the trimmed password
 * length, that both passwords match and that the code is non-empty. It then sends encrypted
 * passwords plus the code through presenter.verifyCode. The presenter reports back through
 * onSendCodeResult and onSetPwdResult, and a success state closes the screen.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import javax.inject.Inject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.DeviceIdProvider2;
import unnamed.Logger3;
import unnamed.ProvidedData;
import unnamed.ProvidesModule;
import unnamed.RequestPresenter;
import unnamed.SetPwdComponent;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class SetPwdActivity extends WEActivity<RequestPresenter> implements ProvidedData.ProvidedItem,
        View.OnClickListener {

    /**
     * Filled by bindViews; initListener and onClick dereference them, so bindViews must run first.
     */
    public EditText passwordEdit, passwordAgainEdit, codeEdit;
    /**
     * True means the next tap on the matching eye icon reveals the text; each tap flips it, and
     * the second field has its own flag.
     */
    public boolean visibility = true;
    public boolean visibilityAgen = true;
    public ImageView eye, eyeAgen;
    public TextView code, sureText;

    /**
     * Injected by the component built in setupComponent; startCountdown uses it, so injection must
     * happen before the code button is tapped.
     */
    @Inject
    public AuctionCountDownTimer timerHelper;

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_pay_pwd;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initListener() {
        // Listeners are only attached to views that bindViews has already looked up; otherwise
        // these calls would throw.
        sureText.setOnClickListener(this);
        code.setOnClickListener(this);
        eye.setOnClickListener(this);
        eyeAgen.setOnClickListener(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        passwordEdit = findViewById(R.id.et_password);
        eye = findViewById(R.id.IV_close);
        passwordAgainEdit = findViewById(R.id.et_passwordagen);
        eyeAgen = findViewById(R.id.IV_close_age);
        codeEdit = findViewById(R.id.et_code);
        code = findViewById(R.id.tv_code);
        sureText = findViewById(R.id.tv_sure);

    }

    @Override
    public String getTitleText() {
        // The title reads "Set payment password".
        return "设置支付密码";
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

    /**
     * The intent is logged and then started through the helper rather than through this activity
     * directly.
     */
    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startIntent(intent);
    }

    @Override
    public void showMessage(String message) {
        Logger3.log(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.IV_close:
                // Only the input type changes, so the text already typed is kept. With visibility
                // true, one tap sets the visible-password variation and shows the open-eye icon.
                if (visibility) {
                    eye.setImageResource(R.mipmap.icon_open_eyes);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    visibility = false;
                } else {
                    eye.setImageResource(R.mipmap.icon_close_eyes);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    visibility = true;
                }
                break;
            case R.id.IV_close_age:
                if (visibilityAgen) {
                    visibilityAgen = false;
                    eyeAgen.setImageResource(R.mipmap.icon_open_eyes);
                    passwordAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    eyeAgen.setImageResource(R.mipmap.icon_close_eyes);
                    passwordAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    visibilityAgen = true;

                }
                break;
            case R.id.tv_code:
                // The countdown starts before the request is sent, so the button is disabled at
                // once whatever the request's outcome. Then the keyboard is opened on the code
                // field.
                startCountdown();
                presenter.requestCode(requestCode());
                StoreRater.showSoftInput(codeEdit, this);
                break;
            case R.id.tv_sure:

                String pwd = passwordEdit.getText().toString().trim();
                String repwd = passwordAgainEdit.getText().toString().trim();
                // Only the trimmed length is tested here: "12345" is rejected and "123456" passes.
                if (pwd.length() < 6 || pwd.length() > 14) {
                    ToastUtils3.showToast("新密码由6-14位纯数字组成");
                    break;
                }
                // Both values are trimmed, so "123456 " and "123456" count as equal.
                if (!pwd.equals(repwd)) {
                    ToastUtils3.showToast("密码不一致,请确认！");
                    break;
                }
                // Each failed check shows a toast and breaks out early, so no request or loading
                // dialog happens.
                if (TextUtils.isEmpty(codeEdit.getText())) {
                    ToastUtils3.showToast("请填写验证码");
                    break;
                }
                showLoading();
                // The passwords are re-read and trimmed again, but the code is sent untrimmed.
                presenter.verifyCode(verifyCode(passwordEdit.getText().toString().trim(),
                        passwordAgainEdit.getText().toString().trim(), codeEdit.getText().toString()));
                break;
            default:
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void startCountdown() {
        // The timer calls back with the seconds elapsed and whether it has finished; each tick is
        // forwarded to updateCountdown.
        timerHelper.start(60, (elapsedSeconds, isDone) -> {
            updateCountdown(elapsedSeconds, isDone);  // 更新倒计时
        });

    }

    // 更新倒计时
    private void updateCountdown(Integer elapsedSeconds, Boolean isDone) {

        if (!isDone) {
            // Shows the seconds left, for example 15 elapsed gives "倒计时45", and keeps the button
            // disabled.
            code.setText("倒计时" + (60 - elapsedSeconds));
            setCodeButtonEnabled(false);
        } else {
            // When the timer finishes, the label is reset to the query-again string and the button
            // becomes usable again.
            code.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }


    }

    public final void setCodeButtonEnabled(boolean enabled) {
        code.setEnabled(enabled);
        code.setClickable(enabled);
        // Half alpha dims the button while it cannot be tapped.
        code.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public final JsonObject requestCode() {
        // The request body is a single Template property set to 1.
        JsonObject paramsCode = new JsonObject();
        try {
            paramsCode.addProperty("Template", 1);
            return paramsCode;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final JsonObject verifyCode(String pwd, String repwd, String vcode) {
        // Builds {"Data":{"Password":…,"RePassword":…,"VCode":…}}; both passwords pass through
        // DeviceIdProvider2.encrypt, while the code is sent as typed.
        JsonObject params = new JsonObject();
        JsonObject paramsJSON = new JsonObject();
        try {
            paramsJSON.addProperty("Password", DeviceIdProvider2.encrypt(pwd));
            paramsJSON.addProperty("RePassword", DeviceIdProvider2.encrypt(repwd));
            paramsJSON.addProperty("VCode", vcode);
            params.add("Data", paramsJSON);
            return params;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onSendCodeResult(BaseResultData baseResultData) {
        // The response state is compared with the shared success code; any other state is reported
        // as a failure to get the code.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ToastUtils3.showToast("获取验证码成功");
        } else {
            ToastUtils3.showToast("获取验证码失败");
        }
    }

    @Override
    public void onSetPwdResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ToastUtils3.showToast("设置成功");
            // The screen closes only on success; on failure it stays open so the user can retry.
            finish();
        } else {
            ToastUtils3.showToast("设置失败");
        }
    }

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        // Builds the screen's component from the app component and a module wrapping this
        // activity, then injects this activity's @Inject fields.
        SetPwdComponent.builder()
                .dependency(appComponent2)
                .module(new ProvidesModule(this))
                .build()
                .inject(this);
    }

}
