/*
 * Lists the bills for one order and lets the user edit, void, upload or track each one; the add
 * button shows only for one button type. The order id read in initData is the keyword of every
 * list request. page, totalPage and isRefreshing together decide whether onListResult replaces or
 * appends the list. Adapter actions call presenter methods, and their callbacks either reload from
 * page 1 on success, show the server message, or open the tracking dialog. Editing goes through
 * ModifyBillActivity and reloads when it returns with result code 103.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.BillTrackBean;
import com.account.sell.mine.bean.BillsListBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BillTrackDialog;
import unnamed.BillsListAdapter2;
import unnamed.BillsListContract;
import unnamed.BillsListModule;
import unnamed.BillsListPresenter;
import unnamed.DaggerBillsListComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ToastUtils3;

/**
 * 提货单列表
 */
public class BillsListActivity extends WEActivity<BillsListPresenter> implements BillsListContract.BillsListView{

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public BillsListAdapter2 adapter;
    public RelativeLayout emptyView;
    public LinearLayout bottomLayout;
    public TextView addButton;

    /**
     * Read from the intent. It becomes the Keyword of each list request and is passed on to
     * CreateBillActivity.
     */
    public String orderId = "";
    public int buttonType = 0;
    /**
     * True while the next list response should replace the list; it starts true so the first load
     * replaces it.
     */
    public boolean isRefreshing = true;
    /**
     * page is the next page to request. totalPage is updated only from a refresh response.
     */
    public int page = 1, pageSize = 20, totalPage = 1;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerBillsListComponent.builder()
                .appComponent(appComponent)
                .billsListModule(new BillsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // Only the value 6 shows the bottom bar with the add button; a missing extra reads as 0
        // and hides it.
        buttonType = intent.getIntExtra("ButtonType2",0);
        if (buttonType == 6){
            bottomLayout.setVisibility(View.VISIBLE);
        }else{
            bottomLayout.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BillsListAdapter2(this);
        recyclerView.setAdapter(adapter);

        showLoadingDialog();
        presenter.getBillsList(createListParams(page, pageSize, orderId));
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Flagging a refresh makes onListResult replace the list. Clearing no-more-data
                // lets load-more run again after the last page was reached.
                page = 1;
                isRefreshing = true;
                presenter.getBillsList(createListParams(page, pageSize, orderId));
                BillsListActivity.this.refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with a page count of 2: after pages 1 and 2 are applied, page is 3, so
                // the footer shows no more data without a request.
                if (page <= totalPage){
                    presenter.getBillsList(createListParams(page, pageSize, orderId));
                }else{
                    BillsListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setListener(new BillsListAdapter2.OnBillActionListener() {
            @Override
            public void onEdit(int position, BillsListBean.DataBean dataBean) {
                Intent intent = new Intent(BillsListActivity.this, ModifyBillActivity.class);
                intent.putExtra("dataBean", dataBean);
                // onActivityResult matches request code 103 and reloads only when the edit screen
                // also returns 103.
                startActivityForResult(intent, 103);
            }

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onVoid(int position, BillsListBean.DataBean dataBean) {
                showLoadingDialog();
                // Void, upload and track all send the same {"Data": id} body built by
                // buildOrderJson.
                presenter.voidBill(buildOrderJson(dataBean.getId()));
            }

            @Override
            public void onUpload(int position, BillsListBean.DataBean dataBean) {
                showLoadingDialog();
                presenter.uploadBill(buildOrderJson(dataBean.getId()));
            }

            @Override
            public void onTrack(int position, BillsListBean.DataBean dataBean) {
                showLoadingDialog();
                presenter.getBillTrack(buildOrderJson(dataBean.getId()));
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillsListActivity.this, CreateBillActivity.class);
                intent.putExtra("orderId", orderId);
                // Started without a request code, so returning from it does not go through the 103
                // reload in onActivityResult.
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bills_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == 103) {
            page = 1;
            isRefreshing = true;
            presenter.getBillsList(createListParams(page, pageSize, orderId));
        }
    }

    /**
     * Builds {"Data":{"Keyword":orderId},"PageIndex":page,"PageSize":pageSize}; every call here
     * passes the order id as keyword.
     */
    public final JsonObject createListParams(int page, int pageSize, String keyword){
        JsonObject reqJson = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.addProperty("Keyword", keyword);
            reqJson.add("Data", dataJson);
            reqJson.addProperty("PageIndex", Integer.valueOf(page));
            reqJson.addProperty("PageSize", Integer.valueOf(pageSize));
            return reqJson;
        } catch (JsonIOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public final JsonObject buildOrderJson(String id) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Data", id);
            return json;
        } catch (JsonIOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onListResult(BaseResultData result) {
        // Both the successCode and retryCount states count as a usable list response. Anything
        // else ends both spinners and shows the server message.
        if (ApiEndpoints.successCode == result.getState() || ApiEndpoints.retryCount == result.getState()) {
            BillsListBean resultBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), BillsListBean.class);
            if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                if (isRefreshing) {
                    isRefreshing = false;
                    // totalPage comes only from a refresh response; load-more pages keep the
                    // earlier value.
                    totalPage = resultBean.getPageCount();
                    adapter.setBills(resultBean.getData());
                    page++;
                    refreshLayout.finishRefresh();
                } else {
                    page++;
                    adapter.appendBills(resultBean.getData());
                    refreshLayout.finishLoadMore();
                }
                // Brings the list back if an earlier empty refresh had hidden it behind the empty
                // view.
                if (recyclerView.getVisibility() == View.GONE) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            } else {
                // A null or empty page on refresh hides the list behind the empty view. On
                // refresh or on load-more it stops further loading.
                if (isRefreshing) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ToastUtils3.show(result.getMessage());
        }
    }

    @Override
    public void onDeleteResult(BaseResultData result) {
        // On success the list reloads from page 1 so the changed bill shows its new state. The
        // message is shown whether or not the call succeeded.
        if (ApiEndpoints.successCode == result.getState()) {
            page = 1;
            isRefreshing = true;
            presenter.getBillsList(createListParams(page, pageSize, orderId));
        }
        ToastUtils3.show(result.getMessage());
    }

    @Override
    public void onUpdateResult(BaseResultData result) {
        // Follows the same reload-and-message path as onDeleteResult.
        if (ApiEndpoints.successCode == result.getState()) {
            page = 1;
            isRefreshing = true;
            presenter.getBillsList(createListParams(page, pageSize, orderId));
        }
        ToastUtils3.show(result.getMessage());
    }

    @Override
    public void onTrackResult(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getState()) {
            // The generic result is round-tripped through Gson to get the typed BillTrackBean that
            // the dialog shows.
            BillTrackBean resultBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), BillTrackBean.class);
            new BillTrackDialog(this, resultBean).show();
        } else {
            ToastUtils3.show(result.getMessage());
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.rl_empty);
        bottomLayout = findViewById(R.id.ll_bottom);
        addButton = findViewById(R.id.tv_add);
    }

    @Override
    public String getTitleText() {
        return "提货单列表";
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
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
    public void showMessage(String msg) {
        // Only logs the message; unlike the bill detail screen, it shows no toast.
        Logger3.i(msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
