/*
 * Withdrawal screen: it shows the user's payout accounts in a list and the balance and fee rate
 * from the server, and it sends a withdrawal request. initData creates the account adapter and
 * asks the presenter for the account list and the withdrawal info. The presenter's results come
 * back through showAccountList, showWithdrawInfo and onWithdrawResult. amountTextWatcher
 * recomputes the fee and the received amount on each edit of the amount field. The selected
 * account's realName, accountNo and accountQrcode are shared between the list callbacks and the
 * submit click.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ReceAccountListBean;
import com.account.sell.mine.bean.WithdrawalInfoBean;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerWithdrawalCommponent;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.WithdrawAccountAdapter;
import unnamed.WithdrawalContract;
import unnamed.WithdrawalModule;
import unnamed.WithdrawalPresenter;

public class WithdrawalActivity extends WEActivity<WithdrawalPresenter> implements WithdrawalContract.WithdrawalView {


    public ImageView cancelImage;
    public EditText moneyEditText;
    public TextView balanceTextView, withdrawButton, serviceRateTextView, allWithdrawalTextView, serviceMoneyTextView, moneyTextView;
    public RecyclerView recyclerView;
    /**
     * Both fields are null until showWithdrawInfo succeeds, so until then the "withdraw all" click
     * does nothing.
     */
    public String minPrice, validBalance;


    public WithdrawAccountAdapter accountAdapter;
    public int selectedPosition;
    /**
     * These default to the first account in showAccountList and are replaced when an item is
     * tapped. They stay null if the list is empty or has not loaded.
     */
    public String realName, accountNo, accountQrcode;

    /**
     * Both are written only by amountTextWatcher and resetFeeAndReceived, and are mirrored into
     * serviceMoneyTextView and moneyTextView.
     */
    public double serviceFee = 0.0, receivedMoney = 0.0;


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the component from the app component and a WithdrawalModule holding this view,
        // then hands this activity to it. presenter is used only after this step.
        DaggerWithdrawalCommponent.builder()
                .appComponent(appComponent)
                .withdrawalModule(new WithdrawalModule(this))
                .build().stateActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_withdrawal;
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "提现";
    }

    @Override
    public void bindViews() {
        // The base class binds its own views first, then this screen looks up its views from
        // R.layout.layout_withdrawal.
        super.bindViews();
        cancelImage = findViewById(R.id.iv_cancel);
        moneyEditText = findViewById(R.id.et_money);
        balanceTextView = findViewById(R.id.tv_yue);
        allWithdrawalTextView = findViewById(R.id.tv_all_withdrawal);
        serviceRateTextView = findViewById(R.id.tv_service_rate);
        serviceMoneyTextView = findViewById(R.id.tv_service_money);
        moneyTextView = findViewById(R.id.tv_money);
        recyclerView = findViewById(R.id.recyclerView);
        withdrawButton = findViewById(R.id.tv_withdrawal);
    }

    @Override
    public void initListener() {
        //取消
        cancelImage.setOnClickListener(v -> finish());
        //提现全部
        allWithdrawalTextView.setOnClickListener(v -> {
            if (validBalance != null) {
                // A negative balance leaves the amount field unchanged.
                if (Double.valueOf(validBalance) >= 0) {
                    // Pattern "0" writes the balance as a whole number with no decimals, rounded
                    // down so that it is never more than the balance, e.g. "88.60" becomes "88".
                    // setText fires amountTextWatcher, which recalculates the fee.
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    decimalFormat.setRoundingMode(RoundingMode.DOWN);
                    moneyEditText.setText(decimalFormat.format(Double.parseDouble(validBalance)));
                    // 选中这个输入框 默认光标位于文本尾部
                    moneyEditText.setSelection(moneyEditText.getText().toString().length());
                }
            }
        });
        //选择账号
        accountAdapter.setOnAccountClickListener(new WithdrawAccountAdapter.AccountItemClickListener() {
            @Override
            public void onEditClick(ReceAccountListBean.DataBean dataBean) {
            }

            @Override
            public void onDeleteClick(ReceAccountListBean.DataBean item) {
            }

            @Override
            public void onDetailClick(ReceAccountListBean.DataBean item, int position) {
                // The tapped account replaces the one chosen by default in showAccountList, and
                // the adapter is told which row to mark.
                realName = item.getRealName();
                accountNo = item.getAccountNo();
                accountQrcode = item.getAccountQrcode();
                accountAdapter.setSelectedPosition(position);
            }
        });
        //提现
        withdrawButton.setOnClickListener(v -> {
            // Only an empty amount is rejected here. The typed text is sent as is, with
            // extractType fixed to "alipay" and the wechat, bank, card and mark fields empty.
            if (TextUtils.isEmpty(moneyEditText.getText())) {
                ToastUtils3.showToast("请输入提现金额");
            } else {
                showLoading();
                presenter.submitWithdrawal(buildWithdrawJson(accountNo, realName, "alipay", moneyEditText.getText().toString(), accountQrcode, "", "", "", ""));
            }
        });
        moneyEditText.addTextChangedListener(amountTextWatcher);//给编辑框设置文字改变监听

        // Each time the amount field gains focus, the soft keyboard is hidden.
        moneyEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyboardUtils.hideSoftInput(WithdrawalActivity.this);
            }
        });

    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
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
    public void showAccountList(BaseResultData body) {
        // body is generic, so it is written back to JSON and parsed again as ReceAccountListBean
        // to reach the typed account list.
        if (ApiEndpoints.successCode == body.getCode()) {
            ReceAccountListBean couponsListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(body), ReceAccountListBean.class);
            if (couponsListBean.getData() != null) {
                accountAdapter.setNewData(couponsListBean.getData());
                // The first account is preselected so that a withdrawal can be sent without
                // tapping a row.
                if (couponsListBean.getData().size() > 0) {
                    realName = couponsListBean.getData().get(0).getRealName();
                    accountNo = couponsListBean.getData().get(0).getAccountNo();
                    accountQrcode = couponsListBean.getData().get(0).getAccountQrcode();
                }
            }
        } else {
            ToastUtils3.showToast(body.getMessage());
        }
    }

    @Override
    public void showWithdrawInfo(BaseResultData body) {
        if (ApiEndpoints.successCode == body.getCode()) {
            // The same JSON round trip as in showAccountList, here into WithdrawalInfoBean.
            WithdrawalInfoBean withdrawalInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(body), WithdrawalInfoBean.class);
            if (withdrawalInfoBean.getData() != null) {
                minPrice = withdrawalInfoBean.getData().getMinPrice();
                validBalance = withdrawalInfoBean.getData().getValidBalance();
                feeRate = withdrawalInfoBean.getData().getFeeRate();
                moneyEditText.setHint("最低" + minPrice + "元起");
                balanceTextView.setText("当前余额" + validBalance + "元，");
                // feeRate is a percentage, so "0.6" is shown as "0.6%" and is divided by 100 in
                // amountTextWatcher.
                serviceRateTextView.setText(feeRate + "%");
            }
        } else {
            ToastUtils3.showToast(body.getMessage());
        }
    }

    @Override
    public void onWithdrawResult(BaseResultData body) {
        // The server message is shown whether or not the request succeeded. The screen closes only
        // on the success code.
        ToastUtils3.showToast(body.getMessage());
        if (ApiEndpoints.successCode == body.getCode()) {
            finish();
        }
    }

    @Override
    public void initData() {
        // initListener registers its item click listener on this adapter, so initData must have
        // run before it.
        accountAdapter = new WithdrawAccountAdapter(R.layout.item_rece_account_list, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(accountAdapter);
        //账号接口
        showLoading();
        // Both requests are started back to back, and their results arrive through showAccountList
        // and showWithdrawInfo.
        presenter.requestAccountList();
        //提现信息
        presenter.requestWithdrawInfo();
    }

    @Override
    public void finishActivity() {
        finish();
    }
    //dp 转 px
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Until showWithdrawInfo replaces it, the fee is computed with a rate of "0" and comes out as
     * 0.
     */
    public String feeRate = "0";

    //提现参数
    public final JsonObject buildWithdrawJson(String alipayCode, String name, String extractType, String money, String qrcodeUrl, String wechat, String bankName, String cardum, String mark) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("alipayCode", alipayCode);
            json.addProperty("name", name);
            json.addProperty("extractType", extractType);
            json.addProperty("money", money);
            json.addProperty("qrcodeUrl", qrcodeUrl);
            json.addProperty("wechat", wechat);
            json.addProperty("bankName", bankName);
            json.addProperty("cardum", cardum);
            json.addProperty("mark", mark);
            Logger2.log("DevTag","String.valueOf(json)="+json);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    //监听edittext文字变化
    public TextWatcher amountTextWatcher = new TextWatcher() {

        public CharSequence temp;//监听前的文本

        ///这个函数表示：编辑框内容改变之前的内容
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            temp = s;
        }

        //这个函数表示：编辑框内容的变化
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public int start;
        public int count;
        //这个函数表示：编辑框内容变化之后的内容。
        @Override
        public void afterTextChanged(Editable editable) {
            // Text like "." or a non-numeric feeRate throws on parsing. It is caught here, and the
            // fee and received amount are reset to 0.
            try {
                // Clearing the field resets the fee and received amount to 0.
                if (!TextUtils.isEmpty(editable)) {
                    String temp = editable.toString();
                    int posDot = temp.indexOf(".");
                    // The check needs a dot that is not the first character. For "12.345", posDot
                    // = 2 and 6 - 2 - 1 = 3 > 2, so the character at index 5 is deleted, leaving
                    // "12.34".
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            ToastUtils3.showToast("最多保留小数点后二位");
                            // The delete fires afterTextChanged again, and that nested call
                            // computes the fee from the trimmed text. return skips the computation
                            // with the over-long text. A pasted "12.3456" is trimmed one digit per
                            // nested call.
                            editable.delete(posDot + 3, posDot + 4);
                            return;
                        }
                    }
                    // The rate percentage becomes a fraction. For feeRate "0.6" and amount "100",
                    // b1 = 0.006 and the fee is 0.6.
                    BigDecimal b1 = BigDecimal.valueOf(Double.parseDouble(feeRate) / 100);
                    BigDecimal b2 = new BigDecimal(String.valueOf(editable));
                    // The fee is rounded half up to cents, e.g. 1.235 becomes 1.24. It is then
                    // turned into a double and back into a BigDecimal for the subtraction, so 100
                    // - 0.6 gives receivedMoney 99.4.
                    serviceFee = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    serviceMoneyTextView.setText(String.valueOf(serviceFee));
                    receivedMoney = b2.subtract(new BigDecimal(serviceFee)).doubleValue();
                    moneyTextView.setText(String.valueOf(receivedMoney));
                } else {
                    resetFeeAndReceived();
                }
            } catch (Exception e) {
                e.printStackTrace();
                resetFeeAndReceived();
            }
        }
    };

    /**
     * Used both when the field is cleared and when parsing fails, so the two labels never keep an
     * amount from earlier text.
     */
    private void resetFeeAndReceived() {
        serviceFee = 0.0;
        receivedMoney = 0.0;
        serviceMoneyTextView.setText(String.valueOf(serviceFee));
        moneyTextView.setText(String.valueOf(receivedMoney));
    }


}
