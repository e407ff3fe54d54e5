/*
 * Displays a seller's own goods listing and lets the seller list it, delist it, edit it, share it
 * and view the shop. Loading is a chain of presenter calls. initData requests the detail with the
 * intent's goodId, and onGoodsDetailLoaded fills the banner, titles, price, keywords, attribute
 * lists and two tabs, then asks for shop info. onShopInfoLoaded then fills the shop card and the
 * protection-service state. The goodsDetail, goodId and openSafeProtect fields carry state from
 * those callbacks to the click handlers, and listing changes and successful edits reach the caller
 * as result code 103.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.mine.bean.MyGoodsDetailBean;
import com.account.sell.mine.ui.view.LineBreakLayout;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.utils.ImageViewRoundOval;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import common.WEActivity;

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

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BannerViewHolderCreator;
import unnamed.DensityUtils;
import unnamed.GsonUtils;
import unnamed.ImageListAdapter;
import unnamed.Logger3;
import unnamed.MultiAttributeAdapter;
import unnamed.MyGoodDetailComponent;
import unnamed.MyGoodDetailContract;
import unnamed.MyGoodDetailModule;
import unnamed.MyGoodDetailPresenter;
import unnamed.ShareDialog;
import unnamed.ShareUtils;
import unnamed.SingleAttributeAdapter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils3;

/**
 * @Description : 卖家商品详情页面
 */
public class MyGoodDetailActivity extends WEActivity<MyGoodDetailPresenter> implements MyGoodDetailContract.View, View.OnClickListener {

    //返回顶部
    public ImageView backTopButton;
    //ScrollView根布局
    public NestedScrollView scrollView;
    //返回
    public ImageView detailBackButton;
    //分享
    public ImageView shareButton;
    //轮播图
    public ConvenientBanner bannerView;
    //商品标题
    public TextView goodTitleText;
    //关键词
    public LineBreakLayout keywordLayout;
    //价格
    public TextView priceText;
    //想要人数
    public TextView collectionText;
    //已购买服务
    public LinearLayout buyServiceLayout;
    //未购买服务
    public LinearLayout noBuyServiceLayout;
    //服务
    public RelativeLayout serviceLayout;
    //服务提示
    public TextView serviceTipText;
    //交易流程
    public RelativeLayout flowLayout;
    //评价
    public RelativeLayout evaluateLayout;
    //店铺
    public RelativeLayout shopLayout;
    //店铺头像
    public ImageViewRoundOval headImage;
    //名字
    public TextView merchantNameText;
    //认证标识
    public TextView authText;
    //店铺评分
    public TextView pointText;
    //是否在线
    public TextView onlineText;
    //去店铺
    public TextView gotoShopText;
    //店铺描述
    public LinearLayout shopDescribeLayout;
    //全部数量
    public TextView productCountText;
    //月销售
    public TextView saleNumText;
    //评价率
    public TextView evaluateRateText;

    //顶部Tab指示器
    public MagicIndicator magicIndicator;
    //标题
    public TextView goodTitle2Text;
    //账号截图
    public RecyclerView imageRecyclerView;
    //账号参数(单组)
    public RecyclerView singleAttrRecyclerView;
    //账号参数(多组)
    public RecyclerView multiAttrRecyclerView;
    //商品上架
    public LinearLayout productUpLayout;
    //商品下架
    public LinearLayout productDownLayout;
    //编辑商品
    public LinearLayout editLayout;
    //速卖推广
    public TextView generalizationText;

    //账号截图Adapter
    public ImageListAdapter imageAdapter;
    //账号参数1Adapter
    public SingleAttributeAdapter singleAttrAdapter;
    //账号参数2Adapter
    public MultiAttributeAdapter multiAttrAdapter;

    //商品id
    public String goodId;
    //获取商品详情实体类
    public MyGoodsDetailBean goodsDetail;
    //是否开通安全保障
    public boolean openSafeProtect = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_goods_detail;
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog inherited from the base activity, and does nothing when it is
        // null.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only while it is showing, so extra calls have no effect.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the dependency component from the shared app component and a module bound to this
        // view, and injects the presenter that every request here goes through.
        MyGoodDetailComponent.builder()
                .appComponent(appComponent)
                .orderPresenterModule(new MyGoodDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * Changes the alpha of the whole activity window. showServicePopup sets 0.5 to dim the page
     * behind a popup, and the popup's dismiss listener sets it back to 1.
     */
    public final void setWindowAlpha(float f) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = f;
        getWindow().setAttributes(params);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Logs the message and also shows it as a toast.
        Logger3.i(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Logs the intent and hands it to ToastUtils3.startActivity instead of starting it here.
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the edit screen started from onClick. When that screen returns 103,
        // this page passes the same code on to its own caller and closes.
        if (100 == requestCode && 103 == resultCode) {
            setResult(103);
            finish();
        }
    }

    @Override
    public void initView() {
        // The back-to-top button starts transparent and not clickable. The scroll listener reads
        // clickable as "currently shown", so both must start in the hidden state.
        backTopButton.setClickable(false);
        backTopButton.setAlpha(0f);
    }

    @Override
    public void initData() {
        // This local id is used only for the first request. The goodId field that listing,
        // delisting and editing send is set later from the loaded detail, so it stays null until
        // onGoodsDetailLoaded succeeds.
        String goodsid = getIntent().getStringExtra("goodId");
        // productType picks which listing action is offered: 1 shows delist, 2 shows list, and any
        // other value hides both, including a missing extra that defaults to 0. The up and down
        // result callbacks later swap these two layouts.
        int showType = getIntent().getIntExtra("productType", 0);
        switch (showType) {
            case 1:
                productUpLayout.setVisibility(View.GONE);
                productDownLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                productUpLayout.setVisibility(View.VISIBLE);
                productDownLayout.setVisibility(View.GONE);
                break;
            default:
                productUpLayout.setVisibility(View.GONE);
                productDownLayout.setVisibility(View.GONE);
                break;
        }
        // Loading is shown before the detail request. The response fills imageAdapter,
        // singleAttrAdapter and multiAttrAdapter, which are created below in this same call.
        showLoading();
        presenter.getGoodsDetail(goodsid);

        //初始化商品截图RecyclerView
        imageAdapter = new ImageListAdapter(MyGoodDetailActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        imageRecyclerView.setLayoutManager(linearLayoutManager);
        imageRecyclerView.setAdapter(imageAdapter);

        //初始化单选属性列表
        singleAttrAdapter = new SingleAttributeAdapter(R.layout.item_single_attribute_show);
        // Single-value attributes appear in a two-column grid, and multi-value groups appear in
        // the vertical list below it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        singleAttrRecyclerView.setLayoutManager(gridLayoutManager);
        singleAttrRecyclerView.setAdapter(singleAttrAdapter);

        //初始化多选属性列表
        multiAttrAdapter = new MultiAttributeAdapter(R.layout.item_mul_attribute_show);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        multiAttrRecyclerView.setLayoutManager(linearLayoutManager1);
        multiAttrRecyclerView.setAdapter(multiAttrAdapter);
    }

    @Override
    public void bindViews() {
        // super.bindViews runs first. Each field bound here must be set before initView, initData
        // or initListener touches it, or those calls throw NullPointerException.
        super.bindViews();
        backTopButton = (ImageView) findViewById(R.id.iv_back_top);
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        detailBackButton = (ImageView) findViewById(R.id.iv_detail_back);
        shareButton = (ImageView) findViewById(R.id.iv_share_img);

        bannerView = (ConvenientBanner) findViewById(R.id.convenientBanner);
        goodTitleText = (TextView) findViewById(R.id.tv_good_title);

        // The keyword labels live in the view with id ll_hero.
        keywordLayout = (LineBreakLayout) findViewById(R.id.ll_hero);
        priceText = (TextView) findViewById(R.id.tv_price);
        collectionText = (TextView) findViewById(R.id.tv_collection);
        buyServiceLayout = (LinearLayout) findViewById(R.id.ll_buy_service);
        noBuyServiceLayout = (LinearLayout) findViewById(R.id.ll_no_buy_service);
        serviceLayout = (RelativeLayout) findViewById(R.id.rl_service);
        serviceTipText = (TextView) findViewById(R.id.tv_service_tip);
        flowLayout = (RelativeLayout) findViewById(R.id.rl_flow);
        evaluateLayout = (RelativeLayout) findViewById(R.id.rl_evaluate);
        shopLayout = (RelativeLayout) findViewById(R.id.rl_shop);
        headImage = (ImageViewRoundOval) findViewById(R.id.iv_head);
        merchantNameText = (TextView) findViewById(R.id.tv_name);
        authText = (TextView) findViewById(R.id.tv_auth);
        pointText = (TextView) findViewById(R.id.tv_point);
        onlineText = (TextView) findViewById(R.id.tv_is_online);
        gotoShopText = (TextView) findViewById(R.id.tv_goto_shop);
        shopDescribeLayout = (LinearLayout) findViewById(R.id.ll_shop_describe);
        productCountText = (TextView) findViewById(R.id.tv_all_shop);
        saleNumText = (TextView) findViewById(R.id.tv_sale_mon);
        evaluateRateText = (TextView) findViewById(R.id.tv_mon_rate);

        // magicIndicator, goodTitle2Text and the three lists form the tabbed section whose
        // visibility the tab clicks switch.
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        goodTitle2Text = (TextView) findViewById(R.id.tv_good_title2);
        imageRecyclerView = (RecyclerView) findViewById(R.id.img_recyclerView);
        singleAttrRecyclerView = (RecyclerView) findViewById(R.id.equip_single_recyclerView);
        multiAttrRecyclerView = (RecyclerView) findViewById(R.id.equip_mul_recyclerView);

        // These are the list, delist and edit actions. initData and the up and down result
        // callbacks set the visibility of the first two.
        productUpLayout = (LinearLayout) findViewById(R.id.ll_product_up);
        productDownLayout = (LinearLayout) findViewById(R.id.ll_product_down);
        editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        generalizationText = (TextView) findViewById(R.id.tv_generalization);
    }

    @Override
    public void initListener() {
        backTopButton.setOnClickListener(this::onClick);
        // Setting a click listener marks the view clickable; the button starts hidden.
        backTopButton.setClickable(false);
        // Every view registered here goes to the single onClick below, which dispatches on view
        // id.
        detailBackButton.setOnClickListener(this::onClick);
        shareButton.setOnClickListener(this::onClick);
        buyServiceLayout.setOnClickListener(this::onClick);
        noBuyServiceLayout.setOnClickListener(this::onClick);
        serviceLayout.setOnClickListener(this::onClick);
        flowLayout.setOnClickListener(this::onClick);
        evaluateLayout.setOnClickListener(this::onClick);
        shopLayout.setOnClickListener(this::onClick);
        headImage.setOnClickListener(this::onClick);
        gotoShopText.setOnClickListener(this::onClick);
        shopDescribeLayout.setOnClickListener(this::onClick);

        productUpLayout.setOnClickListener(this::onClick);
        productDownLayout.setOnClickListener(this::onClick);
        editLayout.setOnClickListener(this::onClick);
        generalizationText.setOnClickListener(this::onClick);

        //滑过轮播图后显示返回顶部按钮并切换状态栏样式
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the scroll passes the banner's height, the back-to-top button fades in and
                // the status bar call switches its flag; above that point the button fades out.
                // With a 600 px banner, scrollY 601 shows the button and 600 hides it.
                if (scrollY > bannerView.getHeight()) {
                    // Clickable doubles as the shown flag, so a fade starts only when the state
                    // changes and not on every scroll event.
                    if (!backTopButton.isClickable()) {
                        backTopButton.animate().alpha(1f);
                    }
                    backTopButton.setClickable(true);
                    // The status bar call runs on every scroll event, with false below the banner
                    // and true above it.
                    StatusBarUtils.setStatusBar(MyGoodDetailActivity.this, 0, false);
                } else {
                    if (backTopButton.isClickable()) {
                        backTopButton.animate().alpha(0f);
                    }
                    backTopButton.setClickable(false);
                    StatusBarUtils.setStatusBar(MyGoodDetailActivity.this, 0, true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch matches one clicked id, and an id with no branch is ignored. Both service
        // rows open item_buy_service: the unopened one is retitled and shows its unpurchased part.
        // The service row opens item_tell_service in the state held by openSafeProtect, which
        // stays false until shop info loads, and the flow row opens item_buy_flow. Three ids open
        // the seller's own shop screen.
        if (id == R.id.ll_buy_service) {
            //已开通服务弹窗
            showServicePopup(R.layout.item_buy_service, R.layout.layout_goods_detail, this, null, true);
        } else if (id == R.id.ll_no_buy_service) {
            //未开通服务弹窗
            showServicePopup(R.layout.item_buy_service, R.layout.layout_goods_detail, this, "可购买包赔服务", false);
        } else if (id == R.id.rl_service) {
            //服务弹窗
            showServicePopup(R.layout.item_tell_service, R.layout.layout_goods_detail, this, null, openSafeProtect);
        } else if (id == R.id.rl_flow) {
            //交易流程弹窗
            showServicePopup(R.layout.item_buy_flow, R.layout.layout_goods_detail, this, null, true);
        } else if (id == R.id.tv_goto_shop || id == R.id.iv_head || id == R.id.ll_shop_describe) {
            //前往店铺页面
            ToastUtils3.launchActivity(MyShopActivity.class);
        } else if (id == R.id.iv_back_top) {
            //到顶部
            scrollView.smoothScrollTo(0, 0);
        } else if (id == R.id.iv_detail_back) {
            //返回
            finish();
        } else if (id == R.id.iv_share_img) {
            //分享
            if (goodsDetail == null || goodsDetail.getData() == null) {
                // Sharing needs the loaded detail, so a tap before a successful detail load is
                // ignored.
                return;
            }
            // build() runs before the listener is set, and show() is called last.
            ShareDialog shareDialog = new ShareDialog(MyGoodDetailActivity.this).build();
            shareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
                @Override
                public void onWechatClick() {
                    // Passes the detail's cateStr, a fixed logo path, the store name and the
                    // image, and reports the platform's outcome (success, error or cancel) as a
                    // toast.
                    ShareUtils.shareToWechat(MyGoodDetailActivity.this, goodsDetail.getData().getCateStr(),
                            "images.example/public/product/share_logo.png",
                            goodsDetail.getData().getStoreName(),
                            goodsDetail.getData().getImage(), new PlatformActionListener() {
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
                public void onQqClick() {

                }

                @Override
                public void onWechatMomentsClick() {
                    // Takes the same arguments and shows the same toasts as the WeChat share, but
                    // sends to Moments.
                    ShareUtils.shareToMoments(MyGoodDetailActivity.this, goodsDetail.getData().getCateStr(),
                            "images.example/public/product/share_logo.png",
                            goodsDetail.getData().getStoreName(),
                            goodsDetail.getData().getImage(), new PlatformActionListener() {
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
                public void onQzoneClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });
            shareDialog.show();
        } else if (id == R.id.ll_product_up) {
            //上架
            presenter.productUp(goodId);
        } else if (id == R.id.ll_product_down) {
            //下架
            presenter.productDown(goodId);
        } else if (id == R.id.ll_edit) {
            //编辑商品
            Intent intent2 = new Intent(this, UpdatePublishContentActivity.class);
            // Sends the goodId field taken from the loaded detail. Request code 100 is the value
            // onActivityResult checks for.
            intent2.putExtra("goodId", goodId);
            startActivityForResult(intent2, 100);
        } else if (id == R.id.tv_generalization) {
            //速卖推广
            ToastUtils3.showToast("速卖推广");
        }
    }

    /**
     * 底部弹窗
     *
     * @param type  弹窗布局
     * @param type2 弹窗依附的页面布局
     * @param title 标题，为空时不修改
     * @param show  true显示已购买服务内容，false显示未购买服务内容
     */
    public final void showServicePopup(int type, int type2, Context context, String title, boolean show) {
        // Inflated without a parent. The layout must contain tv_title, iv_close, ll_buy_ser and
        // ll_no_buy_ser, because each is used below with no null check.
        View circleView = LayoutInflater.from(context).inflate(type, null);
        int h = getResources().getDisplayMetrics().heightPixels;
        // -1 is MATCH_PARENT, so the popup spans the full width. The height is two thirds of the
        // screen with integer division first: 2340 px gives 780 × 2 = 1560, and 2000 px gives 666
        // × 2 = 1332.
        int w = -1;
        // The true argument makes the popup focusable, so it receives key events such as back.
        PopupWindow popupWindow = new PopupWindow(circleView, w, h / 3 * 2, true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(circleView);

        TextView titleText = (TextView) circleView.findViewById(R.id.tv_title);
        ImageView closeImg = (ImageView) circleView.findViewById(R.id.iv_close);
        LinearLayout buyLayout = (LinearLayout) circleView.findViewById(R.id.ll_buy_ser);
        LinearLayout noBuyLayout = (LinearLayout) circleView.findViewById(R.id.ll_no_buy_ser);

        // show decides which of the two sections is visible, and exactly one of them is.
        if (show) {
            buyLayout.setVisibility(View.VISIBLE);
            noBuyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.setVisibility(View.GONE);
            noBuyLayout.setVisibility(View.VISIBLE);
        }

        // A null or empty title keeps the title text from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //popWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Each way the popup closes, the close icon included, ends in this listener, which
            // undoes the 0.5 dim set after showing.
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // The popup is placed at the bottom, using a fresh inflation of type2 as the anchor, and
        // the window is dimmed right after it appears.
        popupWindow.showAtLocation(LayoutInflater.from(context).inflate(type2, null), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    @Override
    public void onGoodsDetailLoaded(BaseResultData baseResultData) {
        // A non-success code only toasts the server message and leaves the page unfilled.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Serializes the generic result to JSON and parses it back as MyGoodsDetailBean to get
            // typed fields.
            goodsDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MyGoodsDetailBean.class);
            if (goodsDetail.getData() != null) {
                // goodId comes from the loaded item's id. It is the value that list, delist and
                // edit send later.
                goodId = String.valueOf(goodsDetail.getData().getId());
                // Shop info is requested only after a detail with data arrives, and
                // onShopInfoLoaded handles the reply.
                presenter.getShopInfo();

                //轮播图
                if (goodsDetail.getData().getSliderImage() != null) {
                    // sliderImage is a JSON array string. For example, '["a.jpg","b.jpg"]' becomes
                    // a two-item list that feeds both the banner and the screenshot list.
                    List<String> sliderImages = GsonUtils.getGson().fromJson(goodsDetail.getData().getSliderImage(), new TypeToken<List<String>>() {
                    }.getType());
                    BannerViewHolderCreator bannerH = new BannerViewHolderCreator();
                    bannerH.setNetworkImage(true);
                    // Every banner page uses one holder creator that is marked for network images.
                    bannerView.setPages(() -> bannerH, sliderImages);

                    // The banner advances to the next page every 3000 ms.
                    bannerView.startTurning(3000L);
                    bannerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            Intent intent1 = new Intent(MyGoodDetailActivity.this, ImageEnlargeActivity.class);
                            // The cast works because Gson builds an ArrayList for a List target
                            // type. The viewer gets the whole list, the tapped index and
                            // isToDownload set to false.
                            intent1.putExtra("images", (ArrayList<String>) sliderImages);
                            intent1.putExtra("pos", index);
                            intent1.putExtra("isToDownload", false);
                            startActivity(intent1);
                        }
                    });

                    // The screenshot tab shows the same list that the banner uses.
                    imageAdapter.setImageList(sliderImages, false);
                }

                goodTitleText.setText(goodsDetail.getData().getStoreName());
                goodTitle2Text.setText(goodsDetail.getData().getStoreName());
                // The price gets a ￥ prefix, and the browse count is shown as the number of people
                // who want the item: 12 becomes '12人想要'.
                priceText.setText("￥" + goodsDetail.getData().getPrice());
                collectionText.setText(goodsDetail.getData().getBrowse() + "人想要");
                // Keywords are split on commas without trimming, so 'a,b,c' gives three labels. A
                // null or empty keyword leaves the layout unchanged.
                if (!TextUtils.isEmpty(goodsDetail.getData().getKeyword())) {
                    keywordLayout.setLabels(Arrays.asList(goodsDetail.getData().getKeyword().split(",")), true);
                }
                // Both attribute adapters take the detail's groups as their new data.
                singleAttrAdapter.setNewData(goodsDetail.getData().getGameAttrSingleGroup());
                multiAttrAdapter.setNewData(goodsDetail.getData().getGameAttrMultiGroup());

                //初始化悬浮顶部TabView
                List<String> mDataList = new ArrayList<>();
                // These titles are also the case labels in the tab click switch below, so renaming
                // one must be matched there.
                mDataList.add("账号截图");
                mDataList.add("账号参数");

                // No ViewPager is attached, so tab clicks move the indicator by hand.
                CommonNavigator commonNavigator = new CommonNavigator(this);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return mDataList == null ? 0 : mDataList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setRoundRadius(DensityUtils.dp2px(MyGoodDetailActivity.this, 10));
                        indicator.setTop(DensityUtils.dp2px(MyGoodDetailActivity.this, 4));
                        // 30f is passed as is, without the dp conversion used for the radius and
                        // top above.
                        indicator.setYOffset(30f);
                        indicator.setColors(context.getColor(R.color.colorFF5050));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        NewColorTransitionPagerTitleView simplePagerTitleView = new NewColorTransitionPagerTitleView(context);
                        simplePagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
                        simplePagerTitleView.setSelectedColor(context.getColor(R.color.color141E28));
                        simplePagerTitleView.setText(mDataList.get(index));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no pager, calling onPageSelected and onPageScrolled with
                                // zero offset makes the line jump straight to the tapped tab.
                                magicIndicator.onPageSelected(index);
                                magicIndicator.onPageScrolled(index, 0f, 0);
                                //按Tab切换显示截图或参数
                                switch (mDataList.get(index)) {
                                    case "账号参数":
                                        goodTitle2Text.setVisibility(View.GONE);
                                        imageRecyclerView.setVisibility(View.GONE);
                                        singleAttrRecyclerView.setVisibility(View.VISIBLE);
                                        multiAttrRecyclerView.setVisibility(View.VISIBLE);
                                        break;
                                    case "账号截图":
                                        goodTitle2Text.setVisibility(View.VISIBLE);
                                        imageRecyclerView.setVisibility(View.VISIBLE);
                                        singleAttrRecyclerView.setVisibility(View.GONE);
                                        multiAttrRecyclerView.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        return simplePagerTitleView;
                    }
                });

                magicIndicator.setNavigator(commonNavigator);
                // This only moves the indicator to the first tab. The visibility switch runs only
                // on tab clicks, so the starting visibility comes from the layout.
                magicIndicator.onPageSelected(0);
                magicIndicator.onPageScrolled(0, 0f, 0);
            }
        } else {
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    /**
     * 店铺信息
     */
    @Override
    public void onShopInfoLoaded(BaseResultData baseResultData) {
        // A failure code toasts the message and keeps openSafeProtect at its previous value.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Takes the same JSON round trip as the detail, here to read typed shop fields.
            ShopInfoBean shopInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ShopInfoBean.class);
            if (shopInfoBean.getData() != null) {
                // The assignment inside the condition stores the flag in openSafeProtect, which
                // the service-row popup reads later, and branches on it at once.
                if (openSafeProtect = shopInfoBean.getData().isOpenSafeProtect()) {
                    buyServiceLayout.setVisibility(View.VISIBLE);
                    noBuyServiceLayout.setVisibility(View.GONE);
                    // The tip text is set only when protection is open; otherwise the text from
                    // the layout stays.
                    serviceTipText.setText("找回包赔·秒换绑·不支持未成年人购买·免责声明");
                } else {
                    buyServiceLayout.setVisibility(View.GONE);
                    noBuyServiceLayout.setVisibility(View.VISIBLE);
                }

                merchantNameText.setText(shopInfoBean.getData().getMerchantName());
                // A logo containing "http" is used as a full address. Any other non-null logo is
                // treated as a path and appended to the API base URL; for example, "/logo.png"
                // becomes base URL + "/logo.png".
                if (shopInfoBean.getData().getLogo() != null && shopInfoBean.getData().getLogo().contains("http")) {
                    Glide.with(this).load(shopInfoBean.getData().getLogo()).into(headImage);
                } else if (shopInfoBean.getData().getLogo() != null) {
                    Glide.with(this).load(ApiEndpoints.getBaseUrl() + shopInfoBean.getData().getLogo()).into(headImage);
                }
                // An isAuth of exactly 1 shows the verification badge, and any other value hides
                // it.
                if (1 == shopInfoBean.getData().getIsAuth()) {
                    authText.setVisibility(View.VISIBLE);
                } else {
                    authText.setVisibility(View.GONE);
                }
                // Counts are shown as plain numbers, and the evaluation rate gets a % suffix: 98
                // becomes '98%'.
                productCountText.setText(String.valueOf(shopInfoBean.getData().getProductCount()));
                saleNumText.setText(String.valueOf(shopInfoBean.getData().getSaleNum()));
                evaluateRateText.setText(shopInfoBean.getData().getEvaluatePoint() + "%");
            }
        } else {
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onProductUpResult(BaseResultData baseResultData) {
        // The server message is toasted whatever the outcome.
        ToastUtils3.showToast(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Result 103 tells the caller that the listing changed. After a successful listing
            // only the delist action is offered, the same state as productType 1 in initData.
            setResult(103);
            productUpLayout.setVisibility(View.GONE);
            productDownLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProductDownResult(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // After a successful delisting only the list action is offered, the same state as
            // productType 2 in initData.
            setResult(103);
            productUpLayout.setVisibility(View.VISIBLE);
            productDownLayout.setVisibility(View.GONE);
        }
    }
}
