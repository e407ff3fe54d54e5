/*
 * Shows a merchant's shop to a visitor: a shop header, a game tab bar, a trade type tab bar, a
 * filter bar (server, sort, price, more) and a paged product list. Data arrives in a fixed chain:
 * initData requests shop info and the game list, showGameList picks the first game on first load
 * and asks for trade types, showTradeTypes (while needTypeReload is set) picks the first type and
 * asks for game attributes, and showGameAttributes builds the server popup and requests page 1 of
 * products. All filter state lives in public fields shared with the tab adapters and click
 * listeners. Every filter change rebuilds the search JSON and resets paging to page 1.
 */
package com.account.sell.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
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

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ActivityComponentBuilder;
import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DensityUtils;
import unnamed.FilterPopupHelper;
import unnamed.GsonUtils;
import unnamed.HotProductAdapter;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ShopInfoPopup;
import unnamed.ToastUtils3;
import unnamed.VisitorShopDetailContract;
import unnamed.VisitorShopDetailPresenter;

public class VisitorShopDetailActivity extends WEActivity<VisitorShopDetailPresenter> implements VisitorShopDetailContract.View, View.OnClickListener {
    public int selectedGameIndex = 0;//选中的游戏tab下标
    public int gameCateId;//游戏分类id
    public boolean firstLoad = true;//标记第一次加载
    public String merchantId;//店铺id
    /**
     * Builds and toggles the server, sort and price popups, and reports the user's choices through
     * the listener set in initData.
     */
    public FilterPopupHelper filterHelper;
    /**
     * Filter values nested as customFields in every product search. The game_server key holds the
     * chosen server; the other keys come from the more-filter screen as strings or arrays. It is
     * cleared on a game change, and onActivityResult replaces every key except game_server.
     */
    public JsonObject selectJson = new JsonObject();
    public int selectedTypeIndex = 0;//选中的交易类型下标
    /**
     * When true, the next showTradeTypes resets to the first trade type and requests game
     * attributes; it is set on a game tab tap and cleared once used.
     */
    public boolean needTypeReload = true;
    /**
     * Trade type id sent with each product search; showTradeTypes sets it to the first type's id
     * when needTypeReload is true.
     */
    public int tradeTypeId;
    /**
     * serverPopup stays null until showGameAttributes finds a game_server attribute, and is nulled
     * again on a game change; sortPopup and pricePopup are built once in initData.
     */
    public PopupWindow serverPopup, sortPopup, pricePopup;
    public int sortType = 0;//排序方式 0：综合排序 1：最新发布 2：价格最高
    /**
     * Kept as strings, and an empty string is sent as is in the search body.
     */
    public String maxPrice = "", minPrice = "";//最高价,最低价
    public ShopInfoBean shopInfo;//店铺信息
    public ImageView backIcon, themeLogoView, headIcon, sortArrow, priceArrow, moreArrow, serverArrow;
    public TextView shopNameText, shopNameTextBottom, saleNumText, evaluateNumText, monRateText, chatPointText, isChatText, chatButton, followButton,
            describeText, authText, compensationText, sortText, priceText, moreText, serverText;//标题栏, 标题栏上，标题栏下, 销售图标旁的数字, 评价图标旁的数字, 百分比
    public java.lang.String userId;//店铺用户id
    public LinearLayout saleLayout, evaluateLayout, monRateLayout, serverLayout, sortLayout, priceLayout, moreLayout, selectLayout;//标题栏上堆布局, 标题栏下，筛选框布局
    public RelativeLayout authLayout;//标题栏实名认证布局
    public RequestOptions options = new RequestOptions().placeholder(R.mipmap.iv_shop_bg_2).fallback(R.mipmap.iv_shop_bg_2).error(R.mipmap.iv_shop_bg_2);
    /**
     * Its data list no longer holds the game_server entry, which showGameAttributes removes;
     * onActivityResult writes selection flags back into its options.
     */
    public GameChoiceAttributeBean gameChoiceAttributeBean;//其他筛选条件选项列表（游戏属性）
    public boolean followed = false;//店铺是否已经收藏
    public ConsecutiveScrollerLayout scrollerLayout;//内容框
    public SmartRefreshLayout refreshLayout;//商品列表刷新控件
    public RecyclerView hotRecyclerView;//商品列表子控件
    /**
     * pageNo is the next page to request and is advanced by showProductList after each page; both
     * are reset to 1 before any fresh search so the page guard in showProductList passes.
     */
    public int pageNo = 1, pageSize = 20, totalPages = 1;//商品列表页码数据、总页数
    public HotProductAdapter hotRecyclerAdapter;//商品列表适配器
    public HotProductListBean hotProductListBean;//商品列表数据
    public RelativeLayout searchLayout;//顶部搜索栏父布局
    public NestedScrollView scrollView;
    public MagicIndicator serverIndicator;
    public MagicIndicator typeIndicator;
    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the activity component on the app component, with an ActivityModule for this
        // activity, and injects this activity's fields.
        ActivityComponentBuilder.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_visitor_shop_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // After super.bindViews, every view field that initData, initListener and the show methods
        // use is looked up by id.
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        backIcon = findViewById(R.id.iv_cancel);
        themeLogoView = findViewById(R.id.iv_theme_logo);
        shopNameText = findViewById(R.id.tv_shop_name);
        shopNameTextBottom = findViewById(R.id.tv_shop_name2);
        headIcon = findViewById(R.id.iv_head);
        saleLayout = findViewById(R.id.ll_sale);
        saleNumText = findViewById(R.id.tv_sale);
        evaluateLayout = findViewById(R.id.ll_evaluate);
        evaluateNumText = findViewById(R.id.tv_evaluate);
        monRateLayout = findViewById(R.id.ll_mon_rate);
        monRateText = findViewById(R.id.tv_mon_rate);
        chatPointText = findViewById(R.id.tv_chat_point);
        isChatText = findViewById(R.id.tv_is_chat);
        chatButton = findViewById(R.id.tv_chat);
        followButton = findViewById(R.id.tv_follow);
        describeText = findViewById(R.id.tv_describe);
        authLayout = findViewById(R.id.rl_auth);
        authText = findViewById(R.id.tv_auth);
        compensationText = findViewById(R.id.tv_compensation);
        serverIndicator = findViewById(R.id.magic_indicator);
        typeIndicator = findViewById(R.id.type_indicator);
        selectLayout = findViewById(R.id.ll_select);
        serverLayout = findViewById(R.id.ll_server);
        serverText = findViewById(R.id.tv_server);
        serverArrow = findViewById(R.id.iv_server);
        sortLayout = findViewById(R.id.ll_sort);
        sortText = findViewById(R.id.tv_sort);
        sortArrow = findViewById(R.id.iv_sort);
        priceLayout = findViewById(R.id.ll_price);
        priceText = findViewById(R.id.tv_price);
        priceArrow = findViewById(R.id.iv_price);
        moreLayout = findViewById(R.id.ll_more);
        moreText = findViewById(R.id.tv_more);
        moreArrow = findViewById(R.id.iv_more);
        scrollView = findViewById(R.id.nestedScrollView);
        scrollerLayout = findViewById(R.id.consecutiveScrollerLayout);
        searchLayout = findViewById(R.id.rl_search);
        hotRecyclerView = findViewById(R.id.refreshView);
    }

    @Override
    public void initData() {
        // If the merId extra is absent, merchantId is left null; the follow tap guards against
        // that.
        merchantId = getIntent().getStringExtra("merId");
        filterHelper = new FilterPopupHelper(this);
        filterHelper.setOnSelectListener(new FilterPopupHelper.OnSelectListener() {

            @Override
            public void onSelect(int type, HashMap<String, String> map) {
                // type matches the number passed to createPopup: 1 for server, 2 for sort, 3 for
                // price.
                switch (type) {
                    case 1:
                        serverText.setText(map.get("label"));
                        // The chosen server value overwrites any earlier game_server key, and
                        // paging resets so the new result replaces the list.
                        selectJson.addProperty("game_server", map.get("value"));
                        Logger2.debug("DevLog", "得到selectJson=" + selectJson);
                        pageNo = 1;
                        totalPages = 1;
                        presenter.getProductList(buildSearchJson(merchantId, gameCateId, tradeTypeId, selectJson, pageSize, pageNo, maxPrice, minPrice, sortType));
                        break;
                    case 2:
                        sortText.setText(map.get("label"));
                        // The value comes from the sort options built below, "0" to "2", which
                        // match the sortType codes.
                        sortType = Integer.valueOf(map.get("value"));
                        pageNo = 1;
                        totalPages = 1;
                        // Sorting changes only sortType; the server, price and more filters carry
                        // over.
                        presenter.getProductList(buildSearchJson(merchantId, gameCateId, tradeTypeId, selectJson, pageSize, pageNo, maxPrice, minPrice, sortType));
                        break;
                    case 3:
                        switch (map.get("type")) {
                            // Reset only stores the returned bounds and grays the label; no search
                            // is sent until the user confirms.
                            case "reset":
                                minPrice = map.get("min_price");
                                maxPrice = map.get("max_price");
                                priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                break;
                            case "sure":
                                minPrice = map.get("min_price");
                                maxPrice = map.get("max_price");
                                // The label turns red when either bound is set; for example, an
                                // empty min with max 500 still gives red.
                                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                } else {
                                    priceText.setTextColor(getResources().getColor(R.color.colorFF5050));
                                }
                                pageNo = 1;
                                totalPages = 1;
                                presenter.getProductList(buildSearchJson(merchantId, gameCateId, tradeTypeId, selectJson, pageSize, pageNo, maxPrice, minPrice, sortType));
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onDismiss() {
                // Resets all three arrows, whichever popup closed.
                serverArrow.setImageResource(R.mipmap.pull_down);
                sortArrow.setImageResource(R.mipmap.pull_down);
                priceArrow.setImageResource(R.mipmap.pull_down);
            }
        });
        // Sort options are fixed here, and their values are the sortType codes 0, 1 and 2.
        List<GameChoiceAttributeBean.DataBean.OptionsBean> sortOptionBeans = new ArrayList<>();
        GameChoiceAttributeBean.DataBean.OptionsBean optionsBeanQuality0 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        optionsBeanQuality0.setLabel("综合排序");
        optionsBeanQuality0.setValue("0");
        sortOptionBeans.add(optionsBeanQuality0);
        GameChoiceAttributeBean.DataBean.OptionsBean optionsBeanQuality1 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        optionsBeanQuality1.setLabel("最新发布");
        optionsBeanQuality1.setValue("1");
        sortOptionBeans.add(optionsBeanQuality1);
        GameChoiceAttributeBean.DataBean.OptionsBean optionsBeanQuality2 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        optionsBeanQuality2.setLabel("价格最高");
        optionsBeanQuality2.setValue("2");
        sortOptionBeans.add(optionsBeanQuality2);
        // Each popup is positioned with the y offset measured at the moment it is built, from the
        // filter bar's place in the window.
        sortPopup = filterHelper.createPopup(sortOptionBeans, 2, getPopupYOffset());
        sortText.setText("综合排序");
        sortText.setTextColor(getResources().getColor(R.color.colorFF5050));
        // The price popup needs no option list, so null is passed.
        pricePopup = filterHelper.createPopup(null, 3, getPopupYOffset());
        //热门商户商品列表
        hotRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        hotRecyclerView.setLayoutManager(layoutManager);
        // Product rows use item_hot_rec; the list is filled when showProductList receives page 1.
        hotRecyclerAdapter = new HotProductAdapter(R.layout.item_hot_rec);
        hotRecyclerView.setAdapter(hotRecyclerAdapter);
        //请求店铺信息
        presenter.getShopInfo(merchantId);
        //请求店铺游戏列表
        presenter.getShopGames(merchantId);
    }

    /**
     * Returns the filter bar's bottom edge minus the bottom of the visible window frame, which is
     * negative while the bar sits above the frame bottom. Example: bar top at 300px, bar height
     * 120px and frame bottom 2000px give 300 + 120 − 2000 = −1580.
     */
    public final int getPopupYOffset() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int[] location = new int[2];
        selectLayout.getLocationInWindow(location);
        int y = location[1] + selectLayout.getHeight() - rect.bottom;
        return y;
    }

    @Override
    public void initListener() {
        backIcon.setOnClickListener(this);
        headIcon.setOnClickListener(this);
        shopNameText.setOnClickListener(this);
        shopNameTextBottom.setOnClickListener(this);
        saleLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        monRateLayout.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        serverLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        authLayout.setOnClickListener(this);
        // With auto load more on, onLoadMore fires when the list reaches its end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onFooterReleased(RefreshFooter refreshFooter, int headerInsetStart, int dragRate) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter refreshFooter, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter refreshFooter, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                //刷新重新请求店铺信息
                presenter.getShopInfo(merchantId);
                //刷新重新请求店铺游戏列表
                presenter.getShopGames(merchantId);
                // Paging resets so the reply replaces the list; the game list reply will not
                // reapply first-load defaults, because firstLoad is already false.
                pageNo = 1;
                totalPages = 1;
                presenter.getProductList(buildSearchJson(merchantId, gameCateId, tradeTypeId, selectJson, pageSize, pageNo, maxPrice, minPrice, sortType));
                // The refresh header closes after a fixed 1000 ms delay, whenever the replies
                // arrive.
                refreshLayout.finishRefresh(1000);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                //加载更多
                if (totalPages >= pageNo) {
                    // pageNo already points at the next page, because showProductList advanced it.
                    // Example: after three pages with totalPages 3, pageNo is 4, so the else
                    // branch ends loading.
                    presenter.getProductList(buildSearchJson(merchantId, gameCateId, tradeTypeId, selectJson, pageSize, pageNo, maxPrice, minPrice, sortType));
                } else {
                    // Once pageNo passes totalPages, no request is sent and the footer shows that
                    // no more data is left.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean success) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int headerInsetStart, int dragRate) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Sticky children are offset by the header's pull distance plus 76dp, so they move
                // down with a pulled header. Example: offset 60px at density 3 gives 60 + 228 =
                // 288px.
                scrollerLayout.setStickyOffset(offset + DensityUtils.dp2px(VisitorShopDetailActivity.this, 76));
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader refreshHeader, int headerHeight, int extendHeight) {

            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            }
        });
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int l, int t, int oldt) {
                // l is the scroll offset the layout reports, and the search bar fades from
                // transparent to white as the page scrolls. Example: 300 gives alpha 150, and from
                // 511 on the bar is fully white.
                if (l == 0) {
                    searchLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (l < 511) {
                    searchLayout.setBackgroundColor(Color.argb(l / 2, 255, 255, 255));
                } else {
                    searchLayout.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });
        hotRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(VisitorShopDetailActivity.this, GoodsDetailsActivity.class);
                // The product is opened by its id, passed as a string under goodId.
                mIntent.putExtra("goodId", String.valueOf(hotRecyclerAdapter.getItem(position).getId()));
                startActivity(mIntent);
            }
        });
    }

    /**
     * Builds the product search body from the given filters; customFields is the passed object
     * nested as is, and keyword is always empty. Example: merId "12", cid 5, tradeTypeId 3, limit
     * 20, page 1, empty prices and sortType 0 give
     * {merId:"12",cid:5,tradeTypeId:3,customFields:{…},keyword:"",limit:20,page:1,maxPrice:"",minPrice:"",sortType:0}.
     */
    public final JsonObject buildSearchJson(String merId, int cid, int tradeTypeId, JsonObject customFields, int limit, int page, String maxPrice, String minPrice, int sortType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("merId", merId);
        jsonObject.addProperty("cid", cid);
        jsonObject.addProperty("tradeTypeId", tradeTypeId);
        jsonObject.add("customFields", customFields);
        jsonObject.addProperty("keyword", "");
        jsonObject.addProperty("limit", limit);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("maxPrice", maxPrice);
        jsonObject.addProperty("minPrice", minPrice);
        jsonObject.addProperty("sortType", sortType);
        Logger2.debug("DevLog", "json=" + jsonObject);
        return jsonObject;
    }

    /**
     * 构建按游戏分类请求的参数
     *
     * @param categoryId 游戏分类id
     */
    public final Map<String, Object> buildGameCategoryParams(int categoryId) {
        // A TreeMap keeps the keys sorted as code, gameCategoryId, keywords; code and keywords are
        // sent empty.
        Map<String, Object> params = new TreeMap<>();
        params.put("gameCategoryId", categoryId);
        params.put("code", "");
        params.put("keywords", "");
        return params;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.log(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();

    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void showGameList(BaseResultData data) {
        // A non-success code is ignored silently, and the tabs are rebuilt only when the reply
        // holds at least one game.
        if (ApiEndpoints.successCode == data.getCode()) {
            // The untyped reply is turned back into JSON and parsed into the typed bean, the same
            // way every show method here works.
            GameDistinctBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameDistinctBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                // This inflated overlay is laid on top of the game tabs, and GameTabClickListener
                // hides it on a tab tap.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view, serverIndicator, false);
                CommonNavigator commonNavigator = new CommonNavigator(this);
                // The selection is applied just below by hand rather than on layout.
                commonNavigator.setReselectWhenLayout(false);
                commonNavigator.setAdapter(new GameTabAdapter(this, bean, view));
                serverIndicator.setNavigator(commonNavigator);
                serverIndicator.addView(view);
                // Selecting and scrolling to the stored index with zero offset highlights that tab
                // and puts the line under it without a ViewPager; on refresh this keeps the game
                // the user picked.
                serverIndicator.onPageSelected(selectedGameIndex);
                serverIndicator.onPageScrolled(selectedGameIndex, 0, 0);
                // Only the first reply picks game 0 and starts the trade type request; later
                // replies from pull-to-refresh rebuild the tabs but keep the current game and
                // filters.
                if (firstLoad) {
                    firstLoad = false;
                    if (bean.getData().size() > 0) {
                        gameCateId = bean.getData().get(0).getGameCateId();
                    }
                    // needTypeReload starts true, so the trade type reply goes on to select the
                    // first type and fetch attributes.
                    presenter.getTradeTypes(String.valueOf(gameCateId));
                    // Resets the filters to the same defaults a game tab tap uses.
                    selectJson.remove("game_server");
                    serverText.setText("服务器");
                    serverText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    serverPopup = null;
                    sortType = 0;
                    sortText.setText("综合排序");
                    minPrice = "";
                    maxPrice = "";
                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    Iterator<String> iter = selectJson.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        iter.remove();
                    }
                    moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                }
            }

        }
    }

    @Override
    public void showGameAttributes(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            // Kept as a field: the more-filter screen receives its data list, and onActivityResult
            // marks its options.
            gameChoiceAttributeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameChoiceAttributeBean.class);
            if (gameChoiceAttributeBean.getData() != null) {
                GameChoiceAttributeBean.DataBean serverBean = null;
                Logger2.debug("DevLog", "还有gameChoiceAttributeBean.size=" + gameChoiceAttributeBean.getData().size());
                for (int i = 0; i < gameChoiceAttributeBean.getData().size(); i++) {
                    // The game_server attribute is taken out of the list, so it drives the server
                    // popup and does not appear on the more-filter screen.
                    if (gameChoiceAttributeBean.getData().get(i).getCode().equals("game_server")) {
                        serverBean = gameChoiceAttributeBean.getData().get(i);
                        gameChoiceAttributeBean.getData().remove(gameChoiceAttributeBean.getData().get(i));
                    }
                }
                Logger2.debug("DevLog", "还有gameChoiceAttributeBean.size1=" + gameChoiceAttributeBean.getData().size());
                //把每个属性的选项包装成子项
                for (GameChoiceAttributeBean.DataBean bean : gameChoiceAttributeBean.getData()) {
                    // Each attribute gets a ContentsBean holding its options and the multi-select
                    // flag, stored both as contentsBean and as a sub-item; onActivityResult walks
                    // these sub-items.
                    GameChoiceAttributeBean.DataBean.ContentsBean contentsBean = new GameChoiceAttributeBean.DataBean.ContentsBean();
                    contentsBean.setContent(bean.getOptions());
                    if (bean.isMulti()) {
                        contentsBean.setMulSelect(true);
                    }
                    bean.setContentsBean(contentsBean);
                    bean.addSubItem(contentsBean);
                }
                if (serverBean != null) {
                    // The popup is built only when a server attribute exists, so a game without
                    // one leaves serverPopup null and the server tap does nothing.
                    serverPopup = filterHelper.createPopup(serverBean.getOptions(), 1, getPopupYOffset());
                    // The first server option is preselected, shown in red and sent as game_server
                    // in the search.
                    if (serverBean.getOptions() != null && serverBean.getOptions().size() > 0) {
                        serverText.setText(serverBean.getOptions().get(0).getLabel());
                        serverText.setTextColor(getResources().getColor(R.color.colorFF5050));
                        selectJson.addProperty("game_server", serverBean.getOptions().get(0).getValue());
                    }
                }
                // This reply ends the load chain by fetching page 1 of products with the current
                // game, trade type and filters.
                pageNo = 1;
                totalPages = 1;
                presenter.getProductList(buildSearchJson(merchantId, gameCateId, tradeTypeId, selectJson, pageSize, pageNo, maxPrice, minPrice, sortType));
            }
        }
    }

    @Override
    public void showTradeTypes(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            GameTradeTypeBean gameTradeTypeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameTradeTypeBean.class);
            if (gameTradeTypeBean.getData() != null && gameTradeTypeBean.getData().size() > 0) {
                if (gameTradeTypeBean.getData() != null && gameTradeTypeBean.getData().size() > 0) {
                    NewCommonNavigator commonNavigator = new NewCommonNavigator(this);
                    commonNavigator.setReselectWhenLayout(false);
                    // A new navigator and adapter are built for every reply.
                    commonNavigator.setAdapter(new TradeTypeTabAdapter(this, gameTradeTypeBean));
                    typeIndicator.setNavigator(commonNavigator);
                    // Only after a game change or on first load: select type 0, then fetch the
                    // current game's attributes, which in turn requests products.
                    if (needTypeReload) {
                        needTypeReload = false;
                        selectedTypeIndex = 0;
                        tradeTypeId = gameTradeTypeBean.getData().get(0).getId();
                        presenter.getGameAttributes(buildGameCategoryParams(gameCateId));
                    }
                    // Highlights the stored index without a ViewPager; when needTypeReload was
                    // false, this restores the earlier selection.
                    typeIndicator.onPageSelected(selectedTypeIndex);
                    typeIndicator.onPageScrolled(selectedTypeIndex, 0, 0);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the more-filter screen opened from the ll_more tap; result 102 closes it
        // without changes, and 101 returns the chosen filters.
        if (requestCode == 100 && resultCode == 102) {
            moreArrow.setImageResource(R.mipmap.pull_down);
        } else if (requestCode == 100 && resultCode == 101) {
            String attributesString = data.getStringExtra("attributesString");
            //筛选内容JsonObject
            JsonObject attributesJson = new JsonParser().parse(attributesString).getAsJsonObject();
            Logger2.debug("DevLog", "attributesJson=" + attributesJson);
            // An empty object means no extra filters, so the more label goes back to gray.
            if (attributesJson.size() == 0) {
                moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            } else {
                moreText.setTextColor(getResources().getColor(R.color.colorFF5050));
            }
            moreArrow.setImageResource(R.mipmap.pull_down);
            //把筛选内容选中与否赋值给游戏属性，标记成选中或未选中
            for (GameChoiceAttributeBean.DataBean bean : gameChoiceAttributeBean.getData()) {
                // For a multi-choice attribute, an absent array clears every option; otherwise an
                // option is selected when its value appears in the array, and the break stops a
                // later mismatch from clearing it. Example: the array ["a","c"] selects options a
                // and c and clears b.
                if (bean.isMulti()) {
                    JsonArray jsonArray = attributesJson.getAsJsonArray(bean.getCode());
                    if (jsonArray == null) {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : bean.getSubItems()) {
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> options = contentsBean.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : options) {
                                optionsBean.setSelect(false);
                            }
                        }
                    } else {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : bean.getSubItems()) {
                            List<GameChoiceAttributeBean.DataBean.OptionsBean> options = contentsBean.getContent();
                            for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : options) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String value = null;
                                    if (jsonArray.get(i) != null) {
                                        value = jsonArray.get(i).getAsString();
                                    }
                                    if (value.equals(optionsBean.getValue())) {
                                        optionsBean.setSelect(true);
                                        break;
                                    } else {
                                        optionsBean.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // For a single-choice attribute, the option whose value equals the returned
                    // string is selected and all others are cleared; with no entry for the code,
                    // every option is cleared.
                    String value = null;
                    if (attributesJson.get(bean.getCode()) != null) {
                        value = attributesJson.get(bean.getCode()).getAsString();
                    }
                    for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : bean.getSubItems()) {
                        List<GameChoiceAttributeBean.DataBean.OptionsBean> options = contentsBean.getContent();
                        for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : options) {
                            if (optionsBean.getValue().equals(value)) {
                                optionsBean.setSelect(true);
                            } else {
                                optionsBean.setSelect(false);
                            }
                        }
                    }
                }
            }
            // Every filter key except game_server is dropped, then the returned keys are copied
            // in, so the server choice survives. Example: {game_server:"s1", rank:"A"} plus the
            // result {hero:["x"]} gives {game_server:"s1", hero:["x"]}.
            Iterator<String> iter = selectJson.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                if (!key.equals("game_server")) {
                    iter.remove();
                }
            }
            for (String key : attributesJson.keySet()) {
                selectJson.add(key, attributesJson.get(key));
            }
            pageNo = 1;
            totalPages = 1;
            presenter.getProductList(buildSearchJson(merchantId, gameCateId, tradeTypeId, selectJson, pageSize, pageNo, maxPrice, minPrice, sortType));
        }
    }


    @Override
    public void showShopInfo(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            // Stored for the info card opened by header taps; those taps do nothing until this
            // holds data.
            shopInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ShopInfoBean.class);
            if (shopInfo.getData() != null) {
                // uid becomes the target of the private chat opened from the chat button.
                userId = String.valueOf(shopInfo.getData().getUid());
                Glide.with(this)
                        .load(shopInfo.getData().getThemeLogo())
                        .apply(options).into(themeLogoView);
                followed = shopInfo.getData().isUserCollect();
                if (followed) {
                    followButton.setText("已关注");
                    followButton.setTextColor(getColor(R.color.gray_B4BEC8));
                    followButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    followButton.setBackgroundResource(R.drawable.button_shape_light_gray);
                } else {
                    followButton.setText("+ 关注");
                    followButton.setTextColor(getColor(R.color.white));
                    followButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    followButton.setBackgroundResource(R.drawable.button_shape_red);
                }
                shopNameText.setText(shopInfo.getData().getMerchantName());
                shopNameTextBottom.setText(shopInfo.getData().getMerchantName());
                // A logo without "http" in it is treated as a relative path and prefixed with the
                // API base URL.
                if (shopInfo.getData().getLogo().contains("http")) {
                    Glide.with(this).load(shopInfo.getData().getLogo()).into(headIcon);
                } else {
                    Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + shopInfo.getData().getLogo()).into(headIcon);
                }
                if (1 == shopInfo.getData().getIsAuth()) {
                    authText.setVisibility(View.VISIBLE);
                } else {
                    authText.setVisibility(View.GONE);
                }
                saleNumText.setText(String.valueOf(shopInfo.getData().getSaleNum()));
                evaluateNumText.setText(String.valueOf(shopInfo.getData().getEvaluateNum()));
                monRateText.setText(shopInfo.getData().getEvaluatePoint() + "%");
                // Only the offline state is written here, changing the status dot background and
                // text.
                if (!shopInfo.getData().isOnline()) {
                    chatPointText.setBackgroundResource(R.drawable.bg_auction_90);
                    isChatText.setText("离线");
                }
                if (TextUtils.isEmpty(shopInfo.getData().getDescription())) {
                    describeText.setText("本人比较懒，暂无介绍哦😊");
                } else {
                    describeText.setText(shopInfo.getData().getDescription());
                }
                // The auth row is hidden when the shop has isAuth 0, no official auth and no safe
                // protection.
                if (shopInfo.getData().getIsAuth() == 0 && !shopInfo.getData().isOfficialAuth() && !shopInfo.getData().isOpenSafeProtect()) {
                    authLayout.setVisibility(View.GONE);
                } else {
                    authLayout.setVisibility(View.VISIBLE);
                    // Official auth keeps authText's existing text; real-name auth alone replaces
                    // it with the verified label.
                    if (shopInfo.getData().isOfficialAuth()) {
                        authText.setVisibility(View.VISIBLE);
                    } else if (shopInfo.getData().getIsAuth() == 1) {
                        authText.setText("已实名认证");
                        authText.setVisibility(View.VISIBLE);
                    } else {
                        authText.setVisibility(View.GONE);
                    }
                    if (shopInfo.getData().isOpenSafeProtect()) {
                        compensationText.setVisibility(View.VISIBLE);
                    } else {
                        compensationText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A failed reply shows the server's message.
            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void onUnfollowResult(BaseResultData data) {
        // The reply message is shown whether or not the unfollow succeeded; the followed flag and
        // the button change only on success.
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            followed = false;
            followButton.setText("+ 关注");
            followButton.setTextColor(getColor(R.color.white));
            followButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            followButton.setBackgroundResource(R.drawable.button_shape_red);
        }
    }

    @Override
    public void onFollowResult(BaseResultData data) {
        // Mirrors onUnfollowResult, switching the button to the followed style on success.
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            followed = true;
            followButton.setText("已关注");
            followButton.setTextColor(getColor(R.color.gray_B4BEC8));
            followButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            followButton.setBackgroundResource(R.drawable.button_shape_light_gray);
        }
    }

    @Override
    public void showProductList(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            hotProductListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), HotProductListBean.class);
            // The guard reads totalPages before the reply's total replaces it, so a fresh search
            // (pageNo and totalPages both 1) passes whenever data is present.
            if (hotProductListBean.getData() != null && totalPages >= pageNo) {
                totalPages = hotProductListBean.getData().getTotalPage();
                // Page 1 replaces the list and re-enables loading more; later pages are appended.
                if (pageNo == 1) {
                    refreshLayout.setNoMoreData(false);
                    hotRecyclerAdapter.setNewData(hotProductListBean.getData().getList());
                } else {
                    hotRecyclerAdapter.addData(hotProductListBean.getData().getList());
                }
                // Moves on to the next page to request. Example: a reply to page 1 with totalPage
                // 3 leaves pageNo 2 and totalPages 3.
                pageNo++;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 退出当前页面
            case R.id.iv_cancel:
                finishActivity();
                break;
            // 显示店铺信息卡片
            case R.id.iv_head:
            case R.id.tv_shop_name:
            case R.id.tv_shop_name2:
            case R.id.ll_mon_rate:
            case R.id.ll_sale:
            case R.id.rl_auth:
                // The info card needs loaded shop data, so taps before showShopInfo succeeds are
                // ignored.
                if (shopInfo == null || shopInfo.getData() == null) return;
                ShopInfoPopup popup = new ShopInfoPopup();
                popup.showShopInfoPopup(R.layout.item_shop_card, R.layout.layout_visitor_shop_detail, this, null, shopInfo.getData());
                break;
            case R.id.ll_evaluate:
                ToastUtils3.show("评价");
                break;
            case R.id.tv_chat:
                // userId stays null until showShopInfo succeeds.
                RouteUtils.routeToConversationActivity(this, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, userId), false, null);
                break;
            case R.id.tv_follow:
                // followShop takes the id as a string, but unfollowShop parses it with
                // Integer.valueOf, so unfollowing needs a numeric merchantId.
                if (merchantId == null || TextUtils.isEmpty(merchantId)) return;
                if (followed) {
                    presenter.unfollowShop(Integer.valueOf(merchantId));
                } else {
                    presenter.followShop(merchantId);
                }
                break;
            case R.id.ll_server:
                // Scrolls the layout to bring the filter bar to its sticky spot before the popup
                // is toggled.
                scrollerLayout.scrollToChild(selectLayout);
                // When theChildIsStick returns false, the popup is opened or closed after a 200 ms delay
                // instead of at once. serverPopup is null until attributes with a server option
                // arrive, and again after a game change, so a tap then does nothing.
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (serverPopup != null && serverPopup.isShowing()) {
                        filterHelper.dismissPopup(serverPopup);
                    } else {
                        if (serverPopup != null) {
                            filterHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                        }
                    }
                } else {
                    serverLayout.postDelayed(new Runnable() {
                        public void run() {
                            if (serverPopup != null && serverPopup.isShowing()) {
                                filterHelper.dismissPopup(serverPopup);
                            } else {
                                if (serverPopup != null) {
                                    filterHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                                }
                            }
                        }
                    }, 200);

                }
                break;
            case R.id.ll_sort:
                // Same toggle as the server bar; sortPopup is built in initData, so only its open
                // state decides between show and dismiss.
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (sortPopup != null && sortPopup.isShowing()) {
                        filterHelper.dismissPopup(sortPopup);
                    } else {
                        if (sortPopup != null) {
                            filterHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
                        }
                    }
                } else {
                    sortLayout.postDelayed(new Runnable() {
                        public void run() {
                            if (sortPopup != null && sortPopup.isShowing()) {
                                filterHelper.dismissPopup(sortPopup);
                            } else {
                                if (sortPopup != null) {
                                    filterHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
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
                        filterHelper.dismissPopup(pricePopup);
                    } else {
                        if (pricePopup != null) {
                            // The helper is given the applied bounds before the popup shows, so
                            // its fields start from the current range; this branch also turns the
                            // arrow up itself.
                            filterHelper.setPriceRange(minPrice, maxPrice);
                            priceArrow.setImageResource(R.mipmap.pull_up);
                            filterHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                        }
                    }
                } else {
                    priceLayout.postDelayed(new Runnable() {
                        public void run() {
                            if (pricePopup != null && pricePopup.isShowing()) {
                                filterHelper.dismissPopup(pricePopup);
                            } else {
                                if (pricePopup != null) {
                                    filterHelper.setPriceRange(minPrice, maxPrice);
                                    priceArrow.setImageResource(R.mipmap.pull_up);
                                    filterHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                                }
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_more:
                scrollerLayout.scrollToChild(selectLayout);
                // The arrow turns back down in onActivityResult for both result 101 and result
                // 102.
                moreArrow.setImageResource(R.mipmap.pull_up);
                Intent intent = new Intent(this, AddSelectActivity.class);
                // Without loaded attributes, the screen is opened with no attributesList extra.
                if (gameChoiceAttributeBean != null) intent.putExtra("attributesList", GsonUtils.getGson().toJson(gameChoiceAttributeBean.getData()));
                // Request code 100 is the code onActivityResult checks.
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.pop_enter_anim,R.anim.pop_exit_anim);
                break;
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
