/*
 * Shows the user's account-recovery listings and related orders as two tabs over one load-more
 * list area, fetching pages through the injected presenter and rendering them into one of two
 * RecyclerViews. Tab 0 requests pages with a JSON body and fills the recovery adapter; tab 1
 * requests pages with a map and fills the order adapter. The tab click, the refresh listener, the
 * load-more listener and the event-bus handler all share tabType, currentPage and totalPages: they
 * reset or reuse those counters, and the two load callbacks advance currentPage and store
 * totalPages from each response. Item and action clicks open detail, cashier or after-sales
 * screens with values from the clicked row.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.MyRecoveryListBean;
import com.account.sell.mine.bean.OrderListBean;
import com.account.sell.mvp.ui.activity.CashierActivity;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BillPresenter;
import unnamed.CommonDialog;
import unnamed.ComponentBuilder;
import unnamed.DensityUtils;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.OrderListAdapter;
import unnamed.RecoveryContract;
import unnamed.RecoveryListAdapter;
import unnamed.RecoveryRefreshEvent;
import unnamed.ToastUtils3;

public class MyRecoveryActivity extends WEActivity<BillPresenter> implements RecoveryContract.View {

    /**
     * Selected tab: 0 means the recovery list, 1 means the order list; any other value makes the
     * fetch branches below do nothing.
     */
    public int tabType = 0;
    /**
     * 1-based number of the next page to request; each successful load callback increments it, and
     * every reset sets it back to 1.
     */
    public int currentPage = 1;
    public int pageSize = 20;
    /**
     * Page count reported by the last response; it starts at 1 so that the first request passes
     * the totalPages >= currentPage load-more check.
     */
    public int totalPages = 1;

    public ImageView cancelButton;
    public MagicIndicator magicIndicator;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recoveryRecyclerView;
    public RecyclerView orderRecyclerView;

    /**
     * Both adapters are created in initData, so initListener depends on initData having run first,
     * or setting their listeners would dereference null.
     */
    public OrderListAdapter orderListAdapter;
    public RecoveryListAdapter recoveryListAdapter;

    @Override
    public void bindViews() {
        // The lookups below need the layout from getLayoutId to be inflated already, which the
        // superclass call is expected to have done.
        super.bindViews();
        cancelButton = findViewById(R.id.iv_cancel);
        magicIndicator = findViewById(R.id.magic_indicator);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recoveryRecyclerView = findViewById(R.id.refreshView);
        orderRecyclerView = findViewById(R.id.orderRecyclerview);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the DI component with this activity as its module argument and injects fields
        // such as presenter, which every fetch below uses.
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_recovery;
    }

    @Override
    public void initListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //不支持下拉刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resets paging so that the matching load callback treats the response as page 1
                // and replaces the list instead of appending.
                currentPage = 1;
                totalPages = 1;
                if (tabType == 0) {
                    recoveryRecyclerView.setVisibility(View.VISIBLE);
                    orderRecyclerView.setVisibility(View.GONE);
                    presenter.fetchByJson(createRecoveryParams(pageSize, currentPage));
                } else if (tabType == 1) {
                    recoveryRecyclerView.setVisibility(View.GONE);
                    orderRecyclerView.setVisibility(View.VISIBLE);
                    presenter.fetchByMap(buildPageMap(currentPage, pageSize));
                }
                // Closes the refresh header after 1000 ms whether or not the request has returned.
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Worked example: after page 1 reports 3 pages, currentPage is 2; pages 2 and 3
                // are requested, leaving currentPage at 4, and then 3 >= 4 fails, so the footer
                // switches to no-more-data without another request.
                if (totalPages >= currentPage) {
                    if (tabType == 0) {
                        recoveryRecyclerView.setVisibility(View.VISIBLE);
                        orderRecyclerView.setVisibility(View.GONE);
                        presenter.fetchByJson(createRecoveryParams(pageSize, currentPage));
                    } else if (tabType == 1) {
                        recoveryRecyclerView.setVisibility(View.GONE);
                        orderRecyclerView.setVisibility(View.VISIBLE);
                        presenter.fetchByMap(buildPageMap(currentPage, pageSize));
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        recoveryListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyRecoveryActivity.this, RecycleGoodDetailActivity.class);
                // The row id is sent as a string, together with a type extra of 1, to the detail
                // screen.
                intent.putExtra("goodId", String.valueOf(recoveryListAdapter.getItem(position).getId()));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        // Each action receives the clicked order row; some open screens keyed by its order id,
        // while others only show a toast with the action name.
        orderListAdapter.setListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onItemClick(OrderListBean.DataBean.ListBean data) {
                Intent intent = new Intent(MyRecoveryActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderNo", data.getOrderId());
                startActivity(intent);
            }

            @Override
            public void onCancelOrderClick(OrderListBean.DataBean.ListBean data) {
                // Confirmation dialog for cancelling an order: the cancel button ("再等等") only
                // closes the dialog, and the confirm button calls showLoading.
                CommonDialog dialog = new CommonDialog(MyRecoveryActivity.this);
                dialog.show();
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.tvTip.setText("取消订单");
                dialog.tvTip.setTextColor(getResources().getColor(R.color.color141E28));
                dialog.tvTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialog.setContentTextStyle("取消订单后无法恢复，确定取消订单吗？", getResources().getColor(R.color.color141E28), 16);
                dialog.setConfirmTextAndColor("确定取消", getResources().getColor(R.color.color141E28));
                dialog.setCancelTextAndColor("再等等", getResources().getColor(R.color.colorFF5050));
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        showLoading();
                    }
                });
            }

            @Override
            public void onPayClick(OrderListBean.DataBean.ListBean data) {
                Intent intent = new Intent(MyRecoveryActivity.this, CashierActivity.class);
                intent.putExtra("orderNo", data.getOrderId());
                intent.putExtra("payAllMoney", data.getPayPrice());
                intent.putExtra("createTime", data.getCreateTime());
                // Sends a fixed endTime of 10 along with the order number, pay amount and creation
                // time.
                intent.putExtra("endTime", 10);
                startActivity(intent);
            }

            @Override
            public void onAfterSalesClick(OrderListBean.DataBean.ListBean data, String attribute) {
                Intent intent = new Intent(MyRecoveryActivity.this, AfterSalesActivity.class);
                intent.putExtra("orderNo", data.getOrderId());
                // Reads image, name and price from the first entry of getOrderInfoList, so the row
                // must have at least one entry, or get(0) throws IndexOutOfBoundsException.
                intent.putExtra("imageUrl", data.getOrderInfoList().get(0).getImage());
                intent.putExtra("productName", data.getOrderInfoList().get(0).getStoreName());
                intent.putExtra("price", data.getOrderInfoList().get(0).getPrice());
                intent.putExtra("payPrice", data.getPayPrice());
                intent.putExtra("attribute", attribute);
                startActivity(intent);
            }

            @Override
            public void onConfirmReceiveClick(OrderListBean.DataBean.ListBean data) {
                ToastUtils3.show("确认收货");
            }

            @Override
            public void onTradeCenterClick(OrderListBean.DataBean.ListBean data) {
                ToastUtils3.show("交易中心");
            }

            @Override
            public void onAfterSalesDetailClick(OrderListBean.DataBean.ListBean data, String attribute) {
                Intent intent = new Intent(MyRecoveryActivity.this, AfterSalesActivity.class);
                // Differs from onAfterSalesClick only by the extra "from" set to 1; every other
                // extra is built the same way.
                intent.putExtra("from", 1);
                intent.putExtra("orderNo", data.getOrderId());
                intent.putExtra("imageUrl", data.getOrderInfoList().get(0).getImage());
                intent.putExtra("productName", data.getOrderInfoList().get(0).getStoreName());
                intent.putExtra("price", data.getOrderInfoList().get(0).getPrice());
                intent.putExtra("payPrice", data.getPayPrice());
                intent.putExtra("attribute", attribute);
                startActivity(intent);
            }

            @Override
            public void onRefundClick(OrderListBean.DataBean.ListBean data) {
                ToastUtils3.show("申请退款");
            }

            @Override
            public void onEvaluateClick(OrderListBean.DataBean.ListBean data) {
                ToastUtils3.show("立即评价");
            }
        });
    }

    @Override
    public void initData() {
        recoveryRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recoveryRecyclerView.setLayoutManager(manager);
        // Adapter for tab 0, filled by onRecoveryListLoaded; its item click listener is attached
        // in initListener.
        recoveryListAdapter = new RecoveryListAdapter(R.layout.item_my_recoverye_list);
        recoveryRecyclerView.setAdapter(recoveryListAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        orderRecyclerView.setLayoutManager(manager2);

        orderListAdapter = new OrderListAdapter(this, R.layout.item_order_list);
        orderListAdapter.setExtraText("-10");
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        // The empty view appears when the order adapter holds no rows, for example after
        // onOrderListLoaded stores an empty list for a zero-page result.
        orderListAdapter.setEmptyView(emptyView);
        orderRecyclerView.setAdapter(orderListAdapter);

        // Called last because initTabs sends the first page request, which needs both adapters in
        // place for its callback.
        initTabs();
    }

    /**
     * The parameter order is (pageSize, currentPage), the reverse of buildPageMap; callers pass
     * the arguments in matching order.
     */
    public final JsonObject createRecoveryParams(int pageSize, int currentPage) {
        JsonObject json = new JsonObject();
        // Every recovery request carries the fixed trade type "账号回收" with the page size as limit
        // and the page number as page.
        json.addProperty("tradeType", "账号回收");
        json.addProperty("limit", pageSize);
        json.addProperty("page", currentPage);
        Logger2.log("Lumo", "json=" + json);
        return json;
    }

    /**
     * Builds the order-list query with the same page and limit keys as the JSON body, but as a map
     * for fetchByMap.
     */
    public final Map<String, Object> buildPageMap(int currentPage, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("page", currentPage);
            map.put("limit", pageSize);
            return map;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown only if the superclass has created it.
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        // Delegates starting the given intent to ToastUtils3 after logging it.
        ToastUtils3.startActivity(intent);
    }

    /**
     * 加载回收列表数据
     */
    @Override
    public void onRecoveryListLoaded(BaseResultData recoveryList) {
        // Responses whose code is not ApiEndpoints.successCode are ignored here, which leaves the
        // load-more footer in its current state.
        if (ApiEndpoints.successCode == recoveryList.getCode()) {
            // Serialises the generic result back to JSON and parses it as MyRecoveryListBean,
            // giving typed access to data, page count and list.
            MyRecoveryListBean recoveryListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(recoveryList), MyRecoveryListBean.class);
            // totalPages is compared before it is updated from this response, so this check uses
            // the count stored by the previous load (1 after a reset).
            if (recoveryListBean.getData() == null || totalPages < currentPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            totalPages = recoveryListBean.getData().getTotalPage();
            // Page 1 replaces the rows and clears any earlier no-more-data state; later pages are
            // appended, so the order in which responses arrive decides list order.
            if (currentPage == 1) {
                refreshLayout.setNoMoreData(false);
                recoveryListAdapter.setNewData(recoveryListBean.getData().getList());
            } else {
                recoveryListAdapter.addData(recoveryListBean.getData().getList());
            }
            currentPage++;
            refreshLayout.finishLoadMore();
        }

    }

    /**
     * Delivered on the main thread while the activity is registered, that is from onStart until
     * onDestroy; it reloads page 1 of the current tab without changing which RecyclerView is
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderPage(RecoveryRefreshEvent event) {
        currentPage = 1;
        totalPages = 1;
        if (tabType == 0) {
            presenter.fetchByJson(createRecoveryParams(pageSize, currentPage));
        } else if (tabType == 1) {
            presenter.fetchByMap(buildPageMap(currentPage, pageSize));
        }
    }

    @Override
    public void onOrderListLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            OrderListBean orderListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), OrderListBean.class);
            if (orderListBean.getData() == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Unlike onRecoveryListLoaded, the page count is stored first and the check uses this
            // response's value.
            totalPages = orderListBean.getData().getTotalPage();
            if (totalPages < currentPage) {
                // Worked example: a reset request sets currentPage to 1, and a response with total
                // page 0 gives 0 < 1; the list is replaced here so that old rows go and the empty
                // view can show, then loading stops.
                if (totalPages == 0) {
                    orderListAdapter.setNewData(orderListBean.getData().getList());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Same replace-or-append rule as the recovery list: page 1 resets no-more-data and
            // replaces the rows, later pages append.
            if (currentPage == 1) {
                refreshLayout.setNoMoreData(false);
                orderListAdapter.setNewData(orderListBean.getData().getList());
            } else {
                orderListAdapter.addData(orderListBean.getData().getList());
            }
            currentPage++;
            refreshLayout.finishLoadMore();
        }
    }

    public final void initTabs() {
        List<String> list = new ArrayList<>();
        // Index 0 ("我发布的") maps to tabType 0 and the recovery list; index 1 ("我回收的") maps to
        // tabType 1 and the order list.
        list.add("我发布的");
        list.add("我回收的");
        CommonNavigator commonNavigator;
        // Extra view laid over the indicator; it is added at the end of this method and hidden the
        // first time any tab title is clicked.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view, magicIndicator, false);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Only ever returns 2, since list is a local that is never null.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                NewColorTransitionPagerTitleView colorTransitionPagerTitleView = new NewColorTransitionPagerTitleView(context) {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        // The selected title is drawn at 18 and the others at 17, so the active
                        // tab stands out in size as well as color.
                        setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(17);
                    }
                };

                colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
                colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
                colorTransitionPagerTitleView.setText(list.get(index));

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.setVisibility(View.GONE);
                        // Drives the indicator by hand because the navigator is not attached to a
                        // ViewPager; selecting the page and scrolling to offset 0 moves the
                        // underline and colors to this title.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        tabType = index;
                        // Switching tabs always restarts paging so that the new tab's first
                        // response replaces its adapter's rows.
                        currentPage = 1;
                        totalPages = 1;
                        if (index == 0) {
                            recoveryRecyclerView.setVisibility(View.VISIBLE);
                            orderRecyclerView.setVisibility(View.GONE);
                            presenter.fetchByJson(createRecoveryParams(pageSize, currentPage));
                        } else if (index == 1) {
                            recoveryRecyclerView.setVisibility(View.GONE);
                            orderRecyclerView.setVisibility(View.VISIBLE);
                            presenter.fetchByMap(buildPageMap(currentPage, pageSize));
                        }
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Sizes are given in dp and converted to pixels with DensityUtils.dp2px so that
                // the underline looks the same across screen densities.
                indicator.setRoundRadius(DensityUtils.dp2px(MyRecoveryActivity.this, 10));
                indicator.setTop(DensityUtils.dp2px(MyRecoveryActivity.this, 4));
                indicator.setYOffset(DensityUtils.dp2px(MyRecoveryActivity.this, 4));
                indicator.setLineHeight(DensityUtils.dp2px(MyRecoveryActivity.this, 2));
                indicator.setColors(context.getColor(R.color.colorFF5050));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.addView(view);
        // Starts with tabType (0 on first launch) selected; the request below always fetches the
        // recovery list, which matches tab 0.
        magicIndicator.onPageSelected(tabType);
        magicIndicator.onPageScrolled(tabType, 0, 0);
        presenter.fetchByJson(createRecoveryParams(pageSize, currentPage));
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, because EventBus throws if asked to unregister an
        // object it does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is skipped when already registered, because EventBus rejects a second
        // registration of the same subscriber; it is not undone in onStop, so events still arrive
        // while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void finishActivity() {
        // Contract callback that lets the presenter close this screen.
        finish();
    }

}
