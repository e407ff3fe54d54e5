/*
 * Runs the home screen. It binds the views, builds the filter popups and the product list, and
 * handles presenter callbacks for banners and roll notices, hot keywords, game categories,
 * attribute options and product pages. Every product query is built by buildProductQuery from
 * shared fields: categoryId, attributes, sortType, minPrice, maxPrice, page and totalPage. Each
 * filter change resets page and totalPage to 1 before submitting, and onProductsLoaded advances
 * page after each accepted page. A category change or the first category response resets all
 * filters and calls submitMap; when onAttributesLoaded arrives, it preselects a server and
 * requests page 1. The extra-filter screen reports back through onActivityResult with request code
 * 100.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.GameChoiceAttributeBean;
import com.account.sell.bean.HotKeywordBean;
import com.account.sell.bean.HotProductListBean;
import com.account.sell.bean.NavBean;
import com.account.sell.mine.bean.HomeInfoBean;
import com.account.sell.mine.ui.activity.MerchantSetActivity;
import com.account.sell.mvp.ui.activity.AddSelectActivity;
import com.account.sell.mvp.ui.activity.AllGameActivity;
import com.account.sell.mvp.ui.activity.BuyGameActivity;
import com.account.sell.mvp.ui.activity.CouponListActivity;
import com.account.sell.mvp.ui.activity.GoodsDetailsActivity;
import com.account.sell.mvp.ui.activity.HomeActivityActivity;
import com.account.sell.mvp.ui.activity.NoticeListActivity;
import com.account.sell.mvp.ui.activity.SearchDetailActivity;
import com.account.sell.mvp.ui.activity.SearchRecordActivity;
import com.account.sell.mvp.ui.activity.WebActivity;
import com.account.sell.mvp.ui.activity.WebviewActivity;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.account.sell.sellaccount.ui.activity.SellAccountActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * @desc This file defines the HomeFragment, a Fragment that extends BaseFragment2 and implements View.OnClickListener.
 * It inflates the home page layout, initializes the presenter, sets up views, loads data, and handles user interactions
 * like category selection, attribute filtering, and product list interaction.
 * 中文说明：这个文件定义了 HomeFragment，它继承自 BaseFragment2 并实现了 View.OnClickListener 接口。
 * 它负责填充首页布局，初始化 presenter，设置视图，加载数据，以及处理用户交互，如分类选择、属性筛选以及商品列表的互动。
 */
public class HomeFragment extends BaseFragment2<RecommendPresenter> implements HomeContract.View2, View.OnClickListener {

    /**
     * The result code that onActivityResult accepts with request 100 as "filters applied".
     */
    public static final int RESULT_ATTRIBUTES_SELECTED = 101;



    public int pendingCount = 0;
    public int loadingFlag=0;
    /**
     * Supplies a new holder for each banner page; onHomeInfoLoaded passes it to the banner as its
     * holder factory.
     */
    public static BannerViewHolder createBannerHolder() {
        return new BannerViewHolder();
    }public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Sent as cid in product queries and as gameCategoryId in buildCategoryParams. It stays 0
     * until the first category response arrives or a tab is tapped.
     */
    public int categoryId;
    public HomeActivityActivity activity;
    /**
     * Created in initData. It must exist before onAttributesLoaded calls createPopup, and it
     * reports server, sort and price choices to the listener set there.
     */
    public FilterPopupHelper popupHelper;




    /**
     * Text colour marks whether a filter is active: gray_B4BEC8 means unset and colorFF5050 means
     * applied.
     */
    public TextView serverText, sortText, priceText, moreText;
    public ImageView serverIcon, sortIcon, priceIcon, moreIcon,allIcon;
    public ImageView scanIcon;
    public LinearLayout serverLayout;
    public LinearLayout sortLayout;
    public LinearLayout priceLayout;
    public LinearLayout moreLayout;
    public LinearLayout topLayout;
    public LinearLayout selectLayout;
    public LinearLayout allLayout;
    /**
     * Stays null until an attribute list with a game_server entry arrives. A category change sets
     * it back to null.
     */
    public PopupWindow serverPopup;//服务器选择弹窗
    public PopupWindow sortPopup;//排序方式弹窗
    public PopupWindow pricePopup;//价格弹窗
    /**
     * Holds the last attribute list, with game_server taken out and a ContentsBean sub-item added
     * to each entry. It is sent to AddSelectActivity, and its selection flags are rewritten in
     * onActivityResult.
     */
    public GameChoiceAttributeBean attributeBean;
    public HotProductListBean productListBean;

    public RelativeLayout buyAccountLayout;//购买或出租账号
    public RelativeLayout leaseAccountLayout;//购买或出租账号
    public RelativeLayout extractLayout;//提取
    public RelativeLayout recoveryLayout;//回收
    public RelativeLayout newManLayout;
    public RelativeLayout retrieveLayout;//找回
    public RelativeLayout searchLayout;//搜索
    public TextView searchText;//搜索
    public TextView moreButton;
    public RecyclerView recyclerView;
    public HotProductAdapter adapter;
    @Override
    public void onViewCreated2(View view) {
        // Binds every view field. initData, initListener and all callbacks use these fields
        // without null checks, so they must run after this method.
        super.onViewCreated2(view);
        searchLayout = view.findViewById(R.id.rl_search);
        scanIcon = view.findViewById(R.id.tv_scan);
        banner = view.findViewById(R.id.convenientBanner);
        refreshLayout = view.findViewById(R.id.home_SmartRefreshLayout);
        scrollerLayout = view.findViewById(R.id.consecutiveScrollerLayout);
        transformersLayout = view.findViewById(R.id.transformersLayout);
        buyAccountLayout = view.findViewById(R.id.rl_buy_account);
        leaseAccountLayout = view.findViewById(R.id.rl_lease_account);
        extractLayout = view.findViewById(R.id.rl_extract);
        recoveryLayout = view.findViewById(R.id.rl_recovery);
        newManLayout = view.findViewById(R.id.rl_new_man);
        retrieveLayout = view.findViewById(R.id.rl_retrieve);

        selectLayout = view.findViewById(R.id.ll_select);
        allLayout = view.findViewById(R.id.ll_all);

        magicIndicator = view.findViewById(R.id.magic_indicator);

        viewPager = view.findViewById(R.id.view_pager);
        recyclerView = view.findViewById(R.id.refreshView);
        topMarquee=view.findViewById(R.id.top_marqueeView);
        marquee = view.findViewById(R.id.marqueeView);
        moreButton=view.findViewById(R.id.More);
        searchText = view.findViewById(R.id.tv_search);

        serverLayout = view.findViewById(R.id.ll_server);
        serverText = view.findViewById(R.id.tv_server);
        serverIcon = view.findViewById(R.id.iv_server);

        sortLayout = view.findViewById(R.id.ll_sort);
        sortText = view.findViewById(R.id.tv_sort);
        sortIcon = view.findViewById(R.id.iv_sort);

        priceLayout = view.findViewById(R.id.ll_price);
        priceText = view.findViewById(R.id.tv_price);
        priceIcon = view.findViewById(R.id.iv_price);

        moreLayout = view.findViewById(R.id.ll_more);
        moreText = view.findViewById(R.id.tv_more);
        moreIcon = view.findViewById(R.id.iv_more);
        allIcon = view.findViewById(R.id.iv_all);
    }
    public TransformersLayout<NavBean> transformersLayout;
    public MarqueeView topMarquee;
    public MarqueeView marquee;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public ConvenientBanner banner;
    public SmartRefreshLayout refreshLayout;
    public ConsecutiveScrollerLayout scrollerLayout;
    /**
     * Time in milliseconds of the last accepted refresh. Starting at 0 lets the first refresh
     * through the throttle.
     */
    public long lastRefreshTime = 0L;
    /**
     * Reapplied to the indicator each time the categories are rebuilt, so a reload keeps the
     * current tab highlighted.
     */
    public int selectedTab = 0;
    /**
     * Sent as customFields in every product query. It holds game_server plus the attribute codes
     * returned by the filter screen, as a string or an array of strings.
     */
    public JsonObject attributes = new JsonObject();



    @Override
    public void onHomeInfoLoaded(BaseResultData data) {
        // Any other result code leaves the banner, marquee and menu as they are.
        if(ApiEndpoints.successCode==(data.getCode())){
            // Serialising the generic result and parsing it back converts it into the typed
            // HomeInfoBean.
            HomeInfoBean info= GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), HomeInfoBean.class);
            banner.setPages(() -> createBannerHolder(), info.getData().getBanner()).setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});
            // Pages turn every 3000 ms.
            banner.startTurning(3000);
            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String url = info.getData().getBanner().get(position).getUrl();
                    String title=info.getData().getBanner().get(position).getName();
                    // Routing works by prefix. A URL starting with http opens the web view. A URL
                    // starting with "class|" has that marker removed and the rest is loaded as a
                    // class name, so "class|a.b.C" opens activity a.b.C. Any other URL does
                    // nothing.
                    if (url == null) {
                        return;
                    }
                    if (url.startsWith("http")) {
                        Intent intent = new Intent(getContext(), WebviewActivity.class);
                        intent.putExtra("laodUrl", url);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }else if(url.startsWith("class|")){
                        // replace removes every occurrence of the marker, not only the leading
                        // one.
                        url = url.replace("class|", "");
                        try {
                            if(TextUtils.isEmpty(url)){
                                return;
                            }
                            Class cls = Class.forName(url);
                            Intent intent = new Intent(getContext(), cls);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // The marquee and its click handler are set up only when the roll list is non-empty.
            if (info.getData() != null&&info.getData().getRoll()!=null&&info.getData().getRoll().size()>0) {

                List<String> list = new ArrayList<>();
                for (HomeInfoBean.DataBean.RollBean bean : info.getData().getRoll()) {
                    list.add(bean.getInfo());
                }

                marquee.startWithList(list);
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        marquee.startWithList(list);
                    }
                }, 500);
                marquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        String url=info.getData().getRoll().get(position).getUrl();
                        // The remainder after "code_type|" is split on commas, and each "code="
                        // item becomes the code extra. For example, "code_type|code=7,x=1" passes
                        // code "7". If there are several code items, the last one wins. Any other
                        // URL opens the notice list.
                        if (url!= null && url.startsWith("code_type|")) {
                            url=url.replace("code_type|","");
                            String[] redirectUrl = url.split(",");
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            for (String item : redirectUrl) {
                                if (item.startsWith("code=")) {
                                    intent.putExtra("code", item.replace("code=", ""));
                                }
                            }
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), NoticeListActivity.class);
                            startActivity(intent);
                        }
                    }
                });

            }
            if (info.getData() != null&&info.getData().getMenus()!=null&&info.getData().getMenus().size()>0) {
                List<NavBean> list=new ArrayList<>();
                for (HomeInfoBean.DataBean.MenusBean bean : info.getData().getMenus()) {
                    // Each menu entry becomes a NavBean built from its url, name and picture.
                    list.add(new NavBean(bean.getUrl(),bean.getName(),bean.getPic()));
                }
                transformersLayout.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        Intent intent=new Intent(new Intent(getContext(), SearchDetailActivity.class));
                        intent.putExtra("type",1);
                        intent.putExtra("gameName",transformersLayout.getDataList().get(i).getText());
                        String contentId = transformersLayout.getDataList().get(i).getIdContent();
                        // "game_content|id=12" adds gameId "12". Without that prefix or an id
                        // item, no gameId extra is added.
                        if (contentId != null && contentId.startsWith("game_content|")) {
                            contentId=contentId.replace("game_content|","");
                            String[] redirectUrl = contentId.split(",");
                            for (String item : redirectUrl) {
                                if (item.startsWith("id=")) {
                                    intent.putExtra("gameId", item.replace("id=", ""));
                                }
                            }
                        }
                        intent.putExtra("gameUrl",transformersLayout.getDataList().get(i).getUrl());
                        startActivity(intent);
                    }
                }).load(list, new TransformersHolderCreator<NavBean>() {
                    @Override
                    public Holder<NavBean> createHolder(View view) {
                        return new NavAdapterViewHolder(view);
                    }
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_nav_list;
                    }
                });
            }
        }
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        // Builds the Dagger component with this fragment as the HomeModule argument and injects
        // into it.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Logs the intent, then hands it to ToastUtils3 to start.
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.homefragment;
    }

    @Override
    public void initView() {
    }
    public final Map<String, Object> buildTradeParamsMap(String tradeType) {
        // A TreeMap keeps the keys in sorted order, so isHot always comes before tradeType when
        // the map is iterated.
        Map<String, Object> map = new TreeMap<>();
        try {
            map.put("isHot", 1);
            map.put("tradeType", tradeType);
            return map;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }
    public final Map<String, Object> buildCategoryParams(int gameCategoryId) {
        // Only gameCategoryId varies; code and keywords are always sent as empty strings.
        Map<String, Object> categoryMap = new TreeMap<>();
        categoryMap.put("gameCategoryId", gameCategoryId);
        categoryMap.put("code", "");
        categoryMap.put("keywords", "");
        return categoryMap;
    }

    public final Map<String, String> buildDefaultParams() {
        // Fixed parameters for page 1, with keys in sorted order.
        Map<String, String> map = new TreeMap<>();
        map.put("system","1");
        map.put("page","1");
        return map;
    }
    /**
     * 计算筛选栏下方弹窗的偏移量
     * @return 偏移量
     */
    public final int measureDropdownOffset() {
        // The result is the bottom edge of the filter bar in window coordinates minus the bottom
        // of the visible display frame. For example, with the bar at y 400, height 100 and frame
        // bottom 2000, the result is 400 + 100 - 2000 = -1500. The value is taken at the moment
        // each popup is created.
        Rect outRect1 = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int[] location = new int[2];
        selectLayout.getLocationInWindow(location);
        return location[1] + selectLayout.getHeight() - outRect1.bottom;
    }
    @Override
    public void initData() {
        // Created first because both the listener and the createPopup calls below depend on it.
        popupHelper = new FilterPopupHelper(getActivity());
        popupHelper.setOnSelectListener(new FilterPopupHelper.OnSelectListener() {


            @Override
            public void onDismiss() {
                // Any popup closing resets all three arrows to point down.
                serverIcon.setImageResource(R.mipmap.pull_down);
                sortIcon.setImageResource(R.mipmap.pull_down);
                priceIcon.setImageResource(R.mipmap.pull_down);
            }



            @Override
            public void onSelect(int position, HashMap<String, String> sortMap) {
                // The position is the popup type given to createPopup: 1 for server, 2 for sort
                // and 3 for price.
                switch (position) {

                    case 1: {

                        serverText.setText(sortMap.get("label"));
                        // Overwrites the single game_server key and leaves the other attribute
                        // keys untouched.
                        attributes.addProperty("game_server",sortMap.get("value"));
                        page = 1;
                        totalPage=1;
                        ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId,"卖账号",attributes,pageSize,page,maxPrice,minPrice,sortType));
                        break;
                    }
                    case 3: {
                        // "reset" stores the returned bounds and grays the label but sends no
                        // query. "sure" stores the bounds, turns the label red if either bound is
                        // non-empty, and queries page 1. Other types change nothing.
                        String type = sortMap.get("type");
                        switch (type) {
                            case "reset":
                                minPrice = sortMap.get("min_price");
                                maxPrice = sortMap.get("max_price");
                                priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                break;
                            case "sure":
                                minPrice = sortMap.get("min_price");
                                maxPrice = sortMap.get("max_price");
                                if(TextUtils.isEmpty(minPrice)&&TextUtils.isEmpty(maxPrice)){
                                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                                }else {
                                    priceText.setTextColor(getResources().getColor(R.color.colorFF5050));
                                }
                                page = 1;
                                totalPage=1;
                                ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId,"卖账号",attributes,pageSize,page,maxPrice,minPrice,sortType));
                                break;
                        }
                        break;
                    }
                    case 2: {
                        sortText.setText(sortMap.get("label"));
                        // The value is one of the strings "0", "1" or "2" from the sort list built
                        // below, and it is sent as sortType.
                        sortType=Integer.valueOf(sortMap.get("value"));
                        page = 1;
                        totalPage=1;
                        ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId,"卖账号",attributes,pageSize,page,maxPrice,minPrice,sortType));
                        break;
                    }

                }
            }
        });
        // Option values map to sortType 0, 1 and 2 in the order the options are added.
        List<GameChoiceAttributeBean.DataBean.OptionsBean> sortList = new ArrayList<>();
        GameChoiceAttributeBean.DataBean.OptionsBean options2 = new GameChoiceAttributeBean.DataBean.OptionsBean();
        options2.setLabel("综合排序");
        options2.setValue("0");
        sortList.add(options2);

        GameChoiceAttributeBean.DataBean.OptionsBean options3=new GameChoiceAttributeBean.DataBean.OptionsBean();
        options3.setLabel("最新发布");
        options3.setValue("1");
        sortList.add(options3);

        GameChoiceAttributeBean.DataBean.OptionsBean options4=new GameChoiceAttributeBean.DataBean.OptionsBean();
        options4.setLabel("价格最高");
        options4.setValue("2");
        sortList.add(options4);

        // Built once. Its offset is measured now and not recomputed later.
        sortPopup = popupHelper.createPopup(sortList, 2,measureDropdownOffset());
        sortText.setText("综合排序");
        sortText.setTextColor(getResources().getColor(R.color.colorFF5050));
        // The price popup takes free-form bounds, so it is given no option list.
        pricePopup = popupHelper.createPopup(null, 3, measureDropdownOffset());
        recyclerView.setHasFixedSize(true);
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HotProductAdapter(R.layout.item_hot_rec);
        recyclerView.setAdapter(adapter);
        showLoading();
        ((RecommendPresenter) presenter).submitRefresh();
        ((RecommendPresenter) presenter).submitLoad();
        ((RecommendPresenter) presenter).submitQuery(buildTradeParamsMap("卖账号"));


    }

    @Override
    public void initListener() {
        // With auto load more on, reaching the end of the list fires onLoadMore without a manual
        // pull.
        refreshLayout.setEnableAutoLoadMore(true);//使用自动加载更多
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page already points at the next page to fetch, because onProductsLoaded
                // increments it. With totalPage 3, after page 3 arrives page is 4, so 3 >= 4 fails
                // and no-more-data is shown.
                if (totalPage >= page) {
                    ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId,"卖账号",attributes,pageSize,page,maxPrice,minPrice,sortType));
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerTranslationViewId, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerTranslationViewId, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerTranslationViewId, int maxDragHeight) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Feeding the header's pull offset to the sticky offset keeps stuck children, such
                // as the filter bar, aligned while the header is dragged.
                scrollerLayout.setStickyOffset(offset);
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                // The minimum interval in seconds is stored as a string, with a default of "0".
                long autoRefreshTime=Long.parseLong( (String) SpUtils.get(getContext(), "yhm_register",
                        "yhm_is_product_time", "0"));
                // Elapsed time is counted in whole seconds by integer division. With a limit of 5,
                // a refresh after 4.9 s gives 4 > 5, so it shows the toast. With the default 0,
                // any refresh at least 1 s after the last accepted one goes through.
                if ((System.currentTimeMillis() - lastRefreshTime) / 1000 > autoRefreshTime) {
                    lastRefreshTime = System.currentTimeMillis();
                    ((RecommendPresenter) presenter).submitLoad();
                    ((RecommendPresenter) presenter).submitQuery(buildTradeParamsMap("卖账号"));
                    page=1;
                    totalPage=1;
                    ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId,"卖账号",attributes,pageSize,page,maxPrice,minPrice,sortType));
                    // Delays the end of the refresh animation by 1000 ms.
                    refreshLayout.finishRefresh(1000);

                } else {
                    ToastUtils3.showToast("请求过快，请稍后");
                    refreshLayout.finishRefresh();
                }

            }
        });



        // Every tap is routed to the single onClick switch, keyed by view id.
        searchText.setOnClickListener(this::onClick);
        allIcon.setOnClickListener(this::onClick);
        moreButton.setOnClickListener(this::onClick);
        buyAccountLayout.setOnClickListener(this::onClick);
        leaseAccountLayout.setOnClickListener(this::onClick);
        extractLayout.setOnClickListener(this::onClick);
        recoveryLayout.setOnClickListener(this::onClick);
        newManLayout.setOnClickListener(this::onClick);
        retrieveLayout.setOnClickListener(this::onClick);
        serverLayout.setOnClickListener(this::onClick);
        allLayout.setOnClickListener(this::onClick);
        sortLayout.setOnClickListener(this::onClick);
        priceLayout.setOnClickListener(this::onClick);
        moreLayout.setOnClickListener(this::onClick);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), GoodsDetailsActivity.class);
                // The adapter parameter shadows the field, so the field is named explicitly. The
                // product id is passed as a string.
                intent.putExtra("goodId",HomeFragment.this.adapter.getItem(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    public void reloadProducts() {
        // Returns before injection has set the presenter.
        if (presenter == null) return;
        long autoRefreshTime = Long.parseLong((String) SpUtils.get(getContext(), "yhm_register",
                "yhm_is_product_time", "0"));
        // Same throttle as a pull refresh, but a request that comes too soon is dropped silently.
        if ((System.currentTimeMillis() - lastRefreshTime) / 1000 <= autoRefreshTime) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        ((RecommendPresenter) presenter).submitLoad();
        ((RecommendPresenter) presenter).submitQuery(buildTradeParamsMap("卖账号"));
        page = 1;
        totalPage = 1;
        ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId, "卖账号", attributes, pageSize, page, maxPrice, minPrice, sortType));
    }

    @Override
    public void onEvent(Object o) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void hideLoading() {
        hideProgress();
    }



    @Override
    public void onHotKeywordsLoaded(BaseResultData data) {
        // The top marquee is filled only when the response succeeds and holds at least one
        // keyword.
        if(ApiEndpoints.successCode==(data.getCode())){
            HotKeywordBean bean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), HotKeywordBean.class);
            if(bean.getData()!=null&&bean.getData().size()>0){

                List<String> list=new ArrayList<>();
                for(HotKeywordBean.DataBean dataBean:bean.getData()){
                    list.add(dataBean.getTitle());
                }

                topMarquee.startWithList(list);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        topMarquee.startWithList(list);
                    }
                }, 500);

                topMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        Intent intent=new Intent(getContext(), SearchRecordActivity.class);
                        // Passes the title at the tapped index, read from the same bean that
                        // filled the marquee.
                        intent.putExtra("keyword",bean.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void onGameCategoriesLoaded(BaseResultData data) {
        if(ApiEndpoints.successCode==(data.getCode())){
            // A new navigator and adapter are built on every successful response, replacing the
            // previous tabs.
            GameCategoryBean bean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameCategoryBean.class);
            if(bean.getData()!=null&&bean.getData().size()>0){
                CommonNavigator commonNavigator = new CommonNavigator(getContext());
                commonNavigator.setReselectWhenLayout(false);
                CategoryTitleAdapter adapter = new CategoryTitleAdapter(this,bean);
                commonNavigator.setAdapter(adapter);
                magicIndicator.setNavigator(commonNavigator);
                // Reapplies selectedTab to the new navigator so the highlight does not jump back
                // to the first tab.
                magicIndicator.onPageSelected(selectedTab);
                magicIndicator.onPageScrolled(selectedTab, 0, 0);
                // Only the first non-empty category response picks category 0, resets every filter
                // and calls submitMap. Later responses only rebuild the tabs.
                if(firstLoad){
                    firstLoad=false;
                    categoryId=bean.getData().get(0).getId();
                    attributes.remove("game_server");
                    serverText.setText("服务器");
                    serverText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    serverPopup = null;
                    sortType=0;
                    sortText.setText("综合排序");
                    minPrice=maxPrice="";
                    priceText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
                    for (Iterator<String> it = attributes.keySet().iterator(); it.hasNext(); ) {
                        String key = it.next();
                        it.remove();
                    }
                    moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));

                    ((RecommendPresenter) presenter).submitMap(buildCategoryParams(categoryId));
                }

            }
        }
    }
    /**
     * Cleared on the first non-empty category response.
     */
    public boolean firstLoad=true;
    @Override
    public void onAttributesLoaded(BaseResultData data) {
        if(ApiEndpoints.successCode==data.getCode()){
            attributeBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameChoiceAttributeBean.class);
            // Without a data list, nothing changes and no query is sent.
            if(attributeBean.getData()!=null){

                Logger2.log("Jdoe","还有gameChoiceAttributeBean.size="+attributeBean.getData().size());

                GameChoiceAttributeBean.DataBean serverBean = null;
                // The game_server entry is taken out of the list so that it becomes the server
                // dropdown instead of part of the extra-filter screen.
                for(int x=0;x<attributeBean.getData().size();x++){
                    if(attributeBean.getData().get(x).getCode().equals("game_server")){
                        serverBean = attributeBean.getData().get(x);
                        attributeBean.getData().remove(attributeBean.getData().get(x));
                    }
                }

                // Wraps each attribute's options in a ContentsBean, marked multi-select when
                // isMulti is true. onActivityResult later walks these through getSubItems.
                for(GameChoiceAttributeBean.DataBean data1:attributeBean.getData()){
                    GameChoiceAttributeBean.DataBean.ContentsBean content = new GameChoiceAttributeBean.DataBean.ContentsBean();
                    content.setContent(data1.getOptions());
                    if(data1.isMulti()){
                        content.setMulSelect(true);
                    }
                    data1.setContentsBean(content);
                    data1.addSubItem(content);
                }


                if (serverBean!=null) {
                    // The first option is preselected and written to attributes, so the page-1
                    // query below is already filtered by that server.
                    serverPopup = popupHelper.createPopup(serverBean.getOptions(), 1, measureDropdownOffset());

                    if(serverBean.getOptions()!=null&&serverBean.getOptions().size()>0){
                        serverText.setText(serverBean.getOptions().get(0).getLabel());
                        serverText.setTextColor(getResources().getColor(R.color.colorFF5050));
                        attributes.addProperty("game_server",serverBean.getOptions().get(0).getValue());
                    }
                }
                // Restarts paging, so onProductsLoaded treats the response as a fresh page 1.
                page = 1;
                totalPage=1;
                ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId, "卖账号", attributes, pageSize, page, maxPrice, minPrice, sortType));
            }
        }
    }

    @Override
    public void onProductsLoaded(BaseResultData data) {
        // A failed code changes neither the list nor the load-more state.
        if(ApiEndpoints.successCode==(data.getCode())){
            productListBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), HotProductListBean.class);
            // A response is accepted only while totalPage >= page. totalPage is then replaced by
            // the server's count. Page 1 replaces the list and re-enables loading more; later
            // pages are appended. For example, page 2 of 4 is appended and page becomes 3.
            if(productListBean.getData()!=null&&totalPage>=page){
                totalPage=productListBean.getData().getTotalPage();
                if(page==1){
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(productListBean.getData().getList());
                }else{
                    adapter.addData(productListBean.getData().getList());
                }
                page++;
                refreshLayout.finishLoadMore();
            }else{
                // Also reached when the response has no data object.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 for request 100 only resets the arrow and keeps the current filters.
        if (requestCode == 100 && resultCode == 102) {
            moreIcon.setImageResource(R.mipmap.pull_down);
        } else if (requestCode == 100 && resultCode == RESULT_ATTRIBUTES_SELECTED) {
            // The returned JSON maps attribute codes to a value string or, for multi-select
            // attributes, to an array of values.
            String attributesString = data.getStringExtra("attributesString");
            JsonParser parser = new JsonParser();
            JsonElement a = parser.parse(attributesString);
            JsonObject attributesJson=a.getAsJsonObject();
            Logger2.log("Jdoe","attributesJson="+attributesJson);

            // The More label turns red when at least one attribute was returned.
            if(attributesJson.size()==0){
                moreText.setTextColor(getResources().getColor(R.color.gray_B4BEC8));
            }else{
                moreText.setTextColor(getResources().getColor(R.color.colorFF5050));
            }

            moreIcon.setImageResource(R.mipmap.pull_down);




            // Copies the returned choices into the selection flags of attributeBean, which is sent
            // back to AddSelectActivity on the next open. An attribute absent from the result is
            // cleared.
            for(GameChoiceAttributeBean.DataBean dataBean:attributeBean.getData()){
                if(dataBean.isMulti()){
                    JsonArray jsonArray=attributesJson.getAsJsonArray(dataBean.getCode());
                    if(jsonArray==null){
                        for(GameChoiceAttributeBean.DataBean.ContentsBean contentsBean:dataBean.getSubItems()){
                            for(GameChoiceAttributeBean.DataBean.OptionsBean optionsBean:contentsBean.getContent()){
                                optionsBean.setSelect(false);
                            }
                        }
                    }else{
                        for(GameChoiceAttributeBean.DataBean.ContentsBean contentsBean:dataBean.getSubItems()){
                            for(GameChoiceAttributeBean.DataBean.OptionsBean optionsBean:contentsBean.getContent()){
                                // An option stays selected once any array entry matches it,
                                // because of the break. Otherwise the last comparison leaves it
                                // unselected.
                                for (int g = 0; g < jsonArray.size(); g++) {
                                    String s = null;
                                    if (jsonArray.get(g) != null) {
                                        s = jsonArray.get(g).getAsString();
                                    }
                                    if (s.equals(optionsBean.getValue())) {
                                        optionsBean.setSelect(true);
                                        break;
                                    } else {
                                        optionsBean.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                }else{
                    String s = null;
                    // s stays null when the code is absent, so no option of a single-choice
                    // attribute is selected.
                    if (attributesJson.get(dataBean.getCode()) != null) {
                        s = attributesJson.get(dataBean.getCode()).getAsString();
                    }
                    for(GameChoiceAttributeBean.DataBean.ContentsBean contentsBean:dataBean.getSubItems()){
                        for(GameChoiceAttributeBean.DataBean.OptionsBean optionsBean:contentsBean.getContent()){
                            if (optionsBean.getValue().equals(s)) {
                                optionsBean.setSelect(true);
                            } else {
                                optionsBean.setSelect(false);
                            }
                        }
                    }
                }
            }
            // Keeps only game_server, because the server dropdown owns that key, then copies every
            // returned key in. For example, {game_server:"s1", a:"x"} with the result {b:["1"]}
            // becomes {game_server:"s1", b:["1"]}.
            for (Iterator<String> it = attributes.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                if(!key.equals("game_server")) {
                    it.remove();
                }

            }
            for (String s : attributesJson.keySet()) {
                attributes.add(s,attributesJson.get(s));
            }

            page = 1;
            totalPage=1;
            ((RecommendPresenter) presenter).submitObject(buildProductQuery(categoryId, "卖账号", attributes, pageSize, page, maxPrice, minPrice, sortType));
        }
    }



    /**
     * 0, 1 or 2, matching the sort options built in initData.
     */
    public int sortType=0;
    /**
     * Sent as limit, so each page asks for 30 products.
     */
    public int pageSize=30;
    /**
     * Empty strings mean no bound. Both are kept as strings exactly as the price popup returns
     * them.
     */
    public String maxPrice="";
    public String minPrice="";
    public final JsonObject buildProductQuery(int cid,String tradeType,JsonObject attrs,int pageSize,int page,String maxPrice1,String minPrice1,int sortType12) {
        // Builds the product request body. keyword is always sent empty, and attrs is placed under
        // customFields. Callers pass maxPrice before minPrice, matching the order of the
        // parameters.
        JsonObject json = new JsonObject();
        json.addProperty("cid", cid);
        json.addProperty("tradeType", tradeType);
        json.add("customFields",attrs);
        json.addProperty("keyword", "");
        json.addProperty("limit", pageSize);
        json.addProperty("page", page);
        json.addProperty("maxPrice", maxPrice1);
        json.addProperty("minPrice", minPrice1);
        json.addProperty("sortType", sortType12);
        Logger2.log("Jdoe","json="+json);
        return json;
    }
    /**
     * The next page to request, starting at 1. totalPage is the last total reported by the server,
     * kept at 1 until a response arrives.
     */
    public int page = 1;
    public int totalPage=1;
    public ArrayList<Fragment> fragments;
    @Override
    public void onClick(View view) {
        // Dispatches every click registered in initListener by view id. The icon and the row for
        // all games share one branch.
        switch (view.getId()) {
            case R.id.More: {
                Intent intent = new Intent(getActivity(), NoticeListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_all:
            case R.id.ll_all: {
                ToastUtils3.startActivity(AllGameActivity.class);
                break;
            }
            case R.id.rl_buy_account: {
                ToastUtils3.startActivity(BuyGameActivity.class);
                break;
            }
            case R.id.rl_lease_account: {
                // Shows a notice first, then opens MerchantSetActivity 1000 ms later, as the
                // extract and retrieve rows also do.
                ToastUtils3.showToast("请先开通综合类目服务哦");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ToastUtils3.startActivity(MerchantSetActivity.class);
                    }
                }, 1000);
                break;
            }
            case R.id.rl_extract: {
                ToastUtils3.showToast("请先开通综合类目服务哦");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ToastUtils3.startActivity(MerchantSetActivity.class);
                    }
                }, 1000);
                break;
            }
            case R.id.rl_recovery: {
                ToastUtils3.startActivity(SellAccountActivity.class);
                break;
            }
            case R.id.rl_new_man: {
                ToastUtils3.startActivity(CouponListActivity.class);
                break;
            }
            case R.id.rl_retrieve: {
                ToastUtils3.showToast("请先开通综合类目服务哦");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ToastUtils3.startActivity(MerchantSetActivity.class);
                    }
                }, 1000);
                break;
            }
            case R.id.ll_server: {
                // The filter bar is scrolled to its sticky position first. Popups are then toggled
                // against the bar; a tap while serverPopup is null does nothing more.
                scrollerLayout.scrollToChild(selectLayout);
                // When scrollerLayout.theChildIsStick(selectLayout) is false, the same toggle runs 200 ms later
                // instead of now.
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (serverPopup != null && serverPopup.isShowing()) {
                        popupHelper.dismissPopup(serverPopup);
                    } else {
                        if (serverPopup != null)
                            popupHelper.showPopup(serverPopup, 1, serverText, serverIcon, serverLayout);
                    }
                }else{
                    serverLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (serverPopup != null && serverPopup.isShowing()) {
                                popupHelper.dismissPopup(serverPopup);
                            } else {
                                if (serverPopup != null)
                                    popupHelper.showPopup(serverPopup, 1, serverText, serverIcon, serverLayout);
                            }
                        }
                    }, 200);
                }

                break;
            }

            case R.id.ll_sort: {
                // Same scroll-then-toggle pattern as the server filter. A tap while the bar is
                // still scrolling waits 200 ms before toggling.
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (sortPopup != null && sortPopup.isShowing()) {
                        popupHelper.dismissPopup(sortPopup);
                    } else {
                        if (sortPopup != null)
                            popupHelper.showPopup(sortPopup, 2, sortText, sortIcon, sortLayout);
                    }
                }else{
                    sortLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sortPopup != null && sortPopup.isShowing()) {
                                popupHelper.dismissPopup(sortPopup);
                            } else {
                                if (sortPopup != null)
                                    popupHelper.showPopup(sortPopup, 2, sortText, sortIcon, sortLayout);
                            }
                        }
                    }, 200);
                }

                break;
            }
            case R.id.ll_price: {
                scrollerLayout.scrollToChild(selectLayout);
                if (scrollerLayout.theChildIsStick(selectLayout)) {
                    if (pricePopup != null && pricePopup.isShowing()) {
                        popupHelper.dismissPopup(pricePopup);
                    } else {
                        if (pricePopup != null) {
                            // The popup is loaded with the current bounds before it opens, so it
                            // shows what is applied now. The arrow is turned up here, in this
                            // branch only.
                            popupHelper.setPriceRange(minPrice,maxPrice);
                            priceIcon.setImageResource(R.mipmap.pull_up);
                            popupHelper.showPopup(pricePopup, 3, priceText, priceIcon, priceLayout);
                        }
                    }
                }else{
                    priceLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pricePopup != null && pricePopup.isShowing()) {
                                popupHelper.dismissPopup(pricePopup);
                            } else {
                                if (pricePopup != null) {
                                    popupHelper.setPriceRange(minPrice,maxPrice);
                                    priceIcon.setImageResource(R.mipmap.pull_up);
                                    popupHelper.showPopup(pricePopup, 3, priceText, priceIcon, priceLayout);
                                }
                            }
                        }
                    }, 200);
                }

                break;
            }
            case R.id.ll_more: {
                // Opens the extra-filter screen for request code 100. When no attribute list has
                // loaded yet, it opens without the attributesList extra.
                scrollerLayout.scrollToChild(selectLayout);
                moreIcon.setImageResource(R.mipmap.pull_up);
                Intent mIntent = new Intent(getActivity(), AddSelectActivity.class);
                if(attributeBean!=null){
                    mIntent.putExtra("attributesList",GsonUtils.getGson().toJson(attributeBean.getData()));
                }

                startActivityForResult(mIntent, 100);
                getActivity().overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                break;
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquees scroll only while the fragment is started and are stopped again in onStop.
        topMarquee.startFlipping();
        marquee.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        topMarquee.stopFlipping();
        marquee.stopFlipping();
    }
}
