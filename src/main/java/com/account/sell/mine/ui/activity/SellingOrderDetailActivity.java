/*
 * Loads one sold order, using the order number passed in the intent, and fills a detail screen
 * with its status, first item, fees, income and ids. initData shows the loading dialog and asks
 * the presenter for the detail. The result comes back through onDetailLoaded, which stores the
 * parsed OrderDetailBean and several ids as fields and sets which action buttons are visible.
 * onClick reads those fields and orderDetail to open chats, profile and goods pages, the protocol
 * screen or the after-sales screen, so most actions depend on a successful load. Any
 * OrderRefreshEvent received while registered repeats the load for the same orderNo.
 */
package com.account.sell.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.OrderDetailBean;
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

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DateUtils;
import unnamed.DetailComponentBuilder;
import unnamed.DetailModule;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.OrderRefreshEvent;
import unnamed.SellDetailContract;
import unnamed.SellDetailPresenter;
import unnamed.ToastUtils3;

public class SellingOrderDetailActivity extends WEActivity<SellDetailPresenter> implements SellDetailContract.View, View.OnClickListener {

    public ImageView closeButton;
    public TextView orderStatusText;
    public TextView timeText;
    public LinearLayout bindServiceLayout;
    public TextView userNameText;
    public TextView orderNameText;
    public TextView priceText;
    public TextView attributeText;
    public TextView orderTimeText;
    public TextView moneyText;
    public TextView tipContentText;
    public TextView protocolText;
    public TextView serviceMoneyText;
    public TextView couponNameText;
    public TextView couponMoneyText;
    public TextView orderNoText;
    public TextView copyOrderNoText;
    public RelativeLayout accountLayout;
    public TextView accountText;
    public TextView copyAccountText;
    public TextView createTimeText;
    public TextView cancelOrderText;
    public TextView signProtocolText;
    public TextView afterSalesText;
    public TextView payText;

    public TextView tradeCenterText;
    public TextView sureReceText;
    public TextView evaluateText;
    public TextView afterSalesDetailText;

    public LinearLayout contactShopLayout;
    public RelativeLayout goodLayout;
    public RelativeLayout bindMoneyLayout;
    public RelativeLayout couponLayout;
    public ImageViewRoundOval headImage;

    /**
     * Set only by a successful onDetailLoaded and replaced on each reload; it is null before the
     * first successful response.
     */
    public OrderDetailBean orderDetail;
    public int selectedStatus = 0;
    /**
     * Read from the intent in initData and reused by every refresh, so it is the only key this
     * screen fetches by.
     */
    public String orderNo;
    public String orderId;
    /**
     * Copied from the loaded detail with String.valueOf in onDetailLoaded, then read by onClick to
     * build intents and chat targets.
     */
    public String userMerchantId;
    public String userId;
    /**
     * Set only inside the branch for a non-empty item list, so it stays null until a response
     * lists at least one item.
     */
    public String productId;
    public String payPrice;
    public String createTime;
    /**
     * Shared by every navigation case; each click creates a new Intent before assigning it here.
     */
    public Intent jumpIntent;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DetailComponentBuilder.builder()
                .appComponent(appComponent)
                .module(new DetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_selling_order_detail;
    }

    /**
     * getStringExtra gives null when the "orderNo" extra is absent, and that value is what the
     * presenter receives and what later refreshes reuse.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        showLoading();
        presenter.loadDetail(orderNo);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The account row starts hidden, and no code in this class makes it visible again.
     */
    @Override
    public void initView() {
        accountLayout.setVisibility(View.GONE);

    }

    /**
     * This activity is the single listener for all fifteen views, and onClick tells them apart by
     * view id.
     */
    @Override
    public void initListener() {
        closeButton.setOnClickListener(this);
        bindServiceLayout.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        contactShopLayout.setOnClickListener(this);
        goodLayout.setOnClickListener(this);

        protocolText.setOnClickListener(this);
        copyOrderNoText.setOnClickListener(this);
        copyAccountText.setOnClickListener(this);
        cancelOrderText.setOnClickListener(this);
        tradeCenterText.setOnClickListener(this);

        signProtocolText.setOnClickListener(this);
        afterSalesText.setOnClickListener(this);
        sureReceText.setOnClickListener(this);
        evaluateText.setOnClickListener(this);
        afterSalesDetailText.setOnClickListener(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeButton = (ImageView) findViewById(R.id.iv_cancel);
        orderStatusText = (TextView) findViewById(R.id.tv_order_status);
        timeText = (TextView) findViewById(R.id.tv_time);
        bindServiceLayout = (LinearLayout) findViewById(R.id.ll_bind_service);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        orderNameText = (TextView) findViewById(R.id.tv_order_name);
        priceText = (TextView) findViewById(R.id.tv_price);
        attributeText = (TextView) findViewById(R.id.tv_attribute);
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        moneyText = (TextView) findViewById(R.id.tv_money);
        tipContentText = (TextView) findViewById(R.id.tv_tip_content);
        protocolText = (TextView) findViewById(R.id.tv_protocol);
        serviceMoneyText = (TextView) findViewById(R.id.tv_service_money);
        couponNameText = (TextView) findViewById(R.id.tv_coupon_name);
        couponMoneyText = (TextView) findViewById(R.id.tv_coupon_money);
        orderNoText = (TextView) findViewById(R.id.tv_order_no);
        copyOrderNoText = (TextView) findViewById(R.id.tv_copy_orderno);
        accountLayout = (RelativeLayout) findViewById(R.id.rl_account);
        accountText = (TextView) findViewById(R.id.tv_account);
        copyAccountText = (TextView) findViewById(R.id.tv_copy_account);
        createTimeText = (TextView) findViewById(R.id.tv_create_time);
        cancelOrderText = (TextView) findViewById(R.id.tv_cancel_order);

        signProtocolText = (TextView) findViewById(R.id.tv_sign_protocol);
        afterSalesText = (TextView) findViewById(R.id.tv_after_sales);
        payText = (TextView) findViewById(R.id.tv_pay);
        tradeCenterText = (TextView) findViewById(R.id.tv_trade_center);
        sureReceText = (TextView) findViewById(R.id.tv_sure_rece);
        evaluateText = (TextView) findViewById(R.id.tv_evaluate);
        afterSalesDetailText = (TextView) findViewById(R.id.tv_after_sales_detail);

        contactShopLayout = (LinearLayout) findViewById(R.id.ll_contact_shop);
        goodLayout = (RelativeLayout) findViewById(R.id.rl_good);
        bindMoneyLayout = (RelativeLayout) findViewById(R.id.rl_bind_money);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        headImage = (ImageViewRoundOval) findViewById(R.id.iv_head);
    }

    /**
     * Acts only when the result code equals ApiEndpoints.successCode; otherwise it shows the
     * server message and leaves the stored fields and the views as they were.
     */
    @Override
    public void onDetailLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // The generic result is serialized back to JSON and parsed as OrderDetailBean, which
            // turns the untyped payload into typed getters without a second request.
            orderDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), OrderDetailBean.class);
            if (orderDetail.getData() != null) {
                orderId = String.valueOf(orderDetail.getData().getId());
                userMerchantId = String.valueOf(orderDetail.getData().getUserMerchantId());
                userId = String.valueOf(orderDetail.getData().getUid());
                payPrice = orderDetail.getData().getPayPrice();
                createTime = orderDetail.getData().getCreateTime();
                orderStatusText.setText(orderDetail.getData().getOrderStatusTitle());
                timeText.setText(orderDetail.getData().getOrderStatusMsg());
                userNameText.setText(orderDetail.getData().getUserMerchantName());
                headImage.setType(1);
                headImage.setRoundRadius(20);
                // Only the first entry of the item list feeds the screen; with a null or empty
                // list, the image, item name, price, attribute text and productId keep their
                // previous values.
                if (orderDetail.getData().getOrderInfoList() != null && orderDetail.getData().getOrderInfoList().size() > 0) {
                    if (orderDetail.getData().getOrderInfoList().get(0).getImage() != null) {
                        Glide.with(this)
                                .load(orderDetail.getData().getOrderInfoList().get(0).getImage())
                                .into(headImage);
                    }
                    productId = String.valueOf(orderDetail.getData().getOrderInfoList().get(0).getProductId());
                    orderNameText.setText(orderDetail.getData().getOrderInfoList().get(0).getStoreName());
                    priceText.setText("¥" + orderDetail.getData().getOrderInfoList().get(0).getPrice());
                    // Built from the game name, then the server name followed by "|" when the
                    // server name is non-empty, then the trade type, with "卖账号" shown as "成品号".
                    // For example, game "G", server "S1" and type "卖账号" give "G|S1|成品号"; with an
                    // empty server name the result is "G|成品号".
                    String attributeStr = orderDetail.getData().getOrderInfoList().get(0).getGameName() + "|" +
                            ((orderDetail.getData().getOrderInfoList().get(0).getGameServerName() != null && !TextUtils.isEmpty(orderDetail.getData().getOrderInfoList().get(0).getGameServerName()))
                                    ? orderDetail.getData().getOrderInfoList().get(0).getGameServerName() + "|"
                                    : "") +
                            (orderDetail.getData().getOrderInfoList().get(0).getGameTradeType() != null && orderDetail.getData().getOrderInfoList().get(0).getGameTradeType().equals("卖账号")
                                    ? "成品号"
                                    : orderDetail.getData().getOrderInfoList().get(0).getGameTradeType());

                    attributeText.setText(attributeStr);
                }
                // The service fee is shown with a leading "- ¥" as a deduction, and moneyText
                // shows the merchant income rather than the pay price.
                serviceMoneyText.setText("- ¥"+orderDetail.getData().getServiceFee());
                // Converts the create time from "yyyy-MM-dd HH:mm:ss" to a month-day hour:minute
                // form for the summary line, while createTimeText below shows the unconverted
                // string.
                String timeStr = DateUtils.formatDate(orderDetail.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
                orderTimeText.setText(timeStr);
                moneyText.setText("¥" + orderDetail.getData().getMerchantIncome());
                // The displayed order number comes from getOrderId, a different getter from the
                // numeric getId that is stored in orderId and sent to SignProtocolActivity.
                orderNoText.setText(orderDetail.getData().getOrderId());
                createTimeText.setText(orderDetail.getData().getCreateTime());
                // The buttons are first hidden, as in the layout, so none is left from an earlier
                // status. Statuses -3, -2, -1 and 5 show chat, trade
                // center and after-sales detail. Statuses 1, 2 and 4 show chat, sign protocol and
                // trade center. Any other status leaves the layout defaults.
                bindServiceLayout.setVisibility(View.GONE);
                signProtocolText.setVisibility(View.GONE);
                tradeCenterText.setVisibility(View.GONE);
                afterSalesDetailText.setVisibility(View.GONE);
                switch (orderDetail.getData().getOrderStatus()) {
                    case -3:
                    case -2:
                    case -1:
                    case 5:
                        bindServiceLayout.setVisibility(View.VISIBLE);
                        tradeCenterText.setVisibility(View.VISIBLE);
                        afterSalesDetailText.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                    case 4:
                        bindServiceLayout.setVisibility(View.VISIBLE);
                        signProtocolText.setVisibility(View.VISIBLE);
                        tradeCenterText.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } else {
            ToastUtils3.show(baseResultData.getMessage());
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
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.launch(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void onClick(View view) {
        // Cases match R.id values, so each handled view must keep the id listed here in the
        // layout.
        switch (view.getId()) {
            case R.id.iv_cancel://返回
                finish();
                break;
            // The chat row and the trade-center button both open the same group conversation,
            // keyed by the loaded order's chat room number, so orderDetail must already be set.
            case R.id.ll_bind_service://交易聊天
            case R.id.tv_trade_center:
                RouteUtils.routeToConversationActivity(this, new ConversationIdentifier(Conversation.ConversationType.GROUP,
                                orderDetail.getData().getChatRoomNo()),
                        false, null);
                break;
            // Opens the counterpart's shop page using the userMerchantId saved by onDetailLoaded.
            case R.id.tv_user_name://跳至用户主页
                jumpIntent = new Intent(this, VisitorShopDetailActivity.class);
                jumpIntent.putExtra("merId", userMerchantId);
                startActivity(jumpIntent);
                break;
            // The private chat goes to the uid saved as userId, not to the merchant id used for
            // the shop page.
            case R.id.ll_contact_shop://联系卖家
                RouteUtils.routeToConversationActivity(this, new ConversationIdentifier(Conversation.ConversationType.PRIVATE,
                        userId), false, null);
                break;
            case R.id.rl_good://跳至商品详情
                jumpIntent = new Intent(this, GoodsDetailsActivity.class);
                jumpIntent.putExtra("goodId", productId);
                startActivity(jumpIntent);
                break;
            case R.id.tv_protocol://账号转让协议快照
                ToastUtils3.show("签署《账号转让协议》快照");
                break;
            // Copies the text the view currently shows, which is whatever onDetailLoaded last
            // wrote there.
            case R.id.tv_copy_orderno://复制订单编号
                copyToClipboard(orderNoText.getText().toString());
                ToastUtils3.show("已复制订单编号: " + orderNoText.getText().toString());
                break;
            case R.id.tv_copy_account://复制交易账号
                copyToClipboard(accountText.getText().toString());
                ToastUtils3.show("已复制交易账号: " + accountText.getText().toString());
                break;
            // Sends the numeric id as a string under "orderId", together with the contract status,
            // both read from the loaded detail.
            case R.id.tv_sign_protocol://签署协议
                jumpIntent = new Intent(SellingOrderDetailActivity.this, SignProtocolActivity.class);
                jumpIntent.putExtra("orderId", String.valueOf(orderDetail.getData().getId()));
                jumpIntent.putExtra("status", orderDetail.getData().getContractStatus());
                startActivity(jumpIntent);
                break;
            case R.id.tv_after_sales: //申请售后
                ToastUtils3.show("申请售后");
                break;
            case R.id.tv_sure_rece://确认收货
                ToastUtils3.show("确认收货");
                break;
            case R.id.tv_evaluate://评价
                ToastUtils3.show("立即评价");
                break;
            case R.id.tv_after_sales_detail://售后详情
                // Reads the first item directly, so it needs a loaded detail with a non-empty item
                // list. It builds the same attribute string as onDetailLoaded, and the two copies
                // must change together or the two screens will show different text.
                jumpIntent = new Intent(SellingOrderDetailActivity.this, AfterSalesActivity.class);
                jumpIntent.putExtra("from", 1);
                jumpIntent.putExtra("type", 1);
                jumpIntent.putExtra("orderNo", orderDetail.getData().getOrderId());
                jumpIntent.putExtra("imageUrl", orderDetail.getData().getOrderInfoList().get(0).getImage());
                jumpIntent.putExtra("productName", orderDetail.getData().getOrderInfoList().get(0).getStoreName());
                jumpIntent.putExtra("price", orderDetail.getData().getOrderInfoList().get(0).getPrice());
                jumpIntent.putExtra("payPrice", orderDetail.getData().getPayPrice());
                String attributeStr = orderDetail.getData().getOrderInfoList().get(0).getGameName() + "|" +
                        ((orderDetail.getData().getOrderInfoList().get(0).getGameServerName() != null && !TextUtils.isEmpty(orderDetail.getData().getOrderInfoList().get(0).getGameServerName()))
                                ? orderDetail.getData().getOrderInfoList().get(0).getGameServerName() + "|"
                                : "") +
                        (orderDetail.getData().getOrderInfoList().get(0).getGameTradeType() != null && orderDetail.getData().getOrderInfoList().get(0).getGameTradeType().equals("卖账号")
                                ? "成品号"
                                : orderDetail.getData().getOrderInfoList().get(0).getGameTradeType());
                jumpIntent.putExtra("attribute", attributeStr);
                startActivity(jumpIntent);

                break;
            default:
                break;
        }
    }

    /**
     * Puts the text on the system clipboard as an unlabeled plain-text clip, replacing the current
     * clip.
     */
    public final void copyToClipboard(String val) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, val);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onDestroy() {
        // 解除订阅事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Registered from onStart until onDestroy, so refresh events still arrive while the activity
     * is stopped; the isRegistered check prevents registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reacts to every OrderRefreshEvent whatever its type. It refetches by orderNo without showing
     * the loading dialog, and the new response passes through onDetailLoaded again, which resets
     * the button visibility for the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSellingOrderPage(OrderRefreshEvent event) {
        // 刷新订单详情
        presenter.loadDetail(orderNo);
    }

}
