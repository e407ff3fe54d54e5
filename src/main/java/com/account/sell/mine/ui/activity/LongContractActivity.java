/*
 * Paged list of long-term contracts with pull-to-refresh and load-more, plus a flow from a tapped
 * contract to creating an order for it. Requests go through the injected presenter with JSON
 * bodies built by buildPageParams or buildDataParams. Results return in onContractListResult,
 * which replaces or appends adapter data and advances pageIndex, and in onCompanyListResult, which
 * opens a product picker. A contract tap stores the id, warehouse id and offline flag that the
 * picker's selection later copies into the Intent for CreLongConOrderActivity. Coming back from
 * that screen reloads the list from page one.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.LongContractListBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerLongContractComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.LongContractAdapter;
import unnamed.LongContractModule;
import unnamed.LongContractPresenter;
import unnamed.SelectCompanyDialog;
import unnamed.SellContract4;
import unnamed.ToastUtils3;

/**
 * 长协合同
 */
public class LongContractActivity extends WEActivity<LongContractPresenter> implements SellContract4.ContractView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LongContractAdapter adapter;

    /**
     * Next page to request, one-based; it advances only after a page has been placed in the
     * adapter.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total pages reported by the server; more pages are requested only while pageCount >=
     * pageIndex.
     */
    public int pageCount = 1;
    /**
     * selectedId, warehouseId and offline are set together on each contract tap and read when a
     * product is picked.
     */
    public String selectedId;
    public String warehouseId;
    public boolean offline;

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        DaggerLongContractComponent.builder()
                .appComponent(appComponent2)
                .longContractModule(new LongContractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are not shown to the user on this screen.
        Logger3.checkNotNull(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public String getTitleText() {
        return "长协合同";
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LongContractAdapter(this,R.layout.item_long_contract_list);

        // 空状态
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);

        showLoading();
        presenter.getLongContractList(buildPageParams(pageIndex,pageSize));

    }

    /**
     * Builds {"Data":{},"PageIndex":n,"PageSize":m}; for example, page 2 with size 20 gives
     * PageIndex 2 and PageSize 20. Null is returned only if JsonIOException is thrown.
     */
    public final JsonObject buildPageParams(int pageIndex, int pageSize) {

        JsonObject jsonObject = new JsonObject();

        try {
            JsonObject dataObject = new JsonObject();
            jsonObject.add("Data", dataObject);
            jsonObject.addProperty("PageIndex", pageIndex);
            jsonObject.addProperty("PageSize", pageSize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    @Override
    public void onContractListResult(BaseResultData listBaseResultData) {
        // The retryCount state is handled exactly like success, and its body is parsed the same
        // way.
        if (ApiEndpoints.successCode == listBaseResultData.getState()
                || ApiEndpoints.retryCount == listBaseResultData.getState()) {
            LongContractListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBaseResultData), LongContractListBean.class);
            pageCount = bean.getPageCount();

            // With pageCount 3, pages 1 to 3 are shown in turn and pageIndex reaches 4. A later
            // response while pageIndex is 4 fails the test and ends loading with no more data.
            if (bean.getData() != null && pageCount >= pageIndex) {
                // Page one replaces the list (first load, refresh or return from a child screen);
                // later pages are appended.
                if (pageIndex == 1) {
                    //重置加载更多控件的状态
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
                // 页码加1
                pageIndex++;
                // 正常完成加载
                refreshLayout.finishLoadMore();
            } else {
                // A zero page count replaces the list with whatever came back instead of keeping
                // rows from an earlier load.
                if (pageCount == 0) {
                    adapter.setNewData(bean.getData());
                }
                // 完成加载并标记为无更多数据
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            ToastUtils3.showToast(listBaseResultData.getMessage());
        }

    }

    @Override
    public void onCompanyListResult(BaseResultData baseResultData) {

        // Only successCode is accepted here, unlike the contract list, which also accepts
        // retryCount.
        if (ApiEndpoints.successCode == baseResultData.getState()) {

            SelectCompanyBean bean = GsonUtils.getGson().fromJson(
                    GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);
            // An empty company list shows a toast, and the dialog is not opened.
            if (bean.getData() == null || bean.getData().size() <= 0) {
                ToastUtils3.showToast("暂无产品");
                return;
            }

            SelectCompanyDialog dialog = new SelectCompanyDialog(LongContractActivity.this);
            dialog.show();
            dialog.setData(bean.getData());
            dialog.setOnSelectListener(new SelectCompanyDialog.OnSelectListener() {
                                @Override
                                public void onSelected(String productId, String productName) {

                                    // The picker closes before the order screen opens; request
                                    // code 100 is matched again in onActivityResult.
                                    dialog.cancel();

                                    Intent intent = new Intent(LongContractActivity.this, CreLongConOrderActivity.class);
                                    intent.putExtra("id", selectedId);
                                    intent.putExtra("ProductId", productId);
                                    intent.putExtra("WarehouseId", warehouseId);
                                    intent.putExtra("IsOffline", offline);
                                    startActivityForResult(intent, 100);

                                }

                                @Override
                                public void onCancel() {

                                    dialog.cancel();

                                }
                            }
            );

        } else {
            ToastUtils3.showToast(baseResultData.getMessage());
        }
    }

    /**
     * Builds {"Data": id}, used to ask for the companies of one contract.
     */
    public final JsonObject buildDataParams(String data) {

        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 100 or 102 from any child, or result code 0 for request 100, resets to
        // page one and reloads the list. finishRefresh ends any refresh animation still running.
        if (resultCode == 100 || resultCode == 102) {
            pageIndex = 1;
            presenter.getLongContractList(buildPageParams(pageIndex,pageSize));
            refreshLayout.finishRefresh();
        }
        else if (requestCode == 100 && 0 == resultCode) {
            pageIndex = 1;
            presenter.getLongContractList(buildPageParams(pageIndex,pageSize));
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // pageIndex is reset before the request, so onContractListResult replaces the list
                // instead of appending to it.
                pageIndex = 1;
                presenter.getLongContractList(buildPageParams(pageIndex,pageSize));
                // The refresh indicator is stopped as soon as the request is issued, not when the
                // response arrives.
                refreshLayout.finishRefresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Same bound as the result handler: once pageIndex passes pageCount, no request is
                // sent.
                if (pageCount >= pageIndex){
                    presenter.getLongContractList(buildPageParams(pageIndex,pageSize));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });

        adapter.setOnContractClickListener(new LongContractAdapter.OnContractClickListener() {
            @Override
            public void onContractClick(LongContractListBean.DataBean item) {

                selectedId = item.getId();
                warehouseId = item.getWarhouseKQId();
                // A contract with an empty company id is treated as offline; this flag is passed
                // on as "IsOffline".
                if (TextUtils.isEmpty(item.getCompanyId())) {
                    offline = true;
                } else {
                    offline = false;
                }
                // The reply comes back in onCompanyListResult, which opens the product picker when
                // the list is not empty.
                presenter.getCompanyList(buildDataParams(item.getId()));

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_long_contract_list;
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
