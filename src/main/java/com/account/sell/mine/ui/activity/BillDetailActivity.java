/*
 * Shows a paged bill list that can be filtered. A row of six tabs picks a trade type, and each tab
 * change, pull-to-refresh or load-more sends a query built by buildQueryParams through the
 * presenter. Responses come back to showData, which replaces the list for page 1 and appends for
 * later pages. The listeners, the tab click handler and showData share the fields page, totalPage
 * and tradeType. Any path that starts over must reset page and totalPage to 1 before submitting,
 * because showData chooses between replace and append from page alone.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.BillDetailBean;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BillDetailAdapter;
import unnamed.BillDetailContract;
import unnamed.DaggerActivityComponent;
import unnamed.DensityUtils;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.SubmitPresenter;
import unnamed.ToastUtils3;

/**
 * 账单详情
 */
public class BillDetailActivity extends WEActivity<SubmitPresenter> implements BillDetailContract.BillDetailView {
    /**
     * page is the next page to request and is advanced only in showData after a page is applied.
     * totalPage starts at 1 so the first request passes the totalPage >= page checks before the
     * server has reported a count.
     */
    public int page = 1, pageSize = 30, totalPage = 1;
    public SmartRefreshLayout refreshLayout;
    public MagicIndicator magicIndicator;
    public RecyclerView recyclerView;
    public BillDetailAdapter adapter;
    /**
     * Sent as the tradeType query field; it starts as "all" to match the tab that setupTabs
     * selects first.
     */
    public String tradeType = "all";
    public ImageView cancelView;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter must exist before setupTabs and the first submit, since showData writes into
        // it.
        adapter = new BillDetailAdapter(R.layout.item_bill_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        setupTabs();

        // The first load uses page 1, so its response replaces the list.
        presenter.submit(buildQueryParams(page, pageSize, tradeType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bill_detail;
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both counters makes showData treat the next response as page 1 and
                // replace the list. The refresh spinner is closed right away, not when the
                // response arrives.
                page = 1;
                totalPage = 1;
                presenter.submit(buildQueryParams(page, pageSize, tradeType));
                BillDetailActivity.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with a server totalPage of 3: after pages 1, 2 and 3 are applied, page
                // is 4. This check then fails and the footer switches to no more data without a
                // request.
                if (totalPage >= page) {
                    presenter.submit(buildQueryParams(page, pageSize, tradeType));
                } else {
                    BillDetailActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        magicIndicator = findViewById(R.id.magic_indicator);
        recyclerView = findViewById(R.id.recyclerView);
        cancelView = findViewById(R.id.iv_cancel);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showData(BaseResultData result) {
        // Only the success code touches the list. Any other code just closes the load-more footer
        // and leaves page unchanged, so the same page is requested next time.
        if (ApiEndpoints.successCode == result.getCode()) {
            // The generic result is serialized and parsed again with Gson to get the typed
            // BillDetailBean.
            BillDetailBean resultBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), BillDetailBean.class);
            // The totalPage >= page re-check keeps a response that arrives after the last page
            // from being appended. Either that case or a null data body marks the list as having
            // no more data.
            if (resultBean.getData() != null && totalPage >= page) {
                // The server's page count replaces the local one on every accepted page.
                totalPage = resultBean.getData().getTotalPage();
                if (page == 1) {
                    // Clears a no-more-data state left over from an earlier tab or refresh, so
                    // load-more works again.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(resultBean.getData().getList());
                } else {
                    adapter.addData(resultBean.getData().getList());
                }
                page++;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Logger3.i(msg);
        ToastUtils3.show(msg);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    /**
     * Produces a body such as {"tradeType":"income","limit":30,"page":2}. On a JsonIOException it
     * returns null instead.
     */
    public final JsonObject buildQueryParams(int page, int pageSize, String tradeType) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("tradeType", tradeType);
            json.addProperty("limit", Integer.valueOf(pageSize));
            json.addProperty("page", page);
            Logger2.log("Zhangsan", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * tab 选中监听
     */
    private static class TabClickListener implements View.OnClickListener {
        /**
         * Gives the click handler the extra indicator view, the tab list and the owning activity.
         */
        private TabAdapter adapter;
        final int position;

        TabClickListener(TabAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Hides the extra inflated indicator view and moves the tab indicator to the clicked
            // position by hand, since no pager drives it. It then restarts paging at page 1 with
            // the tab's value as tradeType, so the response replaces the list.
            adapter.indicatorView.setVisibility(View.GONE);
            adapter.activity.magicIndicator.onPageSelected(position);
            adapter.activity.magicIndicator.onPageScrolled(position, 0, 0);
            adapter.activity.tradeType = adapter.tabs.get(position).getValue();
            adapter.activity.page = 1;
            adapter.activity.totalPage = 1;
            adapter.activity.presenter.submit(adapter.activity.buildQueryParams(adapter.activity.page, adapter.activity.pageSize, adapter.activity.tradeType));
        }
    }

    /**
     * Each tab's label is shown and its value is sent as tradeType. With no pager attached,
     * onPageSelected(0) and onPageScrolled(0, 0, 0) are what mark the first tab as selected.
     */
    public final void setupTabs() {
        List<SelectContentBean> datas = new ArrayList<>();
        SelectContentBean all = new SelectContentBean();
        all.setLabel("全部");
        all.setValue("all");
        datas.add(all);
        SelectContentBean income = new SelectContentBean();
        income.setLabel("收入");
        income.setValue("income");
        datas.add(income);
        SelectContentBean expenditure = new SelectContentBean();
        expenditure.setLabel("支出");
        expenditure.setValue("expenditure");
        datas.add(expenditure);
        SelectContentBean productRefund = new SelectContentBean();
        productRefund.setLabel("退款");
        productRefund.setValue("productRefund");
        datas.add(productRefund);
        SelectContentBean extract = new SelectContentBean();
        extract.setLabel("提现");
        extract.setValue("extract");
        datas.add(extract);
        SelectContentBean recharge = new SelectContentBean();
        recharge.setLabel("充值");
        recharge.setValue("recharge");
        datas.add(recharge);
        // Inflated without attaching, then added to magicIndicator after the navigator is set; the
        // first tab click hides it.
        View indicator = LayoutInflater.from(this).inflate(R.layout.layout_indicator_view, magicIndicator, false);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(new TabAdapter(this, datas, indicator));
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.addView(indicator);
        magicIndicator.onPageSelected(0);
        magicIndicator.onPageScrolled(0, 0, 0);
    }

    private class TabAdapter extends CommonNavigatorAdapter {
        private List<SelectContentBean> tabs;
        private View indicatorView;
        private BillDetailActivity activity;

        public TabAdapter(BillDetailActivity activity, List<SelectContentBean> datas, View mView) {
            this.activity = activity;
            tabs = datas;
            indicatorView = mView;
        }

        @Override
        public int getCount() {
            // A null tab list yields a count of zero.
            return tabs == null ? 0 : tabs.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(1);
            // These sizes are given in dp and converted to pixels for the activity's display
            // density.
            indicator.setRoundRadius(DensityUtils.dp2px(activity, 10));
            indicator.setTop(DensityUtils.dp2px(activity, 4));
            indicator.setYOffset(DensityUtils.dp2px(activity, 4));
            indicator.setLineHeight(DensityUtils.dp2px(activity, 2));
            indicator.setColors(context.getColor(R.color.colorFF5050));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int i) {
            Context mContext = context;
            // The same context is passed twice: the first goes to the base view and the second is
            // kept for dp conversion.
            TabTitleView titleView = new TabTitleView(this, context, mContext);
            titleView.setNormalColor(context.getColor(R.color.color141E28));
            titleView.setSelectedColor(context.getColor(R.color.colorFF5050));
            titleView.setText(tabs.get(i).getLabel());
            // Each title gets its own listener bound to its position, which selects the matching
            // entry of tabs.
            titleView.setOnClickListener(new TabClickListener(this, i));
            return titleView;
        }

        private class TabTitleView extends NewColorTransitionPagerTitleView {

            private Context titleContext;
            private TabAdapter adapter;

            public TabTitleView(TabAdapter adapter, Context appContext, Context context) {
                super(appContext);
                this.adapter = adapter;
                titleContext = context;
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // A selected title grows to 17 and a deselected one returns to 16. Both set the
                // same 16 dp horizontal padding, so spacing is identical in either state.
                super.onSelected(index, totalCount);
                setTextSize(17);
                int horizontalPadding = DensityUtils.dp2px(titleContext, 16.0);
                setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                setTextSize(16);
                int horizontalPadding = DensityUtils.dp2px(titleContext, 16.0);
                setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }
        }

    }
}
