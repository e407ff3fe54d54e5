/*
 * Shows one order's payment details and pays it from the account's balance and credit after a
 * pay-password check. initData sends a server-time request and a balance request for the intent's
 * "id". onBalanceLoaded fills the views, stores the order and payment ids and amounts, and starts
 * a countdown to the order's pay deadline. A pay click checks that balance plus credit covers the
 * total and asks the presenter to check the pay password. onPasswordChecked then opens either a
 * password dialog that sends the pay request or a prompt to set a password, and onPayResult
 * finishes the screen when payment succeeds.
 */
package com.account.sell.sellaccount.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.ui.activity.SetPwdActivity;
import com.account.sell.sellaccount.bean.SapBalanceForCreateOrderBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.DaggerStandardProductPayComponent;
import unnamed.DeviceIdProvider2;
import unnamed.GsonUtils;
import unnamed.ApiEndpoints;
import unnamed.Logger3;
import unnamed.PayPasswordDialog;
import unnamed.SellPresenter3;
import unnamed.StandardProductPayContract;
import unnamed.StandardProductPayModule;
import unnamed.ToastUtils3;

/**
 * The presenter invokes the StandardProductPayContract.View callbacks below with each response;
 * every one treats only ApiEndpoints.successCode as success.
 */
public class StandardProductPayActivity extends WEActivity<SellPresenter3> implements StandardProductPayContract.View {


    public TextView orderView;
    public TextView priceView;
    public TextView moneyView;
    public TextView timeView;
    public TextView payNameView;
    public TextView balanceView;
    public TextView creditView;
    public TextView freezeView;
    public TextView tipView;
    public TextView payButton;

    /**
     * Both ids stay empty until a balance response succeeds, so a pay request sent before then
     * carries empty strings.
     */
    public String orderId = "";
    public String paymentId = "";


    //Activity 来源
    public String fromPage = "";


    /**
     * balance, credit and totalAmount stay null until onBalanceLoaded; the pay click relies on
     * them.
     */
    public BigDecimal balance;
    public BigDecimal credit;

    public BigDecimal totalAmount;
    public String serverTime;
    /**
     * Click and confirm timestamps in epoch milliseconds, used to ignore repeats within 3000 ms.
     */
    public long lastPayClickTime = 0;
    public long lastConfirmTime = 0;

    /**
     * Shared with the countdown thread, which loops while this is true; the tick handler and
     * onDestroy clear it.
     */
    public boolean counting = true;
    public long remainingMillis;
    /**
     * Created on the thread that builds the activity, so the ticks posted by startCountdown's
     * worker thread run where the views may be updated.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message paramAnonymousMessage) {
            super.handleMessage(paramAnonymousMessage);
            if (paramAnonymousMessage.what == 1) {
                try {
                    StandardProductPayActivity activity = StandardProductPayActivity.this;
                    // Each tick subtracts one second; from 3500 ms the label shows 2500, 1500,
                    // then 500, and counting turns false at 500.
                    activity.remainingMillis -= 1000L;
                    timeView.setText(formatDuration(activity.remainingMillis));
                    if (activity.remainingMillis <= 1000) {
                        counting = false;
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_pay_order;
    }

    @Override
    public void initListener() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // compareTo returning 0 or 1 means balance + credit ≥ total; with balance 100,
                    // credit 50 and total 120, the sum 150 passes. Before the balance response
                    // arrives, balance is null, the add throws, and the catch below swallows it,
                    // so the click does nothing.
                    if (balance.add(credit).compareTo(totalAmount) == 0 || balance.add(credit).compareTo(totalAmount) == 1) {
                        // Clicks within 3 seconds of the last accepted one are dropped, so the
                        // password check is requested only once per burst.
                        if (System.currentTimeMillis() - lastPayClickTime > 3000) {
                            lastPayClickTime = System.currentTimeMillis();
                            showLoading();
                            presenter.checkPayPassword(new JsonObject());
                        }
                    } else {
                        ToastUtils3.showToast("余额不足，请充值");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops the worker loop and drops queued ticks so no tick updates the views after the
        // activity is gone.
        counting = false;
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        fromPage = getIntent().getStringExtra("from");
        // The two requests run independently. The countdown computed in onBalanceLoaded only uses
        // a real server time if this response came back first.
        presenter.getServerTime(new JsonObject());

        showLoading();
        JsonArray array = new JsonArray();
        array.add(id);
        // Sends {"Data":{"ids":[id],"OffLine":false}}.
        presenter.getBalanceForCreateOrder(buildIdsRequest(array, false));

    }

    @Override
    public String getTitleText() {
        return "订单支付";
    }

    @Override
    public void initView() {

    }


    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        DaggerStandardProductPayComponent.builder()
                .appComponent(appComponent2)
                .standardProductPayModule(new StandardProductPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.cancel();
    }

    @Override
    public void showMessage(String s) {
        Logger3.i(s);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.launchIntent(intent);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        orderView = findViewById(R.id.tv_order);
        priceView = findViewById(R.id.tv_price);
        moneyView = findViewById(R.id.tv_money);
        timeView = findViewById(R.id.tv_time);
        payNameView = findViewById(R.id.tv_pay_name);
        balanceView = findViewById(R.id.tv_balance);
        creditView = findViewById(R.id.tv_credit);
        freezeView = findViewById(R.id.tv_freez);
        tipView = findViewById(R.id.tv_ding_text);
        payButton = findViewById(R.id.tv_pay);
    }


    @Override
    public void onBalanceLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            SapBalanceForCreateOrderBean bean = GsonUtils.getGson()
                    .fromJson(GsonUtils.getGson().toJson(data), SapBalanceForCreateOrderBean.class);
            // Only the first order and the first payment entry are read below. The order list is
            // checked for emptiness, but the payment list is not.
            if (bean != null && bean.getData() != null && bean.getData().getOrders().size() > 0) {

                //剩余支付时间
                remainingMillis = timeDifference(bean.getData().getOrders().get(0).getPayEndTime(), serverTime);
                // Starts the background ticker. If serverTime was still null, timeDifference
                // returned 0, and the countdown starts from zero.
                startCountdown();

                orderId = bean.getData().getOrders().get(0).getOrderId();
                paymentId = bean.getData().getPayment().get(0).getId();


                orderView.setText(bean.getData().getOrders().get(0).getOrderId());
                priceView.setText("¥ " + bean.getData().getOrders().get(0).getAmount());
                // The total shown here is the data-level amount, which can differ from the first
                // order's own amount on the line above.
                moneyView.setText("¥ " + bean.getData().getAmount());


                totalAmount = bean.getData().getAmount();
                balance = bean.getData().getPayment().get(0).getBalance();
                credit = bean.getData().getPayment().get(0).getCredit();

                // 支付类型
                payNameView.setText(bean.getData().getPayment().get(0).getName());
                balanceView.setText("¥ " + bean.getData().getPayment().get(0).getBalance());
                creditView.setText("¥ " + bean.getData().getPayment().get(0).getCredit());
                freezeView.setText("¥ " + bean.getData().getPayment().get(0).getFreez());

                // The notice combines the first order's per-ton transaction price with the overall
                // total.
                tipView.setText("*温馨提示：当前产品的销售价格为" + bean.getData().getOrders().get(0).getTransactionPrice() + "元/吨，货款总额为" + totalAmount + "元，请知悉！");

            } else {
                ToastUtils3.showToast("数据有误，退出重试");
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void onPasswordChecked(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            PayPasswordDialog shopPassDialog = new PayPasswordDialog(StandardProductPayActivity.this);
            shopPassDialog.show();
            shopPassDialog.setOnPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                @Override
                public void onPasswordEntered(String passwd) {
                    // Confirmations within 3 seconds of the last accepted one are ignored. In that
                    // case the dialog also stays open, because dismiss is only reached inside this
                    // branch.
                    if (System.currentTimeMillis() - lastConfirmTime > 3000) {
                        lastConfirmTime = System.currentTimeMillis();
                        showLoading();
                        // The entered password goes through DeviceIdProvider2.encode into the
                        // Vcode field, and the stored paymentId is sent as LoginPortId.
                        presenter.payOrder(buildPayRequest(orderId,paymentId, DeviceIdProvider2.encode(passwd)));
                        shopPassDialog.dismiss();
                    }

                }

                @Override
                public void onCancel() {
                    shopPassDialog.dismiss();
                }
            });

        } else {
            // Any non-success answer to the password check is treated as "no password set" and
            // offers to open SetPwdActivity.
            CommonDialog dialog = new CommonDialog(StandardProductPayActivity.this);
            dialog.show();
            dialog.setContentTextStyle("没有设置密码，是否去设置？", getResources().getColor(R.color.color151A1F), 16);
            dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onConfirm() {
                    // Opens the password screen without closing this dialog.
                    ToastUtils3.launchActivity(SetPwdActivity.class);
                }
            });
        }
    }

    @Override
    public void onServerTimeLoaded(BaseResultData data) {

        if (ApiEndpoints.successCode == data.getState()) {
            // Kept as text for timeDifference, which expects the "yyyy-MM-dd HH:mm:ss" form.
            serverTime = String.valueOf(data.getData());
        }

    }

    @Override
    public void onPayResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {

            // When opened from the ordering flow, success is shown on CallBackResultActivity.
            // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to it. Otherwise
            // the caller receives result code 102 and a toast.
            if ("ordering".equals(fromPage)) {
                Intent intent = new Intent(StandardProductPayActivity.this, CallBackResultActivity.class);
                intent.putExtra("isSuccess", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
            } else {
                setResult(102);
                ToastUtils3.showToast(data.getMessage());
            }

            // Both success paths close the screen; on failure the user stays and only sees the
            // server message.
            finish();


        } else {
            ToastUtils3.showToast(data.getMessage());

        }

    }


    /**
     * 剩余支付时间
     */
    public final long timeDifference(String realDate, String fakeDate) {
        // Both strings must match this pattern. A pay end 30 minutes after the server time returns
        // 1800000, and an earlier end gives a negative value. A null or malformed string makes
        // parsing throw, and the method returns 0.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date realDate2 = format.parse(realDate);
            Date fakeDate2 = format.parse(fakeDate);
            long diff = realDate2.getTime() - fakeDate2.getTime();
            return diff;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Splits whole seconds into days, hours, minutes and seconds, dropping the sub-second
     * remainder. For example, 90061000 ms gives ts 90061, 1 day leaves 3661, 1 hour leaves 61,
     * then 1 minute and 1 second, giving "1天1小时1分1秒".
     */
    public final String formatDuration(long milliseconds) {
        long ts = milliseconds / 1000;
        long day = ts / (60 * 60 * 24);
        long hour = (ts - day * 86400) / (60 * 60);
        long min = (ts - day * 86400 - hour * 3600) / 60;
        long sec = (ts - day * 86400 - hour * 3600 - min * 60);

        StringBuilder sb = new StringBuilder();
        sb.append(day).append("天");
        sb.append(hour).append("小时");
        sb.append(min).append("分");
        sb.append(sec).append("秒");
        return sb.toString();
    }

    /**
     * A new thread that sleeps one second per loop and posts a what=1 message to timerHandler
     * until counting is false. All arithmetic and view updates happen in the handler, not on this
     * thread.
     */
    public final void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (counting) {
                    try {
                        Thread.sleep(1000);
                        Message localMessage = Message.obtain();
                        localMessage.what = 1;
                        timerHandler.sendMessage(localMessage);
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Wraps the id array and offline flag under a top-level "Data" object; returns null only if
     * Gson raises JsonIOException while building it.
     */
    public final JsonObject buildIdsRequest(JsonArray ids, boolean offLine) {

        JsonObject rootObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.add("ids", ids);
            dataObject.addProperty("OffLine", offLine);
            rootObject.add("Data", dataObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return rootObject;
    }

    /**
     * Builds {"Data":{"OrderNo":…,"LoginPortId":…,"Vcode":…}} for payOrder. It returns null only
     * on JsonIOException.
     */
    public final JsonObject buildPayRequest(String orderNo, String loginPortId, String vCode) {
        JsonObject rootObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("OrderNo", orderNo);
            dataObject.addProperty("LoginPortId", loginPortId);
            dataObject.addProperty("Vcode", vCode);
            rootObject.add("Data", dataObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return rootObject;
    }

}
