/*
 * Runs a recharge screen: the user types an amount on an on-screen number pad, each change
 * recomputes the fee-adjusted total, and confirming sends a payment request through the presenter.
 * The "status" extra decides whether card options are fetched from the server and added as radio
 * buttons whose ids are list indexes. Those buttons and the number pad write the shared fields
 * rate, paymentType, quickPayment and payAmount, which the confirm handler then reads. Server and
 * payment results come back through the view callbacks: app-pay data is handed to PayManager, a
 * successful payment-app result is posted back to the server, and a matching recharge result
 * closes the screen with result code 101. The views found in bindViews are used by initData and
 * initListener, so they must be bound before either runs.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.PayCardInfoBean;
import com.account.sell.mine.bean.PaymentRechargeBean;
import com.account.sell.mine.ui.view.KeyboardView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AppComponentBuilder2;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.LoadingView;
import unnamed.Logger2;
import unnamed.PayError;
import unnamed.PayManager;
import unnamed.PayRequest;
import unnamed.RechargeContract;
import unnamed.SellPresenter9;
import unnamed.StateWrapper;
import unnamed.StringTriple;
import unnamed.ToastUtils3;

/**
 * 充值界面
 */
public class PaymentRechargeActivity extends WEActivity<SellPresenter9> implements RechargeContract.RechargeView, LoadingView {
    /**
     * 0 定金券，1 易购货款，其他 企业货款
     */
    public int status = 0;
    public RelativeLayout textLayout;
    public TextView titleText;
    public RadioGroup payTypeGroup;
    public EditText moneyEdit;
    public KeyboardView keyboardView;
    public TextView rateText, totalMoneyText;
    /**
     * Null until loadPayCardInfo gets a successful response; option i's radio id is i, an index
     * into its data list.
     */
    public PayCardInfoBean payCardInfo;
    /**
     * The rate-adjusted total as text with two decimals, written by updateAmount. The confirm
     * handler checks it and sends it, so the amount sent includes the fee.
     */
    public String payAmount;
    public String customId;
    /**
     * Total minus the entered amount, as computed by calcFee.
     */
    public String feeAmount;
    /**
     * Replaced in initData by the intent's "bankId" extra. Only "102" and "103" lead to a request
     * at confirm time.
     */
    public String bankId = "";
    /**
     * Default payment type. It is replaced by the chosen card's type when a bank option is
     * selected, or by the intent's "PaymentType" when status is 1.
     */
    public String paymentType = "8";
    /**
     * Multiplier applied to the entered amount: 1 means no fee, and 1.0025 is set only when rb_1
     * is checked.
     */
    public double rate = 1;
    /**
     * Sent as IsQuickPayment. It starts true and becomes false when a card option is applied or
     * when status is not 0.
     */
    public boolean quickPayment = true;
    public RadioButton rb1;

    @Override
    public String getTitleText() {
        return "货款充值";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        AppComponentBuilder2.builder()
                .appComponent(appComponent)
                .stateWrapper(new StateWrapper(this))
                .build().inject(this);
    }

    @Override
    public void initView() {

    }

    /**
     * Adds one card option to the group, using the card's list index as the view id so the
     * checked-change listener can look the card up again.
     */
    public void addPayOption(RadioGroup payTypeGroup, String text, int bankId) {
        RadioButton payTypeBtn = new RadioButton(this);
        payTypeBtn.setText(text);
        payTypeBtn.setId(bankId);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        payTypeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_7));
        payTypeBtn.setTextColor(getResources().getColor(R.color.color_158BF9));
        // The first card starts checked, so its no-fee rate and payment type are applied here as
        // soon as it is created.
        if (bankId == 0) {
            payTypeBtn.setChecked(true);
            rate = 1;
            paymentType = payCardInfo.getData().get(0).getPayment();
            quickPayment = false;
        }
        payTypeGroup.addView(payTypeBtn);

        payTypeBtn.setOnClickListener(view -> {
        });
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 实现RadioGroup选中监听
     */
    public class PayTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // rb_1, which initData hides, and each bank option change the fee state. A bank
            // option takes its own card's payment type. The total is recomputed because it
            // depends on rate.
            switch (checkedId) {
                case R.id.rb_1:
                    rate = 1.0025;
                    payAmount = updateAmount(moneyEdit.getText().toString());
                    quickPayment = true;
                    break;
                // Id 0 is the first card option added by addPayOption.
                case 0:
                    rate = 1;
                    paymentType = payCardInfo.getData().get(0).getPayment();
                    payAmount = updateAmount(moneyEdit.getText().toString());
                    quickPayment = false;
                    break;
                default:
                    // Other ids count only if they index into the card list. For example, with
                    // three cards the ids are 0, 1 and 2, so id 2 passes and an unknown id changes
                    // nothing.
                    if (payCardInfo != null && payCardInfo.getData() != null
                            && checkedId > 0 && checkedId < payCardInfo.getData().size()) {
                        rate = 1;
                        paymentType = payCardInfo.getData().get(checkedId).getPayment();
                        payAmount = updateAmount(moneyEdit.getText().toString());
                        quickPayment = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // Reads all three launch values before the switch below, because status picks the branch
        // and bankId is read later by onConfirmClick.
        status = getIntent().getIntExtra("status", 0);
        customId = getIntent().getStringExtra("id");
        bankId = getIntent().getStringExtra("bankId");

        // Hidden, so the 1.0025 rate in the listener applies only if rb_1 is checked some other
        // way.
        rb1.setVisibility(View.GONE);

        // TYPE_NULL stops the system keyboard from typing into the field; digits come only from
        // keyboardView's callbacks.
        moneyEdit.setInputType(InputType.TYPE_NULL);
        switch (status) {
            case 0:
                loadPayCardInfo();
                break;
            case 1:
                titleText.setText("充值金额到易购货款");
                textLayout.setVisibility(View.INVISIBLE);
                // Status 1 takes its fee rate and payment type from the intent instead of from a
                // card list; if the "rate" extra is missing, the rate falls back to 1.
                rate = getIntent().getDoubleExtra("rate", 1);
                paymentType = getIntent().getStringExtra("PaymentType");
                quickPayment = false;
                break;
            default:
                titleText.setText("充值金额到企业货款");
                loadPayCardInfo();
                quickPayment = false;
                break;
        }
        // Gives the launch intent to PayManager, with this activity as the callback target.
        PayManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent before PayManager handles it.
        setIntent(intent);
        PayManager.getInstance().handleIntent(intent, this);
    }

    @Override
    public void initListener() {
        payTypeGroup.setOnCheckedChangeListener(new PayTypeCheckedListener());

        moneyEdit.addTextChangedListener(moneyWatcher);

        // On focus the system keyboard is hidden and the custom keypad is shown, unless it is
        // already showing.
        moneyEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyboardUtils.hideSoftInput(this);
                if (!keyboardView.isShowing()) {
                    keyboardView.show();
                }
            }
        });

        keyboardView.setOnKeyboardClickListener(new KeyboardView.OnKeyboardClickListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onClearClick() {

            }

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                // Rejects an empty amount and any total at or below zero. For example, an empty
                // field gives "0.00" from updateAmount, and Double.valueOf gives 0, so a prompt is
                // shown.
                if (!TextUtils.isEmpty(payAmount) && !(Double.valueOf(payAmount) <= 0)) {
                    // Status 0 only shows the total. Status 1 sends a recharge for "102" or a
                    // transfer for "103" as a regular member with an empty CustomId. Any other
                    // status sends a recharge for "102" as an enterprise member with customId.
                    // Each other bankId gets the not-supported toast.
                    switch (status) {
                        case 0:
                            ToastUtils3.show("定金券=" + payAmount);
                            break;
                        case 1:
                            switch (bankId) {
                                case "102":
                                    showLoading();
                                    presenter.recharge(buildPayJson(payAmount, paymentType, "", "普通会员", quickPayment));
                                    break;
                                case "103":
                                    showLoading();
                                    presenter.transfer(buildPayJson(payAmount, paymentType, "", "普通会员", quickPayment));
                                    break;
                                case "104":
                                    ToastUtils3.show("暂不支持");
                                    break;
                                case "105":
                                    ToastUtils3.show("暂不支持");
                                    break;
                                default:
                                    ToastUtils3.show("暂不支持");
                                    break;
                            }
                            break;
                        default:
                            switch (bankId) {
                                case "102":
                                    showLoading();
                                    presenter.recharge(buildPayJson(payAmount, paymentType, customId, "企业会员", quickPayment));
                                    break;
                                case "103":
                                    ToastUtils3.show("暂不支持");
                                    break;
                                case "104":
                                    ToastUtils3.show("暂不支持");
                                    break;
                                case "105":
                                    ToastUtils3.show("暂不支持");
                                    break;
                                default:
                                    ToastUtils3.show("暂不支持");
                                    break;
                            }
                            break;
                    }
                } else {
                    ToastUtils3.show("请输入充值金额");
                }
            }

            @Override
            public void onDotClick() {
                // Appends straight to the Editable, so moneyWatcher removes a second dot. The
                // total is refreshed by the next digit or delete, which call updateAmount.
                moneyEdit.getText().append('.');
            }

            @Override
            public void onNumberClick(View view, int id) {
                // Appending changes the Editable in place, so moneyWatcher trims it before setText
                // runs. For example, "1.23" plus 4 becomes "1.234", the watcher cuts it to "1.23",
                // and the total is computed from "1.23".
                moneyEdit.setText(moneyEdit.getText().append(String.valueOf(id)));
                payAmount = updateAmount(moneyEdit.getText().toString());
            }

            @Override
            public void onDeleteClick() {
                // Drops the last character of the trimmed text; empty text stays empty, and
                // updateAmount then treats it as 0.
                moneyEdit.setText(TextUtils.isEmpty(moneyEdit.getText().toString()) ? "" : moneyEdit.getText().toString().trim().substring(0, moneyEdit.getText().toString().trim().length() - 1));
                payAmount = updateAmount(moneyEdit.getText().toString());
            }
        });
    }

    /**
     * Counts non-overlapping matches by restarting each search just past the previous match. For
     * example, "1.2.3" with "." gives 2. Null or blank input gives 0.
     */
    public int countOccurrences(String str, String find) {
        int count = 0;
        if (str == null || find == null || "".equals(str.trim()) || "".equals(find.trim())) {
            return 0;
        }
        int fromIndex = 0;
        // 不断将字符串按照计数字符串分割
        while ((fromIndex = str.indexOf(find, fromIndex)) != -1) {
            // 分割一次，查找到的次数就+1
            count++;
            // 每次都从索引未处开始查找
            fromIndex = fromIndex + find.length();
        }
        return count;
    }

    /**
     * Keeps the amount text to at most one dot and two decimal places by deleting the extra
     * character after each change.
     */
    public TextWatcher moneyWatcher = new TextWatcher() {
        CharSequence wcs;
        int start;
        int count;
        int after;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            this.wcs = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!TextUtils.isEmpty(editable)) {
                    String tempStr = editable.toString();
                    int c = countOccurrences(tempStr, ".");//返回"."在输入内容中出现的次数
                    if (c > 1) {//"."字符出现的次数大于1，表示小数点已经输入
                        // Deletes the last character, which is the newest dot when the keypad
                        // appends to the end.
                        editable.delete(tempStr.length() - 1, tempStr.length());//删除最后输入的小数点
                        ToastUtils3.show("最多只能输入一个小数点");
                        return;
                    }
                    int posDot = tempStr.indexOf(".");
                    // A leading dot (index 0) skips the decimal check. For example, "12.345" has
                    // posDot 2, so 6 - 2 - 1 = 3 is greater than 2, and index 5 is deleted to give
                    // "12.34". That deletion runs the watcher again, and the second pass finds
                    // only two decimals.
                    if (posDot > 0) {
                        if (tempStr.length() - posDot - 1 > 2) {
                            ToastUtils3.show("最多保留小数点后二位");
                            editable.delete(posDot + 3, posDot + 4);//删除小数点后输入的第三位
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Puts the payment fields inside a "Data" object. PaymentLinkType, MoneyType and Source are
     * fixed values, and only the five arguments vary. Returns null if Gson throws JsonIOException.
     */
    public final JsonObject buildPayJson(String PayAmout, String PaymentType, String CustomId, String CustomType, boolean IsQuickPayment) {
        JsonObject payJson = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("PayAmout", PayAmout);//支付金额
            data.addProperty("PaymentType", PaymentType);//支付类型
            data.addProperty("PaymentLinkType", 2);
            data.addProperty("CustomId", CustomId);
            data.addProperty("CustomType", CustomType);//账户类型(普通.企业..)
            data.addProperty("IsQuickPayment", IsQuickPayment);
            data.addProperty("MoneyType", "货款");
            data.addProperty("Source", "有号卖");
            payJson.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return payJson;
    }

    /**
     * Puts a single string under "Data"; onPayResult uses it to send the payment app's result
     * data.
     */
    public final JsonObject buildDataJson(String data1) {
        JsonObject payJson = new JsonObject();
        try {
            payJson.addProperty("Data", data1);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return payJson;
    }

    /**
     * Posts an empty JSON body to fetch the enterprise card list. The callbacks run off the UI
     * thread, so dialog and view changes are posted with runOnUiThread.
     */
    public final void loadPayCardInfo() {
        loadingDialog.show();
        String url = ApiEndpoints.mapiBaseUrl() + "api/OnlinePay/GetEnterprisePayCardInfo";
        HttpClient.getInstance().postJsonObjectAsync(url, new JsonObject(), new HttpClient.HttpCallback() {
            @Override
            public void onFailure2(Call call, IOException e) {
                //请求失败
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                Logger2.info("PayDebug+failed", e.toString());
            }

            @Override
            public void onResponse2(Call call, Response response) throws IOException {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });

                BaseResultData resultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                if (ApiEndpoints.successCode == resultData.getState()) {
                    // The generic result is serialized again and parsed as PayCardInfoBean to get
                    // a typed card list.
                    String s = GsonUtils.getGson().toJson(resultData);
                    payCardInfo = GsonUtils.getGson().fromJson(s, PayCardInfoBean.class);
                    if (payCardInfo.getData() != null) {
                        runOnUiThread(() -> {
                            // Adds one radio button per card, labelled "网银支付-" plus the card name,
                            // with the list index as its id.
                            for (int i = 0; i < payCardInfo.getData().size(); i++) {
                                addPayOption(payTypeGroup, "网银支付-" + payCardInfo.getData().get(i).getName(), i);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds the same body as buildPayJson and posts it directly. On the success code it copies
     * the signed fields from the response into a PayRequest for PayManager; otherwise it shows the
     * server message.
     */
    public final void payByIcbc(String PayAmout, String PaymentType, String CustomId, String CustomType, boolean IsQuickPayment) {
        loadingDialog.show();
        String url = ApiEndpoints.mapiBaseUrl() + "api/OnlinePay/PayByICBCByApp";
        Logger2.debug("PayDebug", "url=" + url);
        JsonObject payJson = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("PayAmout", PayAmout);//支付金额
        data.addProperty("PaymentType", PaymentType);//支付类型
        data.addProperty("PaymentLinkType", 2);
        data.addProperty("CustomId", CustomId);
        data.addProperty("CustomType", CustomType);//账户类型(普通.企业..)
        data.addProperty("IsQuickPayment", IsQuickPayment);
        data.addProperty("MoneyType", "货款");
        data.addProperty("Source", "有号卖");
        payJson.add("Data", data);
        Logger2.debug("PayDebug", "String.valueOf(pay)=" + payJson);
        HttpClient.getInstance().postJsonObjectAsync(url, payJson, new HttpClient.HttpCallback() {
            @Override
            public void onFailure2(Call call, IOException e) {
                //请求失败
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                Logger2.info("PayDebug+failed", e.toString());
            }

            @Override
            public void onResponse2(Call call, Response response) throws IOException {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                String ss = response.body().string();
                Logger2.debug("PayDebug", "ss=" + ss);
                BaseResultData basePayResultData = GsonUtils.getGson().fromJson(ss, BaseResultData.class);
                Logger2.info("PayDebug+success", basePayResultData.toString());
                if (ApiEndpoints.successCode == basePayResultData.getState()) {
                    // Serialized again and parsed as PaymentRechargeBean to get typed access to
                    // the signing fields.
                    String jsonData = GsonUtils.getGson().toJson(basePayResultData);
                    PaymentRechargeBean paymentRechargeBean = GsonUtils.getGson().fromJson(jsonData, PaymentRechargeBean.class);
                    PayRequest bodyPayRequest = new PayRequest();
                    bodyPayRequest.setAppId(paymentRechargeBean.getData().getAppid());
                    bodyPayRequest.setMsgId(paymentRechargeBean.getData().getMsgid());
                    bodyPayRequest.setFormat(paymentRechargeBean.getData().getFormat());
                    bodyPayRequest.setCharset(paymentRechargeBean.getData().getCharset());
                    bodyPayRequest.setSignType(paymentRechargeBean.getData().getSignType());
                    bodyPayRequest.setMerSignMsg(paymentRechargeBean.getData().getMerSignMsg());
                    bodyPayRequest.setTimestamp(paymentRechargeBean.getData().getTimestampBack());
                    bodyPayRequest.setTranData(paymentRechargeBean.getData().getTranData());
                    PayManager.getInstance().sendPayRequest(PaymentRechargeActivity.this, bodyPayRequest);
                } else {
                    ToastUtils3.show(basePayResultData.getMessage());
                }
            }
        });
    }

    public final String updateAmount(String amount) {
        // Empty text or a lone dot counts as 0, because BigDecimal rejects both.
        if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
            amount = "0";
        }
        // BigDecimal.valueOf goes through Double.toString, so a rate such as 1.0025 keeps its
        // exact decimal digits.
        BigDecimal bigDecimal = new BigDecimal(amount).multiply(BigDecimal.valueOf(rate));
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. For example, "100" at rate 1.0025 gives
        // 100.2500, which becomes "100.25"; "12.3" at rate 1 gives "12.30".
        String c = bigDecimal.setScale(2, 4).toString();
        totalMoneyText.setText("充值总金额：¥" + c);

        // The fee uses the rounded total, so "100" at 1.0025 gives a fee of 0.25.
        feeAmount = calcFee(c, amount);
        rateText.setText("手续费：¥" + feeAmount);
        return c;
    }

    /**
     * Subtracts the raw amount from the rounded total and rounds half-up to two places. For
     * example, "100.25" minus "100" gives "0.25".
     */
    public final String calcFee(String payAmount, String amount) {
        BigDecimal big1 = new BigDecimal(payAmount);
        BigDecimal big2 = new BigDecimal(amount);
        BigDecimal bigDecimal = big1.subtract(big2);
        return bigDecimal.setScale(2, 4).toString();
    }

    @Override
    public void onPayResult(StringTriple triple) {
        triple.getFirst();
        String msgCode = triple.getSecond();
        String msgData = triple.getThird();
        // Any code text containing "成功" counts as success, and the message data is sent to the
        // server through submitPayResult. Anything else is shown as a toast.
        if (msgCode.contains("成功")) {
            showLoading();
            presenter.submitPayResult(buildDataJson(msgData));
        } else {
            ToastUtils3.show(msgCode);
        }
    }

    @Override
    public void onWebPayResult(BaseResultData basePayResultData) {
        if (ApiEndpoints.successCode == basePayResultData.getState()) {
            Intent intent = new Intent(this, PayWebviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            String url = String.valueOf(basePayResultData.getData());
            intent.putExtra("ID", url);
            intent.putExtra("page", 2);
            intent.putExtra("title", "充值");
            startActivity(intent);
            finish();
        } else {
            ToastUtils3.show(basePayResultData.getMessage());
        }
    }

    @Override
    public void onAppPayResult(BaseResultData paymentRechargeBeanBaseResultData) {
        if (ApiEndpoints.successCode == paymentRechargeBeanBaseResultData.getState()) {
            String jsonData = GsonUtils.getGson().toJson(paymentRechargeBeanBaseResultData);
            PaymentRechargeBean paymentRechargeBean = GsonUtils.getGson().fromJson(jsonData, PaymentRechargeBean.class);
            PayRequest bodyPayRequest = new PayRequest();
            bodyPayRequest.setAppId(paymentRechargeBean.getData().getAppid());
            bodyPayRequest.setMsgId(paymentRechargeBean.getData().getMsgid());
            bodyPayRequest.setFormat(paymentRechargeBean.getData().getFormat());
            bodyPayRequest.setCharset(paymentRechargeBean.getData().getCharset());
            bodyPayRequest.setSignType(paymentRechargeBean.getData().getSignType());
            bodyPayRequest.setMerSignMsg(paymentRechargeBean.getData().getMerSignMsg());
            bodyPayRequest.setTimestamp(paymentRechargeBean.getData().getTimestampBack());
            bodyPayRequest.setTranData(paymentRechargeBean.getData().getTranData());
            PayManager.getInstance().sendPayRequest(this, bodyPayRequest);
        } else {
            ToastUtils3.show(paymentRechargeBeanBaseResultData.getMessage());
        }
    }

    @Override
    public void onPayError(PayError error) {
        ToastUtils3.show("支付错误：" + error.getErrorMessage());
    }

    @Override
    public void bindViews() {
        super.bindViews();
        textLayout = findViewById(R.id.rl_text);
        payTypeGroup = findViewById(R.id.radioGroupId);
        rb1 = findViewById(R.id.rb_1);
        titleText = findViewById(R.id.tv_text);
        moneyEdit = findViewById(R.id.et_money);
        rateText = findViewById(R.id.tv_rate);
        totalMoneyText = findViewById(R.id.tv_all_money);
        keyboardView = findViewById(R.id.keyboard_view);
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
    public void onRechargeResult(BaseResultData paymentRechargeBeanBaseResultData) {
        ToastUtils3.show(paymentRechargeBeanBaseResultData.getMessage());
        if (ApiEndpoints.pageIndex == paymentRechargeBeanBaseResultData.getState()) {
            setResult(101);
            finish();
        }
    }
}
