/*
 * Shows one product and runs its purchase flow from detail page to cashier. initData asks the
 * presenter for the product detail and the user's certification info. onGoodsDetailResult fills
 * the page and then requests the shop info, which sets shopUid, openSafeProtect and the shop
 * header. Buying is a chain of presenter calls and callbacks: createPreOrder, then
 * onCreatePreOrderResult stores preOrderNo and loads its content, then onPreOrderContentResult
 * opens the order popup. In that popup, protect-service and coupon changes trigger calculatePrice,
 * and confirming either opens the real-name dialog or calls createOrder, whose result opens
 * CashierActivity. The fields preOrderNo, couponId, protectTypeId, payFee and certResult carry
 * state between these steps.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.CalPriceBean;
import com.account.sell.bean.CreateOrderBean;
import com.account.sell.bean.GoodsDetailBean;
import com.account.sell.bean.PreOrderBean;
import com.account.sell.bean.PreOrderContentBean;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.mine.ui.activity.ImageEnlargeActivity;
import com.account.sell.mine.ui.view.LineBreakLayout;
import com.account.sell.mvp.ui.view.CustomizeMessage;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.sellaccount.bean.ApplyCertInfoBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.WEActivity;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BannerViewHolderCreator;
import unnamed.DensityUtils;
import unnamed.GoodsDetailsComponent;
import unnamed.GoodsDetailsContract;
import unnamed.GoodsDetailsModule;
import unnamed.GoodsDetailsPresenter;
import unnamed.GsonUtils;
import unnamed.ImageListAdapter;
import unnamed.Logger3;
import unnamed.MultiAttributeAdapter;
import unnamed.ProtectServiceAdapter;
import unnamed.RealNameAuthDialog;
import unnamed.ShareDialog;
import unnamed.ShareUtils;
import unnamed.SingleAttributeAdapter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils3;

/**
 * Every on...Result callback checks the returned code against ApiEndpoints.successCode. On success
 * it turns the generic BaseResultData into its concrete bean by serializing it to JSON with the
 * shared Gson and parsing that JSON back as the bean class.
 */
public class GoodsDetailsActivity extends WEActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.DetailsView, View.OnClickListener {
    /**
     * Starts transparent and not clickable. The scroll listener uses its clickable flag as the
     * record of whether it is currently shown.
     */
    public ImageView backTopButton;
    public NestedScrollView scrollView;
    public ImageView backButton4, shareButton;
    public ConvenientBanner banner;
    public TextView titleText, priceText, titleText2, collectionCountText, saleNumText, evaluateRateText, productCountText, merchantNameText, authText, pointText, onlineText, gotoShopText, chatStatusText, chatPointText, buyButton;
    public LineBreakLayout keywordLayout;
    public RecyclerView imageRecyclerView, singleAttrRecyclerView, multiAttrRecyclerView;
    public ImageListAdapter imageAdapter;
    public SingleAttributeAdapter singleAttrAdapter;
    public MultiAttributeAdapter multiAttrAdapter;
    public LinearLayout buyServiceLayout, noBuyServiceLayout;
    public LinearLayout collectionLayout, chatLayout, shopLayout, shopDescribeLayout;
    public ImageView collectionImage;
    public RelativeLayout flowLayout, shopEntryLayout, serviceLayout, evaluateLayout;
    public MagicIndicator magicIndicator;
    public ImageViewRoundOval headImage, shopImage;
    /**
     * Stays null until onGoodsDetailResult succeeds, so click handlers check it, its data and its
     * product info before use.
     */
    public GoodsDetailBean goodsDetail;
    /**
     * String form of the product's merId. It is set when the detail loads and sent both to
     * loadShopInfo and as the "merId" extra when opening the shop page.
     */
    public String merchantId;
    /**
     * Gets its text only when the shop has safe protect enabled; otherwise the layout text stays.
     */
    public TextView serviceTipText;
    // 店铺是否开启包赔保障
    public boolean openSafeProtect = false;
    // 实名认证结果，为 1 时可直接下单
    public int certResult = 0;
    // 适用优惠卷
    public TextView couponMoneyText;
    /**
     * Bound from the order popup's view, not the page layout, so it is null until
     * showBuyOrderPopup first runs. onCalculatePriceResult checks for that null.
     */
    public TextView payMoneyText;
    /**
     * Set from the order's payFee when the popup opens and replaced by each price calculation
     * result. The latest value is sent to the cashier as "payAllMoney".
     */
    public String payFee;
    // 优惠券id
    public int couponId = 0;
    // 保障类型id
    public int protectTypeId = 0;

    // 为 false 时（订单已返回保障服务），可再次点击已选中的保障服务取消选择
    public boolean protectSelectable = true;
    /**
     * Holds only the order popup. The service popups use their own local PopupWindow, so
     * onCreateOrderResult dismisses only the order popup through this field.
     */
    public PopupWindow popupWindow;
    public String preOrderNo;// 预下单编号
    /**
     * -1 means no coupon has been picked. It is updated from the coupon screen's result and sent
     * back to that screen as "selectPosition".
     */
    public int couponSelectPosition = -1;
    /**
     * 0 until onShopInfoResult stores the shop's uid. The chat action refuses to start while it is
     * 0 and otherwise uses it as the private conversation's target id.
     */
    public int shopUid;// 店铺uid

    /**
     * Cancels the shared loading dialog only while it is showing. Every result callback reaches
     * here through the presenter, so it must not assume the dialog is open.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }
    /**
     * Reads the product id from the "goodId" extra and issues both requests before creating the
     * adapters. onGoodsDetailResult writes into imageAdapter, singleAttrAdapter and
     * multiAttrAdapter, so it depends on this method having finished.
     */
    @Override
    public void initData() {
        String goodsId = getIntent().getStringExtra("goodId");
        showLoading();
        // 获取商品详情
        presenter.loadGoodsDetail(goodsId);
        // Cert info is fetched up front so certResult is known before the user confirms an order.
        // Until a response sets it, certResult stays 0, which makes the confirm button show the
        // real-name dialog.
        presenter.loadCertInfo();

        imageAdapter = new ImageListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        imageRecyclerView.setLayoutManager(linearLayoutManager);
        imageRecyclerView.setAdapter(imageAdapter);


        singleAttrAdapter = new SingleAttributeAdapter(R.layout.item_single_attribute_show);
        // Single-value attributes are laid out two per row. Multi-value groups below get one
        // full-width row each.
        singleAttrRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        singleAttrRecyclerView.setAdapter(singleAttrAdapter);

        multiAttrAdapter = new MultiAttributeAdapter(R.layout.item_mul_attribute_show);
        multiAttrRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        multiAttrRecyclerView.setAdapter(multiAttrAdapter);
    }

    /**
     * The back-to-top button starts hidden. Alpha and clickable must agree here because the scroll
     * listener decides whether to fade by reading isClickable.
     */
    @Override
    public void initView() {
        backTopButton.setClickable(false);
        backTopButton.setAlpha(0.0f);
    }

    @Override
    public void initListener() {
        backTopButton.setOnClickListener(this);
        // setOnClickListener makes the button clickable again; it starts hidden.
        backTopButton.setClickable(false);
        backButton4.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        buyServiceLayout.setOnClickListener(this);
        noBuyServiceLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        flowLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        shopEntryLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        gotoShopText.setOnClickListener(this);
        shopDescribeLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        // 设置页面滑动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is the banner's height in pixels. For example, with a 600 px
                // banner the button appears at scrollY 601 and hides again at 600 or less.
                if (scrollY > banner.getHeight()) {
                    // The fade is started only on the hidden-to-shown change. Repeated scroll
                    // events past the banner therefore do not restart the animation.
                    if (!backTopButton.isClickable()) {
                        backTopButton.animate().alpha(1.0f); // 渐变过渡动画
                    }
                    backTopButton.setClickable(true);
                    // The status bar style is switched by the third argument, false once the
                    // banner has scrolled away and true while it is still visible.
                    StatusBarUtils.setStatusBar(GoodsDetailsActivity.this, 0, false);
                } else {
                    // Mirrors the branch above: the fade-out starts only when the button was
                    // shown, and the clickable flag is then cleared to mark it hidden.
                    if (backTopButton.isClickable()) {
                        backTopButton.animate().alpha(0.0f);
                    }
                    backTopButton.setClickable(false);
                    StatusBarUtils.setStatusBar(GoodsDetailsActivity.this, 0, true);
                }
            }
        });
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection component from the app component and a GoodsDetailsModule wrapping
        // this view, then injects this activity.
        GoodsDetailsComponent.builder()
                .component(appComponent)
                .module(new GoodsDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_detail;
    }

    @Override
    public void bindViews() {
        // The superclass binding runs first. Every view below is then looked up in
        // layout_goods_detail, and a missing id would leave its field null for the listeners and
        // callbacks that use it.
        super.bindViews();
        backTopButton = findViewById(R.id.iv_back_top);
        scrollView = findViewById(R.id.scrollview);
        backButton4 = findViewById(R.id.iv_detail_back);
        shareButton = findViewById(R.id.iv_share_img);
        banner = findViewById(R.id.convenientBanner);
        titleText = findViewById(R.id.tv_good_title);
        keywordLayout = findViewById(R.id.ll_hero);
        priceText = findViewById(R.id.tv_price);
        collectionCountText = findViewById(R.id.tv_collection);
        buyServiceLayout = findViewById(R.id.ll_buy_service);
        noBuyServiceLayout = findViewById(R.id.ll_no_buy_service);
        serviceLayout = findViewById(R.id.rl_service);
        serviceTipText = findViewById(R.id.tv_service_tip);
        flowLayout = findViewById(R.id.rl_flow);
        evaluateLayout = findViewById(R.id.rl_evaluate);
        shopEntryLayout = findViewById(R.id.rl_shop);
        headImage = findViewById(R.id.iv_head);
        shopImage = findViewById(R.id.iv_shop_img);
        merchantNameText = findViewById(R.id.tv_name);
        authText = findViewById(R.id.tv_auth);
        pointText = findViewById(R.id.tv_point);
        onlineText = findViewById(R.id.tv_is_online);
        gotoShopText = findViewById(R.id.tv_goto_shop);
        shopDescribeLayout = findViewById(R.id.ll_shop_describe);
        productCountText = findViewById(R.id.tv_all_shop);
        saleNumText = findViewById(R.id.tv_sale_mon);
        evaluateRateText = findViewById(R.id.tv_mon_rate);
        magicIndicator = findViewById(R.id.magic_indicator);
        titleText2 = findViewById(R.id.tv_good_title2);
        imageRecyclerView = findViewById(R.id.img_recyclerView);
        singleAttrRecyclerView = findViewById(R.id.equip_single_recyclerView);
        multiAttrRecyclerView = findViewById(R.id.equip_mul_recyclerView);
        shopLayout = findViewById(R.id.ll_shop);
        collectionLayout = findViewById(R.id.ll_collection_bt);
        collectionImage = findViewById(R.id.iv_collection_img);
        chatLayout = findViewById(R.id.ll_chat);
        chatStatusText = findViewById(R.id.tv_is_chat);
        chatPointText = findViewById(R.id.tv_chat_point);
        buyButton = findViewById(R.id.tv_buy);
    }

    @Override
    public void showLoading() {
        // Guards against a null loading dialog, since showLoading can be called from initData and
        // from several click paths.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onCreatePreOrderResult(BaseResultData data) {
        // Second step of buying. preOrderNo is kept because the coupon screen, price calculation
        // and order creation all send it, and the pre-order content is then loaded with the same
        // number.
        if (ApiEndpoints.successCode == data.getCode()) {
            // Round trip through Gson: the generic result is written to JSON and read back as
            // PreOrderBean to reach its typed data.
            PreOrderBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), PreOrderBean.class);
            if (bean.getData() != null) {
                preOrderNo = bean.getData().getPreOrderNo();
                presenter.loadPreOrderContent(bean.getData().getPreOrderNo());
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void onPreOrderContentResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            PreOrderContentBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), PreOrderContentBean.class);
            // The popup reads element 0 of the order detail list for image, name and price. It is
            // therefore opened only when that list exists and has at least one entry; otherwise
            // nothing is shown.
            if (bean.getData() != null && bean.getData().getOrderInfoVo() != null && bean.getData().getOrderInfoVo().getOrderDetailList() != null && bean.getData().getOrderInfoVo().getOrderDetailList().size() > 0) {
                showBuyOrderPopup(R.layout.item_buy_order, R.layout.layout_goods_detail, this, bean.getData().getOrderInfoVo(), bean.getData().getProtectServiceList());
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    // 适用服务、保障服务弹窗
    public final void showServicePopup(int layoutId, int rootLayoutId, Context context, String text, boolean openSafeProtect) {
        // 加载 PopupWindow 的视图
        View popupView = LayoutInflater.from(context).inflate(layoutId, null);
        // The popup height comes from the screen height in pixels.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int windowHeight = displayMetrics.heightPixels;
        // Integer division happens first. A 2400 px screen gives 2400 / 3 = 800, times 2 = 1600. A
        // 2000 px screen gives 666 * 2 = 1332.
        int popupHeight = (windowHeight / 3) * 2; // 计算弹窗高度

        // 创建 PopupWindow
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);

        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(popupView);

        // 初始化弹窗中的视图
        TextView titleText = popupView.findViewById(R.id.tv_title);
        ImageView closeIcon = popupView.findViewById(R.id.iv_close);
        LinearLayout buyLayout = popupView.findViewById(R.id.ll_buy_ser);
        LinearLayout noBuyLayout = popupView.findViewById(R.id.ll_no_buy_ser);

        // The parameter, not the field, chooses which section is visible. Callers pass true, false
        // or the field's current value.
        if (openSafeProtect) {
            buyLayout.setVisibility(View.VISIBLE);
            noBuyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.setVisibility(View.GONE);
            noBuyLayout.setVisibility(View.VISIBLE);
        }

        // 如果有传入文本，则设置标题文本
        if (!TextUtils.isEmpty(text)) {
            titleText.setText(text);
        }

        // 设置关闭按钮的点击事件
        closeIcon.setOnClickListener(v -> popupWindow.dismiss());

        // 关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));
        // A freshly inflated copy of the page layout is passed as the parent view to
        // showAtLocation, which places the popup at the bottom with zero offsets.
        View rootView = LayoutInflater.from(context).inflate(rootLayoutId, null);
        // 显示 PopupWindow 在指定的父布局底部
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The page is dimmed to half alpha after the popup is shown. The dismiss listener set
        // above brings it back to 1.0.
        setWindowAlpha(0.5f);
    }

    // 设置窗口透明度
    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    // 设置窗口透明度，context 未使用
    public final void setWindowAlphaInContext(Context context, float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the order confirmation popup from the pre-order content. The popup, coupon text and
     * pay text are kept in fields so onActivityResult, onCalculatePriceResult and
     * onCreateOrderResult can update or close it later. Only the first order detail entry is
     * displayed, so callers must pass an order with a non-empty detail list.
     */
    public void showBuyOrderPopup(int layoutId, int rootLayoutId, Context context, PreOrderContentBean.DataBean.OrderInfoVoBean orderInfo, List<PreOrderContentBean.DataBean.ProtectServiceListBean> protectServiceList) {
        // 加载 PopupWindow 的视图
        View popupView = LayoutInflater.from(context).inflate(layoutId, null);
        // 创建 PopupWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(popupView);

        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        ImageViewRoundOval img = (ImageViewRoundOval) popupView.findViewById(R.id.iv_img);
        TextView name = (TextView) popupView.findViewById(R.id.tv_name);
        TextView price = (TextView) popupView.findViewById(R.id.tv_price);
        TextView officialMoney = (TextView) popupView.findViewById(R.id.tv_official_money);
        TextView serviceStatus = (TextView) popupView.findViewById(R.id.tv_service_status);
        TextView serviceMoney = (TextView) popupView.findViewById(R.id.tv_service_money);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerview);
        couponMoneyText = (TextView) popupView.findViewById(R.id.tv_coupon_money);
        ImageView next = (ImageView) popupView.findViewById(R.id.iv_next);
        TextView serviceContent = (TextView) popupView.findViewById(R.id.tv_service_content);
        payMoneyText = (TextView) popupView.findViewById(R.id.tv_pay_money);
        TextView sure = (TextView) popupView.findViewById(R.id.tv_sure);

        img.setType(1);
        img.setRoundRadius(20);
        // The image, name and price all come from the first order detail entry.
        Glide.with(this).load(orderInfo.getOrderDetailList().get(0).getImage()).into(img);
        name.setText(orderInfo.getOrderDetailList().get(0).getProductName());
        price.setText("¥" + orderInfo.getOrderDetailList().get(0).getPrice());
        // payFee is reset from the order each time the popup opens, so any earlier calculated fee
        // is replaced until the next calculation returns.
        payFee = orderInfo.getPayFee();
        officialMoney.setText("¥" + orderInfo.getChangeServiceFee());
        serviceMoney.setText("¥" + orderInfo.getProtectFee());
        payMoneyText.setText("¥" + payFee);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        ProtectServiceAdapter adapter = new ProtectServiceAdapter(context, R.layout.item_protect_service_list);
        recyclerView.setAdapter(adapter);
        // All three must hold: a non-null fee, a type id above 0 and a fee that parses above 0.
        // For example, type 3 with fee "0.00" leaves protectSelectable unchanged.
        if (orderInfo.getProtectFee() != null && orderInfo.getProtectTypeId() > 0 && Double.valueOf(orderInfo.getProtectFee()) > 0) {
            // 订单已带有保障服务时，允许取消已选中的保障服务
            protectSelectable = false;
        }
        // Reset before matching so an id left over from an earlier popup is not reused when no row
        // matches this order.
        protectTypeId = 0;
        if (protectServiceList != null) {
            // 默认选中订单信息中的保护type
            for (PreOrderContentBean.DataBean.ProtectServiceListBean bean : protectServiceList) {
                // The row is matched by id against the order's protect type. If no row matches,
                // nothing is preselected and the status text stays empty. A match also sets
                // protectTypeId.
                if (bean.getId() == orderInfo.getProtectTypeId()) {
                    bean.setSelect(true);
                    protectTypeId = bean.getId();
                    serviceStatus.setText(bean.getProtectName());
                    break;
                }
            }
            // The adapter gets the same list objects the click handler loops over, so clearing
            // flags in that loop also changes what adapter.getItem returns. A null list leaves the
            // adapter empty.
            adapter.setNewData(protectServiceList);
        }
        // 选择保护服务
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Worked cases: with protectSelectable true, any click selects that row alone,
                // even one already selected. With it false, clicking the selected row clears it,
                // and clicking another row selects that row alone.
                if (protectSelectable || !((PreOrderContentBean.DataBean.ProtectServiceListBean) adapter.getItem(position)).isSelect()) {
                    // 单选：清除其它选中项，选中当前项
                    for (PreOrderContentBean.DataBean.ProtectServiceListBean bean : protectServiceList) {
                        bean.setSelect(false);
                    }
                    ((PreOrderContentBean.DataBean.ProtectServiceListBean) adapter.getItem(position)).setSelect(true);
                } else {
                    // 当前项已选中，再点击则取消选中
                    ((PreOrderContentBean.DataBean.ProtectServiceListBean) adapter.getItem(position)).setSelect(false);
                }

                // The whole list is refreshed because a single click can change both the old and
                // the new selected row.
                adapter.notifyDataSetChanged();
                // The state follows the clicked row's final flag. A deselect sets protectTypeId to
                // 0 and the service fee text to "¥0", and clears the status name.
                if (((PreOrderContentBean.DataBean.ProtectServiceListBean) adapter.getItem(position)).isSelect()) {
                    protectTypeId = ((PreOrderContentBean.DataBean.ProtectServiceListBean) adapter.getItem(position)).getId();
                    serviceMoney.setText("¥" + ((PreOrderContentBean.DataBean.ProtectServiceListBean) adapter.getItem(position)).getProtectPrice());
                    serviceStatus.setText(((PreOrderContentBean.DataBean.ProtectServiceListBean) adapter.getItem(position)).getProtectName());
                } else {
                    protectTypeId = 0;
                    serviceMoney.setText("¥0");
                    serviceStatus.setText("");
                }

                // The total is not computed locally. Every change sends the current couponId,
                // protectTypeId and preOrderNo to calculatePrice, and onCalculatePriceResult
                // rewrites the pay amount.
                JsonObject prarms = new JsonObject();
                prarms.addProperty("couponId", couponId);// 优惠卷id
                prarms.addProperty("protectTypeId", protectTypeId);// 保障类型
                prarms.addProperty("preOrderNo", preOrderNo);// 预下单编号
                presenter.calculatePrice(prarms);
            }
        });

        // 设置关闭按钮的点击事件
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Opens the coupon screen with the pre-order number and the current couponId. Request code
        // 100 is the one onActivityResult checks.
        couponMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到可用优惠劵
                Intent intent = new Intent(context, AvailableCouponActivity.class);
                intent.putExtra("preOrderNo", preOrderNo);
                intent.putExtra("couponId", couponId);
                startActivityForResult(intent, 100);
            }
        });
        // 到可用优惠券
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry sends the last selected position instead of the coupon id. Both
                // entries use request code 100.
                Intent intent = new Intent(context, AvailableCouponActivity.class);
                intent.putExtra("preOrderNo", preOrderNo);
                intent.putExtra("selectPosition", couponSelectPosition);
                startActivityForResult(intent, 100);
            }
        });
        // 到服务介绍
        serviceContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到WEB页面
                Intent intent = new Intent(GoodsDetailsActivity.this, WebActivity.class);
                // The web page is chosen by the "from" value 1 together with
                // ApiEndpoints.PROTECT_SERVICE_CODE.
                intent.putExtra("from", 1);
                intent.putExtra("code", ApiEndpoints.PROTECT_SERVICE_CODE);
                startActivity(intent);
            }
        });
        // 确认下单，实名认证结果不为 1 时先弹出实名认证窗口
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // certResult starts at 0 and only loadCertInfo's result changes it, so the dialog
                // appears until a result of 1 has been loaded.
                if (certResult != 1) {
                    RealNameAuthDialog realNameAuthDialog = new RealNameAuthDialog(GoodsDetailsActivity.this);
                    realNameAuthDialog.show();
                    // Outside touches are ignored and the dialog's close view is hidden, so the
                    // dialog is left only through its confirm or cancel callbacks.
                    realNameAuthDialog.setCanceledOnTouchOutside(false);
                    realNameAuthDialog.closeView.setVisibility(View.GONE);

                    realNameAuthDialog.setListener(new RealNameAuthDialog.RealNameAuthListener() {

                        @Override
                        public void onConfirm(String name, String idcard) {
                            showLoading();
                            JsonObject prarms = new JsonObject();
                            prarms.addProperty("realName", name);
                            prarms.addProperty("idcard", idcard);
                            presenter.submitRealNameAuth(prarms);

                            realNameAuthDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            realNameAuthDialog.cancel();
                        }
                    });
                } else {
                    // Creates the order from the pre-order with the current coupon and protect
                    // ids, and empty payType and mark. onCreateOrderResult handles the reply.
                    showLoading();
                    JsonObject prarms = new JsonObject();
                    prarms.addProperty("preOrderNo", preOrderNo);
                    prarms.addProperty("payType", "");
                    prarms.addProperty("couponId", couponId);// 优惠卷id
                    prarms.addProperty("protectTypeId", protectTypeId);// 保障类型
                    prarms.addProperty("mark", "");
                    presenter.createOrder(prarms);
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha when the order popup closes by any route, including
                // the dismiss in onCreateOrderResult.
                setWindowAlphaInContext(context, 1.0f);
            }
        });
        // The keyboard starts hidden, and the window resizes instead of being covered when the
        // keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示 PopupWindow 在指定的父布局底部
        View rootView = LayoutInflater.from(context).inflate(rootLayoutId, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // Dims the page while the order popup is open.
        setWindowAlphaInContext(context, 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. The four shop entry ids fall through to one
        // branch.
        switch (v.getId()) {
            case R.id.iv_back_top:
                // Only scrolls. The button hides itself through the scroll listener once scrollY
                // drops to the banner height or below.
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.tv_buy:
                // Starts the pre-order for quantity 1 of this product. A click only gets here
                // while buyButton is clickable, and onGoodsDetailResult clears that for unlisted
                // or sold-out products.
                if (goodsDetail != null && goodsDetail.getData() != null && goodsDetail.getData().getProductInfo() != null) {
                    showLoading();
                    JsonObject param = new JsonObject();
                    param.addProperty("productId", goodsDetail.getData().getProductInfo().getId());
                    param.addProperty("productNum", 1);
                    presenter.createPreOrder(param);
                } else {
                    ToastUtils3.showToast("加载有误，请退出重试");
                }
                break;
            case R.id.iv_share_img:
                // Sharing needs the loaded product info for its title, store name and image.
                if (goodsDetail == null || goodsDetail.getData() == null || goodsDetail.getData().getProductInfo() == null) {
                    ToastUtils3.showToast("加载有误，请退出重试");
                    break;
                }
                ShareDialog dialog = new ShareDialog(this).build();
                dialog.setOnShareListener(new ShareDialog.OnShareListener() {

                    @Override
                    public void onQqClick() {
                        // The QQ share gets the category values, a fixed image URL string, the
                        // store name and the product image. The listener only reports success,
                        // failure or cancel with a toast.
                        ShareUtils.shareToQq(GoodsDetailsActivity.this, goodsDetail.getData().getProductInfo().getCateValues(), "images.example/public/product/2024/05/07/b87eb75d833f4a72b22c481e98d215b3ofr0kzvwmh.png", goodsDetail.getData().getProductInfo().getStoreName(), goodsDetail.getData().getProductInfo().getImage(), new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils3.showToast("分享成功");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                ToastUtils3.showToast("分享失败");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils3.showToast("分享取消");
                            }
                        });

                    }

                    @Override
                    public void onWechatMomentsClick() {
                        // Same arguments and same toasts as the QQ share, sent through the WeChat
                        // Moments helper.
                        ShareUtils.shareToWechat(GoodsDetailsActivity.this, goodsDetail.getData().getProductInfo().getCateValues(), "images.example/public/product/2024/05/07/b87eb75d833f4a72b22c481e98d215b3ofr0kzvwmh.png", goodsDetail.getData().getProductInfo().getStoreName(), goodsDetail.getData().getProductInfo().getImage(), new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils3.showToast("分享成功");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                ToastUtils3.showToast("分享失败");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils3.showToast("分享取消");
                            }
                        });

                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onWechatClick() {
                    }

                    @Override
                    public void onQzoneClick() {

                    }
                });
                dialog.show();
                break;
            case R.id.ll_buy_service:
                // 购买，适用服务
                showServicePopup(R.layout.item_buy_service, R.layout.layout_goods_detail, this, null, true);
                break;
            case R.id.ll_no_buy_service:
                // 不可购买，适用服务
                showServicePopup(R.layout.item_buy_service, R.layout.layout_goods_detail, this, "可购买包赔服务", false);
                break;
            case R.id.ll_collection_bt:
                // 收藏按钮
                if (goodsDetail != null && goodsDetail.getData() != null && goodsDetail.getData().getProductInfo() != null) {
                    // The local collect flag picks the call. Cancel sends the product id as a
                    // string; add sends category "store" with the id. The flag itself changes only
                    // in the result callbacks.
                    if (goodsDetail.getData().isUserCollect()) {
                        presenter.cancelCollect(String.valueOf(goodsDetail.getData().getProductInfo().getId()));
                    } else {
                        JsonObject param = new JsonObject();
                        param.addProperty("category", "store");
                        param.addProperty("id", goodsDetail.getData().getProductInfo().getId());
                        presenter.addCollect(param);
                    }
                }
                break;
            case R.id.ll_chat:
                // Chat needs the product info and a shop uid from onShopInfoResult. Before the
                // shop info arrives, shopUid is 0 and this branch stops.
                if (goodsDetail == null || goodsDetail.getData() == null || goodsDetail.getData().getProductInfo() == null || shopUid == 0) {
                    ToastUtils3.showToast("加载有误，请退出重试");
                    break;
                }
                Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
                // Builds the product card payload with the id, title, image and price.
                JSONObject object = new JSONObject();
                try {
                    object.put("goodId", String.valueOf(goodsDetail.getData().getProductInfo().getId()));
                    object.put("title", goodsDetail.getData().getProductInfo().getStoreName());
                    object.put("imgUrl", goodsDetail.getData().getProductInfo().getImage());
                    object.put("productPrice", goodsDetail.getData().getProductInfo().getPrice());
                } catch (JSONException e) {
                    // A JSON error while filling the card is rethrown unchecked and aborts the
                    // click.
                    throw new RuntimeException(e);
                }
                // The card is wrapped in a CustomizeMessage under ApiEndpoints.productCacheKey. It
                // is sent to the shop's uid as a private message with no callbacks before the
                // conversation screen is opened.
                CustomizeMessage customizeMessage = new CustomizeMessage(ApiEndpoints.productCacheKey, object.toString());
                Message imMessage = Message.obtain(String.valueOf(shopUid), type, customizeMessage);
                IMCenter.getInstance().sendMessage(imMessage, null, null, null);

                // The conversation opened uses the same private type and target id as the message
                // just sent.
                ConversationIdentifier conversationIdentifier = new ConversationIdentifier(type, String.valueOf(shopUid));

                RouteUtils.routeToConversationActivity(this, conversationIdentifier, false, null);
                break;
            case R.id.rl_service:
                // openSafeProtect stays false until the shop info loads, so an early click shows
                // the section for shops without protect.
                if (openSafeProtect) {
                    showServicePopup(R.layout.item_tell_service, R.layout.layout_goods_detail, this, null, true);
                } else {
                    showServicePopup(R.layout.item_tell_service, R.layout.layout_goods_detail, this, null, false);
                }
                break;
            case R.id.rl_flow:
                // 购买流程
                showServicePopup(R.layout.item_buy_flow, R.layout.layout_goods_detail, this, null, true);
                break;
            case R.id.iv_head:
            case R.id.ll_shop_describe:
            case R.id.tv_goto_shop:
            case R.id.ll_shop:
                // All four shop entries open the same visitor shop page. merchantId is null until
                // the product detail has loaded.
                Intent intent = new Intent(this, VisitorShopDetailActivity.class);
                intent.putExtra("merId", merchantId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCertInfoResult(BaseResultData data) {
        // A failed response is ignored, leaving certResult as it was.
        if (ApiEndpoints.successCode == data.getCode()) {
            ApplyCertInfoBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ApplyCertInfoBean.class);
            if (bean.getData() != null) {
                // Only a result of 1 lets the order popup skip the real-name dialog.
                certResult = bean.getData().getResult();
            }
        }
    }

    @Override
    public void onCalculatePriceResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            CalPriceBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CalPriceBean.class);
            // payMoneyText is null if no order popup has been built yet, so the fee is then
            // neither stored nor shown.
            if (bean.getData() != null && payMoneyText != null) {
                payFee = bean.getData().getPayFee();
                payMoneyText.setText("¥" + payFee);
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void onCreateOrderResult(BaseResultData data) {
        // Final step of buying. The order popup is closed first, then the cashier opens and this
        // page finishes.
        if (ApiEndpoints.successCode == data.getCode()) {
            // 跳转支付页面
            CreateOrderBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateOrderBean.class);
            if (bean.getData() != null) {
                String orderNo = bean.getData().getOrderNo();
                // 关闭弹窗
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // 跳转收银台页面
                Intent intent = new Intent(this, CashierActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("orderNo", orderNo);
                // The cashier receives the latest payFee, which is the order's own fee or the last
                // calculated one, and the coupon and protect ids as strings.
                intent.putExtra("payAllMoney", payFee);
                intent.putExtra("couponId", String.valueOf(couponId));
                intent.putExtra("protectTypeId", String.valueOf(protectTypeId));
                startActivity(intent);
                // 关闭本页面
                finishActivity();
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void onGoodsDetailResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            // The parsed bean is kept in the field because click handlers and the collect
            // callbacks read it later.
            goodsDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GoodsDetailBean.class);
            if (goodsDetail.getData() != null) {
                // Without product info nothing on the page is filled and no shop info is
                // requested.
                if (goodsDetail.getData().getProductInfo() != null) {
                    merchantId = String.valueOf(goodsDetail.getData().getProductInfo().getMerId());
                    // The shop request is chained here because the merchant id is only known from
                    // the product detail.
                    presenter.loadShopInfo(merchantId);
                    // 获取商品图片list
                    if (goodsDetail.getData().getProductInfo().getSliderImage() != null) {
                        // The slider images arrive as a JSON array string and are parsed into a
                        // list of URLs. That one list feeds the banner, the enlarge viewer and the
                        // screenshot list.
                        List<String> images = GsonUtils.getGson().fromJson(goodsDetail.getData().getProductInfo().getSliderImage(), new TypeToken<List<String>>() {
                        }.getType());
                        BannerViewHolderCreator passSliderConfig = new BannerViewHolderCreator();
                        passSliderConfig.setEnabled(true);
                        banner.setPages(() -> passSliderConfig, images);
                        // The banner advances automatically every 3000 ms.
                        banner.startTurning(3000);
                        // 图片点击事件
                        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(GoodsDetailsActivity.this, ImageEnlargeActivity.class);
                                // The cast holds because Gson builds an ArrayList when asked for a
                                // List type.
                                intent.putExtra("images", (ArrayList<String>) images);
                                intent.putExtra("pos", position);
                                intent.putExtra("isToDownload", false);
                                startActivity(intent);
                            }
                        });
                        imageAdapter.setImageList(images, false);
                    }

                    titleText.setText(goodsDetail.getData().getProductInfo().getStoreName());
                    titleText2.setText(goodsDetail.getData().getProductInfo().getStoreName());
                    priceText.setText("￥" + goodsDetail.getData().getProductInfo().getPrice());
                    // The browse count is shown followed by the "want it" suffix.
                    collectionCountText.setText(goodsDetail.getData().getProductInfo().getBrowse() + "人想要");
                    // 商品关键词
                    if (!TextUtils.isEmpty(goodsDetail.getData().getProductInfo().getKeyword())) {
                        // The keyword string is split on commas into labels. For example, "a,b,c"
                        // becomes three labels, and an empty keyword adds none.
                        keywordLayout.setLabels(Arrays.asList(goodsDetail.getData().getProductInfo().getKeyword().split(",")), true);
                    }
                    // Only the collected state is set here. Otherwise the icon stays as the layout
                    // defines it.
                    if (goodsDetail.getData().isUserCollect()) {
                        // 已收藏
                        collectionImage.setImageResource(R.mipmap.img_collection);
                    }

                    // 购买按钮
                    if (goodsDetail.getData().getProductInfo().getStock() > 0) {
                        // 有库存
                        if (goodsDetail.getData().getProductInfo().getIsShow()) {
                            // 已上架，可购买
                            buyButton.setBackgroundResource(R.drawable.button_shape_red);
                            buyButton.setText("立即购买");
                            buyButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                            buyButton.setClickable(true);
                            buyButton.setFocusable(true);
                        } else {
                            // 已下架，不可购买
                            buyButton.setBackgroundResource(R.drawable.button_shape_light_gray);
                            buyButton.setText("已下架");
                            buyButton.setTextColor(ContextCompat.getColor(this, R.color.gray_B4BEC8));
                            buyButton.setClickable(false);
                            buyButton.setFocusable(false);
                        }
                    } else {
                        // 已售罄，不可购买
                        buyButton.setBackgroundResource(R.drawable.button_shape_light_gray);
                        buyButton.setText("已售罄");
                        buyButton.setTextColor(ContextCompat.getColor(this, R.color.gray_B4BEC8));
                        buyButton.setClickable(false);
                        buyButton.setFocusable(false);
                    }

                    // Both attribute lists are filled now, even though they stay hidden until the
                    // parameters tab is chosen.
                    singleAttrAdapter.setNewData(goodsDetail.getData().getProductInfo().getGameAttrSingleGroup());
                    multiAttrAdapter.setNewData(goodsDetail.getData().getProductInfo().getGameAttrMultiGroup());

                    // 指示器
                    List<String> titles = new ArrayList<>();
                    titles.add("账号截图");
                    titles.add("账号参数");

                    CommonNavigator commonNavigator = new CommonNavigator(this);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return titles == null ? 0 : titles.size();
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // The indicator's round radius and top are converted from 10 dp and 4
                            // dp to pixels, while the Y offset of 30 is passed as is.
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(1);
                            indicator.setRoundRadius(DensityUtils.dp2px(GoodsDetailsActivity.this, 10));
                            indicator.setTop(DensityUtils.dp2px(GoodsDetailsActivity.this, 4));
                            indicator.setYOffset(30);
                            indicator.setColors(context.getColor(R.color.colorFF5050));
                            return indicator;
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, int index) {
                            NewColorTransitionPagerTitleView simplePagerTitleView = new NewColorTransitionPagerTitleView(context);
                            simplePagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
                            simplePagerTitleView.setSelectedColor(context.getColor(R.color.color141E28));
                            simplePagerTitleView.setText(titles.get(index));
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // No pager drives this indicator, so a tab click updates it by
                                    // hand before switching the views.
                                    magicIndicator.onPageSelected(index);
                                    magicIndicator.onPageScrolled(index, 0.0f, 0);
                                    // The switch matches on the title text, so the case labels
                                    // must stay identical to the strings added to titles.
                                    switch (titles.get(index)) {
                                        case "账号截图":
                                            titleText2.setVisibility(View.VISIBLE);
                                            imageRecyclerView.setVisibility(View.VISIBLE);
                                            singleAttrRecyclerView.setVisibility(View.GONE);
                                            multiAttrRecyclerView.setVisibility(View.GONE);
                                            break;
                                        case "账号参数":
                                            titleText2.setVisibility(View.GONE);
                                            imageRecyclerView.setVisibility(View.GONE);
                                            singleAttrRecyclerView.setVisibility(View.VISIBLE);
                                            multiAttrRecyclerView.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            });
                            return simplePagerTitleView;
                        }

                    });

                    // The indicator is only moved to the first tab. The visibility of the lists
                    // stays as the layout sets it until a tab is clicked.
                    magicIndicator.setNavigator(commonNavigator);
                    magicIndicator.onPageSelected(0);
                    magicIndicator.onPageScrolled(0, 0.0f, 0);
                }

            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void onShopInfoResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            ShopInfoBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ShopInfoBean.class);
            if (bean.getData() != null) {
                // Stored for the chat action, which needs a nonzero uid.
                shopUid = bean.getData().getUid();
                // Kept in the field for the service row click. It also decides which of the
                // buy-service layouts is shown.
                openSafeProtect = bean.getData().isOpenSafeProtect();
                if (openSafeProtect) {
                    buyServiceLayout.setVisibility(View.VISIBLE);
                    noBuyServiceLayout.setVisibility(View.GONE);
                    serviceTipText.setText("找回包赔·秒换绑·不支持未成年人购买·免责声明");
                } else {
                    buyServiceLayout.setVisibility(View.GONE);
                    noBuyServiceLayout.setVisibility(View.VISIBLE);
                }
                merchantNameText.setText(bean.getData().getMerchantName());
                // Only the offline case changes the dots and labels of the shop header and the
                // chat button. When online, the layout defaults remain.
                if (!bean.getData().isOnline()) {
                    // 商户 离线
                    pointText.setBackgroundResource(R.drawable.bg_auction_90);
                    onlineText.setText("离线");

                    // 交谈状态的离线显示
                    chatPointText.setBackgroundResource(R.drawable.bg_auction_90);
                    chatStatusText.setText("离线");
                }
                // A logo containing "http" is loaded as given. Any other non-null logo is treated
                // as relative: "/a.png" becomes the image base URL followed by "/a.png".
                if (bean.getData().getLogo() == null) {
                    // 无logo时保留布局默认图片
                } else if (bean.getData().getLogo().contains("http")) {
                    Glide.with(this).load(bean.getData().getLogo()).into(headImage);
                    Glide.with(this).load(bean.getData().getLogo()).into(shopImage);
                } else {
                    // Relative logos are prefixed with ApiEndpoints.mapiBaseUrl(), and both the
                    // head and shop images load the same address.
                    Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + bean.getData().getLogo()).into(headImage);
                    Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + bean.getData().getLogo()).into(shopImage);
                }
                // The auth badge shows only when isAuth equals 1; any other value hides it.
                if (1 == bean.getData().getIsAuth()) {
                    authText.setVisibility(View.VISIBLE);
                } else {
                    authText.setVisibility(View.GONE);
                }
                productCountText.setText(String.valueOf(bean.getData().getProductCount()));
                saleNumText.setText(String.valueOf(bean.getData().getSaleNum()));
                // The evaluate point is shown followed by a percent sign, e.g. 98 becomes "98%".
                evaluateRateText.setText(bean.getData().getEvaluatePoint() + "%");
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Passes the intent to Logger3.checkNotNull, then hands it to ToastUtils3.startActivity.
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Passes the message to Logger3.checkNotNull, then shows it as a toast.
        Logger3.checkNotNull(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void onAddCollectResult(BaseResultData data) {
        // The server message is toasted whatever the outcome. The local flag and icon change only
        // on success, so the next click toggles the other way.
        ToastUtils3.showToast(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            goodsDetail.getData().setUserCollect(true);
            // 已收藏
            collectionImage.setImageResource(R.mipmap.img_collection);
        }
    }

    @Override
    public void onCancelCollectResult(BaseResultData data) {
        // Mirrors the add case: the message is always toasted, and the flag is cleared and the
        // empty icon restored only on success.
        ToastUtils3.showToast(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            goodsDetail.getData().setUserCollect(false);
            // 没有收藏
            collectionImage.setImageResource(R.mipmap.img_no_collection);
        }
    }

    @Override
    public void onRealNameAuthResult(BaseResultData data) {
        ToastUtils3.showToast(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            // Reloading the cert info lets onCertInfoResult update certResult, so the next confirm
            // press can create the order.
            presenter.loadCertInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon screen's reply counts: request code 100 with result code 101.
        if (requestCode == 100 && resultCode == 101) {
            // A missing extra falls back to coupon 0 and position -1.
            couponId = data.getIntExtra("couponId", 0);
            String couponMoney = data.getStringExtra("couponMoney");
            couponSelectPosition = data.getIntExtra("selectPosition", -1);
            if (couponMoneyText != null) {
                // The discount is shown with a leading minus, e.g. "5" becomes "-¥5". The text is
                // skipped if no order popup has been built.
                couponMoneyText.setText("-¥" + couponMoney);
            }
            // As with a protect-service change, the new coupon goes to calculatePrice with the
            // current protect id and pre-order number, and onCalculatePriceResult updates the
            // total.
            JsonObject prarms = new JsonObject();
            prarms.addProperty("couponId", couponId);// 优惠卷id
            prarms.addProperty("protectTypeId", protectTypeId);// 保障类型
            prarms.addProperty("preOrderNo", preOrderNo);// 预下单编号
            presenter.calculatePrice(prarms);
        }
    }

}
