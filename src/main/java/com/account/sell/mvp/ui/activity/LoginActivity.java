/*
 * Drives a phone-and-verification-code login screen: bindViews and initListener wire the inputs to
 * onClick, which checks input, starts a 60-step countdown on the send-code button, and asks the
 * presenter for a code or a login. Dagger fills in the presenter-side parts and the countdown
 * timer in setupComponent, so those must be injected before any click. A login goes through only
 * after the agreement toggle is on and the storage permission is granted. The presenter answers
 * through onLoginResult, which saves tokens and the phone in preferences, then either opens the
 * home screen or just closes, per the "isClose" extra.
 */
package com.account.sell.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.LoginCallBackBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.DaggerLoginComponent;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.LoginByCodePresenter;
import unnamed.LoginContract;
import unnamed.LoginModule;
import unnamed.PermissionRequester;
import unnamed.SpUtils;
import unnamed.StoreRater;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

public class LoginActivity extends WEActivity<LoginByCodePresenter> implements LoginContract.View, View.OnClickListener {
    @Inject
    public AuctionCountDownTimer codeCountDown;
    public EditText phoneInput;
    public EditText codeInput;
    public TextView sendCodeView;
    public TextView loginView;
    public TextView userAgreementView;
    public TextView privacyAgreementView;
    public ImageView agreeCheckView;
    /**
     * Flipped only by the check image in onClick; a login click is refused while it is false.
     */
    public boolean agreed = false;
    /**
     * Read from the "isClose" extra in initData; when true a successful login only finishes this
     * screen without opening the home screen.
     */
    public boolean closeAfterLogin = false;
    public PermissionRequester permissions;

    /**
     * Receives the timer's callback values: while not finished the label shows 60 minus the first
     * value (a value of 15 gives "倒计时45") and the button stays disabled; on finish the label
     * resets and the button works again.
     */
    private void updateCountDown(Integer integer, Boolean b1) {
        if (!b1) {
            sendCodeView.setText("倒计时" + (60 - integer));
            setCodeButtonEnabled(false);
        } else {
            sendCodeView.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void initData() {
        closeAfterLogin = getIntent().getBooleanExtra("isClose", false);
    }

    @Override
    public void initView() {
        permissions = new PermissionRequester(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.showIntent(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    public final void setCodeButtonEnabled(boolean enabled) {
        sendCodeView.setEnabled(enabled);
        sendCodeView.setClickable(enabled);
        // Dimming to half alpha is the only visual sign that the button is locked during the
        // countdown.
        sendCodeView.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void onResponseBody(ResponseBody result) {
    }

    @Override
    public void onLoginResult(BaseResultData loginCallBackBeans) {
        // Any code other than the success code just toasts the server message and leaves the
        // screen open.
        if (ApiEndpoints.successCode == loginCallBackBeans.getCode()) {
            ToastUtils3.show("登录成功");

            // Serialising the generic result back to JSON and parsing it as LoginCallBackBean
            // reshapes the untyped data into typed getters.
            LoginCallBackBean loginCallBackBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(loginCallBackBeans),
                    LoginCallBackBean.class);

            try {
                // The token goes into the shared static field for later requests and also into
                // preferences; if getData() or a getter fails, the catch skips the remaining
                // writes but the screen still navigates and finishes.
                ApiEndpoints.authToken = loginCallBackBean.getData().getToken();
                SpUtils.putString(this,"yhm_register","im_token",loginCallBackBean.getData().getRcToken());
                SpUtils.putString(this,"yhm_register","token",loginCallBackBean.getData().getToken());
                // The phone is taken from the input box at reply time, and the same text is stored
                // under both the phone and the account keys.
                SpUtils.putString(this,"yhm_register","yhm_phone", phoneInput.getText().toString());
                SpUtils.putString(this,"yhm_register","yhm_account", phoneInput.getText().toString());
                SpUtils.putString(this,"yhm_register","yhm_nickname", loginCallBackBean.getData().getNikeName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!closeAfterLogin){
                startActivity(new Intent(this, HomeActivityActivity.class));
            }
            finish();
        } else {
            ToastUtils3.show(loginCallBackBeans.getMessage());
        }
    }

    @Override
    public void onRequestError(BaseResultData baseResultData) {
        ToastUtils3.show(baseResultData.getMessage());
    }

    public final JsonObject buildLoginJson(String phone, String code) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("phone", phone);
            json.addProperty("captcha", code);
            // Every request sends a fixed 0 for this field.
            json.addProperty("spread_spid", 0);
            Logger2.debug("Liuyf","String.valueOf(json) built");
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        sendCodeView = findViewById(R.id.tv_code);
        loginView = findViewById(R.id.tv_login);
        userAgreementView = findViewById(R.id.tv_user_agree);
        privacyAgreementView = findViewById(R.id.tv_privacy_agree);
        agreeCheckView = findViewById(R.id.iv_select);
    }

    @Override
    public void initListener() {
        sendCodeView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        privacyAgreementView.setOnClickListener(this);
        agreeCheckView.setOnClickListener(this);
    }

    //清空倒计时回调，避免内存泄漏
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeCountDown != null) {
            // A no-op callback replaces the one that updates sendCodeView, so later ticks do
            // nothing once the screen is gone.
            codeCountDown.setCallback((remaining, finished) -> {});
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void startCountDown() {
        // Starts the 60-step run and routes each tick to updateCountDown, which owns all button
        // text and enabling.
        codeCountDown.start(60, (remaining, finished) -> {
            updateCountDown(remaining, finished);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                // Each click inverts the flag and swaps the check image, keeping the icon and the
                // flag in step.
                if (agreed) {
                    agreed = false;
                    agreeCheckView.setImageResource(R.mipmap.iv_uncheck);
                } else {
                    agreed = true;
                    agreeCheckView.setImageResource(R.mipmap.iv_check);
                }
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(phoneInput.getText())) {
                    ToastUtils3.show("请输入手机号");
                    return;
                }
                // Two checks must pass: the text with all spaces removed must be a mobile number,
                // and the trimmed text must be 11 characters; "138 0013 8000" trims to 13
                // characters and is rejected even if the stripped form passes.
                if (!TextUtils.isEmpty(phoneInput.getText()) && (!StoreRater.isMobileNumber(phoneInput.getText().toString().replace(" ", ""))
                        || phoneInput.getText().toString().trim().length() != 11)) {
                    ToastUtils3.show("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request, so the button stays locked for the full
                // run even if sending the code fails.
                startCountDown();
                // 这里调用获取验证码的逻辑...
                presenter.getVerifyCode(phoneInput.getText().toString());
                StoreRater.showSoftInput(codeInput, this);
                break;
            case R.id.tv_login:
                // Agreement is checked before any phone or code check, so an unchecked box hides
                // the other errors.
                if (!agreed) {
                    showMessage("请阅读并同意用户协议和隐私政策");
                    return;
                }
                // The request below rereads the inputs when permission arrives rather than using
                // this local.
                String phone = phoneInput.getText().toString();

                if (TextUtils.isEmpty(phoneInput.getText())) {
                    ToastUtils3.show("请输入手机号");
                    return;
                }
                if (!TextUtils.isEmpty(phoneInput.getText()) && (!StoreRater.isMobileNumber(phoneInput.getText().toString().replace(" ", ""))
                        || phoneInput.getText().toString().trim().length() != 11)) {
                    ToastUtils3.show("请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(codeInput.getText().toString())){
                    showMessage("验证码不能为空");
                    return;
                }
                // The rationale toast appears only when permission is missing; the request below
                // runs in both cases.
                if(!permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    Toast toast = Toast.makeText(this, "申请SD卡写入权限目的：存储登录信息，方便用户使用app。", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP,0,20);
                    toast.show();
                }
                // The login goes out only inside this callback when permission is granted; a
                // denial shows a toast and sends nothing.
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new ThrowingConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if(aBoolean){
                                    // Loading is shown only here, just before the call, so
                                    // validation failures never open the dialog.
                                    showLoading();
                                    presenter.loginByCode(buildLoginJson(phoneInput.getText().toString(), codeInput.getText().toString()));
                                }else{
                                    ToastUtils3.show("未授权SD卡写入权限，请授权后在登录");
                                }
                            }
                        });

                break;
            case R.id.tv_user_agree:
                // Both agreement links open the same web screen with from set to 1; only the code
                // extra decides which text is shown.
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("from",1);
                intent.putExtra("code", ApiEndpoints.yhxyCacheKey);
                startActivity(intent);
                break;
            case R.id.tv_privacy_agree:
                Intent intent1 = new Intent(this,WebActivity.class);
                intent1.putExtra("from",1);
                intent1.putExtra("code",ApiEndpoints.yinsiCacheKey);
                startActivity(intent1);
                break;
        }
    }
}
