/*
 * Lets the user type a top-up amount on a custom number pad, shows the fee-inclusive total and the
 * fee, and starts a third-party payment. The intent extra "status" picks the target account text,
 * and ApiEndpoints.companyState picks which payment options exist and their rate. Every key press
 * recalculates through calculateTotal, which stores the total in amountInput and updates both
 * labels; the text watcher trims bad input in between. On confirm, requestPay posts the total, and
 * a successful reply hands the returned id to PayWebviewActivity and closes this screen.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.ui.view.KeyboardView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.Logger2;
import unnamed.ToastUtils3;

public class RechargeActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleView, rateView, totalMoneyView, tipView;
    public KeyboardView keyboardView;
    public RadioGroup payTypeGroup;
    public RadioButton radioFirst, radioSecond;
    public EditText moneyEdit;
    /**
     * amountInput holds the fee-inclusive total produced by calculateTotal, not the typed amount;
     * fee holds the difference between them.
     */
    public String amountInput, fee;
    public int status = 0;  //0.定金券 1.易购货款 2.企业货款
    /**
     * Sent as PaymentType. It is 1 for the first option and 6 for the second option or for the
     * online UnionPay option.
     */
    public int paymentType = 1;  //支付类型
    /**
     * Multiplier applied to the typed amount to include the fee. 1.0 means no fee.
     */
    public double rate = 1.0;

    @Override
    public void initData() {
        status = getIntent().getIntExtra("status", 0);

        // 禁用系统键盘
        moneyEdit.setInputType(InputType.TYPE_NULL);

        radioFirst.setChecked(true);
        // States "1" and "2" offer both options, starting at rate 1.0 with type 1. States "3" and
        // "4" relabel the first button, hide the second, and fix rate 1.0025 with type 6. Any
        // other state keeps the field defaults.
        switch (ApiEndpoints.companyState) {
            case "1":
            case "2":
                radioSecond.setVisibility(View.VISIBLE);
                paymentType = 1;
                break;
            case "3":
            case "4":
                radioFirst.setText("银联在线支付");
                radioSecond.setVisibility(View.GONE);
                rate = 1.0025;
                paymentType = 6;
                break;
        }

        switch (status) {
            case 0:
                tipView.setText("充值金额到定金券");
                break;
            case 1:
                tipView.setText("充值金额到易购货款");
                break;
            default:
                tipView.setText("充值金额到企业货款");
                break;
        }

    }

    @Override
    public void bindViews() {
        super.bindViews();
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        payTypeGroup = findViewById(R.id.radioGroupId);
        radioFirst = findViewById(R.id.rb_1);
        radioSecond = findViewById(R.id.rb_2);
        tipView = findViewById(R.id.tv_text);
        moneyEdit = findViewById(R.id.et_money);
        rateView = findViewById(R.id.tv_rate);
        totalMoneyView = findViewById(R.id.tv_all_money);
        keyboardView = findViewById(R.id.keyboard_view);
    }

    @Override
    public void initListener() {
        payTypeGroup.setOnCheckedChangeListener(new PayTypeListener());
        backButton.setOnClickListener(v -> finish());
        moneyEdit.addTextChangedListener(moneyWatcher);
        // 设置焦点变化监听，出于隐藏软键盘目的
        moneyEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Focus is used only to swap the system keyboard for the custom one.
                KeyboardUtils.hideSoftInput(this);
                if (!keyboardView.isShowing()) {
                    keyboardView.show();
                }
            }
        });
        // 设置自定义键盘监听
        keyboardView.setOnKeyboardClickListener(new KeyboardView.OnKeyboardClickListener() {
            @Override
            public void onNumberClick(View view, int number) {
                // 处理数字按键
                moneyEdit.setText(moneyEdit.getText().append(String.valueOf(number)));
                // Each digit recalculates the total. The dot key does not recalculate, so "12."
                // keeps the total for "12".
                amountInput = calculateTotal(moneyEdit.getText().toString());
            }

            @Override
            public void onDeleteClick() {
                // 处理删除按键
                moneyEdit.setText(TextUtils.isEmpty(moneyEdit.getText().toString()) ? "" : moneyEdit.getText().toString().trim().substring(0, moneyEdit.getText().toString().trim().length() - 1));
                amountInput = calculateTotal(moneyEdit.getText().toString());
            }

            @Override
            public void onDotClick() {
                // 处理小数点按键
                moneyEdit.getText().append('.');
            }

            @Override
            public void onCancelClick() {
                // 处理取消按键
            }

            @Override
            public void onClearClick() {
                // 处理空按键
            }

            @Override
            public void onConfirmClick() {
                // 处理确认按键
                if (TextUtils.isEmpty(amountInput) || (Double.valueOf(amountInput) <= 0)) {
                    ToastUtils3.showToast("请输入充值金额");
                    return;
                }
                // Payment is requested only for status 0; other statuses stop here after
                // validation.
                if (status == 0) {
                    requestPay(amountInput, paymentType);
                }

            }

            @Override
            public void onCloseClick() {
                // 处理隐藏按键
            }
        });

    }

    public TextWatcher moneyWatcher = new TextWatcher() {
        public CharSequence temp;

        public int start;

        public int count;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including the setText calls from the keypad, and trims input
            // that breaks the format by deleting characters from the editable. The delete triggers
            // this watcher again on the shorter text.
            try {
                if (!TextUtils.isEmpty(editable)) {
                    String amount = editable.toString();
                    //判断是否有多个小数点
                    if (countStr(amount, ".") > 1) {
                        // A second dot is removed by deleting the last character, for example
                        // "1.2." becomes "1.2".
                        editable.delete(amount.length() - 1, amount.length());
                        ToastUtils3.showToast("最多只能输入一个小数点");
                        return;
                    }
                    //判断是否超出两位小数
                    int posDot = amount.indexOf(".");
                    // posDot > 0 skips the check when the dot is the first character. Example:
                    // "12.345" has posDot 2 and three decimals, so delete(5, 6) leaves "12.34".
                    if (posDot > 0) {
                        if (amount.length() - posDot - 1 > 2) {
                            ToastUtils3.showToast("最多保留小数点后二位");
                            editable.delete(posDot + 3, posDot + 4);
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    };

    /**
     * Counts non-overlapping occurrences of s2 in s1 by resuming each search just past the
     * previous match. It returns 0 when either string is null or blank. Example: ("1.2.", ".")
     * gives 2.
     */
    public int countStr(String s1, String s2) {
        // 合法性判断，过滤
        if (s1 == null || s2 == null || "".equals(s1.trim()) || "".equals(s2.trim())) {
            return 0;
        }
        int counter = 0;
        int index1 = 0;
        int index2 = 0;
        while ((index1 = s1.indexOf(s2, index2)) != -1) {
            index2 = index1 + s2.length();
            counter = counter + 1;
        }
        return counter;
    }

    public final String calculateTotal(String amount) {
        // Empty text or a lone dot counts as 0, because BigDecimal cannot parse them.
        if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
            amount = "0";
        }
        // Example at rate 1.0025 with amount "100": 100 × 1.0025 = 100.2500, rounded half-up to
        // 100.25, so the fee is 0.25. At rate 1.003 the same amount gives 100.30 and a fee of
        // 0.30.
        String total = new BigDecimal(amount).multiply(BigDecimal.valueOf(rate)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        totalMoneyView.setText("充值总金额：¥" + total);
        fee = calculateFee(total, amount);
        rateView.setText("手续费：¥" + fee);
        return total;
    }

    public final String calculateFee(String totalAmount, String originalAmount) {
        // Fee is the rounded total minus the typed amount, so any rounding in the total carries
        // into the fee.
        String fee = new BigDecimal(totalAmount).subtract(new BigDecimal(originalAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return fee;
    }

    public class PayTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Switching options only matters for states "1" and "2", where both buttons are
            // visible. Each switch sets the rate and recalculates so the labels and amountInput
            // match the chosen option.
            switch (ApiEndpoints.companyState) {
                case "1":
                case "2":
                    switch (i) {
                        case R.id.rb_1:
                            rate = 1;
                            amountInput = calculateTotal(moneyEdit.getText().toString());
                            paymentType = 1;
                            break;
                        case R.id.rb_2:
                            rate = 1.003;
                            paymentType = 6;
                            amountInput = calculateTotal(moneyEdit.getText().toString());
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void initView() {
        titleView.setText("充值");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    public void l() {

    }

    /**
     * 第三方支付充值
     */
    public final void requestPay(String costs, int paymentType) {
        // The dialog is shown here and dismissed on the UI thread from whichever callback runs.
        loadingDialog.show();
        String url = ApiEndpoints.mapiBaseUrl() + "api/UnionPay/Pay";
        JsonObject orderDetail = new JsonObject();
        // costs is the fee-inclusive total from amountInput. PaymentLinkType is always 2.
        orderDetail.addProperty("PayAmout", costs);
        orderDetail.addProperty("PaymentLinkType", 2);
        orderDetail.addProperty("PaymentType", paymentType);
        JsonObject params = new JsonObject();
        params.add("Data", orderDetail);
        HttpClient.getInstance().postJsonObjectAsync(url, params, new HttpClient.HttpCallback() {
            @Override
            public void onFailure2(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RechargeActivity.this.loadingDialog.dismiss();
                    }
                });
                Logger2.log("Alex+failed", e.toString());
            }

            @Override
            public void onResponse2(Call call, Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RechargeActivity.this.loadingDialog.dismiss();
                    }
                });
                //解析返回的结果
                BaseResultData baseResultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                if (ApiEndpoints.successCode == baseResultData.getState()) {  //成功跳转支付页面
                    Intent intent = new Intent(RechargeActivity.this, PayWebviewActivity.class);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes any result this activity was asked for
                    // on to the payment page, which matters because this screen finishes right
                    // after.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    // The response data, converted with String.valueOf, becomes the payment page's
                    // "ID" extra.
                    intent.putExtra("ID", String.valueOf(baseResultData.getData()));
                    intent.putExtra("page", 1);
                    intent.putExtra("title", "充值");
                    RechargeActivity.this.startActivity(intent);
                    finish();
                } else {
                    ToastUtils3.showToast(baseResultData.getMessage());
                }
            }
        });
    }
}
