/*
 * Screen for browsing game accounts for sale, with a category tab bar, a grid of games, trade-type
 * chips, a sticky filter bar (server, sort, price, more) and a paged product list. Requests go out
 * through the presenter and come back through the BuyGameContract.View callbacks, and those
 * callbacks issue the follow-up requests: onCategoryTabsLoaded calls loadInfo for the chosen
 * category, onTradeTypeLoaded calls submitMap, and onAttributeLoaded and each filter change call
 * submitJson with queryJsonOf. The filter state lives in public fields that CategoryClickListener
 * and TradeTypeClickListener also write directly. Each fresh query resets page and totalPages to
 * 1, so onHotProductLoaded replaces the list instead of appending to it.
 */
package com.account.sell.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.GameChoiceAttributeBean;
import com.account.sell.bean.HotProductListBean;
import com.account.sell.mvp.ui.view.NewCommonNavigator;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;
import com.account.sell.sellaccount.ui.activity.SellAccountActivity;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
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

import unnamed.AccountListAdapter;
import unnamed.AccountPresenter8;
import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BuyGameContract;
import unnamed.DaggerActivityComponent;
import unnamed.DensityUtils;
import unnamed.FilterPopupHelper;
import unnamed.GsonUtils;
import unnamed.HotProductAdapter;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ToastUtils3;

public class BuyGameActivity extends WEActivity<AccountPresenter8> implements BuyGameContract.View,View.OnClickListener {

    //返回
    public ImageView cancelButton;
    public TextView nameLabel;//名称
    public LinearLayout searchLayout;//搜索框

    public ImageView receiveAccountButton;//卖
    public ImageView serviceAccountButton;//终身包赔
    public ImageView retrieveButton;//严打

    public SmartRefreshLayout refreshLayout;//刷新控件

    public RecyclerView categoryRecycler;
    public AccountListAdapter categoryAdapter;

    public MagicIndicator categoryIndicator;
    public MagicIndicator tradeTypeIndicator;

    /**
     * Tab to reselect whenever onCategoryTabsLoaded rebuilds the category navigator;
     * CategoryClickListener updates it on each tap.
     */
    public int categoryTabIndex = 0;
    /**
     * Current category id. It is sent as "cid" in queryJsonOf, as "gameCategoryId" in
     * buildCategoryParams, and as the argument of presenter.loadInfo.
     */
    public int categoryId;
    /**
     * Only the first category tab response picks the first category and resets all filters;
     * onCategoryTabsLoaded clears this flag, so later responses only redraw the tabs.
     */
    public boolean firstCategoryLoad = true;
    /**
     * Custom filter fields sent as "customFields": "game_server" comes from the server popup and
     * every other key comes from AddSelectActivity's result.
     */
    public JsonObject filterJson = new JsonObject();

    /**
     * tradeTypeTabIndex and tradeTypeId are written by onTradeTypeLoaded on a first load and by
     * TradeTypeClickListener on a tap; firstTradeTypeLoad is set back to true on every category
     * change, so each new category starts on its first trade type.
     */
    public int tradeTypeTabIndex = 0;
    public int tradeTypeId;
    public boolean firstTradeTypeLoad = true;

    /**
     * Takes the values 0, 1 and 2 of the three sort options built in initData.
     */
    public int sortType = 0;//默认为0
    /**
     * Price bounds kept as text; an empty string means no bound, and onSelect colours the price
     * label grey only when both are empty.
     */
    public String maxPrice = "";//最大价格和最小价格
    public String minPrice = "";
    /**
     * page is the next page to request and totalPages comes from the last response. Both start at
     * 1, so the first request passes the totalPages >= page check in onLoadMore and
     * onHotProductLoaded.
     */
    public int page = 1;
    public int pageSize = 20;
    public int totalPages = 1;

    public LinearLayout selectLayout;//筛选整个部分
    public LinearLayout serverLayout;//服务
    public ImageView serverArrow;//箭头选择，向上、向下
    public TextView serverText;
    public LinearLayout sortLayout;//排序框
    public TextView sortText;
    public ImageView sortArrow;
    public LinearLayout priceLayout;//价格筛选框
    public TextView priceText;
    public ImageView priceArrow;
    public LinearLayout moreLayout;//更多筛选
    public TextView moreText;
    public ImageView moreArrow;

    public FilterPopupHelper popupHelper;

    /**
     * Attribute list from onAttributeLoaded, with the "game_server" entry taken out.
     * onActivityResult writes selection flags into it, and the ll_more click serialises it for
     * AddSelectActivity.
     */
    public GameChoiceAttributeBean gameChoiceAttributeBean;
    /**
     * Stays null until an attribute response contains "game_server", and is nulled again on
     * category change; the ll_server click does nothing while it is null.
     */
    public PopupWindow serverPopup;
    public PopupWindow sortPopup;
    public PopupWindow pricePopup;

    public NestedScrollView nestedScrollView;//滑动控制
    public ConsecutiveScrollerLayout scrollerLayout;

    public RelativeLayout searchBar;//搜索管理

    //推荐商品
    public RecyclerView hotProductRecycler;
    public HotProductAdapter hotProductAdapter;
    public HotProductListBean hotProductBean;
    /**
     * Placeholder, fallback and error all use the same image.
     */
    public RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.iv_shop_bg_2)
            .fallback(R.mipmap.iv_shop_bg_2)
            .error(R.mipmap.iv_shop_bg_2);

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the Dagger component from the app component and an ActivityModule bound to this
        // activity, then injects into this activity.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Logs the message first, then shows it as a toast.
        Logger3.info(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.info(intent);
        // Logs the intent, then passes it to ToastUtils3.jumpIntent to open it.
        ToastUtils3.jumpIntent(intent);
    }

    /**
     * Left empty; view lookups happen in bindViews.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_buy_game;
    }

    /**
     * Creates both adapters and the sort and price popups. initListener uses categoryAdapter and
     * hotProductAdapter directly, so they must exist before it runs.
     */
    @Override
    public void initData() {
        //顶部游戏目录
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        // The GridLayoutManager above places these items five per row; the item click handler in
        // initListener treats view type 1 differently from game items.
        categoryAdapter = new AccountListAdapter(R.layout.office_top_item, false);
        categoryAdapter.setMaxCount(10);
        categoryRecycler.setAdapter(categoryAdapter);

        //创建筛选
        popupHelper = new FilterPopupHelper(this);
        // One listener serves all popups built by popupHelper; the type argument tells which popup
        // made the selection.
        popupHelper.setOnSelectListener(new FilterPopupHelper.OnSelectListener() {
            @Override
            public void onDismiss() {

                // Every dismiss resets all three arrows to pull_down, whichever popup closed.
                priceArrow.setImageResource(R.mipmap.pull_down);
                serverArrow.setImageResource(R.mipmap.pull_down);
                sortArrow.setImageResource(R.mipmap.pull_down);

            }

            @Override
            public void onSelect(int type, HashMap<String, String> data) {
                //type=1  服务器 ，type 2=排序， type3=价格
                switch (type) {
                    case 1://服务器
                        serverText.setText(data.get("label"));
                        filterJson.addProperty("game_server", data.get("value"));
                        Logger2.log("DevLog","得到selectJson="+filterJson);
                        // A changed filter restarts paging, so the response replaces the list
                        // instead of being appended to it.
                        page = 1;
                        totalPages = 1;
                        presenter.submitJson(queryJsonOf(categoryId,tradeTypeId,filterJson,pageSize,page,maxPrice,minPrice,sortType));
                        break;
                    case 2://排序
                        sortText.setText(data.get("label"));
                        // Parses the option value, "0", "1" or "2", as set on the options built
                        // below.
                        sortType = Integer.valueOf(data.get("value"));
                        page = 1;
                        totalPages = 1;
                        presenter.submitJson(queryJsonOf(categoryId,tradeTypeId,filterJson,pageSize,page,maxPrice,minPrice,sortType));
                        break;
                    case 3://价格或重置
                        switch (data.get("type")) {
                            case "sure"://确认
                                minPrice = data.get("min_price");
                                maxPrice = data.get("max_price");
                                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                } else {
                                    priceText.setTextColor(getResources().getColor(R.color.colorFF5050));
                                }
                                page = 1;
                                totalPages = 1;
                                presenter.submitJson(queryJsonOf(categoryId,tradeTypeId,filterJson,pageSize,page,maxPrice,minPrice,sortType));
                                break;
                            case "reset"://重置
                                // Reset only stores the bounds and greys the label; no request is
                                // sent, so the next query of any kind uses them.
                                minPrice = data.get("min_price");
                                maxPrice = data.get("max_price");
                                priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                break;
                        }
                        break;
                }

            }
        });
        // Sort options are fixed here, with values matching sortType; the label "综合排序" is shown
        // and highlighted from the start.
        List<GameChoiceAttributeBean.DataBean.OptionsBean> sortTabs = new ArrayList<>();
        GameChoiceAttributeBean.DataBean.OptionsBean sortChoice = new GameChoiceAttributeBean.DataBean.OptionsBean();
        sortChoice.setLabel("综合排序");
        sortChoice.setValue("0");
        sortTabs.add(sortChoice);
        GameChoiceAttributeBean.DataBean.OptionsBean sortChoice1 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        sortChoice1.setLabel("最新发布");
        sortChoice1.setValue("1");
        sortTabs.add(sortChoice1);
        GameChoiceAttributeBean.DataBean.OptionsBean sortChoice2 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        sortChoice2.setLabel("价格最高");
        sortChoice2.setValue("2");
        sortTabs.add(sortChoice2);
        // The offset is measured now, from where selectLayout sits at this moment.
        sortPopup = popupHelper.createPopup(sortTabs, 2, getPopupOffset());
        sortText.setText("综合排序");
        sortText.setTextColor(getResources().getColor(R.color.colorFF5050));

        // The price popup gets no option list; its bounds are pushed in with setPriceRange just
        // before each show.
        pricePopup = popupHelper.createPopup(null, 3, getPopupOffset());


        hotProductRecycler.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        hotProductRecycler.setLayoutManager(manager);
        hotProductAdapter = new HotProductAdapter(R.layout.item_hot_rec);
        hotProductRecycler.setAdapter(hotProductAdapter);

        // Initial requests; the category data arriving through the callbacks starts the rest of
        // the request chain.
        presenter.loadStatus("");
        presenter.loadDetail("卖账号");
    }


    public final int getPopupOffset() {
        // Returns the bottom edge of the filter bar minus the bottom of the visible window frame.
        // Example: a bar at window y 300 with height 40 and a visible bottom of 1920 gives 300 +
        // 40 - 1920 = -1580. The DisplayMetrics value plays no part in the result.
        Rect outRect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int[] temp = new int[2];
        selectLayout.getLocationInWindow(temp);
        return temp[1] + selectLayout.getHeight() - outRect.bottom;
    }

    /**
     * 构建游戏分类参数
     */
    public final Map<String, Object> buildCategoryParams(int id) {
        // A TreeMap keeps the keys sorted, so the map always iterates as code, gameCategoryId,
        // keywords.
        Map<String, Object> paramsMap = new TreeMap<String, Object>();
        paramsMap.put("gameCategoryId", id);//分类id
        paramsMap.put("code", "");
        paramsMap.put("keywords", "");
        return paramsMap;
    }

    /**
     * 构建交易类型 json
     */
    public final JsonObject buildTradeTypeJson(String id) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty(" tradeType", id);
            Logger2.log("DevLog","String.valueOf(json)="+json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 构建查询条件 json 按类型
     */
    public final JsonObject queryJsonOf(int categoryId,int tradeTypeId,JsonObject customFields, int limit, int page,String maxPrice,String minPrice,int sortType){
        // Combines the given values into one query object, with keyword always empty. Example:
        // category 5, trade type 2, limit 20, page 1 and no prices give cid 5, tradeTypeId 2,
        // limit 20, page 1, maxPrice "", minPrice "", sortType 0 and the current customFields.
        JsonObject json = new JsonObject();
        json.addProperty("cid", categoryId);
        json.addProperty("tradeTypeId", tradeTypeId);
        json.add("customFields", customFields);
        json.addProperty("keyword", "");
        json.addProperty("limit", limit);
        json.addProperty("page", page);
        json.addProperty("maxPrice", maxPrice);
        json.addProperty("minPrice", minPrice);
        json.addProperty("sortType", sortType);
        Logger2.log("DevLog","json="+json);
        return json;


    }


    @Override
    public void finishActivity(){
        finish();
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base activity; it is shown only when it exists.
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the loading dialog only if it is currently showing.
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    /**
     * super.bindViews() runs first. Every listener and adapter set up later depends on these
     * lookups being non-null.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        // Each id below must exist in layout_buy_game, or the cast field stays null and the
        // listener setup that follows fails.
        this.refreshLayout=(SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        this.cancelButton = (ImageView) this.findViewById(R.id.iv_cancel);
        this.nameLabel = (TextView) this.findViewById(R.id.tv_name);
        this.searchLayout = (LinearLayout) this.findViewById(R.id.ll_search);

        this.receiveAccountButton = (ImageView) this.findViewById(R.id.iv_rece_account);
        this.serviceAccountButton = (ImageView) this.findViewById(R.id.iv_service_account);
        this.retrieveButton = (ImageView) this.findViewById(R.id.iv_retrieve);

        this.categoryRecycler = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.categoryIndicator = (MagicIndicator) this.findViewById(R.id.magic_indicator);
        this.tradeTypeIndicator = (MagicIndicator) this.findViewById(R.id.type_indicator);
        this.selectLayout = (LinearLayout) this.findViewById(R.id.ll_select);
        this.serverLayout = (LinearLayout) this.findViewById(R.id.ll_server);
        this.serverText = (TextView) this.findViewById(R.id.tv_server);
        this.serverArrow = (ImageView) this.findViewById(R.id.iv_server);
        this.sortLayout = (LinearLayout) this.findViewById(R.id.ll_sort);
        this.sortText = (TextView) this.findViewById(R.id.tv_sort);
        this.sortArrow = (ImageView) this.findViewById(R.id.iv_sort);
        this.priceLayout = (LinearLayout) this.findViewById(R.id.ll_price);
        this.priceText = (TextView) this.findViewById(R.id.tv_price);
        this.priceArrow = (ImageView) this.findViewById(R.id.iv_price);
        this.moreLayout = (LinearLayout) this.findViewById(R.id.ll_more);
        this.moreText = (TextView) this.findViewById(R.id.tv_more);
        this.moreArrow = (ImageView) this.findViewById(R.id.iv_more);


        this.nestedScrollView=(NestedScrollView) this.findViewById(R.id.nestedScrollView);
        this.scrollerLayout=(ConsecutiveScrollerLayout) this.findViewById(R.id.consecutiveScrollerLayout);
        this.searchBar=(RelativeLayout) this.findViewById(R.id.rl_search);

        // The product list lives in the view with id refreshView.
        this.hotProductRecycler=(RecyclerView) this.findViewById(R.id.refreshView);
    }

    @Override
    public void initListener() {
        // All ten clickable views route to onClick(View), which switches on the view id.
        this.cancelButton.setOnClickListener(this);
        this.nameLabel.setOnClickListener(this);
        this.searchLayout.setOnClickListener(this);
        this.receiveAccountButton.setOnClickListener(this);
        this.serviceAccountButton.setOnClickListener(this);
        this.retrieveButton.setOnClickListener(this);
        this.serverLayout.setOnClickListener(this);
        this.sortLayout.setOnClickListener(this);
        this.priceLayout.setOnClickListener(this);
        this.moreLayout.setOnClickListener(this);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A view type of 1 opens AllGameActivity. Any other item is cast to
                // GameCategoryBean.DataBean, and its name, id (as a string) and logo go to
                // SearchDetailActivity with type 1.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        ToastUtils3.jump(AllGameActivity.class);
                        break;
                    default:
                        Intent intent=new Intent(new Intent(BuyGameActivity.this, SearchDetailActivity.class));
                        intent.putExtra("type", 1);
                        intent.putExtra("gameName", ((GameCategoryBean.DataBean)adapter.getItem(position)).getName());
                        intent.putExtra("gameId", String.valueOf(((GameCategoryBean.DataBean)adapter.getItem(position)).getId()));
                        intent.putExtra("gameUrl", ((GameCategoryBean.DataBean)adapter.getItem(position)).getLogo());
                        startActivity(intent);
                        break;
                }
            }
        });
        //实现自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //实现监听
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // While the header is dragged, the sticky offset follows the drag distance plus a
                // fixed dp2px(76), so sticky children stay below the pulled-down header.
                scrollerLayout.setStickyOffset(offset+ DensityUtils.dp2px(BuyGameActivity.this,38+38));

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
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //更新数据
                presenter.loadDetail("卖账号");

                page=1;//初始第一次加载
                totalPages=1;
                presenter.submitJson(queryJsonOf(categoryId,tradeTypeId,filterJson,pageSize,page,maxPrice,minPrice,sortType));
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // page has already been advanced past the last loaded page. Example: with
                // totalPages 3, after page 3 loads page becomes 4, 3 >= 4 fails, and the footer
                // shows no more data.
                if (totalPages >= page) {
                    presenter.submitJson(queryJsonOf(categoryId,tradeTypeId,filterJson,pageSize,page,maxPrice,minPrice,sortType));
                } else {
                    //设置提示已经没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scroller, int scrollX, int oldScrollX, int maxScrollX) {
                // 顶部搜索栏随滚动逐渐变为白色背景
                if(scrollX==0) {
                    searchBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }else if(scrollX<511){
                    searchBar.setBackgroundColor(Color.argb(scrollX/2, 0xff,0xff,0xff));
                }else {
                    searchBar.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });

        hotProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(BuyGameActivity.this,GoodsDetailsActivity.class);
                // The product id is passed as a string under "goodId".
                intent.putExtra("goodId",String.valueOf(hotProductAdapter.getItem(position).getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCategoryTabsLoaded(BaseResultData result) {
        // The generic result is turned into a typed bean by serialising it with Gson and parsing
        // it back; non-success codes are ignored without a message.
        if (ApiEndpoints.successCode == result.getCode()) {
            GameCategoryBean gameCategoryBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), GameCategoryBean.class);
            if ((gameCategoryBean.getData() != null) && (gameCategoryBean.getData().size() > 0)) {
                // The extra view is inflated without being attached, then added to the indicator
                // after the navigator is set; CategoryClickListener hides it on the first tab tap.
                View indicatorView = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view, categoryIndicator, false);

                final CommonNavigator commonNavigator = new CommonNavigator(this);
                commonNavigator.setReselectWhenLayout(false);
                commonNavigator.setAdapter(new CategoryAdapter(this,gameCategoryBean,indicatorView));
                categoryIndicator.setNavigator(commonNavigator);
                categoryIndicator.addView(indicatorView);

                // Restores the stored tab on every rebuild, so a redraw keeps the user's category
                // highlighted.
                categoryIndicator.onPageSelected(categoryTabIndex);
                categoryIndicator.onPageScrolled(categoryTabIndex, 0, 0);

                if (firstCategoryLoad) {
                    firstCategoryLoad = false;
                    //加载第一个类别下的游戏
                    if (gameCategoryBean.getData().size() > 0){
                        // Defaults to the first category. Its trade types are requested through
                        // loadInfo, and firstTradeTypeLoad makes onTradeTypeLoaded pick that
                        // category's first trade type.
                        categoryId = gameCategoryBean.getData().get(0).getId();
                    }
                    firstTradeTypeLoad = true;
                    presenter.loadInfo(String.valueOf(categoryId));
                    //服务器
                    filterJson.remove("game_server");
                    serverText.setText("服务器");
                    serverText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    serverPopup = null;
                    //排序
                    sortType = 0;
                    sortText.setText("综合排序");
                    //价格
                    minPrice = "";
                    maxPrice = "";
                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));

                    //属性
                    Iterator<String> iterator = filterJson.keySet().iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                    moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));

                }
            }
        }
    }

    @Override
    public void onTradeTypeLoaded(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            // Parsed the same way as the category tabs. The navigator is rebuilt on every success,
            // but tabs are reselected only from tradeTypeTabIndex.
            GameTradeTypeBean gameTradeTypeBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), GameTradeTypeBean.class);
            if ((gameTradeTypeBean.getData() != null) && (gameTradeTypeBean.getData().size() > 0)) {

                if ((gameTradeTypeBean.getData() != null) && (gameTradeTypeBean.getData().size() > 0)){

                    final NewCommonNavigator newCommonNavigator = new NewCommonNavigator(this);
                    newCommonNavigator.setReselectWhenLayout(false);
                    newCommonNavigator.setAdapter(new TradeTypeAdapter(this,gameTradeTypeBean));
                    tradeTypeIndicator.setNavigator(newCommonNavigator);

                    // Only after a category change: take tab 0 and request that category's
                    // parameters; otherwise the stored tab is simply reselected.
                    if (firstTradeTypeLoad) {
                        firstTradeTypeLoad = false;
                        tradeTypeTabIndex = 0;
                        tradeTypeId = gameTradeTypeBean.getData().get(0).getId();
                        presenter.submitMap(buildCategoryParams(categoryId));
                    }
                    tradeTypeIndicator.onPageSelected(tradeTypeTabIndex);
                    tradeTypeIndicator.onPageScrolled(tradeTypeTabIndex, 0, 0);
                }
            }
        }
    }

    @Override
    public void onGameCategoryLoaded(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            GameCategoryBean gameCategoryBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), GameCategoryBean.class);
            if ((gameCategoryBean.getData() != null) && (gameCategoryBean.getData().size() > 0)){
                // The grid is replaced only when the list is non-empty; an empty success keeps the
                // previous items.
                categoryAdapter.setNewData(gameCategoryBean.getData());
            }
        }else {
            // Only this callback reports a failed code to the user.
            ToastUtils3.show(result.getMessage());
        }
    }

    @Override
    public void onAttributeLoaded(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            // Kept in a field because onActivityResult and the ll_more click read it later.
            gameChoiceAttributeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), GameChoiceAttributeBean.class);
            GameChoiceAttributeBean.DataBean dataBeanServer=null;
            if (gameChoiceAttributeBean.getData() != null) {
                Logger2.log("DevLog", "还有gameChoiceAttributeBean.size=" + gameChoiceAttributeBean.getData().size());
                for (int m = 0; m < gameChoiceAttributeBean.getData().size(); m++) {
                    // The server attribute is taken out of the list, so it feeds the server popup
                    // instead of the "more" screen.
                    if (gameChoiceAttributeBean.getData().get(m).getCode().equals("game_server")) {
                        dataBeanServer=gameChoiceAttributeBean.getData().get(m);
                        gameChoiceAttributeBean.getData().remove(gameChoiceAttributeBean.getData().get(m));
                    }
                }
                Logger2.log("DevLog", "还有gameChoiceAttributeBean.size1=" + gameChoiceAttributeBean.getData().size());
                // Each remaining attribute gets one ContentsBean, holding its options and its
                // multi-select flag, set both as its contents and as its only sub item;
                // onActivityResult walks these sub items.
                for (GameChoiceAttributeBean.DataBean dataBean : gameChoiceAttributeBean.getData()) {
                    GameChoiceAttributeBean.DataBean.ContentsBean conBean = new GameChoiceAttributeBean.DataBean.ContentsBean();
                    conBean.setContent(dataBean.getOptions());
                    if(dataBean.isMulti()){
                        conBean.setMulSelect(true);
                    }
                    dataBean.setContentsBean(conBean);
                    dataBean.addSubItem(conBean);
                }

                if(dataBeanServer!=null){

                    // The server popup is rebuilt from this attribute's options, using the offset
                    // measured now.
                    serverPopup = popupHelper.createPopup(dataBeanServer.getOptions(), 1, getPopupOffset());

                    if (dataBeanServer.getOptions() != null && dataBeanServer.getOptions().size() > 0) {
                        serverText.setText(dataBeanServer.getOptions().get(0).getLabel());
                        serverText.setTextColor(getResources().getColor(R.color.colorFF5050));

                        // The first server option is preselected, so the first listing query for
                        // this category already filters by it.
                        filterJson.addProperty("game_server",dataBeanServer.getOptions().get(0).getValue());

                    }
                 }
                //加载数据完成，需要加载默认开始列表

                page=1;//初始第一次加载
                totalPages=1;
                presenter.submitJson(queryJsonOf(categoryId,tradeTypeId,filterJson,pageSize,page,maxPrice,minPrice,sortType));
            }
        }

    }

    @Override
    public void onHotProductLoaded(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getCode()) {
            hotProductBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), HotProductListBean.class);
            // A page is accepted only while totalPages >= page; otherwise the footer switches to
            // no more data.
            if(hotProductBean.getData()!=null&& totalPages >= page){
                totalPages = hotProductBean.getData().getTotalPage();
                if (page == 1) {
                    // Page 1 clears any earlier no-more-data state and replaces the list. Later
                    // pages are appended.
                    refreshLayout.setNoMoreData(false);
                    hotProductAdapter.setNewData(hotProductBean.getData().getList());
                }else{
                    hotProductAdapter.addData(hotProductBean.getData().getList());
                }
                // Advances to the next page to request. Example: after page 1 loads, page becomes
                // 2, and onLoadMore asks for page 2.
                page++;
                refreshLayout.finishLoadMore();
            }else{
                //设置提示已经没有更多数据
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the AddSelectActivity launch from the ll_more click. Result 102 only
        // resets the arrow, while result 101 carries the chosen attributes.
        if ((requestCode == 100) && (resultCode == 102)) {//单独属性
            moreArrow.setImageResource(R.mipmap.pull_down);//关闭属性列表
        }else if ((requestCode == 100) && (resultCode == 101)) {//单独属性
            // "attributesString" holds a JSON object keyed by attribute code, with an array for
            // multi-select attributes and a single value otherwise.
            String json=data.getStringExtra("attributesString");
            JsonObject attributesJson = new JsonParser().parse(json).getAsJsonObject();
            Logger2.log("DevLog","attributesJson="+attributesJson);
            if (attributesJson.size() == 0) {
                moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            } else {
                moreText.setTextColor(getResources().getColor(R.color.colorFF5050));
            }
            moreArrow.setImageResource(R.mipmap.pull_down);
            // Copies the returned choices into the stored attribute options, so the next ll_more
            // launch shows the same selections.
            for (GameChoiceAttributeBean.DataBean dataBean : gameChoiceAttributeBean.getData()) {
                String attrKey = dataBean.getCode();
                if (dataBean.isMulti()) {//多选
                    JsonArray valueArray = attributesJson.getAsJsonArray(attrKey);
                    if (valueArray == null) {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                            for (GameChoiceAttributeBean.DataBean.OptionsBean option : contentsBean.getContent()) {
                                option.setSelect(false);
                            }
                        }
                    } else {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                            for (GameChoiceAttributeBean.DataBean.OptionsBean option : contentsBean.getContent()) {
                                String inp = null;
                                // For each option, the loop stops at the first matching value and
                                // marks it selected; each non-match before that clears it.
                                // Example: values ["a","b"] and option "b" give false then true.
                                // An empty array leaves the flag as it was.
                                for (int i = 0; i < valueArray.size(); i++) {
                                    inp = valueArray.get(i) == null ? null : valueArray.get(i).getAsString();
                                    if (inp.equals(option.getValue())) {
                                        option.setSelect(true);
                                        break;
                                    } else {
                                        option.setSelect(false);
                                    }
                                }

                            }
                        }
                    }
                } else {//单选
                    // A missing key gives null, so no option equals it and every option of that
                    // attribute ends deselected.
                    String inp = attributesJson.get(attrKey) == null ? null : attributesJson.get(attrKey).getAsString();
                    for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                        for (GameChoiceAttributeBean.DataBean.OptionsBean option : contentsBean.getContent()) {
                            if (option.getValue().equals(inp)) {
                                option.setSelect(true);
                            } else {
                                option.setSelect(false);
                            }
                        }
                    }
                }
            }
            // Everything but the server filter is dropped before the new attributes are added.
            // Example: {game_server:"s1", rank:"3"} with result {hero:["a"]} becomes
            // {game_server:"s1", hero:["a"]}.
            Iterator<String> iterator = filterJson.keySet().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().equals("game_server")) {
                    iterator.remove();
                }
            }
            for (String key : attributesJson.keySet()) {
                filterJson.add(key,attributesJson.get(key));
            }
            // The new filters start a fresh listing query at page 1.
            page = 1;
            totalPages = 1;
            presenter.submitJson(queryJsonOf(categoryId,tradeTypeId,filterJson,pageSize,page,maxPrice,minPrice,sortType));
        }
    }


    @Override
    public void onClick(View view) {
        // Cancel and name both close the screen. The filter-bar cases first scroll selectLayout
        // into its sticky position before opening their popup or screen.
        switch (view.getId()){
            case R.id.iv_cancel:
            case R.id.tv_name:
                finishActivity();
                break;
            case R.id.ll_search:
                ToastUtils3.jump(SearchRecordActivity.class);
                break;
            case R.id.iv_rece_account:
                ToastUtils3.jump(SellAccountActivity.class);
                break;
            case R.id.iv_service_account:
                ToastUtils3.show("终身包赔列表");
                break;
            case R.id.iv_retrieve:
                ToastUtils3.show("严打找回");
                break;
            case R.id.ll_server:
                // When theChildIsStick reports false, the popup is toggled 200 ms later rather than
                // immediately.
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (serverPopup != null && serverPopup.isShowing()) {
                        popupHelper.dismissPopup(serverPopup);//关闭弹框
                    } else {
                        if (serverPopup != null) {
                            popupHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                        }
                    }
                } else {//未完全滚动
                    serverLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (serverPopup != null && serverPopup.isShowing()) {
                                popupHelper.dismissPopup(serverPopup);//关闭弹框
                            } else {
                                if (serverPopup != null) {
                                    popupHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                                }
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_sort:
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (sortPopup != null && sortPopup.isShowing()) {
                        popupHelper.dismissPopup(sortPopup);//关闭弹框
                    } else {
                        if (sortPopup != null) {
                            popupHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
                        }
                    }
                } else {//未完全滚动
                    sortLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sortPopup != null && sortPopup.isShowing()) {
                                popupHelper.dismissPopup(sortPopup);//关闭弹框
                            } else {
                                if (sortPopup != null) {
                                    popupHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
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
                        popupHelper.dismissPopup(pricePopup);//关闭筛选框
                    } else {
                        if (pricePopup != null) {
                            // The current bounds are pushed into the popup before it shows, so its
                            // inputs match minPrice and maxPrice.
                            popupHelper.setPriceRange(minPrice, maxPrice);
                            priceArrow.setImageResource(R.mipmap.pull_up);
                            popupHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                        }
                    }
                } else {
                    priceLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pricePopup != null && pricePopup.isShowing()) {
                                popupHelper.dismissPopup(pricePopup);//关闭筛选框
                            } else {
                                if (pricePopup != null) {
                                    popupHelper.setPriceRange(minPrice, maxPrice);
                                    priceArrow.setImageResource(R.mipmap.pull_up);
                                    popupHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                                }
                            }
                        }
                    }, 200);
                }
                break;
            case R.id.ll_more:
                scrollerLayout.scrollToChild(selectLayout);
                moreArrow.setImageResource(R.mipmap.pull_up);
                // The attribute list goes over as JSON when loaded; request code 100 routes the
                // answer to onActivityResult.
                Intent intent=new Intent(this, AddSelectActivity.class);
                if(gameChoiceAttributeBean!=null){
                    intent.putExtra("attributesList",GsonUtils.getGson().toJson(gameChoiceAttributeBean.getData()));
                }
                startActivityForResult(intent,100);
                overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                break;

        }
    }

    /**
     * 供标签点击监听访问 presenter
     */
    public static AccountPresenter8 presenterOf(BuyGameActivity activity) {
        return activity.presenter;
    }
}
