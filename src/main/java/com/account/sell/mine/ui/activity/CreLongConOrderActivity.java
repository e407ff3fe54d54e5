/*
 * Drives a screen that creates an order under a long-term agreement and, for offline orders,
 * carries it through payment and order-status polling. initData reads the agreement, product,
 * warehouse and offline flag from the launching Intent and requests the order details. showResult1
 * fills the views and sets unitPrice, which amountWatcher multiplies by the typed tonnage into
 * totalMoney. The pay button calls createOrder, and showResult5 then either hands an online order
 * to StandardProductPayActivity or chains the offline steps: balance lookup in showResult3,
 * payment in showResult4, and two-second status polling in showResult2. The builder methods wrap
 * each request body under a "Data" key, and orderId, vcode and pollHandler carry state between
 * these asynchronous callbacks.
 */
package com.account.sell.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CreOrderLongAgreeBean;
import com.account.sell.sellaccount.bean.ChuOrderInfoBean;
import com.account.sell.sellaccount.bean.CreateOrderDetailBean;
import com.account.sell.sellaccount.bean.SapBalanceForCreateOrderBean;
import com.account.sell.sellaccount.ui.activity.CallBackResultActivity;
import com.account.sell.sellaccount.ui.activity.StandardProductPayActivity;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.math.BigDecimal;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CreLongConOrderContract;
import unnamed.CreLongConOrderModule;
import unnamed.CreLongConOrderPresenter;
import unnamed.DaggerCreLongConOrderComponent;
import unnamed.DeviceIdProvider2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PayPasswordDialog;
import unnamed.ToastUtils3;

public class CreLongConOrderActivity extends WEActivity<CreLongConOrderPresenter> implements CreLongConOrderContract.RequestView {
    public TextView companyText;
    public ImageView productImage;
    public TextView nameText;
    public TextView warehouseText;
    public TextView priceLabelText;
    public TextView priceText;
    /**
     * Per-ton price used for totals. showResult1 sets it: online it is T_Price less
     * CXPreferentialPrice when a preference exists, and offline it is getPrice(). It stays 0 until
     * that response arrives, so amounts typed earlier give a total of 0.
     */
    public double unitPrice;
    /**
     * Written only by amountWatcher as unitPrice times the typed amount. The offline pay check
     * compares it with the balance, so it reflects the last input that parsed.
     */
    public double totalMoney;
    public LinearLayout depositLayout;
    public TextView depositText;
    public EditText numEdit;
    public TextView longDiscountText;
    public TextView discountPriceText;
    public TextView orderNumText;
    public TextView moneyText;
    public TextView payText;
    /**
     * Set from the password dialog for offline orders and reused later by showResult3 when it
     * builds the pay request. It therefore has to survive from the click through the createOrder
     * and balance callbacks.
     */
    public String vcode = "";
    /**
     * Filled in showResult5 for offline orders before the balance request. Every later poll sends
     * this value through wrapData, so an empty value would poll with an empty Data field.
     */
    public String orderId = "";
    /**
     * Created with the no-argument constructor while the activity is built, so it binds to the
     * main looper. onDestroy clears it so pending polls do not fire after the screen is gone.
     */
    private final Handler pollHandler = new Handler();

    public String agreementId;
    public String productId;
    public String warehouseId;
    public boolean isOffline;

    /**
     * Null until showResult1 succeeds. The offline click path checks it both before and after the
     * password dialog, and the offline branch of the watcher reads it without a check.
     */
    public CreateOrderDetailBean orderDetail;

    // 购买数量输入框监听
    public TextWatcher amountWatcher = new TextWatcher() {

        public CharSequence previousText;
        public int start;
        public int count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Only previousText is recorded; the start and count fields are never assigned here.
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    String trimmedText = s.toString();
                    int pointIndex = trimmedText.indexOf(".");
                    // pointIndex > 0 skips an input that starts with ".", so ".1234" is not
                    // trimmed. For "1.2345": pointIndex is 1, and 6 − 1 − 1 = 4 > 3, so the
                    // character at index 5 is deleted, giving "1.234".
                    if (pointIndex > 0 && trimmedText.length() - pointIndex - 1 > 3) {
                        // 如果小数点后超过三位，则删除多余的位数
                        ToastUtils3.show("最多保留小数点后三位");
                        // Editing the Editable inside afterTextChanged fires the watcher again.
                        // That second pass sees the shortened text, takes the else branch and
                        // recomputes the totals.
                        s.delete(pointIndex + 4, pointIndex + 5);
                    } else {
                        // Example: unitPrice 480 and input "2.5" give 1200.0, shown as "¥ 1200.0"
                        // and "2.5 吨". An input that fails to parse, such as a lone ".", throws,
                        // is printed by the catch, and leaves the earlier totals in place.
                        BigDecimal d1 = new BigDecimal(unitPrice);
                        BigDecimal d2 = new BigDecimal(String.valueOf(s));
                        totalMoney = d1.multiply(d2).doubleValue();
                        moneyText.setText("¥ " + totalMoney);

                        orderNumText.setText(s + " 吨");

                        // Online, unitPrice already holds the discounted per-ton price, so it is
                        // shown as is. Offline, unitPrice is the getPrice() value, so the
                        // discounted price is computed again from T_Price.
                        if (!isOffline) {
                            BigDecimal xDiscount = new BigDecimal(unitPrice);
                            discountPriceText.setText(xDiscount.doubleValue() + "元/吨");
                        } else {
                            // orderDetail is read without a null check here. Input typed before
                            // showResult1 succeeds would throw and be swallowed by the catch
                            // below.
                            if (!TextUtils.isEmpty(orderDetail.getData().getCXPreferentialPrice())) {
                                BigDecimal d3 = new BigDecimal(orderDetail.getData().getProductInfo().getT_Price());
                                BigDecimal d4 = new BigDecimal(orderDetail.getData().getCXPreferentialPrice());

                                // Offline the discounted figure is T_Price − CXPreferentialPrice
                                // per ton, e.g. 500 − 20 shows "480.0元/吨".
                                discountPriceText.setText(d3.subtract(d4).doubleValue() + "元/吨");
                            } else {
                                discountPriceText.setText(orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 构建请求参数
    public final JsonObject buildLongOrderData(String xAgreementId, String xProductId, String xPurchaseNum, String xWarehouseId, boolean xIsOffline, String xVcode) {
        // Builds {"Data":{...}} for createOrder. PaymentType "0" and DeliveryType 0 are fixed, and
        // User, PreferencePrice and CustomNo are sent empty. Num carries the trimmed text exactly
        // as typed, for example "2.5".
        JsonObject st = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("LongAgreementId", xAgreementId);
            data.addProperty("ProductId", xProductId);
            data.addProperty("Num", xPurchaseNum);
            data.addProperty("PaymentType", "0");
            data.addProperty("WarehouseId", xWarehouseId);
            data.addProperty("User", "");
            data.addProperty("DeliveryType", 0);
            data.addProperty("PreferencePrice", "");
            data.addProperty("IsOffline", xIsOffline);
            data.addProperty("CustomNo", "");
            data.addProperty("Vcode", xVcode);

            st.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return st;
    }

    // 构建请求参数
    public final JsonObject buildOrderDetailParams(String xProductId, String xWarehouseId, boolean xIsOffline, String xLongId) {
        // Body for the order-detail request sent from initData. The agreement id goes under the
        // key "LongaremmentId", spelled exactly as it stands here.
        JsonObject st = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("ProductId", xProductId);
            data.addProperty("WarehouseId", xWarehouseId);
            data.addProperty("IsOffline", xIsOffline);
            data.addProperty("LongaremmentId", xLongId);
            st.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return st;
    }

    // 构建请求参数
    public final JsonObject wrapData(String orderId) {
        // Here "Data" is the bare order id string rather than an object, for example
        // {"Data":"<orderId>"}. Both polling paths send this as the order-info request.
        JsonObject st = new JsonObject();
        try {
            st.addProperty("Data", orderId);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return st;
    }

    // 构建请求参数
    public final JsonObject buildOrderIdsParams(JsonArray orderIds, boolean xIsOffline) {
        // Sent only from showResult5 on the offline path, with a one-element ids array and OffLine
        // set to true.
        JsonObject st = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.add("ids", orderIds);
            data.addProperty("OffLine", xIsOffline);
            st.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return st;
    }

    // 构建请求参数
    public final JsonObject buildPayParams(JsonArray orderNos, String loginPortId, String vcode) {
        // The caller passes the first order id and the first payment entry's Id from the balance
        // response, along with the vcode captured at the password dialog.
        JsonObject st = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.add("OrderNos", orderNos);
            data.addProperty("LoginPortId", loginPortId);
            data.addProperty("Vcode", vcode);
            st.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return st;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        // inject(this) fills this activity's injected members. The module receives this activity
        // as the contract view, so that is where the presenter delivers its showResult callbacks.
        DaggerCreLongConOrderComponent.builder()
            .appComponent(appComponent2)
            .module(new CreLongConOrderModule(this))
            .build()
            .inject(this);
    }

    @Override
    public String getTitleText() {
        return "创建订单";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Removes any pending poll Runnable. Without this, a postDelayed callback could call the
        // presenter after the activity is destroyed.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cre_long_con_order;
    }

    @Override
    public void bindViews() {
        super.bindViews();

        companyText = (TextView) findViewById(R.id.tv_company);
        productImage = (ImageView) findViewById(R.id.iv_product_img);
        nameText = (TextView) findViewById(R.id.tv_name);
        warehouseText = (TextView) findViewById(R.id.tv_warehouse);
        priceLabelText = (TextView) findViewById(R.id.tv_price_text);
        priceText = (TextView) findViewById(R.id.tv_price);
        depositLayout = (LinearLayout) findViewById(R.id.ll_deposit);
        depositText = (TextView) findViewById(R.id.tv_deposit);
        numEdit = (EditText) findViewById(R.id.et_num);
        longDiscountText = (TextView) findViewById(R.id.tv_long_discount);
        discountPriceText = (TextView) findViewById(R.id.tv_discount_price);
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        moneyText = (TextView) findViewById(R.id.tv_money);
        payText = (TextView) findViewById(R.id.tv_pay);
    }

    @Override
    public void initData() {
        // The agreement id arrives under the extra "id". A missing extra yields null, which is
        // then sent in both request bodies.
        agreementId = getIntent().getStringExtra("id");
        productId = getIntent().getStringExtra("ProductId");
        warehouseId = getIntent().getStringExtra("WarehouseId");
        isOffline = getIntent().getBooleanExtra("IsOffline", false);

        // The dialog opened here stays up until a later callback calls hideLoading; showResult1
        // itself never hides it.
        showLoading();
        presenter.requestOrderDetail(buildOrderDetailParams(productId, warehouseId, isOffline, agreementId));
    }

    @Override
    public void initListener() {
        numEdit.addTextChangedListener(amountWatcher);
        payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects empty input, a lone ".", and any value ≤ 0, so "0.000" is refused. The
                // watcher has already limited the input to three decimals.
                if (TextUtils.isEmpty(numEdit.getText()) || ".".equals(numEdit.getText().toString().trim()) || Double.valueOf(numEdit.getText().toString()) <= 0) {
                    ToastUtils3.show("请输入购买数量");
                } else {
                    if (isOffline) {
                        if (orderDetail != null) {
                            // The balance is checked only when orderDetail is loaded. If it is
                            // null, the dialog still opens and the null check in the password
                            // listener stops the order instead.
                            if (orderDetail.getData().getBalance() < totalMoney) {
                                ToastUtils3.show("余额不足，请充值！" + orderDetail.getData().getBalance());
                                return;
                            }
                        }
                        // 下单请求
                        PayPasswordDialog dialog = new PayPasswordDialog(CreLongConOrderActivity.this);
                        dialog.show();
                        dialog.setOnPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                            @Override
                            public void onPasswordEntered(String userPwd) {
                                // Stored in the field, not a local variable, because showResult3
                                // later reuses it for the pay request. It is assigned even when
                                // the null check below returns early.
                                vcode = DeviceIdProvider2.encode(userPwd);

                                if (orderDetail == null) {
                                    ToastUtils3.show("当前页面数据有误，请退出重试");
                                    return;
                                }

                                showLoading();
                                presenter.createOrder(buildLongOrderData(
                                        agreementId,
                                        productId,
                                        numEdit.getText().toString().trim(),
                                        warehouseId,
                                        isOffline,
                                        vcode));

                                // Only dismissed after createOrder is queued. An early return on a
                                // null orderDetail leaves the dialog open.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // 下单请求
                        showLoading();
                        // The online path skips the balance check and the password dialog and
                        // sends an empty Vcode. Payment for it happens in
                        // StandardProductPayActivity, which showResult5 opens.
                        presenter.createOrder(buildLongOrderData(
                                agreementId,
                                productId,
                                numEdit.getText().toString().trim(),
                                warehouseId,
                                isOffline,
                                ""));
                    }
                }
            }
        });
    }

    @Override
    public void showResult1(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            // Serialises the generic response back to JSON and parses it as CreateOrderDetailBean.
            // That is how a typed view of the same payload is obtained here and in the other
            // callbacks.
            orderDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateOrderDetailBean.class);
            if (orderDetail.getData().getProductInfo().getImages() != null && orderDetail.getData().getProductInfo().getImages().size() > 0) {
                // Only the first image is loaded, and its relative path is appended to
                // ApiEndpoints.mapiBaseUrl().
                Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + orderDetail.getData().getProductInfo().getImages().get(0)).into(productImage);
            }
            nameText.setText(orderDetail.getData().getProductInfo().getName());
            if (!isOffline) {
                if (!TextUtils.isEmpty(orderDetail.getData().getCXPreferentialPrice())) {
                    // Example: T_Price 500 and CXPreferentialPrice 20 give unitPrice 480.0. The
                    // views then show "20元/吨" as the discount, "500元/吨" as the price and
                    // "480.0元/吨" as the discounted price.
                    unitPrice = new BigDecimal(orderDetail.getData().getProductInfo().getT_Price()).subtract(new BigDecimal(orderDetail.getData().getCXPreferentialPrice())).doubleValue();
                    longDiscountText.setText(orderDetail.getData().getCXPreferentialPrice() + "元/吨");
                    priceText.setText(orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                    discountPriceText.setText(unitPrice + "元/吨");
                } else {
                    longDiscountText.setText("暂无优惠");
                    unitPrice = Double.valueOf(orderDetail.getData().getProductInfo().getT_Price());
                    priceText.setText(orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                    discountPriceText.setText(orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                }
            } else {
                // Offline, the total is based on getPrice(). The label is switched to "定金", and
                // T_Price is shown in the separate deposit row that becomes visible here.
                unitPrice = orderDetail.getData().getProductInfo().getPrice();
                priceLabelText.setText("定金");
                priceText.setText("¥ " + orderDetail.getData().getProductInfo().getPrice());
                depositLayout.setVisibility(View.VISIBLE);
                depositText.setText("¥ " + orderDetail.getData().getProductInfo().getT_Price());

                if (!TextUtils.isEmpty(String.valueOf(orderDetail.getData().getProductInfo().getT_Price()))) {
                    if (!TextUtils.isEmpty(orderDetail.getData().getCXPreferentialPrice())) {
                        BigDecimal xD = new BigDecimal(orderDetail.getData().getProductInfo().getT_Price());
                        BigDecimal xDP = new BigDecimal(orderDetail.getData().getCXPreferentialPrice());
                        longDiscountText.setText(orderDetail.getData().getCXPreferentialPrice() + "元/吨");
                        discountPriceText.setText(xD.subtract(xDP).doubleValue() + "元/吨");
                    } else {
                        longDiscountText.setText("暂无优惠");
                        discountPriceText.setText(orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                    }
                }
            }

            companyText.setText(orderDetail.getData().getProductInfo().getEnterpriseName());
            warehouseText.setText(orderDetail.getData().getWarehouseName());

        } else {
            ToastUtils3.show("数据有误，请退出重试");
        }
    }

    @Override
    public void showLoading() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this reads loadingDialog without a null check.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        // The Intent is logged and then passed to ToastUtils3.startActivity instead of this
        // activity's own startActivity.
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showResult2(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            ChuOrderInfoBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ChuOrderInfoBean.class);
            try {
                // Status 1 or 2 and status −5 lead to the same result screen with isSuccess set to
                // true. Any other status keeps the polling going.
                if (1 == bean.getData().getOrderEntity1().getOrderStatus() || 2 == bean.getData().getOrderEntity1().getOrderStatus()) {
                    hideLoading();

                    Intent intent = new Intent(CreLongConOrderActivity.this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the
                    // new screen, so its result reaches whoever launched this screen once finish()
                    // runs.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else if (-5 == bean.getData().getOrderEntity1().getOrderStatus()) {
                    hideLoading();

                    Intent intent = new Intent(CreLongConOrderActivity.this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else {
                    // 延迟两秒继续轮询
                    pollHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.requestOrderInfo(wrapData(orderId));
                        }
                    }, 2000);
                }
            } catch (Exception e) {
                hideLoading();
                ToastUtils3.show("数据有误，请重试");
            }
        } else {
            hideLoading();

            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void showResult3(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            SapBalanceForCreateOrderBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SapBalanceForCreateOrderBean.class);
            try {
                JsonArray objs = new JsonArray();
                // Only element 0 of orders and of payment is used. An empty list throws, which the
                // catch turns into a toast and finish(); the loading dialog is not hidden on that
                // path.
                objs.add(String.valueOf(bean.getData().getOrders().get(0).getOrderId()));
                presenter.pay(buildPayParams(objs, bean.getData().getPayment().get(0).getId(), vcode));
            } catch (Exception e) {
                ToastUtils3.show("数据有误，退出重试");

                finish();
            }
        } else {
            hideLoading();

            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void showResult4(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            // 延迟两秒轮询
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.requestOrderInfo(wrapData(orderId));
                }
            }, 2000);
        } else {
            hideLoading();

            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void showResult5(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            CreOrderLongAgreeBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreOrderLongAgreeBean.class);

            if (isOffline) {
                JsonArray arr = new JsonArray();
                arr.add(bean.getData().getOrderId());
                // Saved before the balance request so that the later polls in showResult4 and
                // showResult2 query this order.
                orderId = bean.getData().getOrderId();

                presenter.requestSapBalance(buildOrderIdsParams(arr, true));
            } else {
                hideLoading();

                Intent intent = new Intent(CreLongConOrderActivity.this, StandardProductPayActivity.class);
                // The online order id is passed under "id". The forward-result flag lets the pay
                // screen answer this screen's caller once finish() closes this one.
                intent.putExtra("id", bean.getData().getOrderId());
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        } else {
            hideLoading();

            ToastUtils3.show(data.getMessage());
        }
    }
}
