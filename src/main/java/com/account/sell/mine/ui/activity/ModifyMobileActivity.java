/*
 * Runs a two-step phone-number change. inNewPhoneStep selects the step, and both the confirm and
 * cancel buttons branch on it. Step one sends and verifies a code for the current number. On
 * success showVerifyPhoneResult switches to the new-number form, where a code for the new number
 * is requested and submitted with presenter.modifyPhone. A successful change posts a
 * PhoneChangeEvent on EventBus and closes the screen. Both code buttons count down on the one
 * injected timer, which onDestroy cancels.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import common.WEActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.DaggerModifyMobileComponent;
import unnamed.Logger3;
import unnamed.ModifyMobileContract;
import unnamed.ModifyMobileModule;
import unnamed.ModifyMobilePresenter;
import unnamed.PhoneChangeEvent;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class ModifyMobileActivity extends WEActivity<ModifyMobilePresenter> implements ModifyMobileContract.ModifyMobileView, View.OnClickListener {

    /**
     * Shared by startPhoneCountdown and startCurrentCountdown and cancelled in onDestroy.
     */
    @Inject
    public AuctionCountDownTimer countdownTimer;

    public ImageView cancelIcon;

    //当前手机号
    public LinearLayout currentPhoneLayout;
    public TextView currentPhoneText;
    public EditText currentCodeEditText;
    public TextView currentCodeText;

    //新手机
    public LinearLayout newPhoneLayout;
    public EditText newPhoneEditText;
    public EditText codeEditText;
    public TextView phoneCodeText;


    public TextView sureText;

    /**
     * Holds the unmasked number from the intent; requests use it, while the screen shows the
     * masked copy.
     */
    public String currentPhone;
    /**
     * False during current-number verification and true once showVerifyPhoneResult succeeds;
     * cancel and confirm both branch on it.
     */
    public boolean inNewPhoneStep = false;

    @Override
    public void bindViews() {
        super.bindViews();
        cancelIcon = (ImageView) findViewById(R.id.iv_cancel);
        currentPhoneLayout = (LinearLayout) findViewById(R.id.ll_current_phone);
        currentPhoneText = (TextView) findViewById(R.id.tv_current_phone);
        currentCodeEditText = (EditText) findViewById(R.id.et_current_code);
        currentCodeText = (TextView) findViewById(R.id.tv_current_code);
        newPhoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        newPhoneEditText = (EditText) findViewById(R.id.et_phone);
        codeEditText = (EditText) findViewById(R.id.et_code);
        phoneCodeText = (TextView) findViewById(R.id.tv_code);
        sureText = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_modify_mobile;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Must run before countdownTimer is used, because it fills the @Inject fields.
        DaggerModifyMobileComponent.builder().appComponent(appComponent).modifyMobileModule(new ModifyMobileModule(this)).build().inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        currentPhone = getIntent().getStringExtra("phone");
        if (currentPhone != null) {
            StringBuilder phoneBuilder = new StringBuilder(currentPhone);
            // Masks characters 3 to 6 with four asterisks, so 13812345678 becomes 138****5678. A
            // number shorter than 3 characters makes replace throw.
            currentPhoneText.setText(phoneBuilder.replace(3, 7, "****"));
        }
    }

    @Override
    public void initListener() {
        cancelIcon.setOnClickListener(this);
        currentCodeText.setOnClickListener(this);
        phoneCodeText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // In step two, cancel returns to step one and clears the old code instead of
                // closing, so the current number must be verified again.
                if (inNewPhoneStep) {
                    inNewPhoneStep = false;
                    currentPhoneLayout.setVisibility(View.VISIBLE);
                    currentCodeEditText.setText("");
                    newPhoneLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.tv_current_code:
                // Unlike the new-number button, this path shows no loading dialog and the
                // countdown starts before the request.
                startCurrentCountdown();
                presenter.sendCode(currentPhone);
                StoreRater.showSoftInput(currentCodeEditText, this);
                break;
            case R.id.tv_sure:
                if (inNewPhoneStep) {
                    if (TextUtils.isEmpty(newPhoneEditText.getText().toString())) {
                        ToastUtils3.show("新手机号不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(codeEditText.getText().toString())) {
                        ToastUtils3.show("验证码不能为空！");
                        return;
                    }
                    showLoading();
                    JsonObject jsonObject = new JsonObject();
                    // Step two sends the new number and its code untrimmed as
                    // {"phone":...,"captcha":...}.
                    jsonObject.addProperty("phone", newPhoneEditText.getText().toString());
                    jsonObject.addProperty("captcha", codeEditText.getText().toString());
                    presenter.modifyPhone(jsonObject);
                } else {
                    if (TextUtils.isEmpty(currentCodeEditText.getText())) {
                        ToastUtils3.show("验证码不能为空！");
                        return;
                    }
                    showLoading();
                    JsonObject jsonObject = new JsonObject();
                    // Step one verifies the stored unmasked number, not the masked text on screen.
                    jsonObject.addProperty("phone", currentPhone);
                    jsonObject.addProperty("captcha", currentCodeEditText.getText().toString());
                    presenter.verifyCurrentPhone(jsonObject);
                }
                break;
            case R.id.tv_code:
                String phone = newPhoneEditText.getText().toString();
                // The emptiness check ignores spaces, but the length check only trims the ends. So
                // "13812345678" passes, while "138 1234 5678" has 13 characters and is rejected;
                // the content is not checked for digits.
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    ToastUtils3.show(getString(R.string.prompt_null_phone));
                    return;
                } else if (phone.trim().length() != 11) {
                    ToastUtils3.show("请输入正确的手机号");
                    return;
                }
                startPhoneCountdown();
                showLoading();
                presenter.sendCode(phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void showModifyPhoneResult(BaseResultData data) {
        // The server message is always toasted; success here is judged by getCode, not getState.
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            // The event carries 1 and the new number as it is in the field when the result
            // arrives.
            EventBus.getDefault().post(new PhoneChangeEvent(1, newPhoneEditText.getText().toString()));
            finish();
        }
    }

    @Override
    public void showSendCodeResult(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
    }

    @Override
    public void showVerifyPhoneResult(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            // Enters step two and clears both new-number fields so that earlier input is not
            // resubmitted.
            inNewPhoneStep = true;
            currentPhoneLayout.setVisibility(View.GONE);
            newPhoneLayout.setVisibility(View.VISIBLE);
            newPhoneEditText.setText("");
            codeEditText.setText("");
            sureText.setText("确定");
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @SuppressLint("StringFormatInvalid")
    public final void startPhoneCountdown() {
        // Both countdowns here run 60 ticks on the same timer instance.
        countdownTimer.start(60, (integer, b) ->
                updatePhoneCountdown(integer, b));
    }

    private void updatePhoneCountdown(Integer integer, Boolean b) {
        if (!b) {
            // A tick count of 20 shows 倒计时40; when the done flag arrives the text resets and the
            // button is enabled again.
            phoneCodeText.setText("倒计时" + String.valueOf(60 - integer));
            setPhoneCodeEnabled(false);
        } else {
            phoneCodeText.setText(R.string.query_again);
            setPhoneCodeEnabled(true);
        }
    }

    public final void setPhoneCodeEnabled(boolean enabled) {
        phoneCodeText.setEnabled(enabled);
        phoneCodeText.setClickable(enabled);
        phoneCodeText.setAlpha(enabled ? 1.0F : 0.5F);
    }

    @SuppressLint("StringFormatInvalid")
    public final void startCurrentCountdown() {
        countdownTimer.start(60, (integer, b) ->
                updateCurrentCountdown(integer, b));
    }

    private void updateCurrentCountdown(Integer integer, Boolean b) {
        if (!b) {
            // Applies the same disabled look as setPhoneCodeEnabled, written inline for the
            // current-number button.
            currentCodeText.setText("倒计时" + String.valueOf(60 - integer));
            currentCodeText.setEnabled(false);
            currentCodeText.setClickable(false);
            currentCodeText.setAlpha(0.5F);
        } else {
            currentCodeText.setText(R.string.query_again);
            currentCodeText.setEnabled(true);
            currentCodeText.setClickable(true);
            currentCodeText.setAlpha(1.0F);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where injection never filled the timer; cancel is passed
        // the empty onCountdownTick callback.
        if (countdownTimer != null) {
            countdownTimer.cancel((integer, b) -> onCountdownTick(integer, b));
        }
    }

    /**
     * Empty callback given to countdownTimer.cancel, so nothing runs on cancellation.
     */
    public static void onCountdownTick(Integer integer, Boolean b) {
    }
}
