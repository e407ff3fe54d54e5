/*
 * Shows the bill lines for one order passed in through the intent. initData reads the order id and
 * a button type, shows the bottom bar only for button type 6, and requests the bills with the body
 * {"Data": orderId}. Pull-to-refresh sends the same request again. onBillsListLoaded replaces the
 * whole adapter list with the nested bill list and closes the refresh indicator. Load-more is
 * turned off, because each request returns the full list rather than pages.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.MyBillsListBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BasePresenter3;
import unnamed.BillsListAdapter;
import unnamed.BillsListComponent;
import unnamed.BillsListContract;
import unnamed.BillsListInjector;
import unnamed.BindingModule;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ToastUtils3;

public class MyBillsListActivity extends WEActivity<BillsListInjector> implements BillsListContract.BillsCallback {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public LinearLayout bottomLayout;
    public TextView addView;
    public LinearLayoutManager layoutManager;
    public BillsListAdapter adapter;
    /**
     * Order id taken from the intent. If the extra is missing it is null, and Gson then writes
     * Data as JSON null.
     */
    public String orderId = "";
    /**
     * Read from the "ButtonType2" extra, defaulting to 0; only the value 6 shows the bottom bar.
     */
    public int buttonType = 0;


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        BillsListComponent.builder()
                .setDependencies(appComponent)
                .setModule(new BindingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bills_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // Each response carries the whole list, so paging is never used.
        refreshLayout.setEnableLoadMore(false);
        orderId = getIntent().getStringExtra("orderId");
        buttonType = getIntent().getIntExtra("ButtonType2", 0);
        // For example, a type of 6 shows the bottom layout, while 0 or any other value hides it.
        if (buttonType == 6){
            bottomLayout.setVisibility(View.VISIBLE);
        }else {
            bottomLayout.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BillsListAdapter(this, R.layout.item_bills_list);
        View empty = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        showLoading();
        // Initial request for this order's bills.
        presenter.getBillsList(buildParams(orderId));
    }

    @Override
    public String getTitleText() {
        return "提货详情";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            ((BillsListInjector) getPresenter(MyBillsListActivity.this))
                    .getBillsList(buildParamsOf(MyBillsListActivity.this, orderId));
            // Clears any no-more-data footer state. The refresh indicator itself is closed in
            // onBillsListLoaded, after a successful response.
            MyBillsListActivity.this.refreshLayout.setNoMoreData(false);
        });

    }

    @Override
    public void onBillsListLoaded(BaseResultData data) {

        // Any other state code leaves both the list and the refresh indicator as they were.
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            MyBillsListBean billsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), MyBillsListBean.class);
            // Replaces the whole list with the nested lstBill collection; no rows are appended.
            adapter.setNewData(billsBean.getData().getLstBill());
            refreshLayout.finishRefresh();

        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String msg) {
        Logger3.log(msg);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.launch(intent);
    }

    /**
     * Wraps the id as the only field. Example: id "A1" gives {"Data":"A1"}. Returns null if Gson
     * throws JsonIOException.
     */
    public final JsonObject buildParams(String id) {
        JsonObject body = new JsonObject();
        try {
            body.addProperty("Data", id);
            return body;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JsonObject buildParamsOf(MyBillsListActivity activity, String id) {
        return activity.buildParams(id);
    }

    /**
     * Gives the refresh lambda the injected presenter.
     */
    public static BasePresenter3 getPresenter(MyBillsListActivity activity) {
        return activity.presenter;
    }

    /**
     * Looks up the views; the fields stay null until this runs.
     */
    @Override
    public void bindViews() {
        super.bindViews();

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        addView = (TextView) findViewById(R.id.tv_add);

    }
}
