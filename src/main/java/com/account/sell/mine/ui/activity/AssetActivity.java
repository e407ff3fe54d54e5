/*
 * Shows one balance account chosen by the integer "status" extra: 0 and 1 each have fixed labels
 * and loaders, and any other value is a custom account identified by the "id" extra. initData
 * relabels the header, wires the money-history and payment-record lists, and asks the presenter
 * for the balance and the first page of each list. The presenter answers through the on*
 * callbacks, which turn each BaseResultData into a typed bean and fill the views. Both lists share
 * one SmartRefreshLayout, so each list keeps its own page index, first-page flag and page count.
 * Pay, transfer and withdrawal open other screens, and their results come back under request code
 * 100.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CustomMoneyHistoyBean;
import com.account.sell.mine.bean.CustomMoneyInfoBean;
import com.account.sell.mine.bean.IsSupportPayBean;
import com.account.sell.mine.bean.PamentWithdralBean;
import com.account.sell.mine.bean.PayCardInfoBean;
import com.account.sell.mine.bean.SapBlanceBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.text.DecimalFormat;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AssetComponent;
import unnamed.AssetContract;
import unnamed.AssetHistoryAdapter;
import unnamed.AssetPresenter;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PayTypeDialog;
import unnamed.ProviderModule2;
import unnamed.ToastUtils3;
import unnamed.WithdrawRecordAdapter;

/**
 * Implements the view side of AssetContract, so every presenter result arrives in one of the on*
 * methods below. All view clicks route through onClick.
 */
public class AssetActivity extends WEActivity<AssetPresenter> implements AssetContract.View, View.OnClickListener {

    /**
     * Wraps both lists. Pull-to-refresh reloads everything, and load-more pages whichever of
     * recyclerView and paymentRecyclerView is visible.
     */
    public SmartRefreshLayout refreshLayout;
    //标题返回图片
    public ImageView ivBack;
    //标题文本
    public TextView tvAssetTitle;
    //资产名称
    public TextView tvNameType;
    /**
     * The withdrawal click passes this exact displayed string as the "money" extra, so its format
     * reaches WithdrawalActivity unchanged.
     */
    public TextView tvMoney;
    //文字标题
    public TextView tvFrozenBalanceText;
    /**
     * Receives the freezing money or the default payment, depending on which callback runs and on
     * status.
     */
    public TextView tvFrozenBalance;
    //文字标题
    public TextView tvCreditText;
    /**
     * Hidden when status is 1. Otherwise it shows the default payment, the freezing money or the
     * formatted balance from onSapBalance, depending on the callback.
     */
    public TextView tvCredit;

    //充值按钮
    public LinearLayout llPay;
    //转款按钮
    public LinearLayout llTransfer;
    //提现按钮
    public LinearLayout llWithdrawal;
    //资金历史
    public TextView tvMoneyHistory;
    //提现记录
    public TextView tvWithdrawalRecord;
    //资金历史
    public RecyclerView recyclerView;
    //提现记录
    public RecyclerView paymentRecyclerView;

    public LinearLayoutManager layoutManager;
    public AssetHistoryAdapter assetHistoryAdapter;
    public WithdrawRecordAdapter paymentAdapter;
    /**
     * Read from the intent in initData. 0 and 1 select fixed loaders and labels, and any other
     * value means the custom account named by recordId. Every switch in this class branches on it.
     */
    public int status = 0;
    public String name = "";
    /**
     * Comes from the "id" extra. Only statuses other than 0 and 1 use it in queries: as CustomId,
     * as Keyword and as the Data of the info request.
     */
    public String recordId;
    /**
     * Pay and transfer clicks are refused with a toast unless this equals 2, while withdrawal does
     * not check it. It is 0 when the extra is missing.
     */
    public int realNameState;
    public String companyCode;
    /**
     * True until the first non-empty history page arrives, at which point the callback replaces
     * the adapter data instead of appending. Refresh and a result 101 set it back to true.
     */
    public boolean historyFirstPage = true;
    public boolean paymentFirstPage = true;
    /**
     * Next history page to request, starting at 1. Each non-empty page received adds 1, so after
     * page 1 arrives it holds 2.
     */
    public int historyPageIndex = 1;
    public int paymentPageIndex = 1;
    public int pageSize = 20;
    /**
     * Total payment pages, read only from the first page after a reset. Until then it is 1, so
     * load-more allows just one request.
     */
    public int paymentPageCount = 1;
    public int historyPageCount = 1;
    /**
     * Defaults used if the pay flow goes on without a pay-type selection. A dialog selection
     * overwrites these and bankId, and onSupportPayResult forwards them to the recharge screen.
     */
    public String paymentType = "8";
    public double rate = 1.0;
    public String bankId;
    /**
     * Keeps up to three decimals and drops trailing zeros: 12.5000 shows as 12.5, 3.14159 as 3.142
     * and 8.0 as 8.
     */
    public DecimalFormat balanceFormat = new DecimalFormat("0.###");


    /**
     * Left empty because the views are looked up in bindViews.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_asset;
    }

    /**
     * Calls the base first, then looks up every view field. The fields stay null until this runs,
     * and initData, initListener and the callbacks all dereference them.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ivBack = (ImageView) findViewById(R.id.iv_iconback);
        tvAssetTitle = (TextView) findViewById(R.id.tv_asset_title);
        tvNameType = (TextView) findViewById(R.id.tv_name_type);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvFrozenBalanceText = (TextView) findViewById(R.id.tv_frozen_balance_text);
        tvFrozenBalance = (TextView) findViewById(R.id.tv_frozen_balancey);
        tvCreditText = (TextView) findViewById(R.id.tv_credit_text);
        tvCredit = (TextView) findViewById(R.id.tv_credit);
        llPay = (LinearLayout) findViewById(R.id.ll_pay);
        llTransfer = (LinearLayout) findViewById(R.id.ll_transfer);
        llWithdrawal = (LinearLayout) findViewById(R.id.ll_withdrawal);
        tvMoneyHistory = (TextView) findViewById(R.id.tv_money_history);
        tvWithdrawalRecord = (TextView) findViewById(R.id.tv_withdral_record);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        paymentRecyclerView = (RecyclerView) findViewById(R.id.rc_payment);
    }

    @Override
    public void initData() {
        status = getIntent().getIntExtra("status", 0);
        // name is only used as the title in the default branch below. getStringExtra gives null
        // when the extra is absent.
        name = getIntent().getStringExtra("name");
        recordId = getIntent().getStringExtra("id");
        realNameState = getIntent().getIntExtra("RealNameState", 0);
        companyCode = getIntent().getStringExtra("companyCode");


        // Status 0 relabels the two secondary amounts and hides transfer and withdrawal. Status 1
        // hides the third amount and its label. Any other status uses name as the title, relabels
        // the amounts and hides pay and withdrawal.
        switch (status) {
            case 0:
                tvNameType.setText("定金券(元)");
                tvFrozenBalanceText.setText("违约扣款(元)");
                tvCreditText.setText("冻结余额(元)");
                llTransfer.setVisibility(View.GONE);
                llWithdrawal.setVisibility(View.GONE);
                break;
            case 1:
                tvNameType.setText("易购货款(元)");
                tvCredit.setVisibility(View.GONE);
                tvCreditText.setVisibility(View.GONE);
                break;
            default:
                tvAssetTitle.setText(name);
                tvFrozenBalanceText.setText("占用金额(元)");
                tvCreditText.setText("违约金额(元)");
                llPay.setVisibility(View.GONE);
                llWithdrawal.setVisibility(View.GONE);
                break;
        }

        //--------------------------历史时间列表---------------------------
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        assetHistoryAdapter = new AssetHistoryAdapter(this, R.layout.item_asset_history);
        assetHistoryAdapter.setStatus(status);
        recyclerView.setAdapter(assetHistoryAdapter);

        //提现记录列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        paymentRecyclerView.setLayoutManager(linearLayoutManager);
        paymentAdapter = new WithdrawRecordAdapter(this, R.layout.item_payment_history);
        paymentAdapter.setRefundMode(status);
        paymentRecyclerView.setAdapter(paymentAdapter);


        // Each branch requests the balance, shows the loading dialog, then asks for the first
        // history page and the first payment page, all at index 1 because the fields still hold
        // their initial values. For payments, status 0 uses buildDefaultQuery with empty keyword
        // and type, status 1 uses type "2" with no keyword, and other statuses use type "3" with
        // recordId as the keyword.
        switch (status) {
            case 0:
                presenter.loadDepositInfo(new JsonObject());
                showLoading();
                presenter.loadDepositHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                presenter.loadDefaultPayments(buildDefaultQuery(paymentPageIndex, pageSize));
                break;
            case 1:
                presenter.loadTradeInfo(new JsonObject());
                showLoading();
                presenter.loadTradeHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                presenter.loadPaymentList(buildKeywordQuery(paymentPageIndex, pageSize, "", "2"));
                break;
            default:
                presenter.loadCustomInfo(buildDataJson(recordId));
                showLoading();
                presenter.loadCustomHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", recordId, ""));
                presenter.loadPaymentList(buildKeywordQuery(paymentPageIndex, pageSize, recordId, "3"));
                break;
        }
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the component from the app component and a ProviderModule2 bound to this
        // activity, then injects into this activity.
        AssetComponent.builder().setDependencies(appComponent).setModule(new ProviderModule2(this)).build().inject(this);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this::onClick);
        llPay.setOnClickListener(this::onClick);
        llTransfer.setOnClickListener(this::onClick);
        llWithdrawal.setOnClickListener(this::onClick);
        tvMoneyHistory.setOnClickListener(this::onClick);
        tvWithdrawalRecord.setOnClickListener(this::onClick);
        // Refresh resets both lists to page 1 and to first-page mode before re-requesting. The
        // callbacks then replace the adapter data and re-read the page counts instead of
        // appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
               historyPageIndex = 1;
               historyFirstPage = true;
               paymentPageIndex = 1;
               paymentFirstPage = true;
                switch (status) {
                    case 0:
                        presenter.loadDepositInfo(new JsonObject());
                        presenter.loadDepositHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                        presenter.loadDefaultPayments(buildDefaultQuery(paymentPageIndex, pageSize));
                        break;
                    case 1:
                        presenter.loadTradeInfo(new JsonObject());
                        presenter.loadTradeHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                        presenter.loadPaymentList(buildKeywordQuery(paymentPageIndex, pageSize, "", "2"));
                        break;
                    default:
                        presenter.loadCustomInfo(buildDataJson(recordId));
                        presenter.loadCustomHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", recordId, ""));
                        presenter.loadPaymentList(buildKeywordQuery(paymentPageIndex, pageSize, recordId, "3"));
                        break;
                }
                // This line is needed because an earlier finishLoadMoreWithNoMoreData would
                // otherwise keep load-more disabled after the page indices were reset.
                refreshLayout.setNoMoreData(false); //恢复上拉状态
            }
        });
        // Load-more targets the visible list: if recyclerView is visible it pages history,
        // otherwise payments. With historyPageCount 3, pages 2 and 3 are requested while the index
        // is 2 or 3. Once page 3 arrives the index is 4, and the next pull ends with no more data.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    if (historyPageIndex <= historyPageCount) {
                        switch (status) {
                            case 0:
                                presenter.loadDepositHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                                break;
                            case 1:
                                presenter.loadTradeHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                                break;
                            default:
                                // For custom accounts the balance is requested again along with
                                // each further page.
                                presenter.loadCustomInfo(buildDataJson(recordId));
                                presenter.loadCustomHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", recordId, ""));
                                break;
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (paymentPageIndex <= paymentPageCount) {
                        switch (status) {
                            case 0:
                                presenter.loadDefaultPayments(buildDefaultQuery(paymentPageIndex, pageSize));
                                break;
                            case 1:
                                presenter.loadPaymentList(buildKeywordQuery(paymentPageIndex, pageSize, "", "2"));
                                break;
                            default:
                                presenter.loadCustomInfo(buildDataJson(recordId));
                                presenter.loadPaymentList(buildKeywordQuery(paymentPageIndex, pageSize, recordId, "3"));
                                break;
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_iconback:
                finish();
                break;
            case R.id.tv_money_history:
                // Switching tabs only toggles visibility and makes no request.
                // setNoMoreData(false) lets load-more run again for the newly shown list, and that
                // list's own page index then decides whether anything is fetched.
                recyclerView.setVisibility(View.VISIBLE);
                paymentRecyclerView.setVisibility(View.GONE);
                refreshLayout.setNoMoreData(false);
                break;
            case R.id.tv_withdral_record:
                recyclerView.setVisibility(View.GONE);
                paymentRecyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setNoMoreData(false);
                break;
            case R.id.ll_pay://充值
                // Real-name state 2 is required; any other value shows a toast and returns before
                // any screen opens.
                if (realNameState != 2) {
                    ToastUtils3.showToast("请先进行实名认证!");
                    return;
                }
                switch (status) {
                    case 0:
                        // onActivityResult checks request code 100, and results 101, 102 and 103
                        // come back through it.
                        Intent intent = new Intent(this, RechargeActivity.class);
                        intent.putExtra("status", status);
                        startActivityForResult(intent, 100);
                        break;
                    case 1:
                        // Status 1 opens no screen directly. It shows the loading dialog and asks
                        // for pay cards, and onPayCardInfo continues the flow with a pay-type
                        // dialog.
                        showLoading();
                        presenter.loadPaymentInfo(new JsonObject());
                        break;
                    default:
                        Intent paymentIntent = new Intent(this, PaymentRechargeActivity.class);
                        paymentIntent.putExtra("status", status);
                        paymentIntent.putExtra("id", recordId);
                        startActivityForResult(paymentIntent, 100);
                        break;
                }
                break;
            case R.id.ll_transfer://转账
                if (realNameState != 2) {
                    ToastUtils3.showToast("请先进行实名认证!");
                    return;
                }

                // Status 0 opens nothing here; initData also hides its transfer button.
                if (status != 0) {
                    Intent intent = new Intent(this, TransferActivity.class);
                    intent.putExtra("status", status);
                    startActivity(intent);
                }
                break;
            case R.id.ll_withdrawal://提现
                // Unlike pay and transfer, this path has no real-name check. The balance is passed
                // as the displayed text, not as a number.
                Intent withdrawalIntent = new Intent(this, WithdrawalActivity.class);
                withdrawalIntent.putExtra("status", status);
                withdrawalIntent.putExtra("money", tvMoney.getText().toString());
                withdrawalIntent.putExtra("id", recordId);
                startActivityForResult(withdrawalIntent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Logs the intent and passes it to a toast helper.
        Logger3.i(intent);
        ToastUtils3.showIntent(intent);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when the inherited loadingDialog exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a showing dialog, so calls from several callbacks after the first do
        // nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are only logged and never shown on screen.
        Logger3.i(message);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Acts only on the success state. The result is serialized back to JSON and parsed as
     * CustomMoneyInfoBean, the same round trip every callback here uses to get a typed bean from
     * BaseResultData. Balance, freezing money and default payment go to the three amount views in
     * that order.
     */
    @Override
    public void onCustomMoneyInfo(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            CustomMoneyInfoBean customMoneyInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CustomMoneyInfoBean.class);
            tvMoney.setText(String.valueOf(customMoneyInfoBean.getData().getBalance()));
            tvFrozenBalance.setText(String.valueOf(customMoneyInfoBean.getData().getFreezingMoney()));
            Logger2.log("DevUser", "违约金额=" + String.valueOf(customMoneyInfoBean.getData().getDefaultPayment()));
            tvCredit.setText(String.valueOf(customMoneyInfoBean.getData().getDefaultPayment()));
        }
    }

    /**
     * Works like onCustomMoneyInfo but maps fields by status. For 0, the frozen view gets the
     * default payment and the credit view gets the freezing money. For 1, only the frozen view
     * gets the freezing money. For other statuses only the balance is set.
     */
    @Override
    public void onCustomMoneyInfoV2(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            CustomMoneyInfoBean customMoneyInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CustomMoneyInfoBean.class);
            tvMoney.setText(String.valueOf(customMoneyInfoBean.getData().getBalance()));
            if (status == 0) {
                tvFrozenBalance.setText(String.valueOf(customMoneyInfoBean.getData().getDefaultPayment()));
                tvCredit.setText(String.valueOf(customMoneyInfoBean.getData().getFreezingMoney()));
            }else{
                if (status==1){
                    tvFrozenBalance.setText(String.valueOf(customMoneyInfoBean.getData().getFreezingMoney()));
                }
            }


        }
    }

    /**
     * On success, writes the parsed balance into the credit view through balanceFormat. Any other
     * state leaves the view as it was.
     */
    @Override
    public void onSapBalance(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            SapBlanceBean sapBlanceBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SapBlanceBean.class);
            tvCredit.setText(balanceFormat.format(sapBlanceBean.getData().getBlance()));
        }
    }

    /**
     * Parses the page when the state is the success or retry code; any other state shows the
     * server message and stops both indicators. A non-empty first page replaces the adapter data,
     * records the page count and advances the index, and a later page is appended. An empty or
     * null page ends refresh and disables load-more without touching the adapter, so
     * historyFirstPage stays true and the old rows stay visible.
     */
    @Override
    public void onCustomHistory(BaseResultData data) {
        if (ApiEndpoints.successCode != data.getState() && ApiEndpoints.retryCount != data.getState()) {
            ToastUtils3.showToast(data.getMessage());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            CustomMoneyHistoyBean customMoneyHistoyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CustomMoneyHistoyBean.class);
            if (customMoneyHistoyBean.getData() != null && customMoneyHistoyBean.getData().size() > 0) {
                if (historyFirstPage) {
                    historyFirstPage = false;
                    // The page count is taken only from the first page, and later pages do not
                    // update it.
                    historyPageCount = customMoneyHistoyBean.getPageCount();
                    assetHistoryAdapter.setNewData(customMoneyHistoyBean.getData());
                    historyPageIndex++;
                    refreshLayout.finishRefresh();
                } else {
                    historyPageIndex++;
                    assetHistoryAdapter.addData(customMoneyHistoyBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * On success with card data, builds the pay-type dialog on the UI thread. A selection closes
     * the dialog, stores the bank id, payment type and rate in fields, and then asks the presenter
     * whether that bank supports paying. onSupportPayResult reads those fields when the answer
     * comes, so they are set before the request.
     */
    @Override
    public void onPayCardInfo(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            PayCardInfoBean payCardInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), PayCardInfoBean.class);
            if (payCardInfoBean.getData() != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayTypeDialog payTypeDialog = new PayTypeDialog(AssetActivity.this);
                        payTypeDialog.show();
                        payTypeDialog.setTitleText("选择支付方式");
                        payTypeDialog.setPayCards(payCardInfoBean.getData());
                        payTypeDialog.setOnPayTypeListener(new PayTypeDialog.OnPayTypeListener() {
                            @Override
                            public void onPayTypeSelected(String selectedBankId, String selectedPaymentType, double selectedRate) {
                                payTypeDialog.cancel();
                                bankId = selectedBankId;
                                paymentType = selectedPaymentType;
                                rate = selectedRate;
                                presenter.checkSupportPay(buildBankTypeJson(selectedBankId));
                            }

                            @Override
                            public void onCancel() {
                                payTypeDialog.cancel();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Branches on the support flag. 0 shows a toast. 1 opens PaymentRechargeActivity with the
     * stored bankId, paymentType and rate under request code 100. 2 opens TransferActivity without
     * expecting a result. Any other value does nothing. A failure state shows the server message.
     */
    @Override
    public void onSupportPayResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            IsSupportPayBean isSupportPayBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), IsSupportPayBean.class);
            if (isSupportPayBean.getData() != null) {
                switch (isSupportPayBean.getData().getIsOrNotSupport()) {
                    case 0:
                        ToastUtils3.showToast("此银行暂不支持网银充值");
                        break;
                    case 1:
                        Intent intent = new Intent(this, PaymentRechargeActivity.class);
                        intent.putExtra("status", status);
                        intent.putExtra("bankId", bankId);
                        intent.putExtra("id", recordId);
                        intent.putExtra("PaymentType", paymentType);
                        intent.putExtra("rate", rate);
                        startActivityForResult(intent, 100);
                        break;
                    case 2:
                        Intent transferIntent = new Intent(this, TransferActivity.class);
                        transferIntent.putExtra("status", status);
                        startActivity(transferIntent);
                        break;
                    default:
                        break;
                }
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    /**
     * Reacts only to request code 100. Result 101 restarts the history list at page 1 and reloads
     * the balance, while the payment list keeps its page state and is not reloaded. Results 102
     * and 103 show a one-button notice; the two notices differ only in the stated arrival time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            historyPageIndex = 1;
            historyFirstPage = true;
            switch (status) {
                case 0:
                    presenter.loadDepositInfo(new JsonObject());
                    showLoading();
                    presenter.loadDepositHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                    break;
                case 1:
                    presenter.loadTradeInfo(new JsonObject());
                    showLoading();
                    presenter.loadTradeHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", "", ""));
                    break;
                default:
                    presenter.loadCustomInfo(buildDataJson(recordId));
                    showLoading();
                    presenter.loadCustomHistory(buildPagedQuery(historyPageIndex, pageSize, "", "", recordId, ""));
                    break;
            }
        }
        if (requestCode == 100 && resultCode == 102) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            dialog.setContentTextStyle("1.若充值成功，金额将在24小时内到账.\n2.若充值失败，请重新充值.", getResources().getColor(R.color.color151A1F), 16);
            // Hiding the divider and the cancel label leaves confirm as the only visible button,
            // and both callbacks just close the dialog.
            dialog.viewLine.setVisibility(View.GONE);
            dialog.tvCancel.setVisibility(View.GONE);
            dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onConfirm() {
                    dialog.cancel();
                }
            });
        }
        if (requestCode == 100 && resultCode == 103) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            dialog.setContentTextStyle("1.若充值成功，金额将在10分钟内到账.\n2.若充值失败，请重新充值.", getResources().getColor(R.color.color151A1F), 16);
            dialog.viewLine.setVisibility(View.GONE);
            dialog.tvCancel.setVisibility(View.GONE);
            dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onConfirm() {
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * Shares paymentFirstPage, paymentPageIndex and paymentPageCount with onDefaultPayment, since
     * both feed paymentAdapter. Whichever of them returns first after a reset decides whether rows
     * are replaced or appended.
     */
    @Override
    public void onPaymentList(BaseResultData data) {
        // As with history, both the success and retry states are parsed. Any other state shows
        // the server message and finishes the refresh or load-more.
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            PamentWithdralBean pamentWithdralBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), PamentWithdralBean.class);
            if (pamentWithdralBean.getData() != null && pamentWithdralBean.getData().size() > 0) {
                // On the first page this replaces the rows, reads the page count and moves the
                // index from 1 to 2. Later pages append their rows and advance the index by one.
                if (paymentFirstPage) {
                    paymentFirstPage = false;
                    paymentPageCount = pamentWithdralBean.getPageCount();
                    paymentAdapter.setNewData(pamentWithdralBean.getData());
                    paymentPageIndex++;
                    refreshLayout.finishRefresh();
                } else {
                    paymentPageIndex++;
                    paymentAdapter.addData(pamentWithdralBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Uses the same paging as onPaymentList on the payment fields and answers the status-0 payment
     * requests. For any state other than success or retry it returns without touching the views or
     * the indicators.
     */
    @Override
    public void onDefaultPayment(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            PamentWithdralBean pamentWithdralBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), PamentWithdralBean.class);
            if (pamentWithdralBean.getData() != null && pamentWithdralBean.getData().size() > 0) {
                if (paymentFirstPage) {
                    paymentFirstPage = false;
                    paymentPageCount = pamentWithdralBean.getPageCount();
                    paymentAdapter.setNewData(pamentWithdralBean.getData());
                    paymentPageIndex++;
                    refreshLayout.finishRefresh();
                } else {
                    paymentPageIndex++;
                    paymentAdapter.addData(pamentWithdralBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                // An empty page also marks no more data, so a load-more after the last page stops
                // here.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    //构建充值列表查询参数
    public final JsonObject buildKeywordQuery(int pageIndex, int pagesize, String recordId, String rechargeType) {
        // Produces {"Data":{"Keyword":recordId,"type":rechargeType},"PageIndex":n,"PageSize":n}.
        // For status 1, page 1 gives Keyword "", type "2", PageIndex 1 and PageSize 20. The catch
        // returns null, and callers pass the result straight to the presenter.
        JsonObject json = null;
        JsonObject dataJson = null;
        try {
            json = new JsonObject();
            dataJson = new JsonObject();
            dataJson.addProperty("Keyword", recordId);
            dataJson.addProperty("type", rechargeType);
            json.add("Data", dataJson);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pagesize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    //构建历史查询参数
    public final JsonObject buildPagedQuery(int pageIndex, int pagesize, String startDate, String endDate, String state, String type) {
        // The fifth argument is stored as CustomId and the sixth as OperationType. Callers pass
        // empty dates and type, and recordId or "" as CustomId. Page 2 of a custom history gives
        // {"Data":{"BeginTime":"","EndTime":"","CustomId":recordId,"OperationType":""},"PageIndex":2,"PageSize":20}.
        JsonObject json = null;
        JsonObject dataJson = null;
        try {
            json = new JsonObject();
            dataJson = new JsonObject();
            dataJson.addProperty("BeginTime", startDate);
            dataJson.addProperty("EndTime", endDate);
            dataJson.addProperty("CustomId", state);
            dataJson.addProperty("OperationType", type);
            json.add("Data", dataJson);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pagesize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }


    //构建列表查询参数,关键字和类型为空
    public final JsonObject buildDefaultQuery(int pageIndex, int pagesize) {
        // Same shape as buildKeywordQuery, with Keyword and type fixed to empty strings. Only the
        // status-0 payment requests use it.
        JsonObject json = null;
        JsonObject dataJson = null;
        try {
            json = new JsonObject();
            dataJson = new JsonObject();
            dataJson.addProperty("Keyword", "");
            dataJson.addProperty("type", "");
            json.add("Data", dataJson);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pagesize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    public final JsonObject buildDataJson(String DepositNumber) {
        // Wraps the value as a plain string under Data, for example {"Data":recordId}, with no
        // paging fields. It is the body of every custom-account info request.
        JsonObject json = null;
        try {
            json = new JsonObject();
            json.addProperty("Data", DepositNumber);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    public final JsonObject buildIdJson(String id) {
        // Builds the same {"Data":id} shape as buildDataJson.
        JsonObject json = null;
        try {
            json = new JsonObject();
            json.addProperty("Data", id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    //构建银行类型查询参数
    public final JsonObject buildBankTypeJson(String bankType) {
        // Nests the selected bank id as {"Data":{"BankType":bankId}} and logs the object before
        // returning it for checkSupportPay.
        JsonObject json = null;
        JsonObject dataJson = null;
        try {
            json = new JsonObject();
            dataJson = new JsonObject();
            dataJson.addProperty("BankType", bankType);
            json.add("Data", dataJson);
            Logger2.log("DevUser", "String.valueOf(json)=" + json);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

}
