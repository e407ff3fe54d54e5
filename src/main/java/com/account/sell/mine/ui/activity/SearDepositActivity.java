/*
 * Shows a paged list of customer deposits, filtered by a company chosen from a picker, and lets
 * the user create a pickup order from a listed item. initData sets up the list and requests page 1
 * along with the company list. The presenter answers through onDepositListLoaded,
 * onCompaniesLoaded and onPickupOrderCreated. Paging state is shared by pageIndex, the next page
 * to request, and pageCount, the total reported by the last accepted response. The query button,
 * pull-to-refresh, a company pick and a successful order all restart at page 1. Request bodies
 * come from buildListParams and buildSubmitParams.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.DepositListBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CollectionContract;
import unnamed.ConfirmDialog;
import unnamed.DepositAdapter;
import unnamed.DepositPresenter;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PickerDialogFragment;
import unnamed.PickupOrderDialog;
import unnamed.PresenterModule;
import unnamed.SellComponent;
import unnamed.ToastUtils3;

public class SearDepositActivity extends WEActivity<DepositPresenter> implements CollectionContract.SellView {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DepositAdapter adapter;
    public LinearLayout searchLayout;
    public TextView sureView;
    public TextView searchTextView;
    public SelectCompanyBean companyBean;
    /**
     * Number of the next page to request, starting at 1. Each accepted page response increments
     * it, and each new query resets it to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total page count from the last accepted response. Starting at 1 lets the first load-more
     * pass the pageCount >= pageIndex check.
     */
    public int pageCount = 1;
    /**
     * Company id sent as ErpCode in list queries. It stays an empty string until a company is
     * picked, so the first load sends it empty.
     */
    public String selectedId = "";
    /**
     * Last parsed list response, kept so that a failed response can clear the rows on screen.
     */
    public DepositListBean depositList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_violate;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        searchLayout = findViewById(R.id.ll_search);
        sureView = findViewById(R.id.tv_sure);
        searchTextView = findViewById(R.id.tv_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Needs the company list from onCompaniesLoaded. Until that arrives, or if it was not
        // accepted, companyBean is null and only a toast is shown.
        this.searchLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                if (SearDepositActivity.this.companyBean == null) {
                    ToastUtils3.showToast("暂无企业");
                    return;
                }
                SearDepositActivity.this.showSelector(R.id.ll_search, SearDepositActivity.this.companyBean.getData(), "ll_search");
            }
        });

        // Runs the query for the currently selected company from page 1, showing the loading
        // dialog first.
        sureView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                SearDepositActivity.this.showLoading();
                SearDepositActivity.this.pageIndex = 1;
                SearDepositActivity.this.presenter.fetchDeposits(SearDepositActivity.this.buildListParams(SearDepositActivity.this.pageIndex, SearDepositActivity.this.pageSize, SearDepositActivity.this.selectedId));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHost) {
                SearDepositActivity.this.pageIndex = 1;
                SearDepositActivity.this.presenter.fetchDeposits(SearDepositActivity.this.buildListParams(SearDepositActivity.this.pageIndex, SearDepositActivity.this.pageSize, SearDepositActivity.this.selectedId));
                // Stops the refresh animation as soon as the request is issued, without waiting
                // for onDepositListLoaded. The rows change only when that callback runs.
                SearDepositActivity.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHost) {
                // pageIndex already points at the next unloaded page. With pageCount 3, once pages
                // 1–3 have loaded pageIndex is 4, 3 >= 4 fails, and the footer shows no more data
                // instead of sending a request.
                if (SearDepositActivity.this.pageCount >= SearDepositActivity.this.pageIndex) {
                    SearDepositActivity.this.presenter.fetchDeposits(SearDepositActivity.this.buildListParams(SearDepositActivity.this.pageIndex, SearDepositActivity.this.pageSize, SearDepositActivity.this.selectedId));
                    return;
                }
                SearDepositActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // Attaches to the adapter that initData creates, so the adapter must exist before this
        // runs. Tapping a row opens a pickup-order dialog filled with that row's company,
        // warehouse and material.
        adapter.setOnItemClickListener(new DepositAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DepositListBean.DataBean item) {
                PickupOrderDialog dialog = new PickupOrderDialog(SearDepositActivity.this);
                dialog.show();
                dialog.setTitle("创建提货订单");
                dialog.companyText.setText("企业：" + item.getCustomName());
                dialog.warehouseText.setText("库区：" + item.getWarehouseName());
                dialog.materialText.setText("物料：" + item.getMaterialName());
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Only emptiness of the quantity is checked. The text is sent exactly as
                        // typed, in F_PurchaseWeight.
                        if (TextUtils.isEmpty(dialog.quantityEdit.getText().toString())) {
                            ToastUtils3.showToast("数量不能为空");
                            return;
                        }
                        dialog.dismiss();
                        showLoading();
                        // The dialog is dismissed before submitting. The list reload after a
                        // successful order happens in onPickupOrderCreated.
                        presenter.createPickupOrder(buildSubmitParams(item.getCustomName(),
                                item.getCustomId(),
                                item.getMaterialCode(),
                                dialog.quantityEdit.getText().toString(),
                                item.getWarehouseCode(),
                                item.getMaterialName(),
                                item.getWarehouseName()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onItemChildClick(DepositListBean.DataBean item) {
            }
        });
    }

    private void showSelector(int type, List<?> list, String title) {
        // Opens a wheel picker, not in date mode, over the given list. title becomes the fragment
        // tag, and type decides which field the pick applies to.
        PickerDialogFragment picker = new PickerDialogFragment.Builder()
                .setDatePickerMode(false)
                .setCurved(false)
                .setProvinces(list)
                .build();
        picker.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String current, String currentPos, T t) {
                // Only the company picker is handled. A pick updates the label and selectedId and
                // restarts paging at page 1 but does not reload, so it takes effect on the next
                // query, refresh or load-more.
                if (type == R.id.ll_search) {
                    if (t instanceof SelectCompanyBean.DataBean) {
                        searchTextView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                        selectedId = ((SelectCompanyBean.DataBean) t).getId();
                        pageIndex = 1;
                    }
                }
            }
        });
        picker.show(getSupportFragmentManager(), title);
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DepositAdapter(SearDepositActivity.this, R.layout.item_violate_list);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // Initial load: page 1 with an empty company filter, plus the company list that the search
        // selector needs.
        showLoading();
        presenter.fetchDeposits(buildListParams(pageIndex, pageSize, selectedId));
        presenter.queryCompanies(new JsonObject());
    }

    /*
     * 提货
     * */
    private JsonObject buildSubmitParams(String customName,
                                         String customId,
                                         String materialCode,
                                         String F_PurchaseWeight,
                                         String warehouseCode,
                                         String materialName,
                                         String warehouseName) {
        // Wraps the order fields in a Data object, with operationType fixed to K1 and the quantity
        // passed as a raw string. Returns null if Gson raises JsonIOException.
        JsonObject json = new JsonObject();
        JsonObject jsonData = new JsonObject();
        try {
            jsonData.addProperty("CustomName", customName);
            jsonData.addProperty("F_CustomId", customId);
            jsonData.addProperty("F_MaterialCode", materialCode);
            jsonData.addProperty("F_PurchaseWeight", F_PurchaseWeight);
            jsonData.addProperty("F_WarehouseCode", warehouseCode);
            jsonData.addProperty("MaterialName", materialName);
            jsonData.addProperty("WarehouseName", warehouseName);
            jsonData.addProperty("operationType", "K1");
            json.add("Data", jsonData);
            Logger2.log("AppLog", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds the list query. ErpCode carries the company filter, the material and warehouse codes
     * are always empty, and paging sits at the top level beside Data, e.g.
     * {Data:{ErpCode,MaterialCode,WarehouseCode},PageIndex:1,PageSize:20}.
     */
    private JsonObject buildListParams(int pageIndex, int pageSize, String id) {
        JsonObject json = new JsonObject();
        JsonObject jsonData = new JsonObject();
        try {
            jsonData.addProperty("ErpCode", id);
            jsonData.addProperty("MaterialCode", "");
            jsonData.addProperty("WarehouseCode", "");
            json.add("Data", jsonData);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageSize);
            Logger2.log("AppLog", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void finishActivity() {
        finish();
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

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.showIntentToast(intent);
    }

    /**
     * Messages from the presenter are only logged, not shown to the user.
     */
    @Override
    public void showMessage(String message) {
        Logger3.log(message);

    }

    @Override
    public void onDepositListLoaded(BaseResultData baseResultData) {
        // Either state value is treated as success. The result is serialized again and parsed into
        // DepositListBean to reach the typed page data.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            depositList = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(baseResultData), DepositListBean.class);
            pageCount = depositList.getPageCount();
            if (depositList.getData() == null || pageCount < pageIndex) {// 比较总页数 是否该加载更多，否则将不会触发回调
                // A page count of 0 replaces the rows with whatever data holds, which clears the
                // rows of an earlier company. For example, picking a company with no deposits
                // gives pageCount 0 < pageIndex 1, so the old rows are cleared and load-more is
                // closed. Other cases that end here leave the rows untouched.
                if (pageCount == 0) {
                    adapter.setNewData(depositList.getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            // Page 1 replaces the rows and reopens load-more if an earlier no-more-data closed it.
            // Later pages are appended, and pageIndex then moves to the next page.
            if (pageIndex == 1) {
                refreshLayout.setNoMoreData(false);
                adapter.setNewData(depositList.getData());
            } else {
                adapter.addData(depositList.getData());
            }
            pageIndex++;
            refreshLayout.finishLoadMore();
        } else {
            // On a rejected state, rows loaded earlier are cleared from both depositList and the
            // adapter, so stale results do not stay on screen.
            if (depositList != null && depositList.getData() != null && depositList.getData().size() > 0) {
                depositList.getData().clear();
                adapter.setNewData(depositList.getData());
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCompaniesLoaded(BaseResultData baseResultData) {
        // Only stores the companies. The picker is built from them when the search field is
        // tapped.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            companyBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(baseResultData), SelectCompanyBean.class);
        }
    }

    @Override
    public void onPickupOrderCreated(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());
        // Unlike the list callback, only successCode counts as success here. On success the
        // current filter reloads from page 1.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            pageIndex = 1;
            presenter.fetchDeposits(buildListParams(pageIndex, pageSize, selectedId));
        }
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection component with a PresenterModule around this activity and injects
        // this activity's dependencies.
        SellComponent.builder()
                .appComponent(appComponent)
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTitleText() {
        return "客存查询";
    }
}
