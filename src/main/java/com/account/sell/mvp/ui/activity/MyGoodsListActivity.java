/*
 * Lets the user narrow a goods list by game category, trade type, server, sort order, price and
 * extra attributes, then pick one item and return it to the caller. initData builds the filter
 * popups and the list, then asks the presenter for categories. The first category result picks the
 * first category id and requests its attributes, and the attribute result builds the server popup
 * and loads page one. Every filter change resets page and totalPage to 1 and calls loadGoods
 * through buildGoodsRequest with the shared filter fields. onGoodsResult then replaces or appends
 * list data depending on page, and the send button returns the chosen item with result code 101.
 */
package com.account.sell.mvp.ui.activity;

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
import com.account.sell.mine.bean.GameDistinctBean;
import com.account.sell.mvp.ui.view.NewCommonNavigator;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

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
import unnamed.DaggerAppComponent2;
import unnamed.DelegateHolder;
import unnamed.FilterPopupHelper;
import unnamed.GoodsAdapter;
import unnamed.GoodsListContract;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MyGoodsListPresenter;
import unnamed.ToastUtils3;

/**
 * 商品列表
 */
public class MyGoodsListActivity extends WEActivity<MyGoodsListPresenter> implements GoodsListContract.View, View.OnClickListener {
    public SmartRefreshLayout refreshLayout;
    public ImageView cancelIcon;
    public MagicIndicator categoryIndicator;
    public MagicIndicator tradeTypeIndicator;
    public LinearLayout selectLayout;
    public LinearLayout serverLayout;
    public TextView serverLabel;
    public ImageView serverIcon;
    public LinearLayout sortLayout;
    public TextView sortLabel;
    public ImageView sortIcon;
    public LinearLayout priceLayout;
    public TextView priceLabel;
    public ImageView priceIcon;
    public LinearLayout moreLayout;
    public TextView moreLabel;
    public ImageView moreIcon;
    public RecyclerView goodsRecycler;
    public TextView sendButton;
    public GoodsAdapter goodsAdapter;
    /**
     * Index the category indicator is set to each time its navigator is rebuilt. It starts at 0
     * and is only read here.
     */
    public int selectedCategoryIndex = 0;
    public FilterPopupHelper popupHelper;
    public PopupWindow sortPopup;
    public PopupWindow serverPopup;
    public PopupWindow pricePopup;
    /**
     * Category id sent as cateId in every goods request. It is set from the first category entry
     * on the first category result and is also parsed as an int for the trade-type search.
     */
    public String gameCateId;
    /**
     * 第一次加载分类
     */
    public boolean firstLoad = true;
    /**
     * Attribute list from the last attribute result, with game_server taken out. It is sent to the
     * more-filters screen and walked again to sync option selections when that screen returns.
     */
    public GameChoiceAttributeBean attributeBean;
    /**
     * Custom-field filters sent as customFields in goods requests. The game_server key comes from
     * the server popup, and every other key comes from the more-filters screen result.
     */
    public JsonObject attributeFilter = new JsonObject();
    /**
     * 选择的交易类型id
     */
    public int selectedTradeTypeId;
    /**
     * 当前选择游戏分类交易类型
     */
    public int selectedTradeIndex = 0;
    /**
     * Makes onTradeTypeResult pick the first trade type and issue its follow-up request only once.
     */
    public boolean firstTradeLoad = true;
    /**
     * 排序方式
     */
    public int sortType = 0;
    /**
     * 最高最低价格
     */
    public String maxPrice = "";
    public String minPrice = "";

    /**
     * Next page to request. It advances by one after each accepted goods result and is reset to 1,
     * together with totalPage, whenever a filter changes.
     */
    public int page = 1;
    //每页最大限制
    public int pageSize = 20;
    /**
     * Page count from the last goods result. A further page is requested only while this is at
     * least page.
     */
    public int totalPage = 1;
    /**
     * 选择的商品位置
     */
    public int selectedGoodsPosition = -1;


    public HotProductListBean productListBean;


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerAppComponent2.builder()
                .setAppComponent(appComponent)
                .setAppModule(new DelegateHolder(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.info(message);
        ToastUtils3.show(message);
    }

    @Override
    public void onCategoryResult(BaseResultData data) {
        // Replies with any other code are ignored, and the tab strip stays as it was.
        if (ApiEndpoints.successCode == data.getCode()) {
            // Serialises the generic response and parses it again to read it as the typed category
            // bean. The trade-type, attribute and goods handlers use the same round trip.
            GameDistinctBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameDistinctBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                // Inflated against the indicator without attaching it; it is added by hand once
                // the navigator is set.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view, categoryIndicator, false);
                CommonNavigator commonNavigator = new CommonNavigator(this);
                // Stops the navigator from reapplying its own selection on layout, so the two
                // calls below decide which tab shows as current.
                commonNavigator.setReselectWhenLayout(false);
                commonNavigator.setAdapter(new CategoryNavigatorAdapter(this, bean, view));
                categoryIndicator.setNavigator(commonNavigator);
                categoryIndicator.addView(view);
                // With no pager behind the indicator, the selected and zero-offset scrolled events
                // are fed in directly. This highlights the stored index and places the line under
                // it.
                categoryIndicator.onPageSelected(selectedCategoryIndex);
                categoryIndicator.onPageScrolled(selectedCategoryIndex, 0.0f, 0);
                // These defaults apply only to the first category list; later results just rebuild
                // the tab strip.
                if (firstLoad) {
                    firstLoad = false;
                    if (bean.getData().size() > 0) {
                        gameCateId = String.valueOf(bean.getData().get(0).getGameCateId());
                    }
                    // The attributes for this category arrive in onAttributeResult, which rebuilds
                    // the server popup and loads the first goods page.
                    presenter.loadAttributes(String.valueOf(gameCateId));
                    // Clears the server filter and drops the old server popup, because its options
                    // came from earlier attributes. onAttributeResult creates a new popup only if
                    // the new attributes include game_server.
                    attributeFilter.remove("game_server");
                    serverLabel.setText("全部区服");
                    serverLabel.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    serverPopup = null;
                    // Sort returns to value 0, the first sort option, and both price bounds return
                    // to empty strings.
                    sortType = 0;
                    sortLabel.setText("综合排序");
                    minPrice = "";
                    maxPrice = "";
                    priceLabel.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    moreLabel.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                }
            }
        }
    }

    @Override
    public void onTradeTypeResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            GameTradeTypeBean tradeTypeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameTradeTypeBean.class);
            if (tradeTypeBean.getData() != null && tradeTypeBean.getData().size() > 0) {
                if (tradeTypeBean.getData() != null && tradeTypeBean.getData().size() > 0) {
                    NewCommonNavigator commonNavigator = new NewCommonNavigator(this);
                    commonNavigator.setReselectWhenLayout(false);
                    commonNavigator.setAdapter(new TradeTypeNavigatorAdapter(this, tradeTypeBean));
                    tradeTypeIndicator.setNavigator(commonNavigator);
                    tradeTypeIndicator.onPageSelected(selectedTradeIndex);
                    tradeTypeIndicator.onPageScrolled(selectedTradeIndex, 0.0f, 0);
                    // Only the first trade-type result resets the index to 0 and records the first
                    // entry's id as the trade type used in goods requests.
                    if (firstTradeLoad) {
                        firstTradeLoad = false;
                        selectedTradeIndex = 0;
                        selectedTradeTypeId = tradeTypeBean.getData().get(0).getId();
                        // Needs gameCateId to be set already by the first category result and to
                        // hold an integer string, or Integer.valueOf throws.
                        presenter.loadTradeTypes(buildSearchParams(Integer.valueOf(gameCateId)));
                    }
                }
            }
        }
    }

    @Override
    public void onAttributeResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            attributeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameChoiceAttributeBean.class);
            if (attributeBean.getData() != null) {
                GameChoiceAttributeBean.DataBean serverBean = null;
                Logger2.debug("DevLog", "还有gameChoiceAttributeBean.size=" + attributeBean.getData().size());
                // Takes the game_server attribute out of the list, so it is offered through its
                // own popup and not on the more-filters screen.
                for (int i = 0; i < attributeBean.getData().size(); i++) {
                    if (attributeBean.getData().get(i).getCode().equals("game_server")) {
                        serverBean = attributeBean.getData().get(i);
                        attributeBean.getData().remove(attributeBean.getData().get(i));
                    }
                }
                Logger2.debug("DevLog", "还有gameChoiceAttributeBean.size1=" + attributeBean.getData().size());
                // Wraps each remaining attribute's options in a ContentsBean, marked multi-select
                // when the attribute is, and stores it both as the bean's contents and as its
                // sub-item. onActivityResult later walks these sub-items to sync the select flags.
                for (GameChoiceAttributeBean.DataBean dataBean : attributeBean.getData()) {
                    GameChoiceAttributeBean.DataBean.ContentsBean contentsBean = new GameChoiceAttributeBean.DataBean.ContentsBean();
                    contentsBean.setContent(dataBean.getOptions());
                    if (dataBean.isMulti()) {
                        contentsBean.setMulSelect(true);
                    }
                    dataBean.setContentsBean(contentsBean);
                    dataBean.addSubItem(contentsBean);
                }


                if (serverBean != null) {
                    // Popup type 1 sends picks from this popup to case 1 of the select listener.
                    // The server label takes colorFF5050 only when the popup has at least one
                    // option.
                    serverPopup = popupHelper.createPopup(serverBean.getOptions(), 1, getPopupOffset());
                    if (serverBean.getOptions() != null && serverBean.getOptions().size() > 0) {
                        serverLabel.setTextColor(getResources().getColor(R.color.colorFF5050));
                    }
                }

                // Resetting both counters makes onGoodsResult accept the reply as a fresh first
                // page and replace the list.
                page = 1;
                totalPage = 1;
                presenter.loadGoods(buildGoodsRequest(1, gameCateId, selectedTradeTypeId, attributeFilter, pageSize, 1, maxPrice, minPrice, sortType));
            }
        }
    }

    /**
     * 筛选栏底部相对可见区域底部的偏移
     */
    public final int getPopupOffset() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int[] location = new int[2];
        // Uses window coordinates, matching the frame filled by getWindowVisibleDisplayFrame.
        selectLayout.getLocationInWindow(location);
        // Returns the window y of the bar's bottom edge minus the bottom of the visible frame,
        // which is negative while the bar sits above that edge. For example, a bar at y 300 that
        // is 120 tall, with a frame bottom of 1900, gives 300 + 120 - 1900 = -1480.
        return location[1] + selectLayout.getHeight() - frame.bottom;
    }

    @Override
    public void onGoodsResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            productListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), HotProductListBean.class);
            // The check uses the totalPage held before this reply. After a filter reset both
            // values are 1, so a first page with data always passes.
            if (productListBean.getData() != null && totalPage >= page) {
                totalPage = productListBean.getData().getTotalPage();
                // Page 1 replaces the list and clears the selection, because old positions no
                // longer point at the same items. Later pages only append, so the selected
                // position stays valid.
                if (page == 1) {
                    selectedGoodsPosition = -1;
                    refreshLayout.setNoMoreData(false);
                    goodsAdapter.setNewData(productListBean.getData().getList());
                } else {
                    goodsAdapter.addData(productListBean.getData().getList());
                }
                // For example, after a reset page=1 and totalPage=1. A reply with totalPage 3
                // shows page 1 and sets page to 2, and load-more then fetches pages 2 and 3 until
                // page reaches 4. The next load-more finds 3 < 4 and reports no more data.
                page++;
                refreshLayout.finishLoadMore();
            } else {
                // A reply without data also marks the list as having no more pages.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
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

    public final Map<String, Object> buildSearchParams(int id) {
        // A TreeMap keeps the keys in sorted order. code and keywords are always sent as empty
        // strings.
        Map<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("gameCategoryId", id);
        paramsMap.put("code", "");
        paramsMap.put("keywords", "");
        return paramsMap;
    }

    /**
     * Builds the goods query body, where customField is written as type and businessType as
     * tradeTypeId. keyword is always empty, and the prices go as strings that are empty when
     * unset. For example, a first-page call with cateId "7" and trade type 2 gives {type:1,
     * cateId:"7", tradeTypeId:2, customFields:{...}, keyword:"", limit:20, page:1, maxPrice:"",
     * minPrice:"", sortType:0}.
     */
    public final JsonObject buildGoodsRequest(int customField, String cateId, int businessType, JsonObject data, int everyPageNum, int pageNum, String maxPrice, String minPrice, int sortType) {
        JsonObject json = new JsonObject();
        json.addProperty("type", customField);
        json.addProperty("cateId", cateId);
        json.addProperty("tradeTypeId", businessType);
        json.add("customFields", data);

        json.addProperty("keyword", "");
        json.addProperty("limit", everyPageNum);
        json.addProperty("page", pageNum);
        json.addProperty("maxPrice", maxPrice);
        json.addProperty("minPrice", minPrice);
        json.addProperty("sortType", sortType);
        Logger2.debug("DevLog", "json=" + json);
        return json;
    }

    /**
     * 供导航标签的点击回调访问 presenter
     */
    public static MyGoodsListPresenter presenterOf(MyGoodsListActivity activity) {
        return activity.presenter;
    }


    @Override
    public void initListener() {
        // Clicks on these views go to onClick. goodsAdapter is created in initData, so initData
        // must run before this method.
        cancelIcon.setOnClickListener(this);
        serverLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // While pages remain, requests the stored next page with the current filters;
                // otherwise it closes the load-more footer as exhausted.
                if (totalPage >= page) {
                    presenter.loadGoods(buildGoodsRequest(1, gameCateId, selectedTradeTypeId, attributeFilter, pageSize, page, maxPrice, minPrice, sortType));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps at most one item selected. The tapped item toggles and every other item is
                // cleared, while selectedGoodsPosition follows the tapped item or returns to -1.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        if (goodsAdapter.getItem(position).isSelect()) {
                            selectedGoodsPosition = -1;
                            goodsAdapter.getItem(position).setSelect(false);
                        } else {
                            selectedGoodsPosition = position;
                            goodsAdapter.getItem(position).setSelect(true);
                        }
                    } else {
                        ((HotProductListBean.DataBean.ListBean) adapter.getData().get(i)).setSelect(false);
                    }
                }
                // Refreshes the whole list, because any row's select flag may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        popupHelper = new FilterPopupHelper(this);
        popupHelper.setOnSelectListener(new FilterPopupHelper.OnSelectListener() {
            @Override
            public void onDismiss() {
                // Any popup closing resets all three arrow icons to pull_down.
                serverIcon.setImageResource(R.mipmap.pull_down);
                sortIcon.setImageResource(R.mipmap.pull_down);
                priceIcon.setImageResource(R.mipmap.pull_down);
            }

            @Override
            public void onSelect(int selectType, HashMap<String, String> map) {
                switch (selectType) {
                    // Shows the chosen label and stores its value under game_server, replacing any
                    // earlier server pick, then reloads from page one.
                    case 1://区服筛选
                        serverLabel.setText(map.get("label"));
                        attributeFilter.addProperty("game_server", map.get("value"));
                        Logger2.debug("DevLog", "得到selectJson=" + attributeFilter);
                        page = 1;
                        totalPage = 1;
                        presenter.loadGoods(buildGoodsRequest(1, gameCateId, selectedTradeTypeId, attributeFilter, pageSize, page, maxPrice, minPrice, sortType));

                        break;
                    case 2://综合排序
                        sortLabel.setText(map.get("label"));
                        // Parses the picked option's value string into sortType, then reloads from
                        // page one with the new order.
                        sortType = Integer.valueOf(map.get("value"));
                        page = 1;
                        totalPage = 1;
                        presenter.loadGoods(buildGoodsRequest(1, gameCateId, selectedTradeTypeId, attributeFilter, pageSize, page, maxPrice, minPrice, sortType));
                        break;
                    case 3://价格筛选
                        switch (map.get("type")) {
                            // Reset stores the popup's bounds and greys the label but sends no
                            // request, so the list keeps its results until the next reload.
                            // Confirm stores the bounds, highlights the label when either one is
                            // non-empty, and reloads from page one.
                            case "reset":
                                minPrice = map.get("min_price");
                                maxPrice = map.get("max_price");
                                priceLabel.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                break;
                            case "sure":
                                minPrice = map.get("min_price");
                                maxPrice = map.get("max_price");
                                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                                    priceLabel.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                } else {
                                    priceLabel.setTextColor(getResources().getColor(R.color.colorFF5050));
                                }
                                page = 1;
                                totalPage = 1;
                                presenter.loadGoods(buildGoodsRequest(1, gameCateId, selectedTradeTypeId, attributeFilter, pageSize, page, maxPrice, minPrice, sortType));
                                break;
                        }
                        break;
                }
            }
        });

        // Fixed sort options whose values 0, 1 and 2 reach sortType through case 2 above. Option 0
        // matches the initial sortType.
        List<GameChoiceAttributeBean.DataBean.OptionsBean> sortList = new ArrayList<>();
        GameChoiceAttributeBean.DataBean.OptionsBean sortBean1 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        sortBean1.setLabel("综合排序");
        sortBean1.setValue("0");
        sortList.add(sortBean1);
        GameChoiceAttributeBean.DataBean.OptionsBean sortBean2 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        sortBean2.setLabel("最新发布");
        sortBean2.setValue("1");
        sortList.add(sortBean2);
        GameChoiceAttributeBean.DataBean.OptionsBean sortBean3 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        sortBean3.setLabel("价格最高");
        sortBean3.setValue("2");
        sortList.add(sortBean3);

        // getPopupOffset reads the filter bar's position and height at this moment, so these
        // popups are created with the offset measured here.
        sortPopup = popupHelper.createPopup(sortList, 2, getPopupOffset());
        sortLabel.setText("综合排序");
        sortLabel.setTextColor(getResources().getColor(R.color.colorFF5050));

        // The price popup has no option list; onClick pushes the stored bounds into it with
        // setPriceRange each time it opens.
        pricePopup = popupHelper.createPopup(null, 3, getPopupOffset());

        goodsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecycler.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods_list);

        goodsRecycler.setAdapter(goodsAdapter);

        // Starts the load chain: categories first, then attributes, then the first goods page.
        presenter.loadCategories();

        // Pull-to-refresh is off, so goods are fetched only by load-more paging and by filter
        // changes.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the more-filters screen. Result 103 reloads with the current filters, 102
        // only restores the arrow, and 101 carries new attribute selections.
        if (requestCode == 100 && resultCode == 103) {
            page = 1;
            totalPage = 1;
            presenter.loadGoods(buildGoodsRequest(1, gameCateId, selectedTradeTypeId, attributeFilter, pageSize, page, maxPrice, minPrice, sortType));
        } else if (requestCode == 100 && resultCode == 102) {
            moreIcon.setImageResource(R.mipmap.pull_down);
        } else if (requestCode == 100 && resultCode == 101) {
            // The returned JSON object is keyed by attribute code; multi-select codes are read as
            // arrays and single-select codes as single values.
            String selectJsonStr = data.getStringExtra("attributesString");
            JsonParser parser = new JsonParser();
            JsonObject selectJson = parser.parse(selectJsonStr).getAsJsonObject();
            Logger2.debug("DevLog", "attributesJson=" + selectJson);
            // An empty selection greys the More label; any other selection highlights it.
            if (selectJson.size() == 0) {
                moreLabel.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            } else {
                moreLabel.setTextColor(getResources().getColor(R.color.colorFF5050));
            }
            //设置更多返回状态
            moreIcon.setImageResource(R.mipmap.pull_down);
            // Syncs each option's select flag with the returned JSON, so the more-filters screen
            // reopens with these choices shown. Multi-select attributes missing from the JSON are
            // fully cleared.
            for (GameChoiceAttributeBean.DataBean dataBean : attributeBean.getData()) {
                if (dataBean.isMulti()) {
                    JsonArray array = selectJson.getAsJsonArray(dataBean.getCode());
                    if (array == null) {
                        for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                            for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : contentsBean.getContent()) {
                                optionsBean.setSelect(false);
                            }
                        }
                        continue;
                    }
                    for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                        for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : contentsBean.getContent()) {
                            // An option ends selected only if its value appears in the array. A
                            // match sets the flag and stops the scan, and misses before it set the
                            // flag to false.
                            for (int i = 0; i < array.size(); i++) {
                                String value = (array.get(i) != null) ? array.get(i).getAsString() : null;
                                if (value.equals(optionsBean.getValue())) {
                                    optionsBean.setSelect(true);
                                    break;
                                } else {
                                    optionsBean.setSelect(false);
                                }
                            }
                        }
                    }
                } else {
                    // A missing single-select code gives null, which matches no option value, so
                    // every option of that attribute is cleared.
                    String value = (selectJson.get(dataBean.getCode()) != null) ? selectJson.get(dataBean.getCode()).getAsString() : null;
                    for (GameChoiceAttributeBean.DataBean.ContentsBean contentsBean : dataBean.getSubItems()) {
                        for (GameChoiceAttributeBean.DataBean.OptionsBean optionsBean : contentsBean.getContent()) {
                            if (optionsBean.getValue().equals(value)) {
                                optionsBean.setSelect(true);
                            } else {
                                optionsBean.setSelect(false);
                            }
                        }
                    }
                }
            }

            //保留区服筛选
            Iterator<String> it = attributeFilter.keySet().iterator();
            // Removes every key except game_server, so the server pick survives while the old
            // more-filter keys are replaced.
            while (it.hasNext()) {
                String key = it.next();
                if (!key.equals("game_server")) {
                    it.remove();
                }
            }
            //设置filter参数
            for (String key : selectJson.keySet()) {
                // Copies in the returned selections. For example, {game_server:"s1", color:"a"}
                // combined with a result of {level:["3"]} becomes {game_server:"s1", level:["3"]}.
                attributeFilter.add(key, selectJson.get(key));
            }

            page = 1;
            totalPage = 1;
            presenter.loadGoods(buildGoodsRequest(1, gameCateId, selectedTradeTypeId, attributeFilter, pageSize, page, maxPrice, minPrice, sortType));
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.info(intent);
        ToastUtils3.show(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_goods_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // super.bindViews runs first. Every view field stays null until this lookup, and both
        // initData and initListener read these fields.
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        cancelIcon = findViewById(R.id.iv_cancel);
        categoryIndicator = findViewById(R.id.magic_indicator);
        tradeTypeIndicator = findViewById(R.id.type_indicator);
        selectLayout = findViewById(R.id.ll_select);
        serverLayout = findViewById(R.id.ll_server);
        serverLabel = findViewById(R.id.tv_server);
        serverIcon = findViewById(R.id.iv_server);
        sortLayout = findViewById(R.id.ll_sort);
        sortLabel = findViewById(R.id.tv_sort);
        sortIcon = findViewById(R.id.iv_sort);
        priceLayout = findViewById(R.id.ll_price);
        priceLabel = findViewById(R.id.tv_price);
        priceIcon = findViewById(R.id.iv_price);
        moreLayout = findViewById(R.id.ll_more);
        moreLabel = findViewById(R.id.tv_more);
        moreIcon = findViewById(R.id.iv_more);
        goodsRecycler = findViewById(R.id.refreshView);
        sendButton = findViewById(R.id.tv_send);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                closeActivity();
                break;
            case R.id.ll_server:
                // serverPopup stays null until an attribute result includes game_server, so this
                // tap does nothing before then. After that, each tap toggles the popup.
                if (serverPopup != null && serverPopup.isShowing()) {
                    popupHelper.dismissPopup(serverPopup);
                } else if (serverPopup != null) {
                    popupHelper.showPopup(serverPopup, 1, serverLabel, serverIcon, serverLayout);
                }
                break;
            case R.id.ll_sort:
                if (sortPopup != null && sortPopup.isShowing()) {
                    popupHelper.dismissPopup(sortPopup);
                } else if (sortPopup != null) {
                    popupHelper.showPopup(sortPopup, 2, sortLabel, sortIcon, sortLayout);
                }
                break;
            case R.id.ll_price:
                if (pricePopup != null && pricePopup.isShowing()) {
                    popupHelper.dismissPopup(pricePopup);
                } else if (pricePopup != null) {
                    // Pushes the stored bounds into the popup before showing it, so its inputs
                    // match the last confirmed or reset values.
                    popupHelper.setPriceRange(minPrice, maxPrice);
                    priceIcon.setImageResource(R.mipmap.pull_up);
                    popupHelper.showPopup(pricePopup, 3, priceLabel, priceIcon, priceLayout);
                }
                break;
            case R.id.ll_more:
                moreIcon.setImageResource(R.mipmap.pull_up);
                // Opens the more-filters screen with request code 100, whose replies are handled
                // in onActivityResult. The attribute list goes along as JSON only once attributes
                // have loaded.
                Intent intent = new Intent(MyGoodsListActivity.this, AddSelectActivity.class);
                if (attributeBean != null)
                    intent.putExtra("attributesList", GsonUtils.getGson().toJson(attributeBean.getData()));
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                break;
            case R.id.tv_send:
                // Requires a selected item. The caller gets its id as a string, its store name as
                // title, its image and its price, under result code 101.
                if (selectedGoodsPosition >= 0) {
                    HotProductListBean.DataBean.ListBean goods = goodsAdapter.getItem(selectedGoodsPosition);
                    Intent data = new Intent();
                    data.putExtra("goodId", String.valueOf(goods.getId()));
                    data.putExtra("title", goods.getStoreName());
                    data.putExtra("imgUrl", goods.getImage());
                    data.putExtra("productPrice", goods.getPrice());
                    setResult(101, data);
                    finish();
                } else {
                    ToastUtils3.show("请选择商品");
                }
                break;
        }
    }
}
