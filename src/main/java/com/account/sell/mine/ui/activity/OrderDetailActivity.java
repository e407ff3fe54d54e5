/*
 * Shows one order's details and turns the order status into a set of action buttons. initData
 * reads the order number extra and asks the presenter to load it. onItemsLoaded fills the views,
 * keeps ids, prices and chat keys in fields, and picks which buttons show. onClick uses those
 * fields to pay, cancel, confirm receipt, or open after-sales screens, the product page, the shop
 * page or chats. Cancel and confirm results post an OrderEvent and close the screen, and any
 * OrderEvent received between onStart and onDestroy reloads the detail with the same order number.
 */
package com.account.sell.mine.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.OrderDetailBean;
import com.account.sell.mvp.ui.activity.CashierActivity;
import com.account.sell.mvp.ui.activity.GoodsDetailsActivity;
import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;

import common.WEActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountContract;
import unnamed.AccountModule;
import unnamed.AccountPresenter;
import unnamed.ApiEndpoints;
import unnamed.ApkFileHelper;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.DaggerAccountComponent;
import unnamed.DateUtils;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.OrderEvent;
import unnamed.PhotoPickerHelper;
import unnamed.PhotoSelectDialog;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

/**
 * Views are public fields filled by bindViews. The String and int fields below the views are set
 * only by a successful onItemsLoaded and read later by onClick, so until then they stay null or
 * zero.
 */
public class OrderDetailActivity extends WEActivity<AccountPresenter> implements AccountContract.View, View.OnClickListener {
    public ImageView close;
    public TextView orderStatus;
    public TextView orderTime;
    public LinearLayout bindService;
    public TextView userName;
    public TextView orderName;
    public TextView price;
    public TextView attribute;
    public TextView money;
    public TextView timeInfo;
    public TextView bindMoney;
    public TextView serviceName;
    public TextView serviceMoneys;
    public TextView couponName;
    public TextView couponMoney;
    public TextView orderNo;
    public TextView copyOrderNo;
    public RelativeLayout rlAccount;
    public TextView account;
    public TextView copyAccount;
    public TextView createTime;
    public TextView cancelOrder;
    public TextView refund;
    public TextView afterSales;
    public TextView pay;
    public TextView tradeCenter;
    public TextView sureReceive;
    public TextView evaluate;
    public TextView afterSalesDetail;
    public LinearLayout contactShop;
    public RelativeLayout rlGood;
    public RelativeLayout rlBindMoney;
    public RelativeLayout rlCoupon;
    /**
     * Parsed form of the latest successful detail response. The onClick branches that read it
     * depend on that load having happened.
     */
    public OrderDetailBean orderDetail;
    /**
     * Taken from the data id, not from the order number. Cancel and confirm send this value, while
     * reloads and payment use orderNoStr.
     */
    public String orderId;//订单id
    public int flag = 0;
    /**
     * Order number from the launching intent. It is used for every detail request and passed to
     * the cashier.
     */
    public String orderNoStr;
    public String merId;
    /**
     * Merchant uid as text, used as the target of the private chat.
     */
    public String uid;
    public Intent intent;
    public String pro_id;
    public String payAllMoney;
    public String createTimeStr;
    /**
     * When it is 1, the cashier intent also gets endTime 10.
     */
    public int tradeCategory;
    public ImageViewRoundOval circleImageView;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Injects this activity through DaggerAccountComponent and passes it to AccountModule as
        // the contract view.
        DaggerAccountComponent.builder().appComponent(appComponent)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }


    /**
     * Both dialog choices request camera and storage-write permission together, so picking from
     * the gallery also needs camera permission. The single Boolean result decides between
     * launching the picker and showing a toast.
     */
    public final void showPhotoDialog() {
        PhotoSelectDialog photoDialog = new PhotoSelectDialog(this);
        photoDialog.setOnPhotoOrVideoClickListener(new PhotoSelectDialog.OnPhotoOrVideoClickListener() {
            @Override
            public void onItemClick(int type) {
                switch (type) {
                    case R.id.id_btn_photo:
                        rxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Captures a png photo, passing the photo and compress
                                            // directories from ApkFileHelper as paths.
                                            PhotoPickerHelper.takePhoto(OrderDetailActivity.this, null, ".png", ApkFileHelper.getPhotoDir().getPath(), false, ApkFileHelper.getCompressDir().getPath());
                                        } else {
                                            ToastUtils3.show("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select:
                        rxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Opens the gallery picker, with the compress
                                            // directory passed as its output path.
                                            PhotoPickerHelper.selectPhoto(OrderDetailActivity.this, null, true, 1, false, ApkFileHelper.getCompressDir().getPath(), null);
                                        } else {
                                            ToastUtils3.show("请申请相册权限！");
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        photoDialog.show();
    }


    @Override
    public void handleIntent(Intent intent) {
        // The intent is only logged and handed to ToastUtils3.showIntent; nothing else reads it
        // here.
        Logger3.i(intent);
        ToastUtils3.showIntent(intent);
    }

    @Override
    public void initView() {
        // The account row starts hidden, and onItemsLoaded never makes it visible.
        rlAccount.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // The order number is the only input. A missing extra gives null, which goes to the
        // presenter as is.
        orderNoStr = getIntent().getStringExtra("orderNo");
        // The loading dialog opens before the request is sent.
        showLoading();
        presenter.loadItems(orderNoStr);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_detail;
    }


    @Override
    public void initListener() {
        // One listener, this activity, serves every clickable view, and onClick tells them apart
        // by view id. A new button therefore needs both a registration here and a case there.
        close.setOnClickListener(this);
        bindService.setOnClickListener(this);
        userName.setOnClickListener(this);
        contactShop.setOnClickListener(this);
        rlGood.setOnClickListener(this);
        copyOrderNo.setOnClickListener(this);
        copyAccount.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        pay.setOnClickListener(this);
        tradeCenter.setOnClickListener(this);
        refund.setOnClickListener(this);
        afterSales.setOnClickListener(this);
        sureReceive.setOnClickListener(this);
        evaluate.setOnClickListener(this);
        afterSalesDetail.setOnClickListener(this);
    }



    @Override
    public void bindViews() {
        // These lookups must run before initView, initListener or onItemsLoaded touch the fields,
        // or those methods see null.
        super.bindViews();

        close = findViewById(R.id.iv_cancel);
        orderStatus = findViewById(R.id.tv_order_status);
        timeInfo = findViewById(R.id.tv_time);
        bindService = findViewById(R.id.ll_bind_service);
        userName = findViewById(R.id.tv_user_name);
        orderName = findViewById(R.id.tv_order_name);
        price = findViewById(R.id.tv_price);
        attribute = findViewById(R.id.tv_attribute);
        money = findViewById(R.id.tv_money);
        orderTime = findViewById(R.id.tv_order_time);
        bindMoney = findViewById(R.id.tv_bind_money);
        serviceName = findViewById(R.id.tv_service_name);
        serviceMoneys = findViewById(R.id.tv_service_money);
        couponName = findViewById(R.id.tv_coupon_name);
        couponMoney = findViewById(R.id.tv_coupon_money);
        orderNo = findViewById(R.id.tv_order_no);
        copyOrderNo = findViewById(R.id.tv_copy_orderno);
        rlAccount = findViewById(R.id.rl_account);
        account = findViewById(R.id.tv_account);
        copyAccount = findViewById(R.id.tv_copy_account);
        createTime = findViewById(R.id.tv_create_time);
        cancelOrder = findViewById(R.id.tv_cancel_order);
        refund = findViewById(R.id.tv_refund);
        afterSales = findViewById(R.id.tv_after_sales);
        pay = findViewById(R.id.tv_pay);
        tradeCenter = findViewById(R.id.tv_trade_center);
        sureReceive = findViewById(R.id.tv_sure_rece);
        evaluate = findViewById(R.id.tv_evaluate);
        afterSalesDetail = findViewById(R.id.tv_after_sales_detail);
        contactShop = findViewById(R.id.ll_contact_shop);
        rlGood = findViewById(R.id.rl_good);
        rlBindMoney = findViewById(R.id.rl_bind_money);
        rlCoupon = findViewById(R.id.rl_coupon);
        circleImageView=findViewById(R.id.iv_head);
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public void showLoading() {

        // With no dialog, nothing is shown and the call returns quietly.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only while showing, so a second call does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only logged, never shown to the user.
        Logger3.i(message);
    }


    @Override
    public void finishActivity() {
        finish();
    }


    public final void copyToClipboard(String text) {
        // Replaces the primary clip with a plain-text clip that has no label.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 确认收货
     */
    @Override
    public void onItemLoaded(BaseResultData baseResultData) {
        // The server message is toasted whatever the code. Only the success code posts sureOrder
        // and closes the screen, so on failure the user stays here.
        ToastUtils3.show(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // This activity is itself registered, so the event also reaches getOrderPage here, as
            // well as any other subscribers.
            EventBus.getDefault().post(new OrderEvent("sureOrder"));
            finish();
        }
    }

    /**
     * 取消订单
     */
    @Override
    public void onTaskLoaded(BaseResultData baseResultData) {
        // Same flow as onItemLoaded, except that the event carries cancelOrder.
        ToastUtils3.show(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            EventBus.getDefault().post(new OrderEvent("cancelOrder"));
            finish();
        }
    }

    /**
     * 订单详情
     */
    @Override
    public void onItemsLoaded(BaseResultData baseResultData) {
        // A non-success code only toasts the message and leaves every view and field unchanged.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Round-trips the generic result through JSON so it can be read as OrderDetailBean.
            // The typed fields come from whatever the response data holds.
            orderDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), OrderDetailBean.class);
            // A success response with null data changes nothing.
            if (orderDetail.getData() != null) {
                // Fields kept for onClick: order id for cancel and confirm, merchant uid for the
                // private chat, merId for the shop page, and pay price, create time and trade
                // category for the cashier.
                orderId = String.valueOf(orderDetail.getData().getId());
                uid = String.valueOf(orderDetail.getData().getMerchantUid());
                merId = String.valueOf(orderDetail.getData().getMerId());
                payAllMoney = orderDetail.getData().getPayPrice();
                createTimeStr = orderDetail.getData().getCreateTime();
                tradeCategory = orderDetail.getData().getTradeCategory();
                orderStatus.setText(orderDetail.getData().getOrderStatusTitle());
                timeInfo.setText(orderDetail.getData().getOrderStatusMsg());
                userName.setText(orderDetail.getData().getMerchantName());

                circleImageView.setType(1);
                circleImageView.setRoundRadius(20);

                // Only the first order item is displayed. With a null or empty list, the image,
                // name, price, attribute and pro_id keep their earlier values.
                if (orderDetail.getData().getOrderInfoList() != null && orderDetail.getData().getOrderInfoList().size() > 0) {
                    if (orderDetail.getData().getOrderInfoList().get(0).getImage() != null) {
                        Glide.with(OrderDetailActivity.this).load(orderDetail.getData().getOrderInfoList().get(0).getImage()).into(circleImageView);
                    }
                    pro_id = String.valueOf(orderDetail.getData().getOrderInfoList().get(0).getProductId());
                    orderName.setText(orderDetail.getData().getOrderInfoList().get(0).getStoreName());
                    price.setText("¥" + orderDetail.getData().getOrderInfoList().get(0).getPrice());
                    // Joins game name, the server name plus "|" when it is non-empty, and the
                    // trade type, with 卖账号 shown as 成品号. Example: game A, server S1 and type 卖账号
                    // give A|S1|成品号; with an empty server the result is A|成品号.
                    String attr = orderDetail.getData().getOrderInfoList().get(0).getGameName()
                            + "|"
                            + (orderDetail.getData().getOrderInfoList().get(0).getGameServerName() != null&&!TextUtils.isEmpty(orderDetail.getData().getOrderInfoList().get(0).getGameServerName()) ? orderDetail.getData().getOrderInfoList().get(0).getGameServerName() + "|" : "")
                            + ("卖账号".equals(orderDetail.getData().getOrderInfoList().get(0).getGameTradeType()) ? "成品号" : orderDetail.getData().getOrderInfoList().get(0).getGameTradeType());
                    attribute.setText(attr);
                }
                // Fee lines get fixed prefixes: "+ ¥" for the change-service and protection fees,
                // and "- ¥" for the coupon.
                bindMoney.setText("+ ¥" + orderDetail.getData().getChangeServiceFee());
                serviceName.setText(orderDetail.getData().getProtectTypeTitle());
                serviceMoneys.setText("+ ¥" + orderDetail.getData().getProtectFee());
                // The coupon name is set only when it is non-empty, otherwise the layout text
                // stays. The coupon amount is always written.
                if (!TextUtils.isEmpty(orderDetail.getData().getCouponName())) {
                    couponName.setText(orderDetail.getData().getCouponName());
                }
                couponMoney.setText("- ¥" + orderDetail.getData().getCouponPrice());
                // Reformats the create time from yyyy-MM-dd HH:mm:ss to month, day and time. The
                // createTime view below shows the raw string.
                orderTime.setText(DateUtils.formatDate(orderDetail.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
                money.setText("¥" + orderDetail.getData().getPayPrice());
                orderNo.setText(orderDetail.getData().getOrderId());
                createTime.setText(orderDetail.getData().getCreateTime());
                // Status decides the action buttons. Each case sets only the buttons it names and
                // leaves the others at their layout or earlier state. A status with no case, such
                // as 3, changes no button.
                switch (orderDetail.getData().getOrderStatus()) {
                    // Statuses -1, -2, -3 and 5 share one outcome: trade center and after-sales
                    // detail are shown, while after-sales, confirm and evaluate are hidden.
                    case -1:
                    case -2:
                    case -3:
                        afterSales.setVisibility(View.GONE);
                        sureReceive.setVisibility(View.GONE);
                        evaluate.setVisibility(View.GONE);
                        tradeCenter.setVisibility(View.VISIBLE);
                        afterSalesDetail.setVisibility(View.VISIBLE);
                        break;
                    // Status 0 shows only cancel and pay.
                    case 0:
                        cancelOrder.setVisibility(View.VISIBLE);
                        pay.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        bindService.setVisibility(View.VISIBLE);
                        cancelOrder.setVisibility(View.VISIBLE);
                        tradeCenter.setVisibility(View.VISIBLE);
                        pay.setVisibility(View.GONE);
                        break;
                    case 2:
                        bindService.setVisibility(View.VISIBLE);
                        afterSales.setVisibility(View.VISIBLE);
                        sureReceive.setVisibility(View.VISIBLE);
                        tradeCenter.setVisibility(View.VISIBLE);
                        // After-sales detail appears only when refundStatus is positive; for
                        // example, 1 shows it and 0 hides it.
                        if (orderDetail.getData().getRefundStatus() > 0) {
                            afterSalesDetail.setVisibility(View.VISIBLE);
                        } else {
                            afterSalesDetail.setVisibility(View.GONE);
                        }
                        break;
                    // Status 4 matches status 2, except that it shows evaluate where status 2
                    // shows confirm receipt.
                    case 4:
                        bindService.setVisibility(View.VISIBLE);
                        evaluate.setVisibility(View.VISIBLE);
                        afterSales.setVisibility(View.VISIBLE);
                        tradeCenter.setVisibility(View.VISIBLE);
                        if (orderDetail.getData().getRefundStatus() > 0) {
                            afterSalesDetail.setVisibility(View.VISIBLE);
                        } else {
                            afterSalesDetail.setVisibility(View.GONE);
                        }
                        break;
                    case 5:
                        afterSales.setVisibility(View.GONE);
                        sureReceive.setVisibility(View.GONE);
                        evaluate.setVisibility(View.GONE);
                        tradeCenter.setVisibility(View.VISIBLE);
                        afterSalesDetail.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_pay:
                intent = new Intent(this, CashierActivity.class);
                intent.putExtra("orderNo", orderNoStr);
                intent.putExtra("payAllMoney", payAllMoney);
                intent.putExtra("createTime", createTimeStr);
                // tradeCategory 1 adds endTime 10 to the cashier intent; any other value sends no
                // endTime.
                if (tradeCategory == 1) {
                    intent.putExtra("endTime", 10);
                }
                startActivity(intent);
                break;
            case R.id.tv_cancel_order:
                // Each tap builds a new dialog. Confirm shows the loading dialog and sends orderId
                // to presenter.loadTask, while the cancel button only closes the dialog.
                final CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.tvTip.setText("取消订单");
                dialog.tvTip.setTextColor(getResources().getColor(R.color.color141E28));
                dialog.tvTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialog.setContentTextStyle("取消订单后无法恢复，确定取消订单吗？", getResources().getColor(R.color.color141E28), 16);
                dialog.setConfirmTextAndColor("确定取消", getResources().getColor(R.color.color141E28));
                dialog.setCancelTextAndColor("再等等", getResources().getColor(R.color.colorFF5050));
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        presenter.loadTask(String.valueOf(orderId));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
                break;
            case R.id.tv_copy_account:
                // Copies whatever text the account view currently shows.
                copyToClipboard(account.getText().toString());
                ToastUtils3.show("已复制交易账号: " + account.getText().toString());
                break;
            case R.id.tv_copy_orderno:
                copyToClipboard(orderNo.getText().toString());
                ToastUtils3.show("已复制订单编号: " + orderNo.getText().toString());
                break;
            case R.id.tv_refund:
                ToastUtils3.show("申请退款");
                break;
            case R.id.tv_after_sales:
                // Builds the after-sales intent from the first order item and the order's pay
                // price. The tv_after_sales_detail case below sends the same extras plus from.
                intent = new Intent(this, AfterSalesActivity.class);
                intent.putExtra("orderNo", orderDetail.getData().getOrderId());
                intent.putExtra("imageUrl", orderDetail.getData().getOrderInfoList().get(0).getImage());
                intent.putExtra("productName", orderDetail.getData().getOrderInfoList().get(0).getStoreName());
                intent.putExtra("price", orderDetail.getData().getOrderInfoList().get(0).getPrice());
                intent.putExtra("payPrice", orderDetail.getData().getPayPrice());
                // Same attribute string as in onItemsLoaded. A null trade type is appended as the
                // text null in both forms.
                String attr = orderDetail.getData().getOrderInfoList().get(0).getGameName()
                        + "|"
                        + (orderDetail.getData().getOrderInfoList().get(0).getGameServerName() != null&&!TextUtils.isEmpty(orderDetail.getData().getOrderInfoList().get(0).getGameServerName()) ? orderDetail.getData().getOrderInfoList().get(0).getGameServerName() + "|" : "")
                        + (orderDetail.getData().getOrderInfoList().get(0).getGameTradeType() == null || !orderDetail.getData().getOrderInfoList().get(0).getGameTradeType().equals("卖账号") ? orderDetail.getData().getOrderInfoList().get(0).getGameTradeType() : "成品号");
                intent.putExtra("attribute", attr);
                startActivity(intent);

                break;
            case R.id.tv_sure_rece:
                // Unlike the cancel dialog, this one keeps the dialog's default button texts.
                // Confirm sends orderId through presenter.fetchItems.
                final CommonDialog dialog1 = new CommonDialog(this);
                dialog1.show();
                dialog1.tvTip.setVisibility(View.VISIBLE);
                dialog1.tvTip.setText("确认收货");
                dialog1.tvTip.setTextColor(getResources().getColor(R.color.color141E28));
                dialog1.tvTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialog1.setContentTextStyle("确定收货吗？", getResources().getColor(R.color.color141E28), 16);
                dialog1.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        presenter.fetchItems(String.valueOf(orderId));
                    }

                    @Override
                    public void onCancel() {
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.tv_evaluate:
                ToastUtils3.show("立即评价");
                break;
            case R.id.ll_bind_service:
            case R.id.tv_trade_center:
                // Both the bind-service row and the trade center open the group chat keyed by the
                // order's chat room number.
                RouteUtils.routeToConversationActivity(this, new ConversationIdentifier(Conversation.ConversationType.GROUP, orderDetail.getData().getChatRoomNo()), false, null);
                break;
            case R.id.rl_good:
                intent = new Intent(this, GoodsDetailsActivity.class);
                // pro_id comes from the first order item and stays null until a detail with items
                // has loaded.
                intent.putExtra("goodId", pro_id);
                startActivity(intent);
                break;
            case R.id.ll_contact_shop:
                // Opens a private chat with the merchant uid saved from the detail.
                RouteUtils.routeToConversationActivity(this, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, uid), false, null);
                break;
            case R.id.tv_after_sales_detail:
                intent = new Intent(this, AfterSalesActivity.class);
                // The from extra, set to 1, is the only extra that differs from the after-sales
                // case above.
                intent.putExtra("from", 1);
                intent.putExtra("orderNo", orderDetail.getData().getOrderId());
                intent.putExtra("imageUrl", orderDetail.getData().getOrderInfoList().get(0).getImage());
                intent.putExtra("productName", orderDetail.getData().getOrderInfoList().get(0).getStoreName());
                intent.putExtra("price", orderDetail.getData().getOrderInfoList().get(0).getPrice());
                intent.putExtra("payPrice", orderDetail.getData().getPayPrice());
                String attr2 = orderDetail.getData().getOrderInfoList().get(0).getGameName()
                        + "|"
                        + (orderDetail.getData().getOrderInfoList().get(0).getGameServerName() != null&&!TextUtils.isEmpty(orderDetail.getData().getOrderInfoList().get(0).getGameServerName()) ? orderDetail.getData().getOrderInfoList().get(0).getGameServerName() + "|" : "")
                        + (orderDetail.getData().getOrderInfoList().get(0).getGameTradeType() == null || !orderDetail.getData().getOrderInfoList().get(0).getGameTradeType().equals("卖账号") ? orderDetail.getData().getOrderInfoList().get(0).getGameTradeType() : "成品号");
                intent.putExtra("attribute", attr2);
                startActivity(intent);
                break;
            case R.id.tv_user_name:
                intent = new Intent(this, VisitorShopDetailActivity.class);
                // Opens the shop page for the merId saved from the detail.
                intent.putExtra("merId", merId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Any OrderEvent, including the ones this screen posts itself, triggers a fresh detail request
     * with the original order number. No loading dialog is shown for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderPage(OrderEvent msg) {
        presenter.loadItems(orderNoStr);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart, so events stop reaching this instance once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance. The check avoids registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
