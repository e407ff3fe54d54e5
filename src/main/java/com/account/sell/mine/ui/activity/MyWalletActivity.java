/*
 * A wallet screen that shows the user's balances and runs a recharge. initData reads the "phone"
 * extra and asks the presenter for the balance, and showLoadedData fills the amount labels.
 * Tapping recharge fetches the pay configuration, and showPayConfig then opens a bottom sheet. In
 * the sheet the user picks a payment method, which is stored in the shared payType field, and
 * confirming sends the amount to presenter.submitRecharge. showUpdate later reads payType to hand
 * the returned order data to the WeChat or Alipay helper, so payType must still hold the confirmed
 * choice when that result arrives. The other rows open related pages.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.PayConfigBean;
import com.account.sell.mine.bean.RechargeBean;
import com.account.sell.mine.bean.UserBalanceBean;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

import unnamed.AliPayHelper;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MutableInt;
import unnamed.ProvidesModule2;
import unnamed.SellContract;
import unnamed.ToastUtils3;
import unnamed.WalletComponent;
import unnamed.WalletPresenter;
import unnamed.WeChatPayHelper;

/**
 * The presenter is injected in setupComponent and then called from initData, the sheet and
 * onClick. showLoadedData, showPayConfig and showUpdate handle the results of loadData,
 * loadRecharge and submitRecharge.
 */
public class MyWalletActivity extends WEActivity<WalletPresenter> implements SellContract.View2, View.OnClickListener {


    public ImageView ivCancel;
    public TextView tvAllMoney;
    public TextView tvWithdrawal;
    public TextView tvAvailableMoney;
    public RelativeLayout rlNoAvailableMoney;
    public TextView tvNoAvailableMoney;
    public RelativeLayout rlMargin;
    public TextView tvMargin;
    public RelativeLayout rlCoupon;
    public TextView tvCoupon;
    public RelativeLayout rlBill;
    public RelativeLayout rlCollectionAccount;
    public TextView tvRecharge;
    public DecimalFormat amountFormat = new DecimalFormat("#.###");
    /**
     * Set from the launching intent in initData and passed unchanged to the collection-account
     * page, so it is null when the extra is absent.
     */
    public String phone;
    public Intent withdrawalIntent;
    /**
     * Holds the method chosen in the sheet: "alipay", "weixin" or empty. The sheet writes it and
     * showUpdate reads it to pick which payment SDK helper to launch.
     */
    public String payType = "";

    @Override
    public void setupComponent(AppComponent2 applicationComponent) {
        // The presenter field is filled by inject, so the presenter can only be used after this
        // call has run.
        WalletComponent.builder()
                .appComponent(applicationComponent)
                .module(new ProvidesModule2(this))
                .build()
                .inject(this);

    }

    @Override
    public void initView() {

    }


    @Override
    public void bindViews() {
        super.bindViews();
        // The ids must exist in layout_my_wallet, or findViewById returns null and the listener
        // setup in initListener fails.
        ivCancel = findViewById(R.id.iv_cancel);
        tvAllMoney = findViewById(R.id.tv_all_money);
        tvWithdrawal = findViewById(R.id.tv_withdrawal);
        tvAvailableMoney = findViewById(R.id.tv_available_money);
        rlNoAvailableMoney = findViewById(R.id.rl_no_available_money);
        tvNoAvailableMoney = findViewById(R.id.tv_no_available_money);
        rlMargin = findViewById(R.id.rl_margin);
        tvMargin = findViewById(R.id.tv_margin);
        rlCoupon = findViewById(R.id.rl_coupon);
        tvCoupon = findViewById(R.id.tv_coupon);
        rlBill = findViewById(R.id.rl_bill);
        rlCollectionAccount = findViewById(R.id.rl_collection_account);
        tvRecharge = findViewById(R.id.tv_recharge);
    }

    @Override
    public void initData() {
        // Captured once here so that onClick can forward it to MyReceAccountListActivity.
        phone = getIntent().getStringExtra("phone");
        // Starts the balance request, whose result is shown by showLoadedData.
        presenter.loadData();

    }

    /**
     * Inflates layoutId as the sheet and prefills the amount with rechargePrice. An option row is
     * visible only when its status string equals "1". parentLayoutId is inflated just to get a
     * view to pass to showAtLocation.
     */
    public void showPayPopup(int layoutId, int parentLayoutId, Context context, String rechargePrice, String aliPayStatus, String weixinOpen) {
//        设置contentView
        final View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // Focusable is set to true so the price field in the popup can take keyboard input.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setContentView(contentView);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        EditText etPrice = contentView.findViewById(R.id.et_price);
        RelativeLayout rlAliPay = contentView.findViewById(R.id.rl_aliPay);
        ImageView ivAliCheck = contentView.findViewById(R.id.iv_ali_check);
        RelativeLayout rlWeixinPay = contentView.findViewById(R.id.rl_weixinPay);
        ImageView ivWeixinCheck = contentView.findViewById(R.id.iv_weixin_check);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);

        etPrice.setText(rechargePrice);
        etPrice.requestFocus();
        // Puts the caret after the prefilled text, so for "100" the user can edit from the end
        // straight away.
        etPrice.setSelection(etPrice.getText().length());
        // Cleared so a method chosen in an earlier sheet does not carry over when a method is no
        // longer offered.
        payType = "";
        // Sets the default method. Alipay wins when both are enabled. With aliPayStatus "1" and
        // weixinOpen "1", payType is "alipay". With "0" and "1" it is "weixin". With neither, both
        // rows are hidden and payType stays empty.
        if (!"1".equals(aliPayStatus)) {
            rlAliPay.setVisibility(View.GONE);
        } else {
            payType = "alipay";
            ivAliCheck.setImageResource(R.mipmap.iv_check);
        }
        if (!"1".equals(weixinOpen)) {
            rlWeixinPay.setVisibility(View.GONE);
        } else {
            // WeChat is preselected only if Alipay did not already take the default.
            if (TextUtils.isEmpty(payType)) {
                payType = "weixin";
                ivWeixinCheck.setImageResource(R.mipmap.iv_check);
            }
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Each row tap sets payType and swaps both check icons, so only the chosen method shows as
        // checked.
        rlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "alipay";
                ivAliCheck.setImageResource(R.mipmap.iv_check);
                ivWeixinCheck.setImageResource(R.mipmap.iv_uncheck);
            }
        });
        rlWeixinPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "weixin";
                ivAliCheck.setImageResource(R.mipmap.iv_uncheck);
                ivWeixinCheck.setImageResource(R.mipmap.iv_check);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty amount, a toast is shown and the sheet stays open so the user can
                // type one.
                if (TextUtils.isEmpty(etPrice.getText())) {
                    ToastUtils3.showToast("充值金额不能为空");
                } else {
                    // Dismissing here fires the dismiss listener, which restores the window alpha
                    // before the loading dialog appears.
                    mPopupWindow.dismiss();
                    showLoading();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("payType", payType);
                    jsonObject.addProperty("price", etPrice.getText().toString());
                    // rechar_id is sent as 0 in every request built by this sheet.
                    jsonObject.addProperty("rechar_id", 0);
                    presenter.submitRecharge(jsonObject);
                }
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the sheet (close icon, confirm or an outside tap) ends
                // here, so the dim set below is always undone.
                setWindowAlpha(context, 1.0f);
            }
        });

        // Resizes for the soft keyboard so it does not cover the price field and the confirm
        // button.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View parentView = LayoutInflater.from(context).inflate(parentLayoutId, null);
        mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the sheet. The dismiss listener sets alpha back to 1.0.
        setWindowAlpha(context, 0.5f);
    }

    public final void setWindowAlpha(Context context, float alpha) {
        // The attributes are changed and then set again, because changing the returned
        // LayoutParams alone does not update the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initListener() {
        // All these views share onClick, which tells them apart by view id.
        ivCancel.setOnClickListener(this);
        tvWithdrawal.setOnClickListener(this);
        rlNoAvailableMoney.setOnClickListener(this);
        rlMargin.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        rlBill.setOnClickListener(this);
        rlCollectionAccount.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_wallet;
    }

    @Override
    public void showLoading() {
        // Does nothing if the base class has not created the loading dialog.
        if (loadingDialog != null)
            loadingDialog.show();


    }

    @Override
    public void showPayConfig(BaseResultData result) {
        // Handles the pay-config result. On the success code the sheet opens with "100" prefilled.
        // A missing data block shows the "no payment method" toast, and any other code shows the
        // server message.
        if (ApiEndpoints.successCode == result.getCode()) {
            // Serializes the generic result and parses it again as PayConfigBean to get typed
            // access to the data fields.
            PayConfigBean configBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(result), PayConfigBean.class);
            if (configBean.getData() != null) {
                showPayPopup(R.layout.item_recharge, R.layout.layout_my_wallet, MyWalletActivity.this, "100", configBean.getData().getAliPayStatus(), configBean.getData().getPayWeixinOpen());
            } else
                ToastUtils3.showToast("暂无支付方式");
        } else
            ToastUtils3.showToast(result.getMessage());
    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is showing, so calling it twice does no harm.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }


    }

    @Override
    public void showMessage(@NonNull String message) {
        // Logs the message and also shows it to the user.
        Logger3.info(message);
        ToastUtils3.showToast(message);


    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.info(intent);
        ToastUtils3.showIntentToast(intent);


    }

    @Override
    public void showLoadedData(BaseResultData resultData) {
        // Any code other than success is ignored, and the labels keep their previous text.
        if (ApiEndpoints.successCode == resultData.getCode()) {
            UserBalanceBean balanceBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(resultData), UserBalanceBean.class);
            if (balanceBean.getData() != null) {
                // Amounts are shown as received after a "¥ " prefix. For example, a nowMoney of
                // 12.5 shows as "¥ 12.5".
                tvAllMoney.setText("¥ " + balanceBean.getData().getNowMoney());
                tvAvailableMoney.setText("¥ " + balanceBean.getData().getValidMoney());
                tvNoAvailableMoney.setText("¥ " + balanceBean.getData().getNoSettleMoney());
                tvMargin.setText("¥ " + balanceBean.getData().getMerMarginAmount());
                // The coupon count is shown as a plain number, without the currency prefix.
                tvCoupon.setText(String.valueOf(balanceBean.getData().getCouponCount()));
            }
        }
    }

    @Override
    public void showUpdate(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getCode()) {
            // The same round trip as in showPayConfig, into RechargeBean. The payment data sits
            // two levels down, under data.data.
            RechargeBean rechargeBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(resultData), RechargeBean.class);
            if (rechargeBean.getData() != null && rechargeBean.getData().getData() != null) {
                // Branches on the method confirmed in the sheet. An empty payType matches neither
                // case, so no payment is launched.
                switch (payType) {
                    case "weixin":
                        // WeChat Pay is given the six jsConfig fields from the response in this
                        // fixed order: app id, partner id, prepay id, nonce, timestamp and
                        // signature.
                        WeChatPayHelper.create(this).pay(rechargeBean.getData().getData().getJsConfig().getAppId()
                                , rechargeBean.getData().getData().getJsConfig().getPartnerid()
                                , rechargeBean.getData().getData().getJsConfig().getPrepayId()
                                , rechargeBean.getData().getData().getJsConfig().getNonceStr()
                                , rechargeBean.getData().getData().getJsConfig().getTimeStamp()
                                , rechargeBean.getData().getData().getJsConfig().getPaySign(), new WeChatPayHelper.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils3.showToast("充值成功");
                                        // Posts MutableInt(1) on the default EventBus so
                                        // subscribers can react to a completed recharge.
                                        EventBus.getDefault().post(new MutableInt(1));
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        // Error code 1 shows the helper's own message. Any other
                                        // code shows the generic pay-error string.
                                        if (code == 1) {
                                            ToastUtils3.showToast(msg);
                                        } else {
                                            ToastUtils3.showToast(getResources().getString(R.string.str_pay_error));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        ToastUtils3.showToast(getResources().getString(R.string.str_pay_cancle));
                                    }
                                });
                        break;
                    case "alipay":
                        // Alipay needs only the single signed order string from the response.
                        AliPayHelper.create(this).pay(rechargeBean.getData().getData().getAlipayOrderStr(), new AliPayHelper.Callback() {
                            @Override
                            public void onSuccess() {
                                ToastUtils3.showToast("充值成功");
                                EventBus.getDefault().post(new MutableInt(1));
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // Unlike the WeChat branch, every Alipay error shows the generic
                                // message, whatever the code.
                                ToastUtils3.showToast(getResources().getString(R.string.str_pay_error));
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils3.showToast(getResources().getString(R.string.str_pay_cancle));
                            }
                        });
                        break;
                }
            }
        } else
            ToastUtils3.showToast(resultData.getMessage());
    }

    @Override
    public void finishActivity() {
        finish();


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finishActivity();
                break;
            case R.id.tv_withdrawal:
                // The intent is kept in a field but is only used to start WithdrawalActivity.
                withdrawalIntent = new Intent(this, WithdrawalActivity.class);
                startActivity(withdrawalIntent);
                break;
            case R.id.rl_margin:
                ToastUtils3.openPage(MyMerchantListActivity.class);
                break;
            case R.id.rl_no_available_money:
                ToastUtils3.openPage(SettlementActivity.class);
                break;
            case R.id.rl_coupon:
                ToastUtils3.openPage(MyCouponsActivity.class);
                break;
            case R.id.rl_bill:
                ToastUtils3.openPage(BillDetailActivity.class);
                break;
            case R.id.rl_collection_account:
                //收款账户
                Intent intent = new Intent(this, MyReceAccountListActivity.class);
                // Gives the collection-account page the phone number received by this screen.
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.tv_recharge:
                // Recharge does not open the sheet directly. It first loads the pay config, and
                // showPayConfig opens the sheet once that result arrives.
                presenter.loadRecharge();

                break;
        }
    }
}
