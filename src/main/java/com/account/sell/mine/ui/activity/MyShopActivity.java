/*
 * Shows a shop's own page: shop header, game category strip, trade type strip, filter bar and a
 * paged product list with refresh and load-more. Presenter callbacks form a chain: initData
 * requests shop info and categories, the first category response sets gameCateId and requests
 * trade types, the first trade type response sets tradeTypeId and requests attributes, and the
 * attributes response builds the server popup and loads page one. Filter state sits in public
 * fields shared with the tab adapters and listeners. Each filter change resets pageNumber and
 * totalPages to 1 before building the query.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.GameChoiceAttributeBean;
import com.account.sell.bean.HotProductListBean;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.mine.bean.GameDistinctBean;
import com.account.sell.mvp.ui.activity.AddSelectActivity;
import com.account.sell.mvp.ui.view.NewCommonNavigator;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerComponentBuilder;
import unnamed.DensityUtils;
import unnamed.FilterPopupHelper;
import unnamed.GsonUtils;
import unnamed.HotProductAdapter;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MyShopContract;
import unnamed.MyShopPresenter;
import unnamed.ProviderModule3;
import unnamed.ShopInfoPopup;
import unnamed.ToastUtils3;

public class MyShopActivity extends WEActivity<MyShopPresenter> implements MyShopContract.View, View.OnClickListener {

    public RelativeLayout searchLayout;
    public NestedScrollView scrollView;
    public ConsecutiveScrollerLayout scrollerLayout;
    public SmartRefreshLayout refreshLayout;
    public ImageView cancelIcon;
    public ImageView themeLogoView;
    public TextView shopNameText;
    public TextView shopNameText2;
    public LinearLayout chatLayout;
    public ImageView headIcon;
    public LinearLayout saleLayout;
    public TextView saleNumText;
    public LinearLayout evaluateLayout;
    public TextView evaluateNumText;
    public LinearLayout monRateLayout;
    public TextView monRateText;
    public TextView chatPointText;
    public TextView isChatText;
    public TextView editText;
    public TextView chatText;
    public TextView followText;
    public TextView describeText;
    public RelativeLayout authLayout;
    public TextView authText;
    public TextView compensationText;
    public MagicIndicator serverIndicator;
    public MagicIndicator typeIndicator;
    public LinearLayout selectLayout;
    public LinearLayout serverLayout;
    public TextView serverText;
    public ImageView serverArrow;
    public LinearLayout sortLayout;
    public LinearLayout priceLayout;
    public TextView sortText;
    public ImageView sortArrow;
    public TextView priceText;
    public ImageView priceArrow;
    public LinearLayout moreLayout;
    public TextView moreText;
    public ImageView moreArrow;
    public RecyclerView goodsRecyclerView;
    /**
     * Product list adapter: page one replaces its data and later pages are appended.
     */
    public HotProductAdapter hotAdapter;
    /**
     * Last successful shop info response; the header clicks do nothing while it or its data is
     * null.
     */
    public ShopInfoBean shopInfo;
    /**
     * Game attributes without the game_server entry. Each attribute carries one sub-item with its
     * options and selection marks, and the list is serialized for the more-filters screen.
     */
    public GameChoiceAttributeBean attributeBean;
    /**
     * Current game category id as a string; it is parsed with Integer.valueOf whenever attributes
     * are requested.
     */
    public String gameCateId;
    public int tradeTypeId;
    /**
     * serverPopup stays null until an attributes response contains game_server and is set to null
     * again on a category switch; sortPopup and pricePopup are built once in initData.
     */
    public PopupWindow serverPopup, sortPopup, pricePopup;
    public FilterPopupHelper popupHelper;
    /**
     * Selected position in the category strip; it is applied again each time the strip is rebuilt.
     */
    public int selectedCategoryIndex = 0;
    /**
     * True until the first category response, which is the only one that picks the first category
     * and starts the trade type load.
     */
    public boolean isFirstLoad = true;
    /**
     * Sent as customFields: game_server from the server popup plus the attribute codes returned by
     * the more-filters screen.
     */
    public JsonObject filterJson = new JsonObject();
    public int selectedTradeIndex = 0;
    /**
     * While true, the next trade type response selects index 0 and requests attributes; a category
     * click sets it again.
     */
    public boolean isFirstTradeLoad = true;
    /**
     * Sort value picked in the sort popup, one of the option values 0, 1 or 2 defined in initData.
     */
    public int sortType = 0;
    /**
     * Price bounds as typed, empty when unset, and sent to the query as strings.
     */
    public String maxPrice = "", minPrice = "";
    public boolean loadingMore = false;
    public HotProductListBean hotProducts;
    /**
     * Next page to request; it goes up by one after each page that is merged.
     */
    public int pageNumber = 1;
    public int pageSize = 20;
    /**
     * Page count from the last product response, or 1 before any response.
     */
    public int totalPages = 1;
    /**
     * The same drawable serves as placeholder, fallback and error image for the theme logo.
     */
    public RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.iv_shop_bg_2).fallback(R.mipmap.iv_shop_bg_2).error(R.mipmap.iv_shop_bg_2);

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        DaggerComponentBuilder.builder().appComponent(appComponent2).providerModule(new ProviderModule3(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_visitor_shop_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The chat and follow controls are hidden and the edit button is shown.
        chatLayout.setVisibility(View.GONE);
        chatText.setVisibility(View.GONE);
        followText.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // popupHelper and its listener must exist before the sort and price popups below are
        // created.
        popupHelper = new FilterPopupHelper(this);
        // Popup choices arrive here with the type used when the popup was created: 1 server, 2
        // sort, 3 price.
        popupHelper.setOnSelectListener(new FilterPopupHelper.OnSelectListener() {
            @Override
            public void onDismiss() {
                // All three arrows are reset whichever popup closed; the more arrow is reset in
                // onActivityResult instead.
                sortArrow.setImageResource(R.mipmap.pull_down);
                priceArrow.setImageResource(R.mipmap.pull_down);
                serverArrow.setImageResource(R.mipmap.pull_down);
            }

            @Override
            public void onSelect(int type, HashMap<String, String> params) {
                switch (type) {
                    case 1:
                        serverText.setText(params.get("label"));
                        // The chosen server value is stored under game_server so it goes out with
                        // the other custom fields.
                        filterJson.addProperty("game_server", params.get("value"));
                        Logger2.debug("ShopTrace", "得到selectJson=" + filterJson);
                        // With both set to 1, onHotProductsLoaded replaces the list instead of
                        // appending and passes its totalPages < pageNumber check.
                        pageNumber = 1;
                        totalPages = 1;
                        presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                                maxPrice, minPrice, sortType));
                        break;
                    case 2:
                        sortText.setText(params.get("label"));
                        // The value string comes from the fixed sort options built below, for
                        // example "2" for the third option.
                        sortType = Integer.valueOf(params.get("value"));
                        pageNumber = 1;
                        totalPages = 1;
                        presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                                maxPrice, minPrice, sortType));
                        break;
                    case 3:
                        String action = params.get("type");
                        switch (action) {
                            // Reset only stores the bounds the popup sends and greys the label; no
                            // request is made until sure.
                            case "reset":
                                minPrice = params.get("min_price");
                                maxPrice = params.get("max_price");
                                priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                break;
                            case "sure":
                                minPrice = params.get("min_price");
                                maxPrice = params.get("max_price");
                                // The label turns red when at least one bound is set, e.g. min
                                // "10" with max "" gives red.
                                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                } else {
                                    priceText.setTextColor(getResources().getColor(R.color.colorFF5050));
                                }
                                pageNumber = 1;
                                totalPages = 1;
                                presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                                        maxPrice, minPrice, sortType));
                                break;
                        }
                        break;

                }
            }
        });
        // Fixed sort options; each value string is what onSelect later parses into sortType.
        List<GameChoiceAttributeBean.DataBean.OptionsBean> sortOptions = new ArrayList<>();
        GameChoiceAttributeBean.DataBean.OptionsBean bean1 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        bean1.setLabel("综合排序");
        bean1.setValue("0");
        sortOptions.add(bean1);
        GameChoiceAttributeBean.DataBean.OptionsBean bean2 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        bean2.setLabel("最新发布");
        bean2.setValue("1");
        sortOptions.add(bean2);
        GameChoiceAttributeBean.DataBean.OptionsBean bean3 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        bean3.setLabel("价格最高");
        bean3.setValue("2");
        sortOptions.add(bean3);
        // Both popups take the dropdown offset measured from the filter bar.
        sortPopup = popupHelper.createPopup(sortOptions, 2, calculateDropdownOffset());
        sortText.setText("综合排序");
        sortText.setTextColor(getResources().getColor(R.color.colorFF5050));
        // The price popup takes no option list. Its values are pushed in with setPriceRange
        // before each show.
        pricePopup = popupHelper.createPopup(null, 3, calculateDropdownOffset());
        goodsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecyclerView.setLayoutManager(linearLayoutManager);
        hotAdapter = new HotProductAdapter(R.layout.item_hot_rec);
        goodsRecyclerView.setAdapter(hotAdapter);
        // Starts the load chain; the category response continues it.
        presenter.loadShopInfo();
        presenter.loadGameCategories();
    }

    /**
     * Returns the gap between the filter bar's bottom edge and the bottom of the visible window
     * frame. Example: the bar's top at y 600 in the window, height 120 and a frame bottom of 2000
     * give 600 + 120 - 2000 = -1280.
     */
    public final int calculateDropdownOffset() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int[] location = new int[2];
        selectLayout.getLocationInWindow(location);
        return location[1] + selectLayout.getHeight() - frame.bottom;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                finishActivity();
                break;
            // Each of these header views opens the shop card popup with the loaded shop data.
            case R.id.iv_head:
            case R.id.tv_shop_name:
            case R.id.tv_shop_name2:
            case R.id.ll_sale:
            case R.id.ll_mon_rate:
            case R.id.rl_auth:
                if (shopInfo == null || shopInfo.getData() == null) {
                    return;
                }
                new ShopInfoPopup().showShopInfoPopup(R.layout.item_shop_card, R.layout.layout_visitor_shop_detail, this,
                        null, shopInfo.getData());
                break;
            case R.id.ll_evaluate:
                ToastUtils3.show("评价");
                break;
            case R.id.tv_edit:
                // Every screen started here uses request code 100; onActivityResult tells them
                // apart only by the result code.
                startActivityForResult(new Intent(this, UserInfoActivity.class), 100);
                break;
            case R.id.ll_server:
                // When theChildIsStick returns true the popup toggles at once. Otherwise the same toggle is
                // posted 200 ms later, so both branches must stay identical.
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (serverPopup != null && serverPopup.isShowing()) {
                        popupHelper.dismissPopup(serverPopup);
                    } else {
                        if (serverPopup != null) {
                            popupHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                        }
                    }
                } else {
                    serverLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (serverPopup != null && serverPopup.isShowing()) {
                                popupHelper.dismissPopup(serverPopup);
                            } else {
                                if (serverPopup != null) {
                                    popupHelper.showPopup(serverPopup, 1,
                                            serverText, serverArrow, serverLayout);
                                }
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_sort:
                // Same scroll-then-toggle pattern as the server case, with popup type 2.
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (sortPopup != null && sortPopup.isShowing()) {
                        popupHelper.dismissPopup(sortPopup);
                    } else {
                        if (sortPopup != null) {
                            popupHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
                        }
                    }
                } else {
                    sortLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sortPopup != null && sortPopup.isShowing()) {
                                popupHelper.dismissPopup(sortPopup);
                            } else {
                                if (sortPopup != null) {
                                    popupHelper.showPopup(sortPopup, 2,
                                            sortText, sortArrow, sortLayout);
                                }
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_price:
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (pricePopup != null && pricePopup.isShowing()) {
                        popupHelper.dismissPopup(pricePopup);
                    } else {
                        if (pricePopup != null) {
                            popupHelper.setPriceRange(minPrice, maxPrice);
                            // Only the price case sets its arrow to pull_up here before showing.
                            priceArrow.setImageResource(R.mipmap.pull_up);
                            popupHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                        }
                    }
                } else {
                    priceLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pricePopup != null && pricePopup.isShowing()) {
                                popupHelper.dismissPopup(pricePopup);
                            } else {
                                if (pricePopup != null) {
                                    popupHelper.setPriceRange(minPrice, maxPrice);
                                    priceArrow.setImageResource(R.mipmap.pull_up);
                                    popupHelper.showPopup(pricePopup, 3,
                                            priceText, priceArrow, priceLayout);
                                }
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_more:
                // More filters open a separate screen. The current attributes and their selection
                // marks go along as JSON, and the arrow is set back to pull_down on result 101 or
                // 102.
                scrollerLayout.scrollToChild(selectLayout);
                moreArrow.setImageResource(R.mipmap.pull_up);
                Intent intent = new Intent(this, AddSelectActivity.class);
                if (attributeBean != null) {
                    intent.putExtra("attributesList", GsonUtils.getGson().toJson(attributeBean.getData()));
                }
                startActivityForResult(intent, 100);
                this.overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                break;
        }
    }

    @Override
    public void initListener() {
        // Each listed view is routed to onClick, which switches on the view id.
        cancelIcon.setOnClickListener(this::onClick);
        headIcon.setOnClickListener(this::onClick);
        shopNameText.setOnClickListener(this::onClick);
        shopNameText2.setOnClickListener(this::onClick);
        saleLayout.setOnClickListener(this::onClick);
        evaluateLayout.setOnClickListener(this::onClick);
        monRateLayout.setOnClickListener(this::onClick);
        editText.setOnClickListener(this::onClick);
        serverLayout.setOnClickListener(this::onClick);
        sortLayout.setOnClickListener(this::onClick);
        priceLayout.setOnClickListener(this::onClick);
        moreLayout.setOnClickListener(this::onClick);
        authLayout.setOnClickListener(this::onClick);
        // Reaching the bottom of the list triggers onLoadMore without a pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Keeps the sticky filter bar 76 dp from the top plus the header's current pull
                // offset; an offset of 0 gives 76 dp.
                scrollerLayout.setStickyOffset(offset + DensityUtils.dp2px(MyShopActivity.this, 76));
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Shop info, categories and page one of the products are reloaded together, and
                // the refresh spinner is closed after 1000 ms whether or not the responses have
                // arrived.
                presenter.loadShopInfo();
                presenter.loadGameCategories();
                pageNumber = 1;
                totalPages = 1;
                presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                        maxPrice, minPrice, sortType));
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // A page is requested only while pageNumber does not exceed totalPages. Example:
                // page one reports 3 pages; pages 2 and 3 load, pageNumber becomes 4, and the next
                // call ends with no more data.
                if (totalPages >= pageNumber) {
                    presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                            maxPrice, minPrice, sortType));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            }
        });
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollRange) {
                // The header fades from transparent to white with scrolling. The alpha is scrollY
                // / 2, e.g. scrollY 300 gives 150, and from 511 on the header is solid white,
                // since 510 / 2 = 255.
                if (0 == scrollY) {
                    searchLayout.setBackgroundColor(MyShopActivity.this.getResources().getColor(R.color.transparent));
                } else if (scrollY < 511) {
                    searchLayout.setBackgroundColor(Color.argb(scrollY / 2, 255, 255, 255));
                } else {
                    searchLayout.setBackgroundColor(MyShopActivity.this.getResources().getColor(R.color.white));
                }
            }
        });
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyShopActivity.this, MyGoodDetailActivity.class);
                // The product id is passed as a string with productType 1, and the result comes
                // back to onActivityResult under request code 100.
                intent.putExtra("goodId", String.valueOf(hotAdapter.getItem(position).getId()));
                intent.putExtra("productType", 1);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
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
    public void showMessage(@NonNull String message) {
        // Each message is logged and shown as a toast.
        Logger3.info(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.info(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void onHotProductsLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // The generic result is written back to JSON and read as the typed bean, which gives
            // the data part its concrete type.
            hotProducts = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), HotProductListBean.class);
            if (hotProducts.getData() == null || totalPages < pageNumber) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            totalPages = hotProducts.getData().getTotalPage();
            if (pageNumber == 1) {
                // Clearing the flag lets load-more work again after an earlier request reached the
                // last page.
                refreshLayout.setNoMoreData(false);
                hotAdapter.setNewData(hotProducts.getData().getList());
            } else {
                hotAdapter.addData(hotProducts.getData().getList());
            }
            pageNumber++;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * On each successful non-empty response, rebuilds the category strip and reapplies
     * selectedCategoryIndex. An empty or missing list leaves the current strip as it is.
     */
    @Override
    public void onCategoryLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            GameDistinctBean gameDistinctBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData),
                    GameDistinctBean.class);
            if (gameDistinctBean.getData() == null || gameDistinctBean.getData().size() <= 0) {
                return;
            }
            View indicatorView = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view,
                    serverIndicator, false);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setReselectWhenLayout(false);
            GameCategoryNavigatorAdapter navigatorAdapter = new GameCategoryNavigatorAdapter(this,
                    gameDistinctBean, indicatorView);
            commonNavigator.setAdapter(navigatorAdapter);
            serverIndicator.setNavigator(commonNavigator);
            // The inflated extra view sits on top of the navigator until the first category tap
            // hides it.
            serverIndicator.addView(indicatorView);
            // The strip is driven by hand: onPageSelected marks the title and onPageScrolled with
            // zero offset puts the line fully under it.
            serverIndicator.onPageSelected(selectedCategoryIndex);
            serverIndicator.onPageScrolled(selectedCategoryIndex, 0, 0);
            // Only the first response picks the first category and resets the filters; later ones,
            // such as after a pull-to-refresh, keep the current category.
            if (isFirstLoad) {
                isFirstLoad = false;
                if (gameDistinctBean.getData().size()>0) {
                    gameCateId = String.valueOf(gameDistinctBean.getData().get(0).getGameCateId());
                }
                // The trade type response needs isFirstTradeLoad, still at its initial true, to
                // choose the first trade type and continue the chain.
                presenter.loadTradeTypes(String.valueOf(gameCateId));
                filterJson.remove("game_server");
                serverText.setText("全部区服");
                serverText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                serverPopup = null;
                sortType = 0;
                sortText.setText("综合排序");
                minPrice = "";
                maxPrice = "";
                priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            }
        }
    }

    /**
     * Takes the game_server entry out of the attribute list and uses its options for the server
     * popup. Each remaining attribute gets one sub-item with its options, marked multi-select when
     * the attribute allows several values. Paging is then reset and page one is requested, but
     * only when the data list is present.
     */
    @Override
    public void onAttributesLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            attributeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), GameChoiceAttributeBean.class);
            GameChoiceAttributeBean.DataBean serverData = null;
            if (attributeBean.getData() != null) {
                Logger2.debug("ShopTrace", "还有gameChoiceAttributeBean.size=" + attributeBean.getData().size());
                // 找到game_server属性
                for (int j = 0; j < attributeBean.getData().size(); j++) {
                    if (attributeBean.getData().get(j).getCode().equals("game_server")) {
                        serverData = attributeBean.getData().get(j);
                        attributeBean.getData().remove(attributeBean.getData().get(j));
                    }
                }
                Logger2.debug("ShopTrace", "还有gameChoiceAttributeBean.size1=" + attributeBean.getData().size());
                // 为每个属性创建二级分类
                for (GameChoiceAttributeBean.DataBean parent : attributeBean.getData()) {
                    GameChoiceAttributeBean.DataBean.ContentsBean child = new GameChoiceAttributeBean.DataBean.ContentsBean();
                    // The sub-item is built from the attribute's options, and onActivityResult
                    // later marks the chosen options through these sub-items.
                    child.setContent(parent.getOptions());
                    if (parent.isMulti()) {
                        child.setMulSelect(true);
                    }
                    parent.setContentsBean(child);
                    parent.addSubItem(child);
                }
                // 给区服属性的options赋值
                if (serverData != null) {
                    serverPopup = popupHelper.createPopup(serverData.getOptions(), 1,
                            calculateDropdownOffset());
                    // The server label turns red only when the new server attribute has at least
                    // one option.
                    if (serverData.getOptions() != null && serverData.getOptions().size() > 0) {
                        serverText.setTextColor(getResources().getColor(R.color.colorFF5050));
                    }
                }
                pageNumber = 1;
                totalPages = 1;
                presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                        maxPrice, minPrice, sortType));
            }
        }
    }

    /**
     * Rebuilds the trade type strip on every successful non-empty response and reapplies
     * selectedTradeIndex. While isFirstTradeLoad is set it takes index 0, stores that trade type's
     * id and requests attributes for gameCateId. The flag is then cleared so later rebuilds do not
     * request again.
     */
    @Override
    public void onTradeTypesLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            GameTradeTypeBean gameTradeTypeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), GameTradeTypeBean.class);
            if (gameTradeTypeBean.getData() == null || gameTradeTypeBean.getData().size() <= 0) {
                return;
            }
            if (gameTradeTypeBean.getData() == null || gameTradeTypeBean.getData().size() <= 0) {
                return;
            }
            NewCommonNavigator commonNavigator = new NewCommonNavigator(this);
            commonNavigator.setReselectWhenLayout(false);
            TradeTypeNavigatorAdapter navigatorAdapter = new TradeTypeNavigatorAdapter(this, gameTradeTypeBean);
            commonNavigator.setAdapter(navigatorAdapter);
            typeIndicator.setNavigator(commonNavigator);
            typeIndicator.onPageSelected(selectedTradeIndex);
            typeIndicator.onPageScrolled(selectedTradeIndex, 0, 0);
            if (isFirstTradeLoad) {
                isFirstTradeLoad = false;
                selectedTradeIndex = 0;
                // 更新 tradeTypeId
                tradeTypeId = gameTradeTypeBean.getData().get(selectedTradeIndex).getId();
                // 找到游戏属性
                presenter.loadAttributes(buildCategoryParams(Integer.valueOf(gameCateId)));
            }
        }
    }

    @Override
    public void onShopInfoLoaded(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            shopInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData),
                    ShopInfoBean.class);
            if (shopInfo.getData() == null) {
                return;
            }
            Glide.with(this).load(shopInfo.getData().getThemeLogo()).apply(imageOptions).into(themeLogoView);
            shopNameText.setText(shopInfo.getData().getMerchantName());
            shopNameText2.setText(shopInfo.getData().getMerchantName());
            // A logo value containing "http" is loaded as it is; any other value is treated as a
            // path and prefixed with ApiEndpoints.getBaseUrl().
            if (shopInfo.getData().getLogo().contains("http")) {
                Glide.with(this).load(shopInfo.getData().getLogo()).into(headIcon);
            } else {
                Glide.with(this).load(ApiEndpoints.getBaseUrl() + shopInfo.getData().getLogo()).into(headIcon);
            }
            // This visibility holds only if authLayout ends up hidden; otherwise the branch below
            // sets it again.
            if (1 == shopInfo.getData().getIsAuth()) {
                authText.setVisibility(View.VISIBLE);
            } else {
                authText.setVisibility(View.GONE);
            }
            saleNumText.setText(String.valueOf(shopInfo.getData().getSaleNum()));
            evaluateNumText.setText(String.valueOf(shopInfo.getData().getEvaluateNum()));
            // The evaluation point is shown with a percent sign, e.g. 98 becomes "98%".
            monRateText.setText(shopInfo.getData().getEvaluatePoint() + "%");
            if (TextUtils.isEmpty(shopInfo.getData().getDescription())) {
                describeText.setText("本人比较懒，暂无介绍哦\uD83D\uDE0A");
            } else {
                describeText.setText(shopInfo.getData().getDescription());
            }
            // The auth block is hidden only when none of the three flags is set. Example: isAuth
            // 0, official auth true and safe protect false show the block with authText visible
            // and the compensation text hidden.
            if (shopInfo.getData().getIsAuth() == 0 && !shopInfo.getData().isOfficialAuth() && !shopInfo.getData().isOpenSafeProtect()) {
                authLayout.setVisibility(View.GONE);
            } else {
                authLayout.setVisibility(View.VISIBLE);
                if (shopInfo.getData().isOfficialAuth()) {
                    authText.setVisibility(View.VISIBLE);
                } else {
                    if (shopInfo.getData().getIsAuth() == 1) {
                        // Only the real-name case changes authText's text; official auth keeps
                        // whatever text it already had.
                        authText.setText("已实名认证");
                        authText.setVisibility(View.VISIBLE);
                    } else {
                        authText.setVisibility(View.GONE);
                    }
                }
                if (shopInfo.getData().isOpenSafeProtect()) {
                    compensationText.setVisibility(View.VISIBLE);
                } else {
                    compensationText.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils3.show(baseResultData.getMessage());
        }
    }

    /**
     * For request code 100 the result code picks the action: 104 reloads shop info, 103 reloads
     * product page one, 102 only resets the more arrow, and 101 applies the filters chosen on the
     * more-filters screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 104) {
            presenter.loadShopInfo();
        } else if (requestCode == 100 && resultCode == 103) {
            pageNumber = 1;
            totalPages = 1;
            presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                    maxPrice, minPrice, sortType));
        } else if (requestCode == 100 && resultCode == 102) {
            moreArrow.setImageResource(R.mipmap.pull_down);
        } else if (requestCode == 100 && resultCode == 101) {
            String attributesString = data.getStringExtra("attributesString");
            // The extra is a JSON object keyed by attribute code, with arrays for multi-select
            // attributes and single values for the others; an empty object means no attribute
            // filter.
            JsonObject attributesJson = new JsonParser().parse(attributesString).getAsJsonObject();
            Logger2.debug("ShopTrace", "attributesJson=" + attributesJson);
            if (attributesJson.size() == 0) {
                moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            } else {
                moreText.setTextColor(getResources().getColor(R.color.colorFF5050));
            }
            moreArrow.setImageResource(R.mipmap.pull_down);
            // Selection marks on attributeBean are matched to the returned choices, so the next
            // more-filters launch receives them in attributesList.
            for (GameChoiceAttributeBean.DataBean parent : attributeBean.getData()) {
                if (parent.isMulti()) {
                    JsonArray multiJson = attributesJson.getAsJsonArray(parent.getCode());
                    if (multiJson == null) {
                        List<GameChoiceAttributeBean.DataBean.ContentsBean> subItems = parent.getSubItems();
                        for (GameChoiceAttributeBean.DataBean.ContentsBean subItem : subItems) {
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> items = subItem.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean options : items) {
                                options.setSelect(false);
                            }
                        }
                    } else {
                        List<GameChoiceAttributeBean.DataBean.ContentsBean> subItems = parent.getSubItems();
                        for (GameChoiceAttributeBean.DataBean.ContentsBean subItem : subItems) {
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> items = subItem.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean options : items) {
                                // An option ends up selected if any array entry equals its value,
                                // because each mismatch clears it and a match breaks the loop.
                                // Example: with ["a","b"], option "b" is cleared at "a" and then
                                // set at "b".
                                for (int i = 0; i < multiJson.size(); i++) {
                                    String optionString = multiJson.get(i) != null ? multiJson.get(i).getAsString() : null;
                                    if (optionString.equals(options.getValue())) {
                                        options.setSelect(true);
                                        break;
                                    } else {
                                        options.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A single-choice attribute missing from the result gives null, which matches
                    // no option, so all its options are cleared.
                    String singleString = attributesJson.get(parent.getCode()) != null
                            ? attributesJson.get(parent.getCode()).getAsString() : null;
                    List<GameChoiceAttributeBean.DataBean.ContentsBean> subItems = parent.getSubItems();
                    for (GameChoiceAttributeBean.DataBean.ContentsBean subItem : subItems) {
                        List<GameChoiceAttributeBean.DataBean.OptionsBean> items = subItem.getContent();
                        for (GameChoiceAttributeBean.DataBean.OptionsBean options : items) {
                            if (options.getValue().equals(singleString)) {
                                options.setSelect(true);
                            } else {
                                options.setSelect(false);
                            }
                        }
                    }
                }
            }
            // Old attribute filters are removed through the iterator so only game_server remains;
            // after the returned codes are copied in, an attribute left unchosen drops out of the
            // query.
            Iterator<String> iterator = filterJson.keySet().iterator();
            while (iterator.hasNext()) {
                String code = iterator.next();
                if (!code.equals("game_server")) {
                    iterator.remove();
                }
            }
            Set<String> attributesJsonSet = attributesJson.keySet();
            for (String code : attributesJsonSet) {
                filterJson.add(code, attributesJson.get(code));
            }
            pageNumber = 1;
            totalPages = 1;
            presenter.loadHotProducts(buildQueryJson(1, gameCateId, tradeTypeId, filterJson, pageSize, pageNumber,
                    maxPrice, minPrice, sortType));
        }
    }

    /**
     * Builds the product query body. The parameter names differ from the keys: cate_id goes under
     * cateId and category_id under tradeTypeId, and keyword is always empty. Every call in this
     * class passes type 1. Example: gameCateId "7", tradeTypeId 3, page 2 and sortType 1 give type
     * 1, cateId "7", tradeTypeId 3, page 2 and sortType 1. Gson writes a null cateId as JSON null.
     */
    public final JsonObject buildQueryJson(int type, String cate_id, int category_id, JsonObject customFields, int limit, int page,
                                      String max_price, String min_price, int sort_type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("cateId", cate_id);
        jsonObject.addProperty("tradeTypeId", category_id);
        jsonObject.add("customFields", customFields);
        jsonObject.addProperty("keyword", "");
        jsonObject.addProperty("limit", limit);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("maxPrice", max_price);
        jsonObject.addProperty("minPrice", min_price);
        jsonObject.addProperty("sortType", sort_type);
        Logger2.debug("ShopTrace", "json=" + jsonObject);
        return jsonObject;
    }

    public final Map<String, Object> buildCategoryParams(int pId) {
        // The TreeMap keeps the keys sorted as code, gameCategoryId, keywords; code and keywords
        // are always empty.
        Map<String, Object> params = new TreeMap<>();
        params.put("gameCategoryId", pId);
        params.put("code", "");
        params.put("keywords", "");
        return params;
    }

    @Override
    public void bindViews() {
        // Each view field used elsewhere is filled here by id; an id missing from the layout
        // leaves its field null.
        super.bindViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        cancelIcon = (ImageView) findViewById(R.id.iv_cancel);
        themeLogoView = (ImageView) findViewById(R.id.iv_theme_logo);
        shopNameText = (TextView) findViewById(R.id.tv_shop_name);
        shopNameText2 = (TextView) findViewById(R.id.tv_shop_name2);
        chatLayout = (LinearLayout) findViewById(R.id.ll_is_chat);
        headIcon = (ImageView) findViewById(R.id.iv_head);
        saleLayout = (LinearLayout) findViewById(R.id.ll_sale);
        saleNumText = (TextView) findViewById(R.id.tv_sale);
        evaluateLayout = (LinearLayout) findViewById(R.id.ll_evaluate);
        evaluateNumText = (TextView) findViewById(R.id.tv_evaluate);
        monRateLayout = (LinearLayout) findViewById(R.id.ll_mon_rate);
        monRateText = (TextView) findViewById(R.id.tv_mon_rate);
        chatPointText = (TextView) findViewById(R.id.tv_chat_point);
        isChatText = (TextView) findViewById(R.id.tv_is_chat);
        editText = (TextView) findViewById(R.id.tv_edit);
        chatText = (TextView) findViewById(R.id.tv_chat);
        followText = (TextView) findViewById(R.id.tv_follow);
        describeText = (TextView) findViewById(R.id.tv_describe);
        authLayout = (RelativeLayout) findViewById(R.id.rl_auth);
        authText = (TextView) findViewById(R.id.tv_auth);
        compensationText = (TextView) findViewById(R.id.tv_compensation);
        serverIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        typeIndicator = (MagicIndicator) findViewById(R.id.type_indicator);
        selectLayout = (LinearLayout) findViewById(R.id.ll_select);
        serverLayout = (LinearLayout) findViewById(R.id.ll_server);
        serverText = (TextView) findViewById(R.id.tv_server);
        serverArrow = (ImageView) findViewById(R.id.iv_server);
        sortLayout = (LinearLayout) findViewById(R.id.ll_sort);
        sortText = (TextView) findViewById(R.id.tv_sort);
        sortArrow = (ImageView) findViewById(R.id.iv_sort);
        priceLayout = (LinearLayout) findViewById(R.id.ll_price);
        priceText = (TextView) findViewById(R.id.tv_price);
        priceArrow = (ImageView) findViewById(R.id.iv_price);
        moreLayout = (LinearLayout) findViewById(R.id.ll_more);
        moreText = (TextView) findViewById(R.id.tv_more);
        moreArrow = (ImageView) findViewById(R.id.iv_more);
        scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        scrollerLayout = (ConsecutiveScrollerLayout) findViewById(R.id.consecutiveScrollerLayout);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.refreshView);
    }

    // 供游戏分类和交易类型导航的适配器与点击监听访问
    public static int setTradeTypeId(MyShopActivity activity, int id) {
        activity.tradeTypeId = id;
        return id;
    }

    public static MagicIndicator getServerIndicator(MyShopActivity activity) {
        return activity.serverIndicator;
    }

    public static MyShopPresenter presenterForServer(MyShopActivity activity) {
        return activity.presenter;
    }

    public static MagicIndicator getTypeIndicator(MyShopActivity activity) {
        return activity.typeIndicator;
    }

    public static Map<String, Object> buildCategoryParamsFor(MyShopActivity activity, int id) {
        return activity.buildCategoryParams(id);
    }

    public static MyShopPresenter presenterForTradeType(MyShopActivity activity) {
        return activity.presenter;
    }

    public static ConsecutiveScrollerLayout getScrollerLayout(MyShopActivity activity) {
        return activity.scrollerLayout;
    }

}
