/*
 * Screen for creating pick-up bills against one order. initData reads the order id from the
 * intent, sets up a bill list and a three-column vehicle grid, and asks the presenter for order
 * details and for the vehicle list. Those answers come back through onDetailResult and
 * onBarsResult, which fill the header tonnage fields and the grid. Tapping a vehicle or the add
 * image appends a bill row, and each quantity edit recomputes the estimated and remaining tonnage.
 * The add button checks every row, builds a JSON payload and submits it, and onSubmitResult closes
 * the screen with result code 102 on success.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CreateBillBarsBean;
import com.account.sell.mine.bean.CreateBillBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BarListAdapter;
import unnamed.CreateBillAdapter;
import unnamed.CreateBillComponent;
import unnamed.CreateBillContract;
import unnamed.CreateBillModule;
import unnamed.CreateBillPresenter;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

/**
 * 创建提货单页面
 */
public class CreateBillActivity extends WEActivity<CreateBillPresenter> implements CreateBillContract.View {
    /**
     * Replaced in initData by the intent extra "orderId", which is null if the extra is absent. It
     * is sent in both request bodies and repeated in every submitted row.
     */
    public String orderId = "";
    public CreateBillAdapter billAdapter;
    public BarListAdapter barAdapter;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView billRecyclerView, barRecyclerView;
    public TextView orderNoText, productNameText, orderNumText, estimateQuantityText,
            allowanceText, deliverAmountText, currentQuantityText;
    /**
     * Both are set only by a successful onDetailResult and stay 0 until then, so a quantity edit
     * made earlier computes from zero.
     */
    public double totalQuantity, estimateQuantity;
    public ImageView addBarImage;
    public EditText carEditText;
    public TextView searchButton, addButton;
    /**
     * Full vehicle list from the last successful onBarsResult. Search builds filtered lists from
     * it without changing it, and while it is null the search button does nothing.
     */
    public CreateBillBarsBean barsBean;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        CreateBillComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new CreateBillModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTitleText() {
        return "创建提货单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_create_bill;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        // initData and initListener read these fields, so the views must be bound before either
        // runs.
        super.bindViews();
        orderNoText = findViewById(R.id.tv_orderno);
        productNameText = findViewById(R.id.tv_product_name);
        orderNumText = findViewById(R.id.tv_order_num);
        estimateQuantityText = findViewById(R.id.tv_estimate_quantity);
        allowanceText = findViewById(R.id.tv_order_allowance);
        deliverAmountText = findViewById(R.id.tv_deliver_amount);
        currentQuantityText = findViewById(R.id.tv_current_quantity);
        addBarImage = findViewById(R.id.iv_add_bar);
        billRecyclerView = findViewById(R.id.recyclerview);
        barRecyclerView = findViewById(R.id.recyclerview_bar);
        carEditText = findViewById(R.id.et_car);
        searchButton = findViewById(R.id.tv_search);
        addButton = findViewById(R.id.tv_add);
    }

    @Override
    public void initListener() {
        // Both adapters are created in initData, so listeners can only be attached after it has
        // run.
        barAdapter.setOnBarClickListener(new BarListAdapter.OnBarClickListener() {
            @Override
            public void onBarClick(CreateBillBarsBean.DataBean dataBean) {
                // Appends the tapped vehicle's bean at the end of the bill list. Clearing the
                // error flag and redrawing every row removes the highlighting left by an earlier
                // failed submit.
                billAdapter.addItem(billAdapter.getData().size(), dataBean);
                if (billAdapter.isShowError()) {
                    billAdapter.setShowError(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });
        addBarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a blank row at the end for a vehicle that is not in the grid; the error
                // highlighting is cleared the same way.
                billAdapter.addEmptyItem(billAdapter.getData().size());
                if (billAdapter.isShowError()) {
                    billAdapter.setShowError(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });
        billAdapter.setOnQuantityChangeListener(new CreateBillAdapter.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(String s) {
                // 累加已填写的提货量，刷新预计数量和剩余数量
                double total = 0;
                // The whole list is summed on every change and the passed text is ignored.
                // Example: estimateQuantity 10, totalQuantity 50, and rows "5" and "2.5" give
                // total 7.5.
                for (CreateBillBarsBean.DataBean dataBean : billAdapter.getData()) {
                    if (!TextUtils.isEmpty(dataBean.getQualiatity())) {
                        try {
                            total += Double.valueOf(dataBean.getQualiatity());
                        } catch (NumberFormatException e) {
                            // 未输入完整的数字暂按 0 计算
                        }
                    }
                }
                // The addition runs before the string concatenation, so the example shows "17.5吨"
                // here and 50 - 10 - 7.5 = "32.5吨" on the next line.
                estimateQuantityText.setText(estimateQuantity + Double.valueOf(total) + "吨");
                currentQuantityText.setText(totalQuantity - estimateQuantity - Double.valueOf(total) + "吨");
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input restores the full list. Otherwise the grid keeps the vehicles whose
                // car number contains the trimmed text, and rows without a car number are dropped.
                // For input of only spaces, the trimmed text is empty, so every vehicle with a car
                // number matches.
                if (TextUtils.isEmpty(carEditText.getText())) {
                    if (barsBean != null) {
                        barAdapter.setNewData(barsBean.getData());
                    }
                } else {
                    if (barsBean != null) {
                        ArrayList<CreateBillBarsBean.DataBean> temp = new ArrayList<>();
                        for (CreateBillBarsBean.DataBean dataBean : barsBean.getData()) {
                            if (!TextUtils.isEmpty(dataBean.getCarNo()) && dataBean.getCarNo().contains(carEditText.getText().toString().trim())) {
                                temp.add(dataBean);
                            }
                        }
                        barAdapter.setNewData(temp);
                    }
                }
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are checked in order, and within a row the checks run quantity, car number,
                // ID card, then the two format checks. The first failure stops the submit. Empty
                // fields switch on error highlighting, while a format error only names the 1-based
                // row, e.g. "第2条" for index 1.
                if (billAdapter.getData().size() == 0) {
                    ToastUtils3.showToast("至少添加一个提货单信息");
                    return;
                }
                for (int i = 0; i < billAdapter.getData().size(); i++) {
                    if (TextUtils.isEmpty(billAdapter.getData().get(i).getQualiatity())) {
                        ToastUtils3.showToast("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setShowError(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (TextUtils.isEmpty(billAdapter.getData().get(i).getCarNo())) {
                        ToastUtils3.showToast("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setShowError(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (TextUtils.isEmpty(billAdapter.getData().get(i).getContractsCardNumber())) {
                        ToastUtils3.showToast("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setShowError(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (!StoreRater.isCarNumber(billAdapter.getData().get(i).getCarNo())) {
                        ToastUtils3.showToast("第" + (i + 1) + "条提货单信息的车牌号填写错误，请修改后提交");
                        return;
                    }
                    if (!StoreRater.isIdCardNumber(billAdapter.getData().get(i).getContractsCardNumber())) {
                        ToastUtils3.showToast("第" + (i + 1) + "条提货单信息的身份证号填写错误，请修改后提交");
                        return;
                    }
                }

                showLoading();
                // Each row becomes one object carrying the order number and its driver and vehicle
                // fields. buildCarsRequest then wraps them as
                // {"Data":{"id":orderId,"cars":[...]}}.
                JsonArray array = new JsonArray();
                for (CreateBillBarsBean.DataBean dataBean : billAdapter.getData()) {
                    JsonObject object = new JsonObject();
                    object.addProperty("OrderNo", orderId);
                    object.addProperty("LadingAmount", dataBean.getQualiatity());
                    object.addProperty("DriverName", dataBean.getName());
                    object.addProperty("DriverIDCard", dataBean.getContractsCardNumber());
                    object.addProperty("CarNumber", dataBean.getCarNo());
                    object.addProperty("DriverPhone", dataBean.getPhoneNumber());
                    array.add(object);
                }
                presenter.createBill(buildCarsRequest(orderId, array));
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when the base screen has created one.
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * 错误信息回调
     */
    @Override
    public void showMessage(String s) {
        // Messages are only written to the log and never shown to the user.
        Logger3.i(s);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        // The intent is logged and then launched through ToastUtils3.startActivity rather than
        // this activity.
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initData() {
        // The order id must be read before the requests below, because both request bodies use it.
        orderId = getIntent().getStringExtra("orderId");
        linearLayoutManager = new LinearLayoutManager(this);
        billRecyclerView.setLayoutManager(linearLayoutManager);
        billAdapter = new CreateBillAdapter(this);
        billRecyclerView.setAdapter(billAdapter);
        billRecyclerView.setItemAnimator(new DefaultItemAnimator());
        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        barRecyclerView.setLayoutManager(gridLayoutManager);
        barAdapter = new BarListAdapter(this, R.layout.item_bar_list);
        barRecyclerView.setAdapter(barAdapter);

        // Both requests send the same body {"Data": orderId}. The loading dialog is shown between
        // them, after the detail request has been issued.
        presenter.getBillInfo(buildDataRequest(orderId));
        showLoading();
        presenter.getBarList(buildDataRequest(orderId));
    }

    /**
     * Returns the assembled object and yields null only if Gson throws JsonIOException while it is
     * being built.
     */
    public final JsonObject buildCarsRequest(String orderId, JsonArray array) {
        JsonObject object = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("id", orderId);
            data.add("cars", array);
            object.add("Data", data);
            return object;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the id as the single "Data" property, e.g. {"Data":"A1"} for id "A1".
     */
    public final JsonObject buildDataRequest(String id) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("Data", id);
            return object;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取货源详情页回调
     */
    @Override
    public void onDetailResult(BaseResultData data) {
        // The generic result is serialized to JSON and parsed back as CreateBillBean to read its
        // typed fields. The remaining figure is quantity minus estimate, e.g. 50 - 10 shows "40吨".
        // The two stored totals feed the later quantity recomputation.
        if (ApiEndpoints.successCode == data.getState()) {
            CreateBillBean createBillBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateBillBean.class);
            orderNoText.setText(createBillBean.getData().getOrderId());
            productNameText.setText(createBillBean.getData().getProductName());
            orderNumText.setText(createBillBean.getData().getQuantity() + "吨");
            estimateQuantity = createBillBean.getData().getEstimateQuantity();
            totalQuantity = createBillBean.getData().getQuantity();
            estimateQuantityText.setText(createBillBean.getData().getEstimateQuantity() + "吨");
            allowanceText.setText(createBillBean.getData().getAllowance() + "吨");
            deliverAmountText.setText(createBillBean.getData().getDeliverAmount() + "吨");
            currentQuantityText.setText(createBillBean.getData().getQuantity() - createBillBean.getData().getEstimateQuantity() + "吨");
        } else {
            // A failed detail request shows the server message, and the header fields keep their
            // layout values.
            ToastUtils3.showToast(data.getMessage());
        }
    }

    /**
     * 获取车辆信息回调
     */
    @Override
    public void onBarsResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            // The result makes the same JSON round trip as the detail result. Unlike the detail
            // result, a failed state is ignored silently, so barsBean stays null and search stays
            // inert.
            barsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateBillBarsBean.class);
            barAdapter.setNewData(barsBean.getData());
        }
    }

    /**
     * 提交结果回调
     */
    @Override
    public void onSubmitResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            ToastUtils3.showToast("创建成功");
            // Result code 102 tells the calling screen that a bill was created, so it can refresh.
            setResult(102);
            finish();
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }
}
