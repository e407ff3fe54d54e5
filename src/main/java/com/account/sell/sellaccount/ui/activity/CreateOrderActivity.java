/*
 * Places a single product order in one of two modes, chosen by the boolean "IsOffline" intent
 * extra. initData asks the presenter for preferences and order details. Its callbacks,
 * onPreferenceLoaded and onOrderDetailLoaded, fill shared fields such as orderDetailBean,
 * unitPrice and the chosen preference, and the quantity watcher turns those fields into the
 * displayed totals. The pay button validates input, reads a location and, for normal orders,
 * creates the order and hands off to StandardProductPayActivity. For offline orders it runs
 * checkQuantity, the verify-code dialog, createOrder, getSapBalance and payBySapBalance in turn,
 * then polls getOrderStatus every 2 seconds on pollHandler until a final status arrives.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.ChuOrderInfoBean;
import com.account.sell.sellaccount.bean.CreateOrderDetailBean;
import com.account.sell.sellaccount.bean.PreferenceBean;
import com.account.sell.sellaccount.bean.SapBalanceForCreateOrderBean;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CreateOrderComponent;
import unnamed.CreateOrderContract;
import unnamed.CreateOrderModule;
import unnamed.CreateOrderPresenter;
import unnamed.DeviceIdProvider2;
import unnamed.GsonUtils;
import unnamed.LoadingDialog;
import unnamed.LocationHelper;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.VerifyCodeDialog;

/**
 * @desc 创建订单
 */

public class CreateOrderActivity extends WEActivity<CreateOrderPresenter> implements CreateOrderContract.View, View.OnClickListener {

    //商品图片
    public ImageView productImage;
    //名称
    public TextView nameView;
    //价格
    public TextView priceLabelView;
    /**
     * Normal orders show the discounted unit price here; offline orders show the product Price
     * under the "定金" label.
     */
    public TextView priceView;
    //选择下单企业
    public LinearLayout selectCompanyLayout;
    //定金
    public LinearLayout depositLayout;
    /**
     * Inside depositLayout, which only the offline branch of onOrderDetailLoaded makes visible and
     * fills with T_Price.
     */
    public TextView depositView;
    //所属企业
    public TextView companyView;
    //所属仓库
    public TextView warehouseView;
    //购买数量
    public EditText numEdit;
    //单位
    public TextView unitView;
    //选择下单企业
    public TextView selectCompanyView;
    //选择经理
    public TextView selectManagerView;
    //优惠
    public TextView discountView;
    //支付
    public TextView payTypeView;
    //货物类型
    public TextView goodsTypeView;
    //金额
    public TextView moneyView;
    //立即支付
    public TextView payButton;
    //下拉图标
    public ImageView managerPullIcon;
    /**
     * Each arrow is switched to pull_up when its popup opens and back to pull_down in the popup's
     * dismiss listener.
     */
    public ImageView discountPullIcon;
    /**
     * Only offline orders open the pay-type popup, so only they switch this arrow to pull_up.
     */
    public ImageView payTypePullIcon;

    //商品ID
    public String productId;
    /**
     * Taken from the intent and sent in the preference, detail, and order-creation request bodies.
     */
    public String warehouseId;
    //经理选择项目
    public String[] managerOptions;
    //折扣选择
    public String[] discountOptions;
    //支付方式
    public String[] payTypeOptions = {"在线支付", "终端支付"};
    /**
     * Merged list of the three preference lists, filled in onOrderDetailLoaded; discountOptions is
     * built from it, and a chosen label is matched back to an entry by exact string.
     */
    public List<PreferenceBean.DataBean.PreferenceTypesBean> preferenceTypes = new ArrayList<>();
    //当前选项
    public int popupKind = -1;
    //支付方式
    public int payTypeIndex = 0;
    //下单企业ID
    public String companyId;
    //商品名称
    public String productName = "";

    /**
     * Set from the detail response on normal orders only and sent as "CustomNo" when the order is
     * created.
     */
    public String companyNo = "";
    public String[] itemNames;
    /**
     * Per-unit price after the chosen discount; the quantity watcher multiplies it by the entered
     * quantity to get totalAmount.
     */
    public double unitPrice;
    /**
     * Set to DJPrice on normal orders and multiplied by the quantity for depositAmount; offline
     * orders leave it at 0, so their deposit stays 0.
     */
    public double originalUnitPrice;
    public double depositAmount;
    /**
     * Offline orders compare it with the account balance before paying.
     */
    public double totalAmount;

    /**
     * Starts from the "SalesUserId" extra and is replaced by the id of the manager picked in the
     * popup; sent as "User".
     */
    public String salesUserId = "";
    //优惠金额
    public double preferenceAmount = 0;
    /**
     * Id, type and amount of the chosen preference; they stay at their defaults until a discount
     * is picked or auto-selected.
     */
    public String preferenceId = "";
    public int preferenceType;
    //离线订单
    public boolean offline;
    //定金
    public LinearLayout dingLayout;
    /**
     * Deposit total (originalUnitPrice × quantity) and the deposit notice, shown only for normal
     * orders.
     */
    public TextView dingMoneyView;
    public TextView dingTextView;

    /**
     * Zero until a location is read; a longitude still at 0 when the order is sent is replaced by
     * fixed fallback coordinates.
     */
    public double longitude;
    public double latitude;

    /**
     * Encoded code from the verify dialog; it is sent with createOrder and used again in the
     * payBySapBalance body, so it must be set before the balance step.
     */
    public String verifyCode = "";
    /**
     * Set in onOrderCreated for offline orders and sent with every status poll.
     */
    public String orderId = "";

    public PreferenceBean preferenceBean;
    public CreateOrderDetailBean orderDetailBean;
    /**
     * Raw detail response kept so onPreferenceLoaded can run onOrderDetailLoaded again when
     * preferences arrive second.
     */
    private BaseResultData orderDetailResult;
    /**
     * Created with the activity, so its status-poll runnables run on the thread that built it;
     * onDestroy clears them.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.layout_create_order;
    }

    @Override
    public void initView() {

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
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the component with a CreateOrderModule bound to this view and injects this
        // activity.
        CreateOrderComponent.builder()
                .appComponent(appComponent)
                .orderPresenterModule(new CreateOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are only logged, not shown to the user.
        Logger3.i(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void bindViews() {
        // The parent's binding runs first, then each widget is looked up from layout_create_order.
        super.bindViews();
        productImage = findViewById(R.id.iv_product_img);
        nameView = findViewById(R.id.tv_name);
        priceLabelView = findViewById(R.id.tv_price_text);
        priceView = findViewById(R.id.tv_price);
        selectCompanyLayout = findViewById(R.id.ll_select_company);
        depositLayout = findViewById(R.id.ll_deposit);
        depositView = findViewById(R.id.tv_deposit);
        companyView = findViewById(R.id.tv_company);
        warehouseView = findViewById(R.id.tv_warehouse);
        numEdit = findViewById(R.id.et_num);
        unitView = findViewById(R.id.tv_unit);
        selectCompanyView = findViewById(R.id.tv_select_company);
        selectManagerView = findViewById(R.id.tv_select_manager);
        discountView = findViewById(R.id.tv_discount);
        payTypeView = findViewById(R.id.tv_pay_type);
        goodsTypeView = findViewById(R.id.tv_goods_type);
        moneyView = findViewById(R.id.tv_money);
        payButton = findViewById(R.id.tv_pay);
        managerPullIcon = findViewById(R.id.iv_pull);
        discountPullIcon = findViewById(R.id.iv_pull1);
        payTypePullIcon = findViewById(R.id.iv_pull2);
        dingLayout = findViewById(R.id.ll_ding);
        dingMoneyView = findViewById(R.id.tv_ding_money);
        dingTextView = findViewById(R.id.tv_ding_text);


    }

    @Override
    public void initData() {
        // Missing string extras come back as null; the ids are then sent as null in the request
        // bodies.
        productId = getIntent().getStringExtra("ProductId");
        warehouseId = getIntent().getStringExtra("WarehouseId");
        productName = getIntent().getStringExtra("ProductName");
        salesUserId = getIntent().getStringExtra("SalesUserId");
        offline = getIntent().getBooleanExtra("IsOffline", false);

        if (!offline) {//判断是否是离线订单
            // Only normal orders read CompanyId; offline orders leave companyId null and hide the
            // company row.
            companyId = getIntent().getStringExtra("CompanyId");
            //普通订单，固定在线支付并显示定金
            payTypeView.setText("在线支付");
            payTypePullIcon.setVisibility(View.GONE);
            dingLayout.setVisibility(View.VISIBLE);
            dingTextView.setVisibility(View.VISIBLE);
        } else {//离线订单
            selectCompanyLayout.setVisibility(View.GONE);
        }
        // Preferences are requested before details; if they arrive after the details,
        // onPreferenceLoaded runs onOrderDetailLoaded again to merge them.
        presenter.getPreference(buildProductJson(productId, warehouseId));
        showLoading();
        if (!offline) {
            // Normal orders send CompanyId with IsOffline false; the offline body below omits
            // CompanyId.
            presenter.getOrderDetail(buildCompanyProductJson(productId, warehouseId, companyId, offline));
        } else {
            presenter.getOrderDetail(buildOfflineProductJson(productId, warehouseId, offline));
        }
    }

    @Override
    public void initListener() {
        // Every edit of the quantity recomputes totalAmount and depositAmount through textWatcher.
        numEdit.addTextChangedListener(textWatcher);

        selectManagerView.setOnClickListener(this);
        discountView.setOnClickListener(this);
        payTypeView.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Drops pending status polls so no getOrderStatus request is made after the screen is
        // gone.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Also called directly after a discount change or a preference merge, so the totals follow the
     * new unitPrice.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public CharSequence lastText;
        public int startIndex;
        public int countValue;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // An empty field leaves totalAmount and depositAmount at their previous values.
                if (!TextUtils.isEmpty(editable)) {
                    String temp = editable.toString();
                    int posDot = temp.indexOf(".");
                    // Only a dot after the first character is checked, so input such as ".1234"
                    // skips the decimal limit.
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 3) {
                            ToastUtils3.showToast("最多保留小数点后三位");
                            // Removes one character just past the third decimal; delete fires this
                            // watcher again, which trims further. "12.3457" becomes "12.345",
                            // whose nested call computes the totals before this call returns.
                            editable.delete(posDot + 4, posDot + 5);
                            return;
                        }
                    }

                    // unitPrice goes through BigDecimal(double), while the quantity is parsed from
                    // text; for example 100.5 × "2.5" gives 251.25. Text that is not a number,
                    // such as ".", throws and is caught, so the old totals stay.
                    BigDecimal bigDecimal1 = new BigDecimal(unitPrice);
                    BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(editable));
                    totalAmount = bigDecimal1.multiply(bigDecimal2).doubleValue();
                    moneyView.setText("¥ " + totalAmount);

                    // For example originalUnitPrice 50 × quantity "3" gives 150.0 in
                    // dingMoneyView.
                    BigDecimal bigDecimal3 = new BigDecimal(originalUnitPrice);
                    depositAmount = bigDecimal3.multiply(bigDecimal2).doubleValue();
                    dingMoneyView.setText("¥ " + depositAmount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_manager:
                if (orderDetailBean == null) {
                    ToastUtils3.showToast("数据有误");
                    return;
                }
                // Managers come from the users list in the detail response; an empty list shows
                // "暂无数据" and opens nothing.
                if (orderDetailBean.getData().getUsers().size() <= 0) {
                    ToastUtils3.showToast("暂无数据");
                    return;
                }
                // The option array is rebuilt from the user labels on each open, so its index
                // matches the popup position.
                managerOptions = new String[orderDetailBean.getData().getUsers().size()];
                for (int i = 0; i < orderDetailBean.getData().getUsers().size(); i++) {
                    managerOptions[i] = orderDetailBean.getData().getUsers().get(i).getLabel();
                }
                managerPullIcon.setImageResource(R.mipmap.pull_up);
                showPopupList(selectManagerView, managerOptions);
                break;
            case R.id.tv_discount:
                // Offline orders never open the discount popup.
                if (offline) {//离线订单
                    return;
                }
                if (preferenceBean == null) {
                    ToastUtils3.showToast("数据有误");
                    return;
                }
                if (preferenceTypes.size() <= 0) {
                    ToastUtils3.showToast("暂无数据");
                    return;
                }
                discountOptions = new String[preferenceTypes.size()];
                for (int i = 0; i < preferenceTypes.size(); i++) {
                    // Labels take the form "name-减price元"; the popup listener finds the entry
                    // again by rebuilding this exact string.
                    discountOptions[i] = preferenceTypes.get(i).getName() + "-减" + preferenceTypes.get(i).getPrice() + "元";
                }
                discountPullIcon.setImageResource(R.mipmap.pull_up);
                showPopupList(discountView, discountOptions);
                break;
            case R.id.tv_pay_type:
                // Normal orders keep the fixed "在线支付" text and ignore taps here.
                if (offline) {//离线订单可选择支付方式
                    payTypePullIcon.setImageResource(R.mipmap.pull_up);
                    showPopupList(payTypeView, payTypeOptions);
                }
                break;
            case R.id.tv_pay:
                // Checks run in this order and stop at the first failing one; selectCompanyView
                // and discountView are filled by onOrderDetailLoaded, so they pass once details
                // have loaded.
                if (TextUtils.isEmpty(numEdit.getText())) {
                    ToastUtils3.showToast("请输入购买数量");
                    return;
                }
                if (!offline && TextUtils.isEmpty(selectCompanyView.getText())) {
                    ToastUtils3.showToast("请选择下单企业");
                    return;
                }
                if (!offline && TextUtils.isEmpty(discountView.getText())) {
                    ToastUtils3.showToast("请选择优惠");
                    return;
                }
                if (offline && TextUtils.isEmpty(payTypeView.getText())) {
                    ToastUtils3.showToast("请选择支付方式");
                    return;
                }
                // The balance and limit checks are skipped while orderDetailBean is still null.
                if (offline && orderDetailBean != null && orderDetailBean.getData().getBalance() < totalAmount) {
                    ToastUtils3.showToast("余额不足，请充值！" + orderDetailBean.getData().getBalance());
                    return;
                }
                // The entered quantity may not exceed SingeLimitCount from the detail response.
                if (offline && orderDetailBean != null && Double.valueOf(numEdit.getText().toString()) > orderDetailBean.getData().getSingeLimitCount()) {
                    ToastUtils3.showToast("当前最多可购买" + orderDetailBean.getData().getSingeLimitCount());
                    return;
                }


                // Both branches ask for fine location; a denied request only shows a toast and
                // sends nothing.
                if (!offline) {
                    rxPermissions.request("android.permission.ACCESS_FINE_LOCATION")
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {//已授权
                                        // The cached fix with the best accuracy is tried first;
                                        // LocationHelper is used only when no provider has one.
                                        Location location = findBestLocation((LocationManager) getSystemService(Context.LOCATION_SERVICE));
                                        Logger2.log("Lihua", "location=" + location);
                                        if (location != null) {
                                            longitude = location.getLongitude();
                                            latitude = location.getLatitude();
                                        } else {//可能没有启动GPS和网络定位
                                            LocationHelper.requestLocation(CreateOrderActivity.this, new LocationHelper.LocationCallback() {
                                                @Override
                                                public void onLocation(Location location) {
                                                    longitude = location.getLongitude();
                                                    latitude = location.getLatitude();
                                                }

                                                @Override
                                                public void onError(String error) {
                                                    // On a location error, fixed fallback coordinates
                                                    // are used.
                                                    latitude = 36.704468;
                                                    longitude = 119.178802;
                                                }
                                            });
                                        }
                                        // A longitude still at 0 here also falls back to the fixed
                                        // coordinates before the request is built.
                                        if (longitude == 0) {
                                            latitude = 36.704468;
                                            longitude = 119.178802;
                                        }
                                        showLoading();
                                        // Normal order body: PayType 1, payTypeIndex (0, since
                                        // this mode never opens the pay-type popup), the chosen
                                        // preference, IsOffline false, companyNo as CustomNo, an
                                        // empty Vcode and companyId. Reads OrderKey from
                                        // orderDetailBean, so details must have loaded.
                                        presenter.createOrder(buildOrderJson(longitude, latitude, productId, numEdit.getText().toString(), 1, payTypeIndex, warehouseId, salesUserId, orderDetailBean.getData().getOrderKey(), preferenceId, preferenceType, preferenceAmount, false, companyNo, "", companyId));
                                    } else {
                                        ToastUtils3.showToast("要授权位置权限哦！");
                                    }
                                }
                            });
                } else {
                    // Offline orders create nothing yet: checkQuantity runs first and
                    // onQuantityChecked continues the flow.
                    rxPermissions.request("android.permission.ACCESS_FINE_LOCATION")
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {//已授权
                                        Location location = findBestLocation((LocationManager) getSystemService(Context.LOCATION_SERVICE));
                                        if (location != null) {
                                            longitude = location.getLongitude();
                                            latitude = location.getLatitude();
                                        } else {//可能没有启动GPS和网络定位
                                            LocationHelper.requestLocation(CreateOrderActivity.this, new LocationHelper.LocationCallback() {
                                                @Override
                                                public void onLocation(Location location) {
                                                    longitude = location.getLongitude();
                                                    latitude = location.getLatitude();
                                                }

                                                @Override
                                                public void onError(String error) {
                                                    latitude = 36.704468;
                                                    longitude = 119.178802;
                                                }
                                            });
                                        }
                                        if (longitude == 0) {
                                            latitude = 36.704468;
                                            longitude = 119.178802;
                                        }
                                        showLoading();
                                        presenter.checkQuantity(buildQuantityJson(productId, numEdit.getText().toString()));
                                    } else {
                                        ToastUtils3.showToast("要授权位置权限哦！");
                                    }
                                }
                            });
                }


                break;
        }
    }


    /**
     * Goes over the enabled providers and keeps the last known fix with the smallest accuracy
     * radius; for example gps at 20 m beats network at 50 m. Returns null when no enabled provider
     * has a cached fix.
     */
    public final Location findBestLocation(LocationManager locationManager) {
        Location bestLocation = null;
        for (String provider : locationManager.getProviders(true)) {
            Location myLocation = locationManager.getLastKnownLocation(provider);
            if (myLocation != null) {
                if (bestLocation == null || (myLocation.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = myLocation;
                }
            }
        }
        return bestLocation;
    }

    public void showPopupList(View anchor, String[] datas) {
        // Reset so a popup closed without a choice leaves -1, which makes onDismiss reset every
        // arrow.
        popupKind = -1;
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, datas);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The anchor view's id decides which option array the clicked position indexes and
                // which fields are updated.
                switch (anchor.getId()) {
                    case R.id.tv_select_manager:
                        popupKind = 0;
                        selectManagerView.setText(managerOptions[position]);

                        for (int i = 0; i < orderDetailBean.getData().getUsers().size(); i++) {
                            managerOptions[i] = orderDetailBean.getData().getUsers().get(i).getLabel();
                        }

                        // The picked label is matched back to a user to get its id; if labels
                        // repeat, the last match wins.
                        for (CreateOrderDetailBean.DataBean.UsersBean item : orderDetailBean.getData().getUsers()) {
                            if (managerOptions[position].equals(item.getLabel())) {
                                salesUserId = item.getId();
                            }
                        }
                        break;
                    case R.id.tv_discount:
                        popupKind = 1;
                        discountView.setText(discountOptions[position]);
                        for (PreferenceBean.DataBean.PreferenceTypesBean item : preferenceTypes) {
                            if (discountOptions[position].equals(item.getName() + "-减" + item.getPrice() + "元")) {
                                // The discounted unit price is product Price minus the preference
                                // price, for example 500 − 20 = 480; originalUnitPrice is left as
                                // it was, so the deposit does not change.
                                BigDecimal bigDecimal1 = new BigDecimal(orderDetailBean.getData().getProductInfo().getPrice());
                                BigDecimal bigDecimal2 = new BigDecimal(item.getPrice());
                                unitPrice = bigDecimal1.subtract(bigDecimal2).doubleValue();
                                priceView.setText("¥ " + unitPrice);
                                // Recomputes the totals with the new unitPrice and the quantity
                                // already entered.
                                textWatcher.afterTextChanged(numEdit.getText());

                                preferenceAmount = item.getPrice();
                                preferenceId = item.getId();
                                preferenceType = item.getType();
                            }
                        }
                        break;
                    case R.id.tv_pay_type:
                        popupKind = 2;
                        payTypeView.setText(payTypeOptions[position]);
                        // Position 0 is "在线支付" and 1 is "终端支付"; the index is sent as PaymentType.
                        payTypeIndex = position;
                        break;
                }
                // Dismissing triggers the listener below, which reads the popupKind set just
                // above.
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnchorView(anchor);
        // The popup list sits 2 dp below its anchor.
        popupWindow.setVerticalOffset(dpToPx(this, 2));
        popupWindow.setModal(true);
        popupWindow.show();
        // The listener is attached after show() and still runs when the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // popupKind holds the kind of the choice made in this popup, set before dismiss().
                // If no choice was made it is -1, and all three arrows are reset.
                switch (popupKind) {
                    case 0:
                        managerPullIcon.setImageResource(R.mipmap.pull_down);
                        break;
                    case 1:
                        discountPullIcon.setImageResource(R.mipmap.pull_down);
                        break;
                    case 2:
                        payTypePullIcon.setImageResource(R.mipmap.pull_down);
                        break;
                    default:
                        managerPullIcon.setImageResource(R.mipmap.pull_down);
                        discountPullIcon.setImageResource(R.mipmap.pull_down);
                        payTypePullIcon.setImageResource(R.mipmap.pull_down);
                }

            }
        });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 2 dp at density 2.625 gives
     * 5.25 + 0.5 = 5.75, which becomes 5.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void onPreferenceLoaded(BaseResultData baseResultData) {
        // On success the response is written back to JSON and read as a typed PreferenceBean.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            preferenceBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), PreferenceBean.class);
            // When the details arrived first, the details are applied again to merge discounts and
            // the totals are recomputed.
            if (!offline && orderDetailResult != null) {
                onOrderDetailLoaded(orderDetailResult);
                textWatcher.afterTextChanged(numEdit.getText());
            }
        } else {
            // On failure preferenceBean stays null, so tapping the discount field shows "数据有误".
            ToastUtils3.showToast("优惠数据有误，请退出重试");
        }

    }

    @Override
    public void onSapPaid(BaseResultData baseResultData) {
        // On success the loading dialog stays up and the first status poll runs after 2 s;
        // onOrderStatusLoaded schedules the later polls.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            //2秒后查询订单状态
            pollHandler.postDelayed(new Runnable(){
                public void run() {
                    presenter.getOrderStatus(buildDataJson(orderId));
                }
            }, 2000);

        } else {
            hideLoading();
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onOrderDetailLoaded(BaseResultData baseResultData) {

        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // Only a successful response is kept for the rerun in onPreferenceLoaded.
            orderDetailResult = baseResultData;
            orderDetailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CreateOrderDetailBean.class);

            // Only the first image is shown, loaded from the base URL plus that image path.
            if (orderDetailBean.getData().getProductInfo().getImages() != null && orderDetailBean.getData().getProductInfo().getImages().size() > 0) {
                Glide.with(this)
                        .load(ApiEndpoints.getBaseUrl() + orderDetailBean.getData().getProductInfo().getImages().get(0))
                        .into(productImage);
            }
            nameView.setText(productName);

            if (!offline) {
                companyNo = orderDetailBean.getData().getCompanyNo();
                selectCompanyView.setText(orderDetailBean.getData().getCompanyName());
                unitView.setText(orderDetailBean.getData().getProductInfo().getMetering());


                // DJPrice is the starting unit price and the per-unit deposit; the branch below
                // then replaces unitPrice with Price minus a discount, or with Price.
                unitPrice = orderDetailBean.getData().getProductInfo().getDJPrice();
                originalUnitPrice = unitPrice;

                dingTextView.setText("*您购买的产品需要收取定金:" + orderDetailBean.getData().getProductInfo().getDJPrice() + "元/吨，订单履约完成，定金将返还。否则，定金将扣除。详情请咨询客户经理");

                // Discounts are merged only if the preference response has already been parsed.
                // Otherwise the list stays empty and "暂无优惠" is shown until onPreferenceLoaded
                // runs this method again. The three lists are appended
                // in this order, and that is the order the discount popup lists them in.
                if (preferenceBean != null) {
                    //添加优惠类型
                    preferenceTypes.addAll(preferenceBean.getData().getPreferenceTypes());
                    preferenceTypes.addAll(preferenceBean.getData().getPreferenceGroup());
                    preferenceTypes.addAll(preferenceBean.getData().getContract());
                }
                if (preferenceTypes.size() > 0) {
                    // The entry with the largest price is auto-selected. With prices 10, 30, 20,
                    // the 30 entry wins, and a Price of 500 gives a unit price of 470. Ties keep
                    // the first entry. If no price is above 0, no label is set, the preference
                    // fields keep their earlier values and unitPrice equals Price.
                    double maxDiscount = 0;
                    for (PreferenceBean.DataBean.PreferenceTypesBean preferenceBean : preferenceTypes) {
                        if (maxDiscount < preferenceBean.getPrice()) {
                            maxDiscount = preferenceBean.getPrice();
                            preferenceAmount = preferenceBean.getPrice();
                            preferenceId = preferenceBean.getId();
                            preferenceType = preferenceBean.getType();
                            discountView.setText(preferenceBean.getName() + "-减" + preferenceBean.getPrice() + "元");
                        }
                    }
                    BigDecimal bigDecimal1 = new BigDecimal(orderDetailBean.getData().getProductInfo().getPrice());
                    BigDecimal bigDecimal2 = new BigDecimal(maxDiscount);
                    unitPrice = bigDecimal1.subtract(bigDecimal2).doubleValue();


                    priceView.setText("¥ " + unitPrice);
                } else {
                    discountView.setText("暂无优惠");
                    // Without any discount entries the unit price is the plain product Price.
                    unitPrice = orderDetailBean.getData().getProductInfo().getPrice();
                    priceView.setText("¥ " + orderDetailBean.getData().getProductInfo().getPrice());
                }
            } else {
                // Offline orders use the unit "张", no discounts and product Price as unitPrice,
                // and they show the deposit row.
                unitView.setText("张");
                discountView.setText("暂无优惠");
                unitPrice = orderDetailBean.getData().getProductInfo().getPrice();
                priceLabelView.setText("定金");
                priceView.setText("¥ " + orderDetailBean.getData().getProductInfo().getPrice());
                depositLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(String.valueOf(orderDetailBean.getData().getProductInfo().getT_Price()))) {
                    depositView.setText("¥ " + orderDetailBean.getData().getProductInfo().getT_Price());
                }
            }

            companyView.setText(orderDetailBean.getData().getProductInfo().getEnterpriseName());
            // The warehouse row shows the WarehouseId string from the product info.
            warehouseView.setText(orderDetailBean.getData().getProductInfo().getWarehouseId());

        } else {
            // A failed response leaves orderDetailBean and orderDetailResult unchanged.
            ToastUtils3.showToast("数据有误，请退出重试");
        }
    }

    /**
     * Preference request body {"Data": {ProductId, WarehouseId, Num: 0}}; like the other builders,
     * it returns null if Gson throws JsonIOException.
     */
    public final JsonObject buildProductJson(String productId, String warehouseId) {
        JsonObject jsonObjectAll = new JsonObject();
        JsonObject jsonObjectData = new JsonObject();
        try {
            jsonObjectData.addProperty("ProductId", productId);
            jsonObjectData.addProperty("WarehouseId", warehouseId);
            jsonObjectData.addProperty("Num", 0);
            jsonObjectAll.add("Data", jsonObjectData);
            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Detail body for normal orders, with CompanyId, IsOffline and an empty OrderKey.
     */
    public final JsonObject buildCompanyProductJson(String productId, String warehouseId, String companyId, boolean isOffline) {
        JsonObject jsonObjectAll = new JsonObject();
        JsonObject jsonObjectData = new JsonObject();
        try {
            jsonObjectData.addProperty("ProductId", productId);
            jsonObjectData.addProperty("WarehouseId", warehouseId);
            jsonObjectData.addProperty("CompanyId", companyId);
            jsonObjectData.addProperty("IsOffline", isOffline);
            jsonObjectData.addProperty("OrderKey", "");
            jsonObjectAll.add("Data", jsonObjectData);
            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Detail body for offline orders; the same as the normal one but without CompanyId.
     */
    public final JsonObject buildOfflineProductJson(String productId, String warehouseId, boolean isOffline) {
        JsonObject jsonObjectAll = new JsonObject();
        JsonObject jsonObjectData = new JsonObject();
        try {
            jsonObjectData.addProperty("ProductId", productId);
            jsonObjectData.addProperty("WarehouseId", warehouseId);
            jsonObjectData.addProperty("IsOffline", isOffline);
            jsonObjectData.addProperty("OrderKey", "");
            jsonObjectAll.add("Data", jsonObjectData);
            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Order body for createOrder. Num is sent as the quantity text, DeliveryType and Source are
     * fixed, and contractId is written as "CompanyId". Callers pass PayType 1 for normal orders
     * and 3 for offline ones.
     */
    public final JsonObject buildOrderJson(double longitude, double latitude, String productId, String quantity, int payType, int paymentType, String warehouseId
            , String salesUserId, String orderKey, String preferenceId, int preferenceType, double preferenceAmount, boolean isOffline, String customerNo, String vcode, String contractId) {
        JsonObject jsonObjectAll = new JsonObject();
        JsonObject jsonObjectData = new JsonObject();
        try {
            jsonObjectData.addProperty("longitude", longitude);
            jsonObjectData.addProperty("latitude", latitude);

            jsonObjectData.addProperty("ProductId", productId);
            jsonObjectData.addProperty("Num", quantity);
            jsonObjectData.addProperty("PayType", payType);
            jsonObjectData.addProperty("PaymentType", paymentType);
            jsonObjectData.addProperty("WarehouseId", warehouseId);
            jsonObjectData.addProperty("User", salesUserId);
            jsonObjectData.addProperty("DeliveryType", 0);
            jsonObjectData.addProperty("OrderKey", orderKey);
            jsonObjectData.addProperty("Preference", preferenceId);
            jsonObjectData.addProperty("PreferenceType", preferenceType);
            jsonObjectData.addProperty("PreferencePrice", preferenceAmount);
            jsonObjectData.addProperty("IsOffline", isOffline);
            jsonObjectData.addProperty("CustomNo", customerNo);
            jsonObjectData.addProperty("CompanyId", contractId);
            jsonObjectData.addProperty("Vcode", vcode);
            jsonObjectData.addProperty("Source", 4);
            jsonObjectData.addProperty("MobilePhoneModel", DeviceIdProvider2.getPhoneModel());
            jsonObjectAll.add("Data", jsonObjectData);

            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Payment body for payBySapBalance: the order ids, the payment id as LoginPortId and the
     * encoded verify code.
     */
    public final JsonObject buildOrderNosJson(JsonArray orderNos, String loginPortId, String vcode) {
        JsonObject jsonObjectAll = new JsonObject();
        JsonObject jsonObjectData = new JsonObject();
        try {
            jsonObjectData.add("OrderNos", orderNos);
            jsonObjectData.addProperty("LoginPortId", loginPortId);
            jsonObjectData.addProperty("Vcode", vcode);
            jsonObjectAll.add("Data", jsonObjectData);
            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Body for getSapBalance, with the order ids under "ids".
     */
    public final JsonObject buildIdsJson(JsonArray ids, boolean offLine) {
        JsonObject jsonObjectAll = new JsonObject();
        JsonObject jsonObjectData = new JsonObject();
        try {
            jsonObjectData.add("ids", ids);
            jsonObjectData.addProperty("OffLine", offLine);
            jsonObjectAll.add("Data", jsonObjectData);
            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onOrderStatusLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ChuOrderInfoBean chuOrderInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ChuOrderInfoBean.class);
            try {
                // Statuses 1, 2 and -5 each open CallBackResultActivity with isSuccess true and
                // close this screen; any other status polls again after 2 s.
                if (1 == chuOrderInfoBean.getData().getOrderEntity1().getOrderStatus() || 2 == chuOrderInfoBean.getData().getOrderEntity1().getOrderStatus()) {
                    hideLoading();
                    Intent intent = new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the
                    // new screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else if (-5 == chuOrderInfoBean.getData().getOrderEntity1().getOrderStatus()) {
                    hideLoading();
                    Intent intent = new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else {
                    //2秒后再次查询订单状态
                    pollHandler.postDelayed(new Runnable() {
                        public void run() {
                            presenter.getOrderStatus(buildDataJson(orderId));
                        }


                    }, 2000);
                }
            } catch (Exception e) {
                hideLoading();
                ToastUtils3.showToast("数据有误，请重试");
            }
        } else {
            hideLoading();
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onOrderCreated(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // A successful response must carry data, which is used as the order id or number.
            if (baseResultData.getData() == null) {
                hideLoading();
                ToastUtils3.showToast("数据有误，请退出当前页面重试");
                return;
            }
            JsonArray jsonArray = new JsonArray();
            // The array is built before the branch but used only by the offline balance request.
            jsonArray.add(String.valueOf(baseResultData.getData()));
            if (offline) {
                orderId = String.valueOf(baseResultData.getData());
                // Offline flow continues with the balance lookup; the loading dialog stays up.
                presenter.getSapBalance(buildIdsJson(jsonArray, true));
            } else {
                hideLoading();
                //进入标准商品购买页面
                Intent intent = new Intent(this, StandardProductPayActivity.class);
                String orderNo = String.valueOf(baseResultData.getData());
                intent.putExtra("id", orderNo);
                intent.putExtra("from", "ordering");
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }

        } else {
            hideLoading();
            ToastUtils3.showToast(baseResultData.getMessage());
            // A failed creation closes the screen after the toast.
            finish();
        }
    }

    /**
     * Status body {"Data": "<id>"}, where Data is a plain string rather than an object.
     */
    public final JsonObject buildDataJson(String content) {
        JsonObject jsonObjectAll = new JsonObject();
        try {
            jsonObjectAll.addProperty("Data", content);
            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Quantity-check body, with the product id as "Id" and the quantity text as "Quantity".
     */
    public final JsonObject buildQuantityJson(String productId, String quantity) {
        JsonObject jsonObjectAll = new JsonObject();
        JsonObject jsonObjectData = new JsonObject();
        try {
            jsonObjectData.addProperty("Id", productId);
            jsonObjectData.addProperty("Quantity", quantity);
            jsonObjectAll.add("Data", jsonObjectData);
            return jsonObjectAll;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            // The dialog is made non-cancelable so the user cannot dismiss it during a request.
            dialog.setDialogCancelable(false);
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
    public void onQuantityChecked(BaseResultData baseResultData) {
        // On success a verify-code dialog opens; on failure only a toast is shown.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            VerifyCodeDialog view = new VerifyCodeDialog(this);
            view.show();
            view.setOnInputListener(new VerifyCodeDialog.OnInputListener() {
                @Override
                public void onConfirm(String message) {
                    // The entered code is encoded and stored, since the later payBySapBalance
                    // request reads verifyCode.
                    verifyCode = DeviceIdProvider2.encode(message);
                    if (orderDetailBean == null) {
                        ToastUtils3.showToast("当前页面数据有误，请退出重试");
                        return;
                    }
                    showLoading();
                    // The response data replaces productId in this body; there is no preference,
                    // IsOffline is true and CustomNo and CompanyId are empty. If orderDetailBean
                    // is null, the dialog stays open.
                    presenter.createOrder(buildOrderJson(longitude, latitude, String.valueOf(baseResultData.getData()), numEdit.getText().toString(), 3, payTypeIndex, warehouseId, salesUserId, orderDetailBean.getData().getOrderKey(), "", 0, 0.0, true, "", verifyCode, ""));
                    view.dismiss();
                }

                @Override
                public void onCancel() {
                    view.dismiss();
                }
            });
        } else {
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onSapBalanceLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // The first order id and the first payment id from the balance response build the
            // payment request.
            SapBalanceForCreateOrderBean sapBalanceForCreateOrderBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SapBalanceForCreateOrderBean.class);
            try {
                JsonArray jsonArray = new JsonArray();
                jsonArray.add(String.valueOf(sapBalanceForCreateOrderBean.getData().getOrders().get(0).getOrderId()));
                presenter.payBySapBalance(buildOrderNosJson(jsonArray, sapBalanceForCreateOrderBean.getData().getPayment().get(0).getId(), verifyCode));
            } catch (Exception e) {
                ToastUtils3.showToast("数据有误，退出重试");
                finish();
            }
        } else {
            hideLoading();
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }
}
