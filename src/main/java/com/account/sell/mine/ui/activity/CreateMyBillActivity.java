/*
 * Builds a lading bill against one order. initData reads the order figures from the launching
 * intent, shows them, and asks the presenter for the order's bars, which come back through
 * showBars into a three-column grid. Tapping a bar adds it as a row in the bill list, and the plus
 * icon adds an empty row; the search button filters the cached bars by plate text. Each edit in a
 * row recomputes the estimate and remaining labels from the row weights. Submit checks every row,
 * packs the rows into a JSON array and sends it through loadSecond, and onBillCreated closes the
 * screen with result 102 on success.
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
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BarListAdapter;
import unnamed.BillPresenter2;
import unnamed.CreateBillAdapter;
import unnamed.CreateMyBillContract;
import unnamed.CreateMyBillModule;
import unnamed.DaggerCreateMyBillComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

/**
 * initListener registers listeners on billAdapter and barAdapter, which initData creates, so
 * initData has to run before initListener. Both methods also read view fields that only bindViews
 * fills.
 */
public class CreateMyBillActivity extends WEActivity<BillPresenter2> implements CreateMyBillContract.View {

    public TextView orderNoView;
    public TextView productNameView;
    public TextView orderNumView;
    public TextView estimateView;
    public TextView orderAView;
    public TextView allowanceView;
    public TextView deliverAmountView;
    public TextView currentQuantityText;
    public ImageView addBarIcon;
    public RecyclerView billRecycler;
    public RecyclerView barRecycler;
    public EditText carNoInput;
    public TextView searchView;
    public TextView addView;

    /**
     * Holds "" until initData overwrites it with the "orderId" extra; getStringExtra gives null
     * when that extra is absent.
     */
    public String orderId = "";
    public String productName;
    public double orderNum;
    /**
     * Quantity already estimated for the order, taken from the intent. Typed row weights are added
     * on top of it for display, but only initData assigns it.
     */
    public double estimateQuantity;
    public double qtyQuantity;

    public CreateBillAdapter billAdapter;
    public LinearLayoutManager billLayoutManager;
    public GridLayoutManager barLayoutManager;
    public BarListAdapter barAdapter;

    /**
     * Full bar list from the last successful showBars. The search filter always works from this
     * copy, so clearing the search restores every bar; while it is null, search does nothing.
     */
    public CreateBillBarsBean barsBean;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the Dagger component around a module that receives this view and injects this
        // activity's dependencies.
        DaggerCreateMyBillComponent.builder().appComponent(appComponent).createMyBillModule(new CreateMyBillModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_create_bill;
    }

    @Override
    public String getTitleText() {
        return "创建提货单";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        orderAView.setVisibility(View.GONE);
        allowanceView.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");
        productName = getIntent().getStringExtra("productName");
        // Missing numeric extras default to 0.
        orderNum = getIntent().getDoubleExtra("orderNum", 0);
        estimateQuantity = getIntent().getDoubleExtra("estimateQuantity", 0);
        qtyQuantity = getIntent().getDoubleExtra("qtyQuantity", 0);

        orderNoView.setText(orderId);
        productNameView.setText(productName);
        orderNumView.setText(orderNum + "吨");
        estimateView.setText(estimateQuantity + "吨");
        deliverAmountView.setText(qtyQuantity + "吨");
        // Remaining quantity is orderNum minus estimateQuantity, done in BigDecimal built from the
        // decimal strings. So 0.3 minus 0.1 shows 0.2 rather than the binary result
        // 0.19999999999999998.
        currentQuantityText.setText(new BigDecimal(String.valueOf(orderNum)).subtract(new BigDecimal(String.valueOf(estimateQuantity))).doubleValue() + "吨");
        billLayoutManager = new LinearLayoutManager(this);
        billRecycler.setLayoutManager(billLayoutManager);
        billAdapter = new CreateBillAdapter(this);
        billRecycler.setAdapter(billAdapter);
        billRecycler.setItemAnimator(new DefaultItemAnimator());

        // Three bars per row, scrolling vertically.
        barLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        barRecycler.setLayoutManager(barLayoutManager);
        barAdapter = new BarListAdapter(this, R.layout.item_bar_list);
        barRecycler.setAdapter(barAdapter);
        showLoading();
        // The request body is {"Data": orderId}, and the reply returns through showBars.
        presenter.loadBars(buildBillData(orderId));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        orderNoView = findViewById(R.id.tv_orderno);
        productNameView = findViewById(R.id.tv_product_name);
        orderNumView = findViewById(R.id.tv_order_num);
        estimateView = findViewById(R.id.tv_estimate_quantity);
        orderAView = findViewById(R.id.tv_order_a);
        allowanceView = findViewById(R.id.tv_order_allowance);
        deliverAmountView = findViewById(R.id.tv_deliver_amount);
        currentQuantityText = findViewById(R.id.tv_current_quantity);

        addBarIcon = findViewById(R.id.iv_add_bar);
        billRecycler = findViewById(R.id.recyclerview);
        barRecycler = findViewById(R.id.recyclerview_bar);
        carNoInput = findViewById(R.id.et_car);
        searchView = findViewById(R.id.tv_search);
        addView = findViewById(R.id.tv_add);
    }

    @Override
    public void initListener() {
        /**
         * bar 条目点击
         */
        barAdapter.setOnBarClickListener(new BarListAdapter.OnBarClickListener() {
            @Override
            public void onBarClick(CreateBillBarsBean.DataBean dataBean) {
                // Inserting at index size appends at the end. Clearing the error flag and
                // redrawing removes highlights left by a failed submit.
                billAdapter.addItem(billAdapter.getData().size(), dataBean);
                if (billAdapter.isShowError()) {
                    billAdapter.setShowError(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });

        addBarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank row at the end for manual entry, with the same error reset as a
                // bar tap.
                billAdapter.addEmptyItem(billAdapter.getData().size());
                if (billAdapter.isShowError()) {
                    billAdapter.setShowError(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * bill 字段输入计算监听
         */
        billAdapter.setOnQuantityChangeListener(new CreateBillAdapter.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(String str) {
                // Totals the weights typed into all rows. Empty or unparsable fields count as zero. Only the
                // labels change; estimateQuantity itself stays at the value from the intent.
                double qn = 0;
                for (CreateBillBarsBean.DataBean dataBean : billAdapter.getData()) {
                    if (!TextUtils.isEmpty(dataBean.getQualiatity())) {
                        try {
                            qn += Double.valueOf(dataBean.getQualiatity());
                        } catch (NumberFormatException e) {
                            // Partial input such as "." counts as zero until it is complete.
                        }
                    }
                }
                // With orderNum 30, estimateQuantity 10 and rows of 5 and 7.5, qn is 12.5. The
                // estimate label then shows 22.5 and the remaining label 7.5, and BigDecimal keeps
                // these sums free of binary rounding.
                BigDecimal qnB = new BigDecimal(String.valueOf(qn));
                BigDecimal estimateB = new BigDecimal(String.valueOf(estimateQuantity));
                BigDecimal orderNumB = new BigDecimal(String.valueOf(orderNum));
                estimateView.setText(estimateB.add(qnB).doubleValue() + "吨");
                currentQuantityText.setText(orderNumB.subtract(estimateB.add(qnB)).doubleValue() + "吨");

            }
        });

        /**
         * 搜索车牌号
         */
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field restores the full cached list.
                if (TextUtils.isEmpty(carNoInput.getText())) {
                    if (barsBean != null) {
                        barAdapter.setNewData(barsBean.getData());
                    }
                } else {
                    if (barsBean != null) {
                        ArrayList<CreateBillBarsBean.DataBean> list = new ArrayList<>();
                        for (CreateBillBarsBean.DataBean data : barsBean.getData()) {
                            // Plain substring match on the trimmed input, case-sensitive; bars
                            // with no plate never match.
                            if (!TextUtils.isEmpty(data.getCarNo()) && data.getCarNo().contains(carNoInput.getText().toString().trim())) {
                                list.add(data);
                            }
                        }
                        barAdapter.setNewData(list);
                    }
                }
            }
        });

        /**
         * 提交
         */
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty bill is rejected before any row checks.
                if (billAdapter.getData().size() == 0) {
                    ToastUtils3.showToast("至少添加一个提货单信息");
                    return;
                }

                /**
                 * 参数校验
                 */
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
                    // Format checks run only after the three empty checks pass for this row. They
                    // do not set the error flag, and the toast names the row 1-based, so index 0
                    // is reported as row 1.
                    if (!StoreRater.isCarNumber(billAdapter.getData().get(i).getCarNo()))
                    {
                        ToastUtils3.showToast("第" + (i + 1) + "条提货单信息的车牌号填写错误，请修改后提交");
                        return;
                    }
                    if (!StoreRater.isIdCardNumber(billAdapter.getData().get(i).getContractsCardNumber()))
                    {
                        ToastUtils3.showToast("第" + (i + 1) + "条提货单信息的身份证号填写错误，请修改后提交");
                        return;
                    }
                }

                /**
                 * 请求
                 */
                showLoading();
                // One object per row, with the order number repeated in each; the weight is sent
                // as the typed string, not a parsed number.
                JsonArray jsonArray = new JsonArray();
                for (CreateBillBarsBean.DataBean sellBillBean : billAdapter.getData()) {
                    JsonObject object = new JsonObject();
                    object.addProperty("OrderNo", orderId);
                    object.addProperty("F_BillWeight", sellBillBean.getQualiatity());
                    // Driver name and phone are not checked above; Gson writes a null string as a
                    // JSON null.
                    object.addProperty("F_DriverName", sellBillBean.getName());
                    object.addProperty("F_DriverCardId", sellBillBean.getContractsCardNumber());
                    object.addProperty("F_CarId", sellBillBean.getCarNo());
                    object.addProperty("F_DriverPhone", sellBillBean.getPhoneNumber());
                    jsonArray.add(object);
                }
                // The result returns through onBillCreated.
                presenter.loadSecond(buildBillBody(orderId, jsonArray));
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are only logged on this screen, not shown.
        Logger3.i(msg);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showBars(BaseResultData baseResultData) {
        // Success is judged by getState here. Any other state leaves the grid and barsBean as they
        // were.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // Round-trips the generic result through Gson to turn its data into the typed bar
            // list.
            barsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CreateBillBarsBean.class);
            barAdapter.setNewData(barsBean.getData());
        }
    }

    @Override
    public void onBillCreated(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ToastUtils3.showToast("创建成功");
            // Result code 102 lets the caller detect a created bill; no data intent is attached.
            setResult(102);
            finish();
        } else {
            // On failure the server message is shown and the screen stays open so rows can be
            // corrected.
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    /**
     * Produces {"Data": id}; a null id is written as a JSON null.
     */
    public final JsonObject buildBillData(String id) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Data", id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Produces {"Data": {"F_LadingOrderId": id, "billItem": array}}, the body sent on submit.
     */
    public final JsonObject buildBillBody(String id, JsonArray array) {
        JsonObject json = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("F_LadingOrderId", id);
            data.add("billItem", array);
            json.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
}
