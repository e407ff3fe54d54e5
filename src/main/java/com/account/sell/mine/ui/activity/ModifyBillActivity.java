/*
 * Edits a lading bill passed in as a serialized BillsListBean.DataBean under the "dataBean" extra.
 * initData prefills five fields from it. The add button validates the input, builds a nested JSON
 * body with buildModifyJson, and sends it through presenter.modifyBill. onModifySuccess toasts the
 * server message. When the state equals the success code, it sets result 103 and finishes, so the
 * caller can react to the edit.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.BillsListBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.ComponentBuilder2;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ModifyBillContract;
import unnamed.ModifyBillController;
import unnamed.ModifyBillModule;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

/**
 * 修改提货单信息
 */
public class ModifyBillActivity extends WEActivity<ModifyBillController> implements ModifyBillContract.View {

    public EditText tihuoEdit;
    public EditText barNoEdit;
    public EditText nameEdit;
    public EditText identityEdit;
    public EditText phoneEdit;
    public TextView addButton;
    /**
     * The bill from the intent. Its id is what keys the update request.
     */
    public BillsListBean.DataBean billData;


    @Override
    public void bindViews() {
        super.bindViews();
        tihuoEdit = (EditText) findViewById(R.id.et_tihuo);
        barNoEdit = (EditText) findViewById(R.id.et_barno);
        nameEdit = (EditText) findViewById(R.id.et_name);
        identityEdit = (EditText) findViewById(R.id.et_identity);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        addButton = (TextView) findViewById(R.id.tv_add);
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Injects this activity through a ModifyBillModule bound to it.
        ComponentBuilder2.builder()
                .appComponent(appComponent)
                .modifyBillModule(new ModifyBillModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only null-checked here. User feedback comes from the toasts in
        // initListener and onModifySuccess.
        Logger3.checkNotNull(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void initData() {
        // Requires the "dataBean" extra, because the bill is dereferenced right away to prefill
        // the fields.
        billData = (BillsListBean.DataBean) getIntent().getSerializableExtra("dataBean");
        tihuoEdit.setText(billData.getLadingAmount());
        barNoEdit.setText(billData.getCarNumber());
        nameEdit.setText(billData.getDriverName());
        identityEdit.setText(billData.getDriverIDCard());
        phoneEdit.setText(billData.getDriverPhone());
    }


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_modify_bill;
    }

    @Override
    public void initListener() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure. Lading amount, car
                // number and ID card must be non-empty; the name and phone are not checked.
                if (TextUtils.isEmpty(tihuoEdit.getText())) {
                    ToastUtils3.showToast("提货量不能为空");
                    return;
                }
                if (TextUtils.isEmpty(barNoEdit.getText())) {
                    ToastUtils3.showToast("车牌号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(identityEdit.getText())) {
                    ToastUtils3.showToast("身份证号不能为空");
                    return;
                }
                // Format checks through StoreRater run only after the emptiness checks pass. The
                // ID card is trimmed before its check.
                if (!StoreRater.isCarNumber(barNoEdit.getText().toString().toString())) {
                    ToastUtils3.showToast("车牌号填写错误，请修改");
                    return;
                }
                if (!StoreRater.isIdCardNumber(identityEdit.getText().toString().trim())) {
                    ToastUtils3.showToast("身份证号填写错误，请修改");
                    return;
                }
                // The loading dialog is shown before the request. The field values are sent as
                // typed, without trimming.
                showLoading();
                presenter.modifyBill(buildModifyJson(billData.getId(), tihuoEdit.getText().toString(), barNoEdit.getText().toString(), nameEdit.getText().toString(), identityEdit.getText().toString(), phoneEdit.getText().toString()));
            }
        });
    }

    /**
     * Produces
     * {"Data":{"billId":…,"LadingAmount":…,"CarNumber":…,"DriverName":…,"DriverIDCard":…,"DriverPhone":…},"IsEdit":true}.
     * The key spellings, including the lowercase billId, define the request format.
     */
    public final JsonObject buildModifyJson(String billId, String ladingAmount, String carNumber, String driverName, String driveridCard, String driverPhone) {
        JsonObject jsonObject = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("billId", billId);
            data.addProperty("LadingAmount", ladingAmount);
            data.addProperty("CarNumber", carNumber);
            data.addProperty("DriverName", driverName);
            data.addProperty("DriverIDCard", driveridCard);
            data.addProperty("DriverPhone", driverPhone);
            jsonObject.add("Data", data);
            jsonObject.addProperty("IsEdit", true);
            Logger2.log("BillLog", "String.valueOf(json)=" + jsonObject);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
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
    public void onModifySuccess(BaseResultData baseResultData) {
        // The server message is toasted whatever the outcome. Success is judged by getState, not
        // getCode.
        ToastUtils3.showToast(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // Result code 103 tells the calling screen the bill was changed.
            setResult(103);
            finish();
        }
    }

    @Override
    public String getTitleText() {
        // Title shown for this screen.
        return "修改提货单";
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
