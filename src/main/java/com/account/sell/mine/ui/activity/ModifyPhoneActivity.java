/*
 * Runs a two-stage phone-number change screen. First the user requests an SMS code for the current
 * number and submits it. Once the presenter reports success, the form swaps to inputs for the new
 * number, an image captcha and a second SMS code. Each tap goes through onClick, which validates
 * the inputs, builds a Gson JsonObject body and hands it to the injected presenter. Results come
 * back through the on*Result callbacks, which show a toast, swap views or close the screen. The
 * shared verified flag decides which request the confirm button sends, and captcha images arrive
 * as a raw ResponseBody that is decoded off the main thread.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import unnamed.AccountPresenter4;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.Logger3;
import unnamed.ModifyPhoneComponent;
import unnamed.ModifyPhoneContract;
import unnamed.ModifyPhoneModule;
import unnamed.ProgressResponseBody;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class ModifyPhoneActivity extends WEActivity<AccountPresenter4> implements ModifyPhoneContract.PhoneView, View.OnClickListener {

    /**
     * Countdown used by both code buttons. The same instance is started with 60 and a callback
     * that receives a tick count and a finished flag.
     */
    @Inject
    public AuctionCountDownTimer countdown;

    public RelativeLayout phoneLayout;
    public TextView phoneText;
    public RelativeLayout codeLayout;
    public View codeLine;
    public EditText codeInput;
    public TextView codeButton;
    public EditText phoneInput;
    public View line2;
    public RelativeLayout verCodeLayout;
    public EditText verCodeInput;
    public TextView verCodeButton;
    public ImageView verCodeImage;
    public View line3;
    public RelativeLayout smsCodeLayout;
    public EditText smsCodeInput;
    public TextView smsCodeButton;
    public View line1;
    public TextView sureButton;

    /**
     * Read from the launching intent. Shown read-only in the first stage.
     */
    public String phoneNumber;
    /**
     * Read from the launching intent. It goes into the captcha URL and both second-stage request
     * bodies, so a missing extra sends null there.
     */
    public String userName;

    /**
     * Stays false until onVerifyOldPhoneResult sees the success state. While false, tv_sure
     * verifies the old-phone code; once true, it submits the change request.
     */
    public boolean verified = false;//是否验证手机成功

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the component with this activity as the view and injects the @Inject fields such
        // as countdown.
        ModifyPhoneComponent.builder().appComponent(appComponent).modifyPhoneModule(new ModifyPhoneModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_phone;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        phoneNumber = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("userName");

        phoneText.setText(phoneNumber);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void initListener() {
        // All five views share one handler, and onClick tells them apart by view id.
        sureButton.setOnClickListener(this::onClick);
        codeButton.setOnClickListener(this::onClick);
        verCodeButton.setOnClickListener(this::onClick);
        smsCodeButton.setOnClickListener(this::onClick);
        verCodeImage.setOnClickListener(this::onClick);
    }

    @Override
    public void bindViews() {
        super.bindViews();

        phoneLayout = findViewById(R.id.rl_phone);
        phoneText = findViewById(R.id.tv_phone);
        codeLayout = findViewById(R.id.rl_code);
        codeLine = findViewById(R.id.view_code_line);
        codeInput = findViewById(R.id.et_code);
        codeButton = findViewById(R.id.tv_code);

        phoneInput = findViewById(R.id.et_phone);
        line2 = findViewById(R.id.view_line2);

        verCodeLayout = findViewById(R.id.rl_ver_code);
        verCodeInput = findViewById(R.id.et_ver_code);
        verCodeButton = findViewById(R.id.tv_ver_code);
        verCodeImage = findViewById(R.id.iv_ver_code);

        line3 = findViewById(R.id.view_line3);

        smsCodeLayout = findViewById(R.id.rl_code2);
        smsCodeInput = findViewById(R.id.et_code2);
        smsCodeButton = findViewById(R.id.tv_code2);

        line1 = findViewById(R.id.view_line1);

        sureButton = findViewById(R.id.tv_sure);
    }

    @Override
    public void onSendOldPhoneCodeResult(BaseResultData bean) {
        // A failed state shows a fixed failure text here, while the new-phone callback below shows
        // the server's message instead.
        if (ApiEndpoints.successCode == bean.getState()) {
            ToastUtils3.showToast("获取验证码成功");
        } else {
            ToastUtils3.showToast("获取验证码失败");
        }
    }

    @Override
    public void onSendNewPhoneCodeResult(BaseResultData bean) {
        if (ApiEndpoints.successCode == bean.getState()) {
            ToastUtils3.showToast("获取验证码成功");
        } else {
            ToastUtils3.showToast(bean.getMessage());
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
        return "修改手机号";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onVerifyOldPhoneResult(BaseResultData baseResultBean) {
        // On success, the old-phone rows are hidden and the new-phone, captcha and SMS rows are
        // shown, so the next tap on tv_sure takes the verified branch. On failure, verified stays
        // false and the user can resubmit the old code.
        if (ApiEndpoints.successCode == baseResultBean.getState()) {
            verified = true;
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            codeLine.setVisibility(View.GONE);

            phoneInput.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            verCodeLayout.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            smsCodeLayout.setVisibility(View.VISIBLE);

            sureButton.setText("确定");
        } else {
            ToastUtils3.showToast(baseResultBean.getMessage());
        }
    }

    @Override
    public void onModifyPhoneResult(BaseResultData baseResultBean) {
        if (ApiEndpoints.successCode == baseResultBean.getState()) {
            ToastUtils3.showToast("修改成功");
            finish();
        } else {
            ToastUtils3.showToast(baseResultBean.getMessage());
        }
    }

    @Override
    public void onCaptchaLoaded(ResponseBody responseBody) {
        showCaptchaImage(responseBody);
    }

    /**
     * body.bytes() reads the whole response and blocks, so it runs on a new thread, and the views
     * are touched only inside runOnUiThread. On IOException only the stack trace is printed and
     * the current image stays. If the bytes are not an image, decodeByteArray returns null and the
     * image view is emptied.
     */
    public final void showCaptchaImage(ResponseBody body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] buf = body.bytes();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replaces the text button and its divider with the image. Tapping the
                            // image later fetches a fresh captcha.
                            verCodeButton.setVisibility(View.GONE);
                            line1.setVisibility(View.GONE);
                            verCodeImage.setVisibility(View.VISIBLE);
                            verCodeImage.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @SuppressLint("StringFormatInvalid")
    public final void startCodeCountdown() {
        countdown.start(60, this::onCodeCountdown);
    }

    /**
     * The label shows 60 minus timeChange, so timeChange 15 displays 倒计时45. The button stays
     * disabled until isFinish, when the query_again label comes back and taps are accepted again.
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

    @SuppressLint("StringFormatInvalid")
    public final void startSmsCountdown() {
        countdown.start(60, this::onSmsCountdown);
    }

    /**
     * Same countdown behaviour as onCodeCountdown, applied to the new-number SMS button.
     */
    private void onSmsCountdown(Integer timeChange, Boolean isFinish) {
        if (!isFinish) {
            smsCodeButton.setText("倒计时" + (60 - timeChange));
            setSmsCodeButtonEnabled(false);
        } else {
            smsCodeButton.setText(R.string.query_again);
            setSmsCodeButtonEnabled(true);
        }
    }

    /**
     * Disabling turns off both enabled and clickable, and dims the button to half opacity.
     */
    public final void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        codeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public final void setSmsCodeButtonEnabled(boolean enabled) {
        smsCodeButton.setEnabled(enabled);
        smsCodeButton.setClickable(enabled);
        smsCodeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The three checks run in order, and the first empty field shows its toast and
                // returns without a request. Emptiness is tested on the untrimmed text, while the
                // values sent are trimmed.
                if (verified) {
                    if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                        ToastUtils3.showToast("新手机号不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(verCodeInput.getText().toString())) {
                        ToastUtils3.showToast("验证码不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(smsCodeInput.getText().toString())) {
                        ToastUtils3.showToast("短信验证码不能为空！");
                        return;
                    }

                    showLoading();
                    // The captcha text comes from verCodeInput and the SMS code from smsCodeInput,
                    // matching the parameter order captcha, phone, userName, vcode.
                    presenter.modifyPhone(buildChangePhoneJson(verCodeInput.getText().toString().trim(),
                            phoneInput.getText().toString().trim(),
                            userName,
                            smsCodeInput.getText().toString().trim()));
                } else {
                    // First stage: only codeInput must be non-empty, and its text is sent
                    // untrimmed.
                    if (TextUtils.isEmpty(codeInput.getText())) {
                        ToastUtils3.showToast("验证码不能为空！");
                        return;
                    }
                    showLoading();
                    presenter.verifyOldPhoneCode(buildVerifyCodeJson(codeInput.getText().toString()));
                }
                break;
            case R.id.tv_code:
                // The countdown starts before the request, so the button is locked for 60 ticks
                // whether or not sending succeeds. The keyboard is then opened on codeInput.
                startCodeCountdown();
                presenter.sendOldPhoneCode(buildTemplateJson());
                StoreRater.showSoftInput(codeInput,this);
                break;
            case R.id.iv_ver_code:
                // Uri.encode escapes userName for the query string, and t is the current epoch
                // milliseconds, so each captcha URL differs. The progress listener ignores
                // updates. The typed answer is cleared because it belonged to the previous image.
                presenter.getCaptcha(ApiEndpoints.mapiBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(userName) + "&t=" + new Date().getTime(),
                        new ProgressResponseBody.ProgressListener() {
                            @Override
                            public void onProgress(long bytesRead, long contentLength, boolean done) {

                            }
                        });
                verCodeInput.setText("");
                break;
            case R.id.tv_ver_code:
                // Same captcha request from the text button, which is shown before any image has
                // loaded. The input is not cleared here.
                presenter.getCaptcha(ApiEndpoints.mapiBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(userName) + "&t=" + new Date().getTime(),
                        new ProgressResponseBody.ProgressListener() {
                            @Override
                            public void onProgress(long bytesRead, long contentLength, boolean done) {

                            }
                        });
                break;
            case R.id.tv_code2:
                // Sending the new-number SMS requires three things in order. The phone must be
                // non-empty once spaces are removed, the captcha must be non-empty, and the
                // trimmed phone must be exactly 11 characters. For example, "123 4567 8901" passes
                // the first check but trims to 13 characters and is rejected.
                String sign_phone = phoneInput.getText().toString();
                if (TextUtils.isEmpty(sign_phone.replace(" ", ""))) {
                    ToastUtils3.showToast(getString(R.string.prompt_null_phone));
                    return;
                }

                if (TextUtils.isEmpty(verCodeInput.getText().toString())) {
                    ToastUtils3.showToast("验证码不能为空！");
                    return;
                }

                if (sign_phone.trim().length() != 11) {
                    ToastUtils3.showToast("请输入正确的手机号");
                    return;
                }

                // Countdown and loading dialog start before the request is sent.
                startSmsCountdown();
                showLoading();
                presenter.sendNewPhoneCode(buildSendCodeJson(verCodeInput.getText().toString().trim(),
                        phoneInput.getText().toString().trim(), userName));
                break;
        }
    }

    /**
     * Produces {"Template":4}. The catch returns null, which the caller passes straight to the
     * presenter.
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
     * Nests the code as {"Data":{"VCode":code}}.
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
     * A flat body, unlike the change request, with Template 5 where the old-phone request uses 4.
     */
    public final JsonObject buildSendCodeJson(String captcha, String phone, String userName) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("Captcha", captcha);
            object.addProperty("Phone", phone);
            object.addProperty("UserName", userName);
            object.addProperty("Template", 5);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return object;
    }

    /**
     * The fields sit under Data, with IsEdit false at the top level. The SMS code key is the
     * lower-case "vcode".
     */
    public final JsonObject buildChangePhoneJson(String captcha, String phone, String userName, String vcode) {
        JsonObject object = new JsonObject();
        JsonObject data = new JsonObject();

        try {
            data.addProperty("Captcha", captcha);
            data.addProperty("Phone", phone);
            data.addProperty("UserName", userName);
            data.addProperty("vcode", vcode);

            object.add("Data", data);
            object.addProperty("IsEdit", false);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return object;
    }

}
