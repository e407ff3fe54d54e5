/*
 * Runs a two-step flow for changing the account email. In step one the user requests a code for
 * the phone number passed in the intent and submits it with presenter.verifyPhoneCode. On success,
 * showSubmitResult sets changeReady and swaps the phone rows for the email, image-captcha and
 * email-code rows. In step two the user loads an image captcha and requests an email code with
 * that captcha and the email. Tapping the confirm button then sends captcha, email, email code and
 * the step-one phone code together through presenter.modifyEmail. The presenter reports back
 * through the show* callbacks, and both code buttons count down on the one injected timer.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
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

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.CompanyViolatePresenter;
import unnamed.DaggerModifyEmailComponent;
import unnamed.Logger3;
import unnamed.ProgressResponseBody;
import unnamed.SellContract3;
import unnamed.StoreRater;
import unnamed.ToastUtils3;
import unnamed.ViewModule2;

public class ModifyEmailActivity extends WEActivity<CompanyViolatePresenter> implements SellContract3.SellView, View.OnClickListener {

    public RelativeLayout phoneLayout;
    public TextView phoneText;
    public RelativeLayout codeLayout;
    public View codeLine;
    public EditText codeEditText;
    public TextView phoneCodeText;
    public EditText phoneEditText;
    public View line2;
    public RelativeLayout verCodeLayout;
    public EditText imageCodeEditText;
    public TextView verCodeText;
    public ImageView captchaImage;
    public View line3;
    public RelativeLayout code2Layout;
    public EditText emailCodeEditText;
    public TextView emailCodeText;
    public View line1View;
    public TextView sureText;
    /**
     * Read from the "phone" intent extra and only displayed in phoneText; it is not sent in any
     * request built here.
     */
    public String phoneNumber;
    /**
     * Read from the "userName" intent extra and sent URL-encoded as the username parameter of
     * every captcha download.
     */
    public String userName;
    /**
     * Stays false until a phone-code verification succeeds in showSubmitResult, and picks which
     * branch the tv_sure click runs.
     */
    public boolean changeReady = false;

    /**
     * Filled by setupComponent and shared by startPhoneCountdown and startEmailCountdown.
     */
    @Inject
    public AuctionCountDownTimer countdownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_phone;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Fills this activity's @Inject fields, so countdownTimer is only usable after this has
        // run.
        DaggerModifyEmailComponent.builder().appComponent(appComponent).viewModule(new ViewModule2(this))
                .build().inject(this);
    }

    @Override
    public String getTitleText() {
        return "修改邮箱";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeLayout = (RelativeLayout) findViewById(R.id.rl_code);
        codeLine = findViewById(R.id.view_code_line);
        codeEditText = (EditText) findViewById(R.id.et_code);
        phoneCodeText = (TextView) findViewById(R.id.tv_code);
        phoneEditText = (EditText) findViewById(R.id.et_phone);
        line2 = findViewById(R.id.view_line2);
        verCodeLayout = (RelativeLayout) findViewById(R.id.rl_ver_code);
        imageCodeEditText = (EditText) findViewById(R.id.et_ver_code);
        verCodeText = (TextView) findViewById(R.id.tv_ver_code);
        captchaImage = (ImageView) findViewById(R.id.iv_ver_code);
        line3 = findViewById(R.id.view_line3);
        code2Layout = (RelativeLayout) findViewById(R.id.rl_code2);
        emailCodeEditText = (EditText) findViewById(R.id.et_code2);
        emailCodeText = (TextView) findViewById(R.id.tv_code2);
        line1View = findViewById(R.id.view_line1);
        sureText = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The field bound as phoneEditText is reused for the new email, so it gets an email hint,
        // a 50-character cap and plain-text input instead of phone settings.
        phoneEditText.setHint("请输入邮箱");
        InputFilter[] filters = {new InputFilter.LengthFilter(50)};
        phoneEditText.setFilters(filters);
        phoneEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        emailCodeEditText.setHint("请输入邮箱验证码");
        phoneNumber = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("userName");
        phoneText.setText(phoneNumber);
    }

    @Override
    public void finishActivity() {
        finish();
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
    public void initListener() {
        sureText.setOnClickListener(this);
        phoneCodeText.setOnClickListener(this);
        verCodeText.setOnClickListener(this);
        emailCodeText.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // The countdown starts before the request is sent, so the button is disabled for
                // 60 ticks even if sending fails.
                startPhoneCountdown();
                presenter.sendPhoneCode(buildTemplateRequest());
                StoreRater.showSoftInput(codeEditText, this);
                break;
            case R.id.tv_sure:
                // First step verifies the phone code, second step submits the new email
                if (!changeReady) {
                    // TextUtils.isEmpty only checks length, so a code made of spaces passes and is
                    // sent.
                    if (TextUtils.isEmpty(codeEditText.getText())) {
                        ToastUtils3.show("验证码不能为空！");
                        return;
                    }
                    showLoading();
                    presenter.verifyPhoneCode(buildVerifyCodeRequest(codeEditText.getText().toString()));
                } else {

                    if (TextUtils.isEmpty(phoneEditText.getText().toString())) {
                        ToastUtils3.show("邮箱不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(imageCodeEditText.getText().toString())) {
                        ToastUtils3.show("图片验证码不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(emailCodeEditText.getText().toString())) {
                        ToastUtils3.show("邮箱验证码不能为空！");
                        return;
                    }
                    showLoading();
                    // Arguments go in the order captcha, email, email code, phone code; the first
                    // three are trimmed, the step-one phone code is sent as typed.
                    presenter.modifyEmail(buildEmailChangeRequest(imageCodeEditText.getText().toString().trim(),
                            phoneEditText.getText().toString().trim(), emailCodeEditText.getText().toString().trim(),
                            codeEditText.getText().toString()));
                }
                break;
            case R.id.tv_code2:
                // Spaces are stripped only for this emptiness check; the request below sends the
                // trimmed email, so inner spaces are kept.
                if (TextUtils.isEmpty(phoneEditText.getText().toString().replace(" ", ""))) {
                    ToastUtils3.show("邮箱不能为空");
                    return;
                }
                if (TextUtils.isEmpty(imageCodeEditText.getText().toString())) {
                    ToastUtils3.show("图片验证码不能为空！");
                    return;
                }
                startEmailCountdown();
                showLoading();
                presenter.sendEmailCode(buildSendEmailCodeRequest(imageCodeEditText.getText().toString().trim(), phoneEditText.getText().toString().trim()));
                break;
            case R.id.tv_ver_code:
                // Appending the current time in milliseconds as t makes every captcha URL
                // different; the progress listener ignores progress.
                presenter.downloadCaptcha(ApiEndpoints.mapiBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(userName)
                        + "&t=" + new Date().getTime(), new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                    }
                });
                break;
            case R.id.iv_ver_code:
                presenter.downloadCaptcha(ApiEndpoints.mapiBaseUrl() + "api/Authen/GetCaptchaForPhoneNew?username=" + Uri.encode(userName)
                        + "&t=" + new Date().getTime(), new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                    }
                });
                // Tapping the image fetches a new captcha and clears the typed answer, which would
                // not match the new image.
                imageCodeEditText.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Produces {"Template":4}; like the other builders it returns null if Gson throws
     * JsonIOException while adding properties.
     */
    public final JsonObject buildTemplateRequest() {
        JsonObject requestJO = new JsonObject();
        try {
            requestJO.addProperty("Template", 4);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return requestJO;
    }

    public final JsonObject buildVerifyCodeRequest(String code) {
        JsonObject requestJO = new JsonObject();
        JsonObject dataJO = new JsonObject();
        try {
            dataJO.addProperty("VCode", code);
            requestJO.add("Data", dataJO);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return requestJO;
    }

    /**
     * Maps code to Captcha, email to Email, code1 to vcode and code2 to vcode1 inside Data, with
     * empty Password and RePassword. IsEdit=false sits beside Data at the top level, e.g.
     * {"Data":{"Captcha":"ab12",...},"IsEdit":false}.
     */
    public final JsonObject buildEmailChangeRequest(String code, String email, String code1, String code2) {
        JsonObject requestJO = new JsonObject();
        JsonObject dataJO = new JsonObject();
        try {
            dataJO.addProperty("Captcha", code);
            dataJO.addProperty("Email", email);
            dataJO.addProperty("vcode", code1);
            dataJO.addProperty("vcode1", code2);
            dataJO.addProperty("Password", "");
            dataJO.addProperty("RePassword", "");
            requestJO.add("Data", dataJO);
            requestJO.addProperty("IsEdit", false);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return requestJO;
    }

    /**
     * Unlike the other builders this object is flat, with Captcha, ToEmail and Template 5 at the
     * top level.
     */
    public final JsonObject buildSendEmailCodeRequest(String code, String email) {
        JsonObject requestJO = new JsonObject();
        try {
            requestJO.addProperty("Captcha", code);
            requestJO.addProperty("ToEmail", email);
            requestJO.addProperty("Template", 5);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return requestJO;
    }

    @Override
    public void showFile(ResponseBody responseBody) {
        loadCaptchaImage(responseBody);
    }

    @Override
    public void showQueryResult(BaseResultData baseResultData) {
        // Success means getState equals ApiEndpoints.successCode; otherwise the server message is
        // shown.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ToastUtils3.show("发送成功");
        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    @Override
    public void showCancelResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ToastUtils3.show("修改成功");
            // Only a successful result closes the screen; a failure leaves every field as typed so
            // the user can retry.
            finish();
        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    @Override
    public void showRefundResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ToastUtils3.show("获取验证码成功");
        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    @Override
    public void showSubmitResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // Switches to step two: hides the phone number and phone-code rows and shows the
            // email, image-captcha and email-code rows. The button label becomes the confirm text.
            changeReady = true;
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            codeLine.setVisibility(View.GONE);
            phoneEditText.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            verCodeLayout.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            code2Layout.setVisibility(View.VISIBLE);
            sureText.setText("确定");
        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    /**
     * body.bytes() reads the whole response and blocks, so it runs on a new thread; the decoded
     * bitmap is then applied on the UI thread. BitmapFactory returns null for bytes it cannot
     * decode, and that null is set on the image.
     */
    public final void loadCaptchaImage(ResponseBody body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] bytes;
                try {
                    bytes = body.bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the text that asked for a captcha and its divider so that the
                            // image replaces them.
                            verCodeText.setVisibility(View.GONE);
                            line1View.setVisibility(View.GONE);
                            captchaImage.setVisibility(View.VISIBLE);
                            captchaImage.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Read failures are reported on the UI thread, like the success path.
                    runOnUiThread(() -> ToastUtils3.show("图片验证码获取失败，请重试"));
                }
            }
        }).start();
    }

    @SuppressLint("StringFormatInvalid")
    public final void startPhoneCountdown() {
        // Runs 60 ticks; each callback gets a tick count and a flag that is true when the run has
        // ended.
        countdownTimer.start(60, (integer, b) ->
                updatePhoneCountdown(integer, b));
    }

    private void updatePhoneCountdown(Integer integer, Boolean b) {
        if (!b) {
            // The label shows 60 minus the tick count, so a count of 15 displays 倒计时45.
            phoneCodeText.setText("倒计时" + (60 - integer));
            setPhoneCodeEnabled(false);
        } else {
            phoneCodeText.setText(R.string.query_again);
            setPhoneCodeEnabled(true);
        }
    }

    public final void setPhoneCodeEnabled(boolean enabled) {
        phoneCodeText.setEnabled(enabled);
        phoneCodeText.setClickable(enabled);
        // Half opacity marks the button as disabled while the countdown runs; full opacity
        // restores it.
        phoneCodeText.setAlpha(enabled ? 1.0F : 0.5F);
    }

    @SuppressLint("StringFormatInvalid")
    public final void startEmailCountdown() {
        // Same 60-tick countdown as the phone button, but it drives emailCodeText.
        countdownTimer.start(60, (integer, b) ->
                updateEmailCountdown(integer, b));
    }

    private void updateEmailCountdown(Integer integer, Boolean b) {
        if (!b) {
            // With a tick count of 59 the label reads 倒计时1; when the flag turns true the text
            // resets and the button is enabled again.
            emailCodeText.setText("倒计时" + (60 - integer));
            setEmailCodeEnabled(false);
        } else {
            emailCodeText.setText(R.string.query_again);
            setEmailCodeEnabled(true);
        }
    }

    public final void setEmailCodeEnabled(boolean enabled) {
        emailCodeText.setEnabled(enabled);
        emailCodeText.setClickable(enabled);
        emailCodeText.setAlpha(enabled ? 1.0F : 0.5F);
    }
}
