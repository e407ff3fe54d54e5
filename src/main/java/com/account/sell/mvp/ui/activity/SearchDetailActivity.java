/*
 * Shows a paged product list for a search, either for a game passed by id or for a free-text
 * keyword, with a filter bar of server, sort and price popups, trade-type tabs, and a separate
 * screen for further attributes. Requests go through the presenter, and the answers arrive in the
 * on* callbacks, which chain: trade types, then filter attributes, then the product list. The
 * request fields selectJson, sortType, the price bounds, tradeTypeId, page and totalPage are read
 * by buildRequestJson on every request. Each filter change resets page and totalPage to 1 before
 * it asks again. TradeTabClickListener writes the same fields directly when a tab is tapped.
 */
package com.account.sell.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.GameChoiceAttributeBean;
import com.account.sell.bean.HotProductListBean;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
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
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.FilterPopupHelper;
import unnamed.GsonUtils;
import unnamed.HotProductAdapter;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.SearchDetailComponent;
import unnamed.SearchDetailContract;
import unnamed.SearchDetailModule;
import unnamed.SearchDetailPresenter;
import unnamed.ToastUtils3;

/**
 * Receives the presenter's results through the DetailView callbacks, and handles taps on the back
 * button, the title and the four filter-bar cells in onClick.
 */
public class SearchDetailActivity extends WEActivity<SearchDetailPresenter> implements SearchDetailContract.DetailView, View.OnClickListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HotProductAdapter hotAdapter;
    public ImageView backButton5;
    public ImageViewRoundOval gameIcon;
    public TextView gameNameText;
    public MagicIndicator typeIndicator;
    public LinearLayout selectLayout;
    public LinearLayout serverLayout;
    public TextView serverText;
    public ImageView serverArrow;
    public LinearLayout sortLayout;
    public TextView sortText;
    public ImageView sortArrow;
    public LinearLayout priceLayout;
    public TextView priceText;
    public ImageView priceArrow;
    public LinearLayout moreLayout;
    public TextView moreText;
    public ImageView moreArrow;
    public ConsecutiveScrollerLayout scrollerLayout;
    /**
     * Created in initData and shared by all three popups; its listener reports a choice with type
     * 1 for server, 2 for sort and 3 for price.
     */
    public FilterPopupHelper popupHelper;
    /**
     * Stays null until an attributes response contains a game_server entry, and is set to null
     * again whenever the trade type is reset, so tapping the server cell does nothing meanwhile.
     */
    public PopupWindow serverPopup;
    public PopupWindow sortPopup;
    public PopupWindow pricePopup;//价格弹框
    /**
     * Is 0 until a trade type is picked: the first type on the first trade-types response, later
     * the tapped tab.
     */
    public int tradeTypeId;
    /**
     * Maps attribute codes to their chosen value or array of values and is sent as customFields;
     * "game_server" holds the server choice, is kept when the more screen returns, and all keys
     * are cleared when the trade type is reset.
     */
    public JsonObject selectJson = new JsonObject();//筛选集合
    public String gameId, keyword;
    /**
     * Is the tab re-highlighted whenever the indicator is rebuilt; TradeTabClickListener updates
     * it.
     */
    public int selectedTabIndex = 0;
    /**
     * Lets only the first trade-types response choose the first tab, reset the filters and request
     * attributes.
     */
    public boolean firstTabLoad = true;
    /**
     * page is the next page to request and totalPage is the page count from the last response;
     * load more continues only while totalPage >= page.
     */
    public int sortType = 0,//排序类型
            page = 1,
            totalPage = 1;
    public int pageSize = 20;
    /**
     * Hold the price bounds as the popup returned them; an empty string is sent when no bound is
     * set.
     */
    public String maxPrice = "", minPrice = "";
    //筛选的属性bean
    public GameChoiceAttributeBean gameChoiceAttributeBean;
    public HotProductListBean hotProductListBean;

    @Override
    public void setupComponent(AppComponent2 middleware) {
        // Builds the search-detail component with a module that takes this activity as its view,
        // then injects this activity.
        SearchDetailComponent
                .builder()
                .component(middleware)
                .module(new SearchDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_detail;
    }

    @Override
    public void initData() {
        // Type 1 shows the game from the extras and starts from its trade types. Any other value
        // uses searchContent as a keyword and first looks for a matching game among all
        // categories.
        int type = getIntent().getIntExtra("type", 0);//0搜索商铺名字，1是游戏id
        keyword = getIntent().getStringExtra("searchContent");//搜索的关键字
        String gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameId");
        String gameLogo = getIntent().getStringExtra("gameUrl");
        if (type == 1) {
            gameIcon.setVisibility(View.VISIBLE);//设置图标为可见
            gameIcon.setType(1);
            gameIcon.setRoundRadius(20);
            Glide.with(this).load(gameLogo).into(gameIcon);
            gameNameText.setText(gameName);//显示游戏名字
            // Starts the chain onTradeTypes, then getChoiceAttributes, then onChoiceAttributes,
            // which finally requests the product list.
            presenter.getTradeTypes(gameId);//查询游戏交易类型
        } else {
            gameNameText.setText(keyword);
            // onGameCategories then decides between a game search and a plain keyword search.
            presenter.getGameCategories("");//查询游戏分类
        }
        popupHelper = new FilterPopupHelper(this);
        popupHelper.setOnSelectListener(new FilterPopupHelper.OnSelectListener() {
            @Override
            public void onDismiss() {
                serverArrow.setImageResource(R.mipmap.pull_down);
                sortArrow.setImageResource(R.mipmap.pull_down);
                priceArrow.setImageResource(R.mipmap.pull_down);
            }

            @Override
            public void onSelect(int type, HashMap<String, String> valueMap) {
                // Each case that changes the query resets page and totalPage to 1, so
                // onProductList replaces the list instead of appending to it.
                switch (type) {
                    case 1://服务器
                        serverText.setText(valueMap.get("label"));
                        // addProperty replaces any earlier server value under the same key.
                        selectJson.addProperty("game_server", valueMap.get("value"));
                        Logger2.log("DemoUser", "得到selectJson=" + selectJson);
                        page = 1;
                        totalPage = 1;
                        presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
                        break;
                    case 2://排序
                        sortText.setText(valueMap.get("label"));
                        // The option value is one of the strings "0", "1" or "2" built below,
                        // parsed into the int sent as sortType.
                        sortType = Integer.valueOf(valueMap.get("value"));
                        page = 1;
                        totalPage = 1;
                        presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
                        break;
                    case 3://价格
                        String position = valueMap.get("type");
                        switch (position) {
                            // "sure" applies the bounds and reloads. "reset" only stores the
                            // bounds the popup returns and greys the label, so they take effect
                            // with the next request.
                            case "sure":
                                minPrice = valueMap.get("min_price");
                                maxPrice = valueMap.get("max_price");
                                // Grey only when both bounds are empty; for example min "100" with
                                // max "" turns the label red.
                                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                } else {
                                    priceText.setTextColor(getResources().getColor(R.color.colorFF5050));
                                }
                                page = 1;
                                totalPage = 1;
                                presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
                                break;
                            case "reset":
                                minPrice = valueMap.get("min_price");
                                maxPrice = valueMap.get("max_price");
                                priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                break;
                        }
                        break;
                }
            }
        });
        // The sort options are built locally, not fetched; their values "0", "1" and "2" become
        // sortType in onSelect.
        List<GameChoiceAttributeBean.DataBean.OptionsBean> list = new ArrayList<>();
        GameChoiceAttributeBean.DataBean.OptionsBean optionsBean = new GameChoiceAttributeBean.DataBean.OptionsBean();
        optionsBean.setLabel("综合排序");
        optionsBean.setValue("0");
        list.add(optionsBean);
        GameChoiceAttributeBean.DataBean.OptionsBean optionsBean1 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        optionsBean1.setLabel("最新发布");
        optionsBean1.setValue("1");
        list.add(optionsBean1);
        GameChoiceAttributeBean.DataBean.OptionsBean optionsBean2 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        optionsBean2.setLabel("价格最高");
        optionsBean2.setValue("2");
        list.add(optionsBean2);
        // The offset from getPopupYOffset is measured once, at the moment each popup is created.
        sortPopup = popupHelper.createPopup(list, 2, getPopupYOffset());
        sortText.setText("综合排序");
        sortText.setTextColor(getResources().getColor(R.color.colorFF5050));
        // The price popup has no option list; its bounds come back as "min_price" and "max_price"
        // in onSelect.
        pricePopup = popupHelper.createPopup(null, 3, getPopupYOffset());
        // A vertical list backed by hotAdapter; onProductList either replaces its data or appends
        // to it.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        hotAdapter = new HotProductAdapter(R.layout.item_hot_rec);
        recyclerView.setAdapter(hotAdapter);
    }

    @Override
    public void initView() {

    }

    /**
     * 关闭当前页面
     */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a toast.
        Logger3.checkNotNull(message);
        ToastUtils3.showToast(message);
    }

    /**
     * 跳转界面
     */
    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Rejects a null intent before passing it on to be launched.
        Logger3.checkNotNull(intent);
        ToastUtils3.launch(intent);
    }

    /**
     * On a non-success code or null data nothing happens, so no product request follows from this
     * response.
     */
    @Override
    public void onChoiceAttributes(BaseResultData data) {
        //获取筛选属性
        if (ApiEndpoints.successCode == data.getCode()) {
            // Round-trips the generic result through Gson JSON to read it as the typed attribute
            // bean.
            gameChoiceAttributeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameChoiceAttributeBean.class);
            if (gameChoiceAttributeBean.getData() != null) {
                GameChoiceAttributeBean.DataBean gameServerBean = null;
                Logger2.log("DemoUser", "还有gameChoiceAttributeBean.size=" + gameChoiceAttributeBean.getData().size());
                // Takes the game_server entry out of the attribute list, so the server popup
                // handles it and it is not sent to the more screen.
                for (int i = 0; i < gameChoiceAttributeBean.getData().size(); i++) {
                    if (gameChoiceAttributeBean.getData().get(i).getCode().equals("game_server")) {
                        gameServerBean = gameChoiceAttributeBean.getData().get(i);
                        gameChoiceAttributeBean.getData().remove(gameChoiceAttributeBean.getData().get(i));
                    }
                }
                Logger2.log("DemoUser", "还有gameChoiceAttributeBean.size1=" + gameChoiceAttributeBean.getData().size());
                // Wraps all options of each remaining attribute in one ContentsBean, stores it and
                // adds it as the attribute's sub-item; onActivityResult later walks these
                // sub-items to mark the selections. Multi-select attributes get a multi-select
                // ContentsBean.
                for (GameChoiceAttributeBean.DataBean dataBean : gameChoiceAttributeBean.getData()) {
                    GameChoiceAttributeBean.DataBean.ContentsBean contentsBean = new GameChoiceAttributeBean.DataBean.ContentsBean();
                    contentsBean.setContent(dataBean.getOptions());
                    if (dataBean.isMulti()) {
                        contentsBean.setMulSelect(true);
                    }
                    dataBean.setContentsBean(contentsBean);
                    dataBean.addSubItem(contentsBean);
                }
                if (gameServerBean != null) {
                    // Builds a fresh server popup from this response's options, replacing any
                    // earlier one.
                    serverPopup = popupHelper.createPopup(gameServerBean.getOptions(), 1, getPopupYOffset());
                    if (gameServerBean.getOptions() != null && gameServerBean.getOptions().size() > 0) {
                        // Preselects the first server option and writes it into selectJson, so the
                        // first product request is already filtered by it.
                        serverText.setText(gameServerBean.getOptions().get(0).getLabel());
                        serverText.setTextColor(getResources().getColor(R.color.colorFF5050));
                        selectJson.addProperty("game_server", gameServerBean.getOptions().get(0).getValue());
                    }
                }
                // Every attributes response restarts the list at page 1.
                page = 1;
                totalPage = 1;
                presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
            }
        }
    }

    /**
     * 得到商品列表
     */
    @Override
    public void onProductList(BaseResultData data) {
        // Gets the list with a page-based pager, for example with totalPage 3: pages 1, 2 and 3
        // are applied and page ends at 4; the next load more then sees 3 >= 4 as false and shows
        // no more data.
        if (ApiEndpoints.successCode == data.getCode()) {
            hotProductListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), HotProductListBean.class);
            // A response that arrives when page is already past totalPage is ignored, and the
            // footer is marked as having no more data.
            if (hotProductListBean.getData() != null && totalPage >= page) {
                totalPage = hotProductListBean.getData().getTotalPage();
                // Page 1 replaces the adapter data and turns load more back on after an earlier
                // no-more-data state.
                if (page == 1) {
                    refreshLayout.setNoMoreData(false);
                    hotAdapter.setNewData(hotProductListBean.getData().getList());
                } else {
                    hotAdapter.addData(hotProductListBean.getData().getList());
                }
                // page only advances after a page has been applied.
                page += 1;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A failed code ends the footer animation without moving page, so the next load more
            // asks for the same page again.
            refreshLayout.finishLoadMore();
        }
    }

    //    游戏交易类型
    @Override
    public void onTradeTypes(BaseResultData data) {
        // Tabs are built only for a success code with at least one trade type; otherwise the
        // indicator is left as it is and no attributes are requested.
        if (ApiEndpoints.successCode == data.getCode()) {
            GameTradeTypeBean gameTradeTypeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameTradeTypeBean.class);
            if (gameTradeTypeBean.getData() != null && gameTradeTypeBean.getData().size() > 0) {
                // Inflated with the indicator as parent for its layout params but not attached,
                // then added on top once the navigator is set; TradeTabClickListener hides it when
                // a tab is tapped.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view, typeIndicator, false);//覆盖在Indicator上的view
                CommonNavigator commonNavigator = new CommonNavigator(this);
                commonNavigator.setReselectWhenLayout(false);
                commonNavigator.setAdapter(new TradeTypeNavAdapter(this, gameTradeTypeBean, view));//自定义的adapter
                typeIndicator.setNavigator(commonNavigator);
                typeIndicator.addView(view);
                // Selecting with a scroll offset of 0 highlights selectedTabIndex directly, since
                // no pager drives this indicator.
                typeIndicator.onPageSelected(selectedTabIndex);
                typeIndicator.onPageScrolled(selectedTabIndex, 0, 0);
                // On the first response the first trade type is chosen and every filter is reset,
                // as a tab tap does; later responses only rebuild the tabs.
                if (firstTabLoad) {
                    firstTabLoad = false;
                    tradeTypeId = gameTradeTypeBean.getData().get(0).getId();
                    selectJson.remove("game_server");
                    serverText.setText("服务器");
                    serverText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    serverPopup = null;
                    sortType = 0;
                    sortText.setText("综合排序");
                    minPrice = "";
                    maxPrice = "";
                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    // Clears every key left in selectJson, not only game_server.
                    Iterator<String> it = selectJson.keySet().iterator();
                    while (it.hasNext()) {
                        it.next();
                        it.remove();
                    }
                    moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    // The attributes response then rebuilds the server popup and requests page 1.
                    presenter.getChoiceAttributes(buildFilterMap(gameId));
                }
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Assigns every view field that initData, initListener, onClick and the callbacks use.
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        backButton5 = findViewById(R.id.tv_backET);
        gameIcon = findViewById(R.id.iv_game);
        gameNameText = findViewById(R.id.tv_search);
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
        scrollerLayout = findViewById(R.id.consecutiveScrollerLayout);
        recyclerView = findViewById(R.id.refreshView);
    }

    /**
     * 构建这些查询条件
     */
    public final Map<String, Object> buildFilterMap(String gameId) {
        // A TreeMap keeps the keys sorted as code, gameCategoryId, keywords; code and keywords are
        // sent empty.
        Map<String, Object> map = new TreeMap<>();
        map.put("gameCategoryId", gameId);
        map.put("code", "");
        map.put("keywords", "");
        return map;
    }

    // 供交易类型标签的点击监听发起请求
    public SearchDetailPresenter getSearchPresenter() {
        // Gives TradeTabClickListener access to the presenter so it can request attributes.
        return presenter;
    }

    @Override
    public void initListener() {
        // The back button, the title and the four filter cells are all routed by view id through
        // onClick.
        backButton5.setOnClickListener(this);
        gameNameText.setOnClickListener(this);
        serverLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        // Lets the footer trigger onLoadMore as the list nears its end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh restarts from page 1 with the current filters.
                page = 1;
                totalPage = 1;
                presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
                // Closes the header after 1000 ms whether or not the response has arrived.
                SearchDetailActivity.this.refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the pending page only while it is within totalPage; otherwise it marks
                // the footer as having no more data.
                if (totalPage >= page) {
                    presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
                } else {
                    SearchDetailActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Moves the sticky offset with the header's pull offset, so the stuck filter bar
                // stays below the pulled header.
                scrollerLayout.setStickyOffset(offset);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchDetailActivity.this, GoodsDetailsActivity.class);
                // The tapped product's id is passed to the detail screen as the string extra
                // "goodId".
                intent.putExtra("goodId", String.valueOf(hotAdapter.getItem(position).getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * 构建查询条件
     */
    public final JsonObject buildRequestJson(String gameId, int tradeTypeId, JsonObject customFields, String keyword,
                                        int limit, int page, String maxPrice, String minPrice, int sortType) {
        // Example: gameId "12", tradeTypeId 3, selectJson {"game_server":"s1"}, keyword "", limit
        // 20, page 2, empty prices and sortType 1 give
        // {"cid":"12","tradeTypeId":3,"customFields":{"game_server":"s1"},"keyword":"","limit":20,"page":2,"maxPrice":"","minPrice":"","sortType":1}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", gameId);
        jsonObject.addProperty("tradeTypeId", tradeTypeId);
        jsonObject.add("customFields", customFields);
        jsonObject.addProperty("keyword", keyword);
        jsonObject.addProperty("limit", limit);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("maxPrice", maxPrice);
        jsonObject.addProperty("minPrice", minPrice);
        jsonObject.addProperty("sortType", sortType);
        Logger2.log("DemoUser", "json=" + jsonObject);
        return jsonObject;
    }

    @Override
    public void onGameCategories(BaseResultData data) {
        // Matches the keyword against every category name; the first match turns the search into a
        // game search, and a failed code only shows the server's message.
        if (ApiEndpoints.successCode == data.getCode()) {
            GameCategoryBean gameCategoryBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameCategoryBean.class);
            if (gameCategoryBean.getData() != null && gameCategoryBean.getData().size() > 0) {
                for (GameCategoryBean.DataBean datum : gameCategoryBean.getData()) {
                    // This is a substring test, so an empty keyword matches every name and the
                    // first category is taken.
                    if (datum.getName().contains(keyword)) {//如果包含"游戏名字"，就直接显示"游戏图标"
                        // The keyword is cleared so the game's list is not also filtered by the
                        // search text.
                        keyword = "";
                        gameId = String.valueOf(datum.getId());//游戏id
                        gameIcon.setVisibility(View.VISIBLE);//设置图标为可见
                        gameIcon.setType(1);
                        gameIcon.setRoundRadius(20);
                        Glide.with(this).load(datum.getLogo()).into(gameIcon);
                        presenter.getTradeTypes(gameId);
                        break;
                    }
                }
                // Runs the keyword-only search when gameId is still empty, that is no category
                // matched and no id came with the intent; the tabs are hidden and tradeTypeId
                // stays 0.
                if (TextUtils.isEmpty(gameId)) {//游戏id为空
                    typeIndicator.setVisibility(View.GONE);//隐藏
                    presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
                }
            } else {
                // An empty or null category list also falls back to the keyword-only search.
                typeIndicator.setVisibility(View.GONE);//隐藏
                //              再次发起服务器请求,得到商品列表
                presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
            }
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // For each popup filter, the popup toggles straight away when theChildIsStick returns true for
        // selectLayout; otherwise the same toggle runs 200 ms later.
        int id = view.getId();
        switch (id) {
            case R.id.tv_backET://返回
                finish();
                break;
            case R.id.tv_search://跳转搜索记录
                ToastUtils3.startActivity(SearchRecordActivity.class);
                break;
            case R.id.ll_server://点击显示、隐藏筛选的popUpWindow
                // Scrolls the filter bar towards its stuck position before any popup is opened
                // under it.
                scrollerLayout.scrollToChild(selectLayout);//滚动到selectLayout的位置
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    //滚动完成，直接显示弹框
                    if (serverPopup != null && serverPopup.isShowing()) {
                        // A second tap while the popup is showing closes it instead of reopening
                        // it.
                        popupHelper.dismissPopup(serverPopup);
                        return;
                    }
                    // serverPopup is null until server options have loaded, and then the tap does
                    // nothing.
                    if (serverPopup != null) {
                        popupHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                    }
                } else {
                    //滚动未完成，延迟后显示弹框
                    serverLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (serverPopup != null && serverPopup.isShowing()) {
                                popupHelper.dismissPopup(serverPopup);
                                return;
                            }
                            if (serverPopup != null) {
                                popupHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_sort:
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    //滚动完成，直接显示弹框
                    if (sortPopup != null && sortPopup.isShowing()) {
                        popupHelper.dismissPopup(sortPopup);
                        return;
                    }
                    if (sortPopup != null) {
                        popupHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
                    }
                } else {
                    //滚动未完成，延迟后显示弹框
                    sortLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sortPopup != null && sortPopup.isShowing()) {
                                popupHelper.dismissPopup(sortPopup);
                                return;
                            }
                            if (sortPopup != null) {
                                popupHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_price:
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    //滚动完成，直接显示弹框
                    if (pricePopup != null && pricePopup.isShowing()) {
                        popupHelper.dismissPopup(pricePopup);
                        return;
                    }
                    if (pricePopup != null) {
                        // Loads the applied bounds into the popup each time it opens, so the
                        // fields show what is currently in the request.
                        popupHelper.setPriceRange(minPrice, maxPrice);
                        priceArrow.setImageResource(R.mipmap.pull_up);
                        popupHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                    }
                } else {
                    //滚动未完成，延迟后显示弹框
                    priceLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pricePopup != null && pricePopup.isShowing()) {
                                popupHelper.dismissPopup(pricePopup);
                                return;
                            }
                            if (pricePopup != null) {
                                popupHelper.setPriceRange(minPrice, maxPrice);
                                priceArrow.setImageResource(R.mipmap.pull_up);
                                popupHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_more:
                // The more cell does not wait for the bar to stick; it scrolls and opens the
                // attribute screen at once.
                scrollerLayout.scrollToChild(selectLayout);
                moreArrow.setImageResource(R.mipmap.pull_up);
                Intent intent = new Intent(SearchDetailActivity.this, AddSelectActivity.class);
                if (gameChoiceAttributeBean != null) {
                    // Sends the attribute list with its sub-items and selection flags as JSON;
                    // before attributes have loaded the extra is left out.
                    intent.putExtra("attributesList", GsonUtils.getGson().toJson(gameChoiceAttributeBean.getData()));
                }
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 only restores the arrow; result 101 carries new attribute filters.
        if (requestCode == 100 && resultCode == 102) {
            moreArrow.setImageResource(R.mipmap.pull_down);
        } else if (requestCode == 100 && resultCode == 101) {
            String attributesString = data.getStringExtra("attributesString");
            // The keys are attribute codes; a value is a string for single-select attributes and
            // an array for multi-select ones.
            JsonObject attributesJson = new JsonParser().parse(attributesString).getAsJsonObject();//返回的JsonObject
            Logger2.log("DemoUser", "attributesJson=" + attributesJson);
            // Grey when the screen returned no filters at all, red otherwise.
            if (attributesJson.size() == 0) {
                moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            } else {
                moreText.setTextColor(getResources().getColor(R.color.colorFF5050));
            }
            moreArrow.setImageResource(R.mipmap.pull_down);//将箭头恢复为向下
            // Syncs the options' selection flags with the returned filters so the more screen
            // shows them next time; with no attributes loaded an empty list is walked.
            for (GameChoiceAttributeBean.DataBean dataBean : gameChoiceAttributeBean != null ? gameChoiceAttributeBean.getData() : new ArrayList<GameChoiceAttributeBean.DataBean>()) {
                if (dataBean.isMulti()) {//如果是多选
                    JsonArray jsonArray = attributesJson.getAsJsonArray(dataBean.getCode());
                    // A missing key clears every option of that multi-select attribute.
                    if (jsonArray == null) {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean item : dataBean.getSubItems()) {
                            for (GameChoiceAttributeBean.DataBean.OptionsBean value : item.getContent()) {
                                value.setSelect(false);//没有返回值时全部设置成未选中
                            }
                        }
                    } else {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean item : dataBean.getSubItems()) {
                            for (GameChoiceAttributeBean.DataBean.OptionsBean value : item.getContent()) {
                                // Sets the flag false for each non-matching element until a match
                                // sets it true and stops. For example, with ["a","b"] and value
                                // "b" it is false after "a" and true after "b". With no match it
                                // ends false; an empty array leaves it unchanged.
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String code = jsonArray.get(i) != null ? jsonArray.get(i).getAsString() : null;
                                    if (code.equals(value.getValue())) {
                                        value.setSelect(true);//如果其中的值包含，设置为选中状态
                                        break;
                                    }
                                    value.setSelect(false);
                                }
                            }
                        }
                    }
                } else { // 如果不是多选
                    // An option is selected only when it equals the returned value; a missing key
                    // gives null, so every option is cleared.
                    String code = attributesJson.get(dataBean.getCode()) != null ? attributesJson.get(dataBean.getCode()).getAsString() : null;//得到返回的对应值
                    for (GameChoiceAttributeBean.DataBean.ContentsBean item : dataBean.getSubItems()) {
                        for (GameChoiceAttributeBean.DataBean.OptionsBean value : item.getContent()) {
                            if (value.getValue().equals(code)) {
                                value.setSelect(true);
                            } else {
                                value.setSelect(false);
                            }
                        }
                    }
                }
            }
            // Keeps game_server, which the server popup owns, and drops every other filter before
            // the returned ones are added.
            Iterator<String> iterator = selectJson.keySet().iterator();
            while (iterator.hasNext()) {//保留"服务器"，移除其他筛选
                String key = iterator.next();
                if (!key.equals("game_server")) {
                    iterator.remove();
                }
            }
            // Each returned element, string or array, is put under its code unchanged.
            for (String key : attributesJson.keySet()) {//加入返回的筛选条件
                selectJson.add(key, attributesJson.get(key));
            }
            // The new filters reload the list from page 1.
            page = 1;
            totalPage = 1;
            presenter.getProductList(buildRequestJson(gameId, tradeTypeId, selectJson, keyword, pageSize, page, maxPrice, minPrice, sortType));
        }
    }

    /**
     * Returns how far the bottom of the filter bar sits from the bottom of the visible frame. For
     * example, a bar top at 300 px with height 120 and a visible bottom at 2000 gives 300 + 120 -
     * 2000 = -1580.
     */
    public final int getPopupYOffset() {
        Rect visibleFrame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取View在窗口中的位置
        int[] location = new int[2];
        selectLayout.getLocationInWindow(location);
        //计算偏移量
        return location[1] + selectLayout.getHeight() - visibleFrame.bottom;
    }
}
