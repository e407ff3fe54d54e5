/*
 * Adds a car with its driver, or edits one when the "state" extra is 1. In edit mode, initData
 * reads the "Id" extra and asks the presenter's loadPrimary for the record, and onDetailResult
 * copies the reply into the four fields. The confirm button validates the input and sends it
 * through loadSecondary. onSaveResult toasts the reply and, on success, sets result 101 and
 * closes. Success here is judged by getState(), not getCode().
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CarDetailBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.AppComponent2;
import unnamed.CarApi;
import unnamed.CarModule;
import unnamed.DaggerCarComponent;
import unnamed.ApiEndpoints;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PrimaryDataPresenter;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class AddorEditCarActivity extends WEActivity<PrimaryDataPresenter> implements CarApi.CarApiView {
    public TextView titleView5,confirmButton,cancelButton;
    public EditText carNumberEdit,driverNameEdit,driverIdCardEdit,driverPhoneEdit;
    /**
     * 1 means edit; any other value, including the default 0, means add.
     */
    public int state = 0;
    /**
     * Set only in edit mode, so it stays null when adding.
     */
    public String carId;
    @Override
    public int getLayoutId() {
        return R.layout.layout_add_oredit_car;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        state = getIntent().getIntExtra("state", 0);
        if (state == 1) {
            //编辑车辆
            carId = getIntent().getStringExtra("Id");
            titleView5.setText("编辑车辆");
            showLoading();
            // Loading is shown before the detail request, and the form stays empty until
            // onDetailResult fills it.
            presenter.loadPrimary(buildCarIdJson(carId));
        }
    }


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerCarComponent
                .builder()
                .appComponent(appComponent)
                .carModule(new CarModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Car number and ID card are required and must pass StoreRater's checks; the
                // driver name is never checked.
                if (TextUtils.isEmpty(carNumberEdit.getText())){
                    ToastUtils3.show("请输入车牌号");
                    return;
                }
                if (!StoreRater.isCarNumber(carNumberEdit.getText().toString())){
                    ToastUtils3.show("输入错误，请输入正确的车牌号");
                    return;
                }
                if (TextUtils.isEmpty(driverIdCardEdit.getText())){
                    ToastUtils3.show("请输入司机身份证号");
                    return;
                }
                if (!StoreRater.isIdCardNumber(driverIdCardEdit.getText().toString())){
                    ToastUtils3.show("输入错误，请输入正确的身份证号");
                    return;
                }
                // The phone is optional, but if present it must pass both tests. The pattern check
                // removes every space, while the length check only trims the ends, so "138 0000
                // 0000" fails with a trimmed length of 13.
                if (!TextUtils.isEmpty(driverPhoneEdit.getText())){
                    if (!StoreRater.isMobileNumber(driverPhoneEdit.getText().toString().replace(" ", "")) || driverPhoneEdit.getText().toString().trim().length() != 11) {
                        ToastUtils3.show("请输入正确的手机号");
                        return;
                    }
                }
                showLoading();
                // IsEdit is always sent as false. In add mode carId is null, which Gson writes as
                // a JSON null Id.
                presenter.loadSecondary(buildCarRequest(carId, carNumberEdit.getText().toString(), driverNameEdit.getText().toString(),
                        driverIdCardEdit.getText().toString(), driverPhoneEdit.getText().toString(), false
                ));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleView5 = findViewById(R.id.tv_title);
        carNumberEdit = findViewById(R.id.et_car_name);
        driverNameEdit = findViewById(R.id.et_driver_name);
        driverIdCardEdit = findViewById(R.id.et_card);
        driverPhoneEdit = findViewById(R.id.et_phone);
        confirmButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_canel);
    }

    /**
     * Nests the car fields under a "Data" object, e.g.
     * {"Data":{"Id":…,"CarNumber":…,"IsEdit":false}}. Null is returned only if Gson throws
     * JsonIOException.
     */
    private JsonObject buildCarRequest(String id, String carNumber, String driverName, String idCard, String phone, boolean isEdit) {
        JsonObject jsonObject = new JsonObject();
        JsonObject requestData = new JsonObject();
        try {
            requestData.addProperty("Id", id);
            requestData.addProperty("CarNumber", carNumber);
            requestData.addProperty("DriverName", driverName);
            requestData.addProperty("DriverIDCard", idCard);
            requestData.addProperty("DriverPhone", phone);
            requestData.addProperty("IsEdit", isEdit);
            jsonObject.add("Data", requestData);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Detail lookups send the id directly as the value of "Data" rather than inside a nested
     * object.
     */
    private JsonObject buildCarIdJson(String id) {
        JsonObject requestData = new JsonObject();
        try {
            requestData.addProperty("Data", id);
            return requestData;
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
    public void onSaveResult(BaseResultData baseBean) {
        ToastUtils3.show(baseBean.getMessage());
        // A success state sets result 101 for the caller and closes the screen. Otherwise the
        // toasted message is all the user sees, and the form stays open.
        if (ApiEndpoints.successCode == baseBean.getState()) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onDetailResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // Serializes the generic reply back to JSON and parses it as CarDetailBean. A reply
            // with no data leaves the fields as they are, and a failed state toasts the server
            // message instead.
            CarDetailBean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(baseResultData), CarDetailBean.class);
            if(bean.getData() != null){
                carNumberEdit.setText(bean.getData().getCarNumber());
                driverNameEdit.setText(bean.getData().getDriverName());
                driverIdCardEdit.setText(bean.getData().getDriverIDCard());
                driverPhoneEdit.setText(bean.getData().getDriverPhone());
            }
        }else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        Logger3.checkNotNull(message);

    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.launch(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
