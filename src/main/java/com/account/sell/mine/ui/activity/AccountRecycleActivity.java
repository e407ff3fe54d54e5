/*
 * Shows a paged list of account-recycling listings under a category tab bar, with four filters:
 * server, sort order, price range and extra attributes. initData builds the fixed sort and price
 * popups and the list adapter, then asks for categories. onDetailResult builds the tabs and, on
 * the first response only, picks the first category and calls loadData. onDataResult builds the
 * server popup and the attribute list, then requests page 1, and onSubmitResult fills or extends
 * the list. Every filter change, tab click, refresh and load-more builds its request from shared
 * fields: gameCategoryId, selectJson, sortType, minPrice, maxPrice, page and totalPages.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.account.sell.mvp.ui.activity.AddSelectActivity;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.AccountPresenter9;
import unnamed.AccountRecycleComponent;
import unnamed.AccountRecycleContract;
import unnamed.AccountRecycleModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DensityUtils;
import unnamed.FilterPopupHelper;
import unnamed.GsonUtils;
import unnamed.HotProductAdapter;
import unnamed.Logger2;
import unnamed.ToastUtils3;

/**
 * The three on...Result methods each take a BaseResultData, check its code against
 * ApiEndpoints.successCode before reading it, and turn it into a specific bean by serializing it
 * with Gson and parsing the JSON again.
 */
public class AccountRecycleActivity extends WEActivity<AccountPresenter9> implements AccountRecycleContract.View, View.OnClickListener {

    /**
     * Created in initData, but initListener registers the item click on it, so initData has to
     * have run before initListener.
     */
    public HotProductAdapter adapter;

    /**
     * Index of the highlighted category tab; CategoryClickListener sets it and onDetailResult
     * re-applies it each time it rebuilds the navigator.
     */
    public int selectedCategoryIndex = 0; //选中的分类索引
    /**
     * Lets only the first category response choose a category and start the attribute load; later
     * responses just rebuild the tabs.
     */
    public boolean firstLoad = true; //是否第一次加载

    /**
     * Next page to request, not the page on screen: onSubmitResult increments it after each page
     * is shown. Example: page 1 arrives with totalPage 3, so page becomes 2 and load-more asks for
     * 2, then 3; once page is 4, the check 3 >= 4 fails and the list is marked as having no more
     * data.
     */
    public int page = 1;//初始化页码
    /**
     * Reset to 1 together with page so that the first request passes the totalPages >= page check;
     * each successful listing replaces it with the server's total page count.
     */
    public int totalPages = 1;
    public int pageSize = 20;
    /**
     * Sent as cid in every listing request and as gameCategoryId in the attribute request.
     */
    public int gameCategoryId; // 选中的id
    /**
     * Sent as customFields. Its game_server key comes from the server popup; every other key comes
     * from the more-filter screen in onActivityResult, which keeps game_server when it replaces
     * the rest.
     */
    public JsonObject selectJson = new JsonObject(); //筛选的json对象

    /**
     * The values 0, 1 and 2 match the three sort options built in initData.
     */
    public int sortType = 0; //默认综合排序
    /**
     * Empty strings mean no bound; they are sent as they are in maxPrice and minPrice and also
     * decide the price label colour.
     */
    public String maxPrice = "";
    public String minPrice = "";

    public boolean loadingFlag = false;

    public TextView recoveryText;
    public ImageView closeButton;
    public MagicIndicator magicIndicator;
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
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Builds, shows and dismisses the three popups and reports choices and dismissals through the
     * listener set in initData.
     */
    public FilterPopupHelper popupHelper;
    /**
     * Rebuilt by onDataResult for each category and set to null when the category changes;
     * sortPopup and pricePopup are built once in initData.
     */
    public PopupWindow serverPopup;
    public PopupWindow sortPopup;
    public PopupWindow pricePopup;
    /**
     * Attributes of the current category without the game_server entry, which onDataResult
     * removes; onActivityResult updates the select flags of its options and ll_more sends it to
     * the filter screen as JSON.
     */
    public GameChoiceAttributeBean gameChoiceAttributeBean;
    public HotProductListBean hotProductListBean;

    public RequestOptions options = new RequestOptions()  //加载图片配置类
            .placeholder(R.mipmap.iv_shop_bg_2)//图片加载出来前，显示的图片
            .fallback(R.mipmap.iv_shop_bg_2) //url为空的时候,显示的图片
            .error(R.mipmap.iv_shop_bg_2);//图片加载失败后，显示的图片;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_recycle;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeButton = findViewById(R.id.iv_cancel);
        recoveryText = findViewById(R.id.tv_recovery);
        magicIndicator = findViewById(R.id.magic_indicator);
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
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.refreshView);
    }

    /**
     * Wires the bar, refresh and item clicks; the refresh and load-more handlers both build the
     * request from the current filter fields.
     */
    @Override
    public void initListener() {
        closeButton.setOnClickListener(this);
        recoveryText.setOnClickListener(this);
        serverLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        // With auto load-more on, reaching the end of the list triggers onLoadMore without a pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh restarts from page 1; totalPages is reset too, so the totalPages
                // >= page check in onSubmitResult passes even when the last known total is lower.
                page = 1;
                totalPages = 1;
                presenter.submitJson(buildRequestJson(gameCategoryId, selectJson, pageSize, page, maxPrice, minPrice, sortType));
                // Closes the refresh header after a 1000 ms delay, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page is the next page to fetch, so a request goes out only while it is within
                // the last reported total.
                if (totalPages >= page) {
                    presenter.submitJson(buildRequestJson(gameCategoryId, selectJson, pageSize, page, maxPrice, minPrice, sortType));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AccountRecycleActivity.this, RecycleGoodDetailActivity.class);
                // The detail screen receives the item id as a string extra named goodId.
                intent.putExtra("goodId", String.valueOf(AccountRecycleActivity.this.adapter.getItem(position).getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Created first because every popup below is built through it.
        popupHelper = new FilterPopupHelper(this);
        popupHelper.setOnSelectListener(new FilterPopupHelper.OnSelectListener() {
            @Override
            public void onDismiss() {
                // Any popup closing puts all three bar arrows back to the down icon.
                serverArrow.setImageResource(R.mipmap.pull_down);
                sortArrow.setImageResource(R.mipmap.pull_down);
                priceArrow.setImageResource(R.mipmap.pull_down);
            }

            @Override
            public void onSelect(int type, HashMap<String, String> item) {
                // type is the number given to createPopup for that popup: 1 server, 2 sort, 3
                // price.
                switch (type) {
                    case 1:
                        serverText.setText(item.get("label"));
                        // Value "0" is the "全部区服" entry put first in onDataResult, so
                        // it clears the server filter instead of sending "0".
                        if (item.get("value").equals("0")) { //全部区服
                            selectJson.remove("game_server");
                        } else {
                            selectJson.addProperty("game_server", item.get("value"));
                        }
                        Logger2.log("Linwen", "得到selectJson=" + selectJson);
                        // Each applied filter goes back to page 1, so onSubmitResult replaces the
                        // list instead of appending to it.
                        page = 1;
                        totalPages = 1;
                        presenter.submitJson(buildRequestJson(gameCategoryId, selectJson, pageSize, page, maxPrice, minPrice, sortType));
                        break;
                    case 2:
                        sortText.setText(item.get("label"));
                        // The sort values are "0" to "2" from the options built below, so parsing
                        // gives sortType 0, 1 or 2.
                        sortType = Integer.valueOf(item.get("value"));
                        page = 1;
                        totalPages = 1;
                        presenter.submitJson(buildRequestJson(gameCategoryId, selectJson, pageSize, page, maxPrice, minPrice, sortType));
                        break;
                    case 3:
                        // The price popup reports which of its two buttons was pressed in the type
                        // entry.
                        switch (item.get("type")) {
                            case "sure":
                                minPrice = item.get("min_price");
                                maxPrice = item.get("max_price");
                                // The label is red while either bound is set and gray when both
                                // are empty.
                                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                } else {
                                    priceText.setTextColor(getResources().getColor(R.color.colorFF5050));
                                }
                                page = 1;
                                totalPages = 1;
                                presenter.submitJson(buildRequestJson(gameCategoryId, selectJson, pageSize, page, maxPrice, minPrice, sortType));
                                break;
                            case "reset":
                                // Reset only clears the stored range and the label colour; no
                                // request is sent until a later confirm or another filter change.
                                minPrice = item.get("min_price");
                                maxPrice = item.get("max_price");
                                priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                break;
                        }
                        break;
                }
            }
        });
        // The sort options are fixed here; their values are the sortType numbers that the request
        // sends.
        List<GameChoiceAttributeBean.DataBean.OptionsBean> optionsBeanList = new ArrayList<>();
        GameChoiceAttributeBean.DataBean.OptionsBean bean1 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        bean1.setLabel("综合排序");
        bean1.setValue("0");
        optionsBeanList.add(bean1);

        GameChoiceAttributeBean.DataBean.OptionsBean bean2 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        bean2.setLabel("最新发布");
        bean2.setValue("1");
        optionsBeanList.add(bean2);

        GameChoiceAttributeBean.DataBean.OptionsBean bean3 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        bean3.setLabel("价格最高");
        bean3.setValue("2");
        optionsBeanList.add(bean3);
        sortPopup = popupHelper.createPopup(optionsBeanList, 2, getPopupOffsetY());
        sortText.setText("综合排序");
        sortText.setTextColor(getResources().getColor(R.color.colorFF5050));
        // Built without an option list because the price popup takes typed bounds.
        pricePopup = popupHelper.createPopup(null, 3, getPopupOffsetY());

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HotProductAdapter(R.layout.item_account_recycle_list);
        recyclerView.setAdapter(adapter);
        // Requests the category list for the 账号回收 trade type, from which the tab bar is built.
        presenter.loadDetail("账号回收");
    }

    /**
     * Shows one page of listings. A page is taken only while totalPages >= page: page 1 replaces
     * the adapter data and clears any no-more-data state left from an earlier list end, later
     * pages are appended, and then page advances. A response without data marks the list as
     * finished.
     */
    @Override
    public void onSubmitResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getCode()) {
            Gson gson = GsonUtils.getGson();
            // Serializes and parses the generic result again to read it as HotProductListBean.
            String json1 = gson.toJson(resultData);
            hotProductListBean = gson.fromJson(json1, HotProductListBean.class);
            if (hotProductListBean.getData() != null && totalPages >= page) {
                totalPages = hotProductListBean.getData().getTotalPage();
                if (page == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(hotProductListBean.getData().getList());
                } else {
                    adapter.addData(hotProductListBean.getData().getList());
                }
                page++;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Builds the category tab bar. The navigator is rebuilt on every call and moved to
     * selectedCategoryIndex; only the first call also selects the first category, resets every
     * filter and requests that category's attributes through buildRecoveryParams. A failed code
     * shows the server message as a toast.
     */
    @Override
    public void onDetailResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getCode()) {
            Gson gson = GsonUtils.getGson();
            String json = gson.toJson(resultData);
            GameCategoryBean gameCategoryBean = gson.fromJson(json, GameCategoryBean.class);
            if (gameCategoryBean.getData() != null && gameCategoryBean.getData().size() > 0) {
                // Inflated with magicIndicator as parent for its layout params but not attached;
                // it is added by hand below.
                View indicatorView = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view, magicIndicator, false);
                CommonNavigator commonNavigator = new CommonNavigator(this);
                commonNavigator.setReselectWhenLayout(false);
                CategoryNavAdapter categoryNavAdapter = new CategoryNavAdapter(this, gameCategoryBean, indicatorView);
                commonNavigator.setAdapter(categoryNavAdapter);
                magicIndicator.setNavigator(commonNavigator);
                magicIndicator.addView(indicatorView);

                // No pager drives the indicator here, so it is moved by hand: onPageSelected marks
                // the selected title and onPageScrolled with offset 0 places the line under tab
                // selectedCategoryIndex.
                magicIndicator.onPageSelected(selectedCategoryIndex);
                magicIndicator.onPageScrolled(selectedCategoryIndex, 0.0F, 0);
                if (firstLoad) {
                    firstLoad = false;
                    if (gameCategoryBean.getData().size() > 0) {
                        gameCategoryId = gameCategoryBean.getData().get(0).getId();
                    }
                    // CategoryClickListener.onClick runs the same reset; when a filter is added,
                    // both places need the same change.
                    selectJson.remove("game_server"); //清空筛选数据
                    serverText.setText("服务器");
                    serverText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    // Without a popup, the server bar ignores clicks until onDataResult
                    // builds a new one for this category.
                    serverPopup = null;
                    sortType = 0;
                    sortText.setText("综合排序");
                    minPrice = "";
                    maxPrice = "";
                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    // Clears every key left in selectJson, including attribute keys set from the
                    // more-filter screen.
                    Iterator<String> keyIterator = selectJson.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        keyIterator.next();
                        keyIterator.remove();
                    }
                    moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    presenter.loadData(buildRecoveryParams(gameCategoryId));
                }
            }
        } else {
            ToastUtils3.showToast(resultData.getMessage());
        }
    }

    /**
     * Splits the category's attributes into the server filter and the rest, then requests page 1
     * with the current filters.
     */
    @Override
    public void onDataResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getCode()) {
            Gson gson = GsonUtils.getGson();
            String json = gson.toJson(resultData);
            gameChoiceAttributeBean = gson.fromJson(json, GameChoiceAttributeBean.class);
            GameChoiceAttributeBean.DataBean optionDataBean = null;
            if (gameChoiceAttributeBean.getData() != null) {
                Logger2.log("Linwen", "还有gameChoiceAttributeBean.size=" + gameChoiceAttributeBean.getData().size());
                // Taking the game_server entry out of the list keeps it away from the more-filter
                // screen and from onActivityResult.
                for (int i = 0; i < gameChoiceAttributeBean.getData().size(); i++) {
                    if (gameChoiceAttributeBean.getData().get(i).getCode().equals("game_server")) {
                        optionDataBean = gameChoiceAttributeBean.getData().get(i);
                        gameChoiceAttributeBean.getData().remove(gameChoiceAttributeBean.getData().get(i));
                    }
                }
                Logger2.log("Linwen", "还有gameChoiceAttributeBean.size1=" + gameChoiceAttributeBean.getData().size());
                // Each remaining attribute becomes an expandable parent with one ContentsBean
                // child that holds its options, marked multi-select when the attribute is;
                // onActivityResult walks these children.
                for (GameChoiceAttributeBean.DataBean dataBean : gameChoiceAttributeBean.getData()) {
                    GameChoiceAttributeBean.DataBean.ContentsBean contentsBean = new GameChoiceAttributeBean.DataBean.ContentsBean();
                    contentsBean.setContent(dataBean.getOptions());
                    if (dataBean.isMulti()) {
                        contentsBean.setMulSelect(true);
                    }
                    dataBean.setContentsBean(contentsBean);
                    dataBean.addSubItem(contentsBean);
                }

                if (optionDataBean != null) {
                    GameChoiceAttributeBean.DataBean.OptionsBean optionsBean = new GameChoiceAttributeBean.DataBean.OptionsBean();
                    optionsBean.setLabel("全部区服");
                    optionsBean.setValue("0");
                    // "全部区服" with value "0" is put first only when the server list is not empty.
                    // Choosing it removes game_server from selectJson (see onSelect type 1).
                    if (optionDataBean.getOptions().size() > 0) {
                        optionDataBean.getOptions().add(0, optionsBean);
                    }
                    // The popup is built even when the list is empty; the label then keeps the
                    // text set by the category reset.
                    serverPopup = popupHelper.createPopup(optionDataBean.getOptions(), 1, getPopupOffsetY());
                    if (optionDataBean.getOptions() != null && optionDataBean.getOptions().size() > 0) {
                        // When the list is not empty its first entry is 全部区服, so the label shows
                        // that in red until a server is chosen.
                        serverText.setText(optionDataBean.getOptions().get(0).getLabel());
                        serverText.setTextColor(getResources().getColor(R.color.colorFF5050));
                    }
                }
                page = 1;
                totalPages = 1;
                // Passes 1 directly; page is also 1 here, so onSubmitResult treats the response as
                // a new first page.
                presenter.submitJson(buildRequestJson(gameCategoryId, selectJson, pageSize, 1, maxPrice, minPrice, sortType));
            }
        }
    }

    /**
     * Parameters for the attribute request. The TreeMap keeps keys in alphabetical order: code,
     * gameCategoryId, keywords, tags; tags is fixed to recovery, and code and keywords are empty.
     */
    public final Map<String, Object> buildRecoveryParams(int gameCategoryId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("gameCategoryId", gameCategoryId); // id
        params.put("code", "");
        params.put("keywords", "");
        params.put("tags", "recovery");
        return params;
    }

    // Distance between the bottom of the filter bar and the bottom of the visible window area
    public final int getPopupOffsetY() {
        // Example: a bar whose top is at y 300 in the window, with height 120, against a visible
        // bottom of 2000, gives 300 + 120 - 2000 = -1580; the result is passed to createPopup as
        // the vertical offset.
        Rect visibleFrame = new Rect();
        Window window = getWindow();
        View rootView = window.getDecorView();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int[] location = new int[2];
        selectLayout.getLocationInWindow(location);
        int offsetY = location[1] + selectLayout.getHeight() - visibleFrame.bottom;
        return offsetY;
    }

    /**
     * loadingDialog comes from WEActivity; showLoading shows it only when it exists, and
     * hideLoading cancels it only while it is showing.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before any toast is made.
        Preconditions.checkNotNull(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // The intent is started through ToastUtils3 after the same null check.
        Preconditions.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        AccountRecycleActivity.this.finish();
    }

    /**
     * Request code for the more-filter screen, which replies with 101 after applying a selection
     * or 102 after closing without one.
     */
    private static final int REQUEST_CODE_MORE_FILTER = 100;
    private static final int RESULT_CODE_APPLY = 101;
    private static final int RESULT_CODE_CLOSE = 102;

    /**
     * Applies a selection from the more-filter screen. On apply the attribute JSON is parsed, the
     * select flags in gameChoiceAttributeBean are set to match it so the screen reopens with the
     * same choices, every selectJson key except game_server is replaced by the new attributes, and
     * page 1 is requested again. Closing only resets the arrow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MORE_FILTER && resultCode == RESULT_CODE_CLOSE) {
            moreArrow.setImageResource(R.mipmap.pull_down);
        } else if (requestCode == REQUEST_CODE_MORE_FILTER && resultCode == RESULT_CODE_APPLY) {
            // A JSON object keyed by attribute code: an array of values for multi-select
            // attributes and a single value for the others.
            String attributesString = data.getStringExtra("attributesString");
            JsonParser parser = new JsonParser();
            String stringJson = attributesString;
            JsonObject attributesJson = parser.parse(stringJson).getAsJsonObject();
            Logger2.log("Linwen", "attributesJson=" + attributesJson);
            // An empty object means no extra attribute is chosen, so the label goes gray.
            if (attributesJson.size() == 0) {
                moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            } else {
                moreText.setTextColor(getResources().getColor(R.color.colorFF5050));
            }
            moreArrow.setImageResource(R.mipmap.pull_down);
            for (GameChoiceAttributeBean.DataBean dataBean : gameChoiceAttributeBean.getData()) {
                String selectValue = null;
                JsonArray subJsonArray = null;
                if (dataBean.isMulti()) {
                    // No key for this attribute means nothing is chosen: all its options are
                    // cleared and the matching below is skipped.
                    subJsonArray = attributesJson.getAsJsonArray(dataBean.getCode());
                    if (subJsonArray == null) {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                            for (GameChoiceAttributeBean.DataBean.OptionsBean bean : contentsBean.getContent()) {
                                bean.setSelect(false);
                            }
                        }
                        continue;
                    }
                } else {
                    if (attributesJson.get(dataBean.getCode()) != null) {
                        selectValue = attributesJson.get(dataBean.getCode()).getAsString();
                    }
                }
                for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                    for (GameChoiceAttributeBean.DataBean.OptionsBean bean : contentsBean.getContent()) {
                        if (dataBean.isMulti()) {
                            // An option turns true on the first array value equal to its own and
                            // turns false on each differing value before that, so a later match
                            // still wins. Example: values [a, c] make option c false, then true.
                            for (int i = 0; i < subJsonArray.size(); i++) {
                                String value = null;
                                if (subJsonArray.get(i) != null) {
                                    value = subJsonArray.get(i).getAsString();
                                }
                                if (value.equals(bean.getValue())) {
                                    bean.setSelect(true);
                                    break;
                                } else {
                                    bean.setSelect(false);
                                }
                            }
                        } else {
                            // Single-select: only the option whose value equals selectValue is
                            // marked; with no value, every option is cleared.
                            if (bean.getValue().equals(selectValue)) {
                                bean.setSelect(true);
                            } else {
                                bean.setSelect(false);
                            }
                        }
                    }
                }
            }
            // Keeps the server filter, which has its own popup, and drops the earlier attribute
            // keys so deselected attributes are no longer sent. Example: {game_server:12, level:3}
            // with new {hero:[a]} becomes {game_server:12, hero:[a]}.
            Iterator<String> keyIterator = selectJson.keySet().iterator();
            while (keyIterator.hasNext()) {
                if (!keyIterator.next().equals("game_server")) {
                    keyIterator.remove();
                }
            }
            for (String jsonKey : attributesJson.keySet()) {
                selectJson.add(jsonKey, attributesJson.get(jsonKey));
            }
            page = 1;
            totalPages = 1;
            presenter.submitJson(buildRequestJson(gameCategoryId, selectJson, pageSize, 1, maxPrice, minPrice, sortType));
        }
    }

    /**
     * Each filter bar toggles its popup: a showing popup is dismissed, otherwise it is shown if it
     * has been built.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                AccountRecycleActivity.this.finish();
                break;
            case R.id.tv_recovery:
                ToastUtils3.startActivity(MyRecoveryActivity.class);
                break;
            case R.id.ll_server:
                if (serverPopup != null && serverPopup.isShowing()) {
                    popupHelper.dismissPopup(serverPopup);
                } else {
                    if (serverPopup != null) {
                        popupHelper.showPopup(serverPopup, 1, serverText, serverArrow, serverLayout);
                    }
                }
                break;
            case R.id.ll_sort:
                if (sortPopup != null && sortPopup.isShowing()) {
                    popupHelper.dismissPopup(sortPopup);
                } else {
                    if (sortPopup != null) {
                        popupHelper.showPopup(sortPopup, 2, sortText, sortArrow, sortLayout);
                    }
                }
                break;
            case R.id.ll_price:
                if (pricePopup != null && pricePopup.isShowing()) {
                    popupHelper.dismissPopup(pricePopup);
                } else {
                    if (pricePopup != null) {
                        // Loads the stored range into the popup before showing it, so it opens
                        // with the last confirmed or reset bounds.
                        popupHelper.setPriceRange(minPrice, maxPrice);
                        priceArrow.setImageResource(R.mipmap.pull_up);
                        popupHelper.showPopup(pricePopup, 3, priceText, priceArrow, priceLayout);
                    }
                }
                break;
            case R.id.ll_more:
                moreArrow.setImageResource(R.mipmap.pull_up);
                Intent intent = new Intent(AccountRecycleActivity.this, AddSelectActivity.class);
                // The attribute list is only passed once onDataResult has loaded it.
                if (gameChoiceAttributeBean != null) {
                    intent.putExtra("attributesList", GsonUtils.getGson().toJson(gameChoiceAttributeBean.getData()));
                }
                // Opened for a result so that onActivityResult can apply or cancel the choice; the
                // arrow raised here is lowered there.
                startActivityForResult(intent, REQUEST_CODE_MORE_FILTER);
                overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the listing request body from its arguments; every caller passes the activity fields.
     * Example: category 5, page 2, sortType 1 gives cid 5, page 2, limit 20 and sortType 1, with
     * tradeType 账号回收 and an empty keyword.
     */
    public final JsonObject buildRequestJson(int gameCategoryId, JsonObject selectJson, int pageSize, int page,
                                             String maxPrice, String minPrice, int sortType) {
        JsonObject themeJson = new JsonObject();
        themeJson.addProperty("cid", gameCategoryId);
        themeJson.addProperty("tradeType", "账号回收");
        themeJson.add("customFields", selectJson);
        themeJson.addProperty("keyword", "");
        themeJson.addProperty("limit", pageSize);
        themeJson.addProperty("page", page);
        themeJson.addProperty("maxPrice", maxPrice);
        themeJson.addProperty("minPrice", minPrice);
        themeJson.addProperty("sortType", sortType);
        Logger2.log("Linwen", "json=" + themeJson);
        return themeJson;
    }

    /**
     * Builds the injection component with a module wrapping this view and injects this activity.
     */
    @Override
    public void setupComponent(AppComponent2 appComponent) {
        AccountRecycleComponent.builder()
                .setAppComponent(appComponent) //App全局组件
                .setModule(new AccountRecycleModule(this))
                .build().inject(this);
    }

    /**
     * Supplies the tab bar: one title per category with its name, colours and click listener, plus
     * a rounded line indicator in colorFF5050. It holds the activity and the inflated indicator
     * view so the click listener can reach them.
     */
    class CategoryNavAdapter extends CommonNavigatorAdapter {
        private final AccountRecycleActivity activity;
        private final GameCategoryBean categoryBean;
        private final View indicatorView;

        CategoryNavAdapter(AccountRecycleActivity activity, GameCategoryBean categoryBean, View indicatorView) {
            this.activity = activity;
            this.categoryBean = categoryBean;
            this.indicatorView = indicatorView;
        }

        @Override
        public int getCount() {
            // A null category list yields no tabs.
            return categoryBean.getData() == null ? 0 : categoryBean.getData().size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            // Sizes are given in dp and converted with DensityUtils for this activity.
            indicator.setRoundRadius(DensityUtils.dp2px(activity, 10));
            indicator.setTop(DensityUtils.dp2px(activity, 4));
            indicator.setYOffset(DensityUtils.dp2px(activity, 4));
            indicator.setLineHeight(DensityUtils.dp2px(activity, 2));
            indicator.setColors(context.getColor(R.color.colorFF5050));

            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CategoryTitleView titleView = new CategoryTitleView(this, context);
            titleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
            titleView.setSelectedColor(context.getColor(R.color.colorFF5050));
            titleView.setText(categoryBean.getData().get(index).getName());
            titleView.setOnClickListener(new CategoryClickListener(this, index));
            return titleView;
        }
    }

    /**
     * Tab title that sets its text size to 18 when selected and to 17 when deselected, on top of
     * what the parent class does.
     */
    class CategoryTitleView extends NewColorTransitionPagerTitleView {
        private final CategoryNavAdapter navAdapter;

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            setTextSize(18.0F);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            setTextSize(17.0F);
        }

        public CategoryTitleView(CategoryNavAdapter navAdapter, Context context) {
            super(context);
            this.navAdapter = navAdapter;
        }
    }

    /**
     * Switches to the tab at position: moves the indicator, stores the index and category id,
     * resets every filter as onDetailResult does on first load, and requests that category's
     * attributes; the list itself is not reset here, and onDataResult requests its page 1.
     */
    class CategoryClickListener implements View.OnClickListener {
        private final CategoryNavAdapter navAdapter;
        private final int position;

        CategoryClickListener(CategoryNavAdapter navAdapter, int position) {
            this.navAdapter = navAdapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The extra view added next to the navigator in onDetailResult is hidden once a
            // tab is clicked.
            navAdapter.indicatorView.setVisibility(View.GONE);
            navAdapter.activity.magicIndicator.onPageSelected(position);
            navAdapter.activity.magicIndicator.onPageScrolled(position, 0.0F, 0);
            navAdapter.activity.selectedCategoryIndex = position;
            navAdapter.activity.gameCategoryId = navAdapter.categoryBean.getData().get(position).getId();
            navAdapter.activity.selectJson.remove("game_server"); //清空筛选数据
            navAdapter.activity.serverText.setText("服务器");
            navAdapter.activity.serverText.setTextColor(navAdapter.activity.getResources().getColor(R.color.gray_B4BEC8));
            navAdapter.activity.serverPopup = null;
            navAdapter.activity.sortType = 0;
            navAdapter.activity.sortText.setText("综合排序");
            navAdapter.activity.minPrice = "";
            navAdapter.activity.maxPrice = "";
            navAdapter.activity.priceText.setTextColor(navAdapter.activity.getResources().getColor(R.color.gray_B4BEC8));
            Iterator<String> keyIterator = navAdapter.activity.selectJson.keySet().iterator();
            while (keyIterator.hasNext()) {
                keyIterator.next();
                keyIterator.remove();
            }
            navAdapter.activity.moreText.setTextColor(navAdapter.activity.getResources().getColor(R.color.gray_B4BEC8));
            navAdapter.activity.presenter.loadData(navAdapter.activity.buildRecoveryParams(navAdapter.activity.gameCategoryId));
        }
    }
}
