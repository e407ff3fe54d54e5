/*
 * Shows a paged, searchable list of bills. initData sets up the list and requests page 1. The
 * search button, pull-to-refresh and load-more each build the same JSON body through buildParams
 * and buildBody, then call the presenter's getBills. onBillsLoaded parses each result, then either
 * replaces or appends the adapter rows and moves the paging counters on. The fields pageIndex,
 * pageCount and keyword are shared by every request path, so a search or refresh must reset
 * pageIndex to 1 before it asks for data.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.MyBillsBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BasePresenter3;
import unnamed.BillsPresenter;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MyBillsComponent;
import unnamed.MyBillsContract;
import unnamed.MyBillsModule;
import unnamed.ToastUtils3;
import unnamed.ViolateListAdapter;

public class MyBillsActivity extends WEActivity<BillsPresenter> implements MyBillsContract.MyBillsView {

    public LinearLayout searchLayout;
    public TextView sureView;
    public TextView searchView;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public SmartRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public ViolateListAdapter adapter;
    public MyBillsBean billsBean;
    /**
     * Next page to request, counted from 1. Search and refresh reset it to 1; onBillsLoaded
     * increments it only after a page has been shown.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total pages reported by the server. It starts at 1, so load-more can send a request before
     * any response has arrived.
     */
    public int pageCount = 1;
    /**
     * Last submitted search text. Refresh and load-more send it again, so they keep the same
     * filter.
     */
    public String keyword = "";


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        MyBillsComponent.builder()
                .setDependencies(appComponent)
                .setModule(new MyBillsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_violate;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Swaps the static search label for the edit box, which the sure button reads from.
        searchView.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ViolateListAdapter(this, R.layout.item_violate_list);
        View empty = getLayoutInflater().inflate(R.layout.examine_empty, null);
        // The adapter shows this view whenever its data list is empty, for example after a failed
        // request clears the rows.
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        showLoading();
        // First request: page 1, 20 rows, empty keyword.
        presenter.getBills(buildParams(MyBillsActivity.this, pageIndex, pageSize, keyword));
    }

    @Override
    public String getTitleText() {
        return "提货单";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initListener() {

        sureView.setOnClickListener(view -> {
            // The keyword is taken only when the button is tapped, not as the user types.
            keyword = searchEdit.getText().toString();
            showLoading();
            // Resetting to 1 makes onBillsLoaded replace the list rather than append the new
            // results to the old ones.
            pageIndex = 1;
            BillsPresenter presenter = (BillsPresenter) getPresenterForSearch(this);
            presenter.getBills(buildParams(MyBillsActivity.this, pageIndex, pageSize, keyword));
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            ((BillsPresenter) getPresenterForRefresh(MyBillsActivity.this))
                    .getBills(buildParams(MyBillsActivity.this, pageIndex, pageSize, keyword));
            // The refresh indicator is closed as soon as the request is sent, not when the
            // response arrives.
            MyBillsActivity.this.refreshLayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with pageCount 3, after pages 1 to 3 have loaded pageIndex is 4, so 3 >= 4
            // fails and the footer shows no more data without sending a request.
            if (pageCount >= pageIndex) {
                ((BillsPresenter) getPresenterForLoadMore(MyBillsActivity.this))
                        .getBills(buildParams(MyBillsActivity.this, pageIndex, pageSize, keyword));
            } else {
                MyBillsActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Static accessors give the listener lambdas the injected presenter; all three return the same
     * instance.
     */
    public static BasePresenter3 getPresenterForRefresh(MyBillsActivity myBillsActivity) {
        return myBillsActivity.presenter;
    }

    public static BasePresenter3 getPresenterForLoadMore(MyBillsActivity myBillsActivity) {
        return myBillsActivity.presenter;
    }

    @Override
    public void onBillsLoaded(BaseResultData result) {

        // Either state code is handled as a successful response.
        if (ApiEndpoints.successCode == result.getState() || ApiEndpoints.retryCount == result.getState()) {
            // Serialises the generic result to JSON and parses it back to read it as the typed
            // bills bean.
            billsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), MyBillsBean.class);

            pageCount = billsBean.getPageCount();

            // The page is applied only when the response has data and the requested page is within
            // the reported count.
            if (billsBean.getData() != null && pageCount >= pageIndex) {
                if (pageIndex == 1) {
                    // Turns load-more back on, which an earlier no-more-data finish had turned
                    // off.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(billsBean.getData());
                } else {
                    adapter.addData(billsBean.getData());
                }
                // Moves on to the next page only after this one is shown, so a failed request
                // retries the same page.
                pageIndex++;
                refreshLayout.finishLoadMore();
            } else {
                if (pageCount == 0) {
                    // A count of 0 means the search matched nothing, so the rows from an earlier
                    // keyword are replaced with this response's data.
                    adapter.setNewData(billsBean.getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // request failed: empty the list that is shown
            if (billsBean != null && billsBean.getData() != null && billsBean.getData().size() > 0) {
                // Empties the cached list in place and hands it to the adapter, which then shows
                // the empty view.
                billsBean.getData().clear();
                adapter.setNewData(billsBean.getData());
            }
            refreshLayout.finishLoadMore();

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
     * Builds the request body. Example: page 2, size 20, keyword "abc" gives
     * {"Data":{"Keyword":"abc","BeginTime":"","EndTime":"","OrderStatus":"AllOrder"},"PageIndex":2,"PageSize":20}.
     * Returns null if Gson throws JsonIOException.
     */
    public final JsonObject buildBody(int pageIndex, int pageSize, String keyword) {
        JsonObject body = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Keyword", keyword);
            data.addProperty("BeginTime", "");
            data.addProperty("EndTime", "");
            data.addProperty("OrderStatus", "AllOrder");
            body.add("Data", data);
            body.addProperty("PageIndex", pageIndex);
            body.addProperty("PageSize", pageSize);
            return body;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static BasePresenter3 getPresenterForSearch(MyBillsActivity myBillsActivity) {
        return myBillsActivity.presenter;
    }

    /**
     * Static wrapper so the lambdas can build a body from an activity reference.
     */
    public static JsonObject buildParams(MyBillsActivity myBillsActivity, int pageIndex, int pageSize, String keyword) {
        return myBillsActivity.buildBody(pageIndex, pageSize, keyword);
    }

    /**
     * The view fields stay null until this runs, and initData and initListener dereference them.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        sureView = (TextView) findViewById(R.id.tv_sure);
        searchView = (TextView) findViewById(R.id.tv_search);
        searchEdit = (EditText) findViewById(R.id.et_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

    }
}
