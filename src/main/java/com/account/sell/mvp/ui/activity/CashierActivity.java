/*
 * Payment screen for an order or, when the "from" extra is 2, for a service price. initData reads
 * the amount, order number and time limit from the intent, requests the payment configuration and
 * starts a countdown. onPayConfigResult hides disabled methods and preselects one into payType.
 * The pay button sends orderNo or servicePriceId with payType to the presenter. The response
 * handlers then start the WeChat or Alipay helper, or treat a balance payment ("yue") as already
 * paid. Order payments end on the order detail screen; onRechargeResult instead posts a
 * PayResultEvent and moves to the merchant list.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.OrderPaymentBean;
import com.account.sell.bean.PayConfigBean;
import com.account.sell.mine.bean.RechargeBean;
import com.account.sell.mine.ui.activity.MyMerchantListActivity;
import com.account.sell.mine.ui.activity.OrderDetailActivity;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.AliPayHelper;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.CashierContract;
import unnamed.CashierModule;
import unnamed.CashierPresenter;
import unnamed.CommonDialog;
import unnamed.ContentDialog;
import unnamed.DaggerCashierComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PayResultEvent;
import unnamed.TimeUtils;
import unnamed.ToastUtils3;
import unnamed.WeChatPayHelper;

public class CashierActivity extends WEActivity<CashierPresenter> implements CashierContract.View, View.OnClickListener {
    public ImageView cancelIcon;
    public ImageView aliCheck;
    public ImageView weixinCheck;
    public ImageView yueCheck;
    public TextView allMoneyText;
    public TextView timeText;
    public RelativeLayout aliPayLayout;
    public RelativeLayout weixinPayLayout;
    public RelativeLayout yuePayLayout;
    public TextView payButton;
    /**
     * Entry mode from the "from" extra: 1 runs a fresh countdown of endTime minutes, 2 pays for a
     * service price with no countdown, and any other value counts down from the order's
     * createTime.
     */
    public int from = 0;
    public String orderNo;
    public String payAllMoney;
    /**
     * Selected method, one of "alipay", "weixin" or "yue", or "" until one is chosen; the pay
     * button refuses to send while it is empty, and the response handlers switch on it.
     */
    public String payType = "";
    public int endTime; //订单支付倒计时（分钟）
    @Inject
    public AuctionCountDownTimer countdownTimer;
    public String protectTypeId;
    public String servicePriceId;
    /**
     * Created in initView and reused by showPaySuccess, so initView has to run before a payment
     * can succeed.
     */
    public ContentDialog payResultDialog;

    @Override
    public int getLayoutId() {
        return R.layout.layout_cashier_list;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerCashierComponent.builder().appComponent(appComponent).cashierModule(new CashierModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        payResultDialog = new ContentDialog(this);
    }

    @Override
    public void showMessage(@NonNull String s) {
        Logger3.log(s);
        ToastUtils3.showToast(s);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.launchIntent(intent);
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
    public void finishActivity() {
        finish();
    }

    /**
     * The restyling of the dialog is posted to the UI thread from a new background thread, so it
     * runs whenever the UI thread reaches it, apart from show() and setCallback below. Both dialog
     * buttons do the same thing: close the dialog, open OrderDetailActivity for orderNo and
     * finish.
     */
    public final void showPaySuccess() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        payResultDialog.switchToImageLayout();
                        payResultDialog.tvPayConfirm.setBackgroundResource(R.drawable.button_shape_red);
                        payResultDialog.setContentTextStyle(getResources().getString(R.string.str_pay_success), getResources().getColor(R.color.color141E28), 23);
                    }
                });
            }
        }).start();
        payResultDialog.show();
        payResultDialog.setCallback(new ContentDialog.Callback2() {

            @Override
            public void onCancel() {
                payResultDialog.cancel();
                Intent intent = new Intent(CashierActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                finish();
            }

            @Override
            public void onConfirm() {
                payResultDialog.cancel();
                Intent intent = new Intent(CashierActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("from", 0);
        // endTime falls back to 30 minutes when the extra is missing.
        endTime = getIntent().getIntExtra("endTime", 30);
        orderNo = getIntent().getStringExtra("orderNo");
        payAllMoney = getIntent().getStringExtra("payAllMoney");
        protectTypeId = getIntent().getStringExtra("protectTypeId");
        allMoneyText.setText(payAllMoney);
        // The configuration is requested before any countdown starts; its result decides which
        // methods are shown and which one is preselected.
        presenter.fetchPayConfig();
        if (from == 1) {
            // The timer gets endTime * 60 seconds, e.g. 1800 for 30 minutes, and updateCountdown
            // draws each tick.
            countdownTimer.start(endTime * 60, this::updateCountdown);
        } else {
            if (from == 2) {
                // Service purchases send servicePriceId instead of orderNo in the pay request and
                // show no countdown.
                servicePriceId = getIntent().getStringExtra("servicePriceId");
            } else {
                String time = getIntent().getStringExtra("createTime");
                // The deadline is createTime plus endTime minutes; e.g. created at 10:00:00 with
                // endTime 30, the deadline is 10:30:00.
                String end = TimeUtils.formatDate(TimeUtils.addMinutes(TimeUtils.parseDate(time), endTime));
                String now = TimeUtils.now();
                // A deadline already passed, or a time that fails to parse (getTimeDifference then
                // returns 0), shows 0分0秒 and starts no timer.
                if (getTimeDifference(end, now) <= 0) {
                    timeText.setText("0分0秒");
                    return;
                }
                // Continuing the example at 10:20:00, the difference is 600000 ms and the timer
                // starts at 600 seconds; each tick then recomputes the text from createTime and
                // the clock.
                countdownTimer.start((int) getTimeDifference(TimeUtils.formatDate(TimeUtils.addMinutes(TimeUtils.parseDate(time), endTime)), TimeUtils.now()) / 1000, (millisUntilFinished, finished) -> updateCountdownFromCreateTime(time, millisUntilFinished, finished));
            }
        }
    }

    /**
     * super is not called, so Back never closes the screen directly; it opens a dialog reminding
     * the user of the endTime-minute limit. The 放弃 button finishes the screen, opening the order
     * details first when from is 1, and 继续支付 only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        dialog.setContentTextStyle("您的订单" + endTime + "分钟内未支付将被取消，请尽快支付哦。", getResources().getColor(R.color.color141E28), 17);
        dialog.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.setConfirmTextAndColor("放弃", getResources().getColor(R.color.color141E28));
        dialog.setCancelTextAndColor("继续支付", getResources().getColor(R.color.colorFF5050));
        dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                if (from == 1) {
                    Intent intent = new Intent(CashierActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // The close icon shows the same dialog as onBackPressed, and its buttons behave
                // the same way.
                CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                dialog.setContentTextStyle("您的订单" + endTime + "分钟内未支付将被取消，请尽快支付哦。", getResources().getColor(R.color.color141E28), 17);
                dialog.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialog.setConfirmTextAndColor("放弃", getResources().getColor(R.color.color141E28));
                dialog.setCancelTextAndColor("继续支付", getResources().getColor(R.color.colorFF5050));
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        if (from == 1) {
                            Intent intent = new Intent(CashierActivity.this, OrderDetailActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
                break;
            // Each method row sets payType and moves the check mark, so only the tapped row's
            // check image shows as checked.
            case R.id.rl_aliPay:
                payType = "alipay";
                aliCheck.setImageResource(R.mipmap.iv_check);
                weixinCheck.setImageResource(R.mipmap.iv_uncheck);
                yueCheck.setImageResource(R.mipmap.iv_uncheck);
                break;
            case R.id.rl_weixinPay:
                payType = "weixin";
                aliCheck.setImageResource(R.mipmap.iv_uncheck);
                weixinCheck.setImageResource(R.mipmap.iv_check);
                yueCheck.setImageResource(R.mipmap.iv_uncheck);
                break;
            case R.id.rl_yuePay:
                payType = "yue";
                aliCheck.setImageResource(R.mipmap.iv_uncheck);
                weixinCheck.setImageResource(R.mipmap.iv_uncheck);
                yueCheck.setImageResource(R.mipmap.iv_check);
                break;
            case R.id.tv_pay:
                // With no method chosen, a toast is shown and no request is sent.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils3.showToast("请选择支付方式");
                    return;
                }
                showLoading();
                JsonObject jsonObject = new JsonObject();
                // Mode 2 pays for servicePriceId and every other mode pays for orderNo; both
                // bodies carry payType, e.g. orderNo plus "payType": "alipay".
                if (from == 2) {
                    jsonObject.addProperty("servicePriceId", servicePriceId);
                    jsonObject.addProperty("payType", payType);
                    presenter.payForService(jsonObject);
                } else {
                    jsonObject.addProperty("orderNo", orderNo);
                    jsonObject.addProperty("payType", payType);
                    presenter.payForOrder(jsonObject);
                }
                break;
        }
    }

    /**
     * Draws the fixed countdown as endTime minutes minus integer seconds; e.g. endTime 30 and
     * integer 10 give 1800000 - 10000 = 1790000 ms, shown as 29分50秒. When aBoolean is true the
     * text is left as it is.
     */
    private void updateCountdown(Integer integer, Boolean aBoolean) {
        if (aBoolean) {
            return;
        }
        timeText.setText(formatTime(endTime * 60 * 1000 - integer * 1000));
    }

    /**
     * Recomputes the time left from createTime and the current clock on every tick.
     */
    private void updateCountdownFromCreateTime(String time, Integer integer, Boolean aBoolean) {
        if (aBoolean) {
            return;
        }
        // The tick value is not used; the text is the deadline minus the current time, so it
        // follows the clock even if ticks arrive late.
        String end = TimeUtils.formatDate(TimeUtils.addMinutes(TimeUtils.parseDate(time), endTime));
        String now = TimeUtils.now();
        timeText.setText(formatTime(getTimeDifference(end, now)));
    }

    /**
     * Methods are checked in the order Alipay, WeChat, balance. Each one whose status is "1" stays
     * visible, and the first such one becomes payType with its check shown; each other one is
     * hidden. E.g. Alipay "0", WeChat "1", balance "1" hides Alipay and preselects "weixin". If
     * none is "1", payType stays "" and the pay button asks for a method.
     */
    @Override
    public void onPayConfigResult(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            PayConfigBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), PayConfigBean.class);
            if (bean.getData() != null) {
                if (!"1".equals(bean.getData().getAliPayStatus())) {
                    aliPayLayout.setVisibility(View.GONE);
                } else {
                    payType = "alipay";
                    aliCheck.setImageResource(R.mipmap.iv_check);
                }
                if (!"1".equals(bean.getData().getPayWeixinOpen())) {
                    weixinPayLayout.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(payType)) {
                        payType = "weixin";
                        weixinCheck.setImageResource(R.mipmap.iv_check);
                    }
                }
                if (!"1".equals(bean.getData().getYuePayStatus())) {
                    yuePayLayout.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(payType)) {
                        payType = "yue";
                        yueCheck.setImageResource(R.mipmap.iv_check);
                    }
                }
            }
        } else {
            ToastUtils3.showToast(result.getMessage());
        }
    }

    /**
     * The data is read as a boolean: true shows the success toast and dialog, false does nothing.
     * A non-success code shows the server message.
     */
    @Override
    public void onPayResult(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            boolean paySuc = (boolean) result.getData();
            if (paySuc) {
                ToastUtils3.showToast("支付成功");
                showPaySuccess();
            }
        } else {
            ToastUtils3.showToast(result.getMessage());
        }
    }

    @Override
    public void onOrderPaymentResult(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            // The reply is parsed again as OrderPaymentBean, and what follows depends on payType
            // as it stands when the reply arrives.
            OrderPaymentBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), OrderPaymentBean.class);
            if (bean.getData() != null) {
                switch (payType) {
                    case "weixin":
                        // WeChat pay takes six fields from jsConfig. onError with code 1 shows the
                        // helper's own message; any other code shows the generic payment-error
                        // string.
                        WeChatPayHelper.create(this).pay(bean.getData().getJsConfig().getAppId(), bean.getData().getJsConfig().getPartnerid(), bean.getData().getJsConfig().getPrepayId(), bean.getData().getJsConfig().getNonceStr(), bean.getData().getJsConfig().getTimeStamp(), bean.getData().getJsConfig().getPaySign(), new WeChatPayHelper.Callback() {
                            @Override
                            public void onSuccess() {
                                showPaySuccess();
                            }

                            @Override
                            public void onError(int code, String error) {
                                if (code == 1) {
                                    ToastUtils3.showToast(error);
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
                        // Alipay takes the order string from the reply; every error shows the
                        // generic payment-error string, whatever the code.
                        AliPayHelper.create(this).pay(bean.getData().getAlipayOrderStr(), new AliPayHelper.Callback() {
                            @Override
                            public void onSuccess() {
                                showPaySuccess();
                            }

                            @Override
                            public void onError(int code, String error) {
                                ToastUtils3.showToast(getResources().getString(R.string.str_pay_error));
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils3.showToast(getResources().getString(R.string.str_pay_cancle));
                            }
                        });
                        break;
                    case "yue":
                        // A balance payment counts as complete once the server accepts it: no
                        // payment helper runs and no success dialog is shown, and the screen goes
                        // straight to the order details.
                        ToastUtils3.showToast("支付成功");
                        Intent intent = new Intent(this, OrderDetailActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        } else {
            ToastUtils3.showToast(result.getMessage());
        }
    }

    /**
     * Same dispatch as onOrderPaymentResult, but the pay parameters sit one level deeper under
     * data.data. Every success path posts PayResultEvent(1) on the default EventBus, starts
     * MyMerchantListActivity through ToastUtils3 and finishes, instead of showing the order.
     */
    @Override
    public void onRechargeResult(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            RechargeBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), RechargeBean.class);
            if (bean.getData() != null) {
                if (bean.getData().getData() != null) {
                    switch (payType) {
                        case "weixin":
                            WeChatPayHelper.create(this).pay(bean.getData().getData().getJsConfig().getAppId(), bean.getData().getData().getJsConfig().getPartnerid(), bean.getData().getData().getJsConfig().getPrepayId(), bean.getData().getData().getJsConfig().getNonceStr(), bean.getData().getData().getJsConfig().getTimeStamp(), bean.getData().getData().getJsConfig().getPaySign(), new WeChatPayHelper.Callback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils3.showToast("支付成功");
                                    EventBus.getDefault().post(new PayResultEvent(1));
                                    ToastUtils3.startActivity(MyMerchantListActivity.class);
                                    finish();
                                }

                                @Override
                                public void onError(int code, String error) {
                                    if (code == 1) {
                                        ToastUtils3.showToast(error);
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
                            AliPayHelper.create(this).pay(bean.getData().getData().getAlipayOrderStr(), new AliPayHelper.Callback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils3.showToast("支付成功");
                                    EventBus.getDefault().post(new PayResultEvent(1));
                                    ToastUtils3.startActivity(MyMerchantListActivity.class);
                                    finish();
                                }

                                @Override
                                public void onError(int code, String error) {
                                    ToastUtils3.showToast(getResources().getString(R.string.str_pay_error));
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtils3.showToast(getResources().getString(R.string.str_pay_cancle));
                                }
                            });
                            break;
                        case "yue":
                            ToastUtils3.showToast("支付成功");
                            EventBus.getDefault().post(new PayResultEvent(1));
                            ToastUtils3.startActivity(MyMerchantListActivity.class);
                            finish();
                            break;
                    }
                }
            }
        } else {
            ToastUtils3.showToast(result.getMessage());
        }
    }

    /**
     * Splits milliseconds into whole minutes and the remaining whole seconds, dropping any
     * fraction; e.g. 125999 gives minutes 2 and seconds (125999 - 120000) / 1000 = 5, so "2分5秒".
     */
    public final String formatTime(long millisUntilFinished) {
        long minutes = millisUntilFinished / (1000 * 60);
        long seconds = (millisUntilFinished - (minutes * 1000 * 60)) / 1000;
        return minutes + "分" + seconds + "秒";
    }

    /**
     * Returns end minus now in milliseconds, with both strings read in the pattern yyyy-MM-dd
     * HH:mm:ss; the result is positive while the deadline is ahead. If either string fails to
     * parse, 0 is returned, which initData treats as an expired deadline.
     */
    public final long getTimeDifference(String end, String now) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = formatter.parse(end);
            Date nowDate = formatter.parse(now);
            long endLong = endDate.getTime();
            long nowLong = nowDate.getTime();
            return endLong - nowLong;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * After destroy, the injected timer's callback is replaced by the empty onCountdownEnd, so any
     * further ticks no longer write to timeText.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.setCallback((millisUntilFinished, finished) -> onCountdownEnd(millisUntilFinished, finished));
        }
    }

    /**
     * Empty tick handler, set only by onDestroy.
     */
    public static void onCountdownEnd(Integer millisUntilFinished, Boolean finished) { }

    @Override
    public void initListener() {
        // All five clickable views go to onClick, which switches on the view id.
        cancelIcon.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        weixinPayLayout.setOnClickListener(this);
        yuePayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // bindViews must run before initData, which writes allMoneyText and timeText, and before
        // initListener, which registers these views.
        cancelIcon = (ImageView) findViewById(R.id.iv_cancel);
        allMoneyText = (TextView) findViewById(R.id.tv_all_money);
        timeText = (TextView) findViewById(R.id.tv_time);
        aliPayLayout = (RelativeLayout) findViewById(R.id.rl_aliPay);
        aliCheck = (ImageView) findViewById(R.id.iv_ali_check);
        weixinPayLayout = (RelativeLayout) findViewById(R.id.rl_weixinPay);
        weixinCheck = (ImageView) findViewById(R.id.iv_weixin_check);
        yuePayLayout = (RelativeLayout) findViewById(R.id.rl_yuePay);
        yueCheck = (ImageView) findViewById(R.id.iv_yue_check);
        payButton = (TextView) findViewById(R.id.tv_pay);
    }
}
