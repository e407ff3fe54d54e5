/*
 * Shows the followed merchants as a paged list. initData builds the adapter and requests the first
 * page through presenter.loadFollowList, using a limit/page map from buildQueryParams. The
 * response arrives in showPayResult, which replaces the list for page 1 or appends to it for later
 * pages, then advances pageNum. Pull-to-refresh resets pageNum to 1, and load-more asks for
 * pageNum while it does not exceed totalPage. A success code in showDetail also reloads from page
 * 1. Tapping a row opens the merchant's shop detail, and its cancel button calls
 * presenter.cancelFollow.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.FollowListBean;
import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;
import com.google.gson.JsonIOException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.FollowListAdapter;
import unnamed.FollowListComponentImpl;
import unnamed.FollowListModule;
import unnamed.FollowListPresenter;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.OrderContract;
import unnamed.ToastUtils3;

/**
 * 我的关注
 */
public class FollowListActivity extends WEActivity<FollowListPresenter> implements OrderContract.View2 {

    public RecyclerView recyclerView;
    public FollowListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * pageNum holds the next page to request, not the page last shown, because each accepted
     * response increments it.
     */
    public int pageNum = 1;     //当前页面
    public int pageSize = 30;  //每页显示的条数
    /**
     * Starts at 1 so the load-more check passes before any response arrives, and is overwritten by
     * every response that carries a list.
     */
    public int totalPage = 1;  //总页数

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        FollowListComponentImpl.
                builder()
                .appComponent(appComponent)
                .followListModule(new FollowListModule(this))
                .build()
                .injectFollowListActivity(this);
    }

    /**
     * Builds a TreeMap, so its keys come out sorted ("limit" before "page"); a null return is
     * possible only through the catch branch.
     */
    public final Map<String, Object> buildQueryParams(int limit, int page) {
        Map<String, Object> params = new TreeMap<>();
        try {
            params.put("limit", limit);
            params.put("page", page);
            return params;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public void initView() {
    }

    @Override
    public void showDetail(BaseResultData object) {
        ToastUtils3.showToast(object.getMessage());
        // Any result, success or not, shows its message first; only a success code resets paging
        // and reloads page 1 so the adapter reflects the server's current state.
        if (ApiEndpoints.successCode == object.getCode()) {
            pageNum = 1;
            presenter.loadFollowList(buildQueryParams(pageSize, pageNum));
        }
    }

    @Override
    public void showList(BaseResultData object) {

    }

    @Override
    public void showPayResult(BaseResultData object) {
        if (ApiEndpoints.successCode == object.getCode()) {
            // Round-trips the generic result through Gson to reread it as the typed FollowListBean
            // that holds the page data.
            FollowListBean messageInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(object), FollowListBean.class);
            if (messageInfo.getData() != null && messageInfo.getData().getList() != null) {
                totalPage = messageInfo.getData().getTotalPage();
                // Page 1 replaces the adapter contents, while any later page is appended to what
                // is already shown.
                if (pageNum == 1) {
                    // Clears a previous no-more-data state so load-more works again after a
                    // refresh.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(messageInfo.getData().getList());
                } else {
                    adapter.addData(messageInfo.getData().getList());
                }
                // Example: with totalPage 3, page 1 leaves pageNum at 2, and page 3 leaves it at
                // 4, after which load-more stops because 3 < 4.
                pageNum = pageNum + 1;
                refreshLayout.finishLoadMore();
            } else {
                // A missing data or list object ends load-more as if no pages remain.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showMessage(@NonNull String s) {
        Logger3.info(s);
        ToastUtils3.showToast(s);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.info(intent);
        ToastUtils3.showIntent(intent);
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
    public int getLayoutId() {
        return R.layout.layout_follow_list;
    }

    @Override
    public void initData() {
        adapter = new FollowListAdapter(R.layout.item_follow_list);
        View emptyView = this.getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Requires bindViews to have set recyclerView first; this initial call uses pageNum 1.
        presenter.loadFollowList(buildQueryParams(pageSize, pageNum));
    }

    @Override
    public void initListener() {

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageNum = 1;
                presenter.loadFollowList(buildQueryParams(pageSize, pageNum));
                // The refresh indicator is closed as soon as the request call returns, not in
                // showPayResult.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Requests only while pageNum has not passed the last known totalPage; otherwise
                // it marks the list as fully loaded.
                if (totalPage >= pageNum) {
                    presenter.loadFollowList(buildQueryParams(pageSize, pageNum));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Relies on initData having created adapter before initListener runs.
        adapter.setListener(new FollowListAdapter.FollowItemListener() {
            @Override
            public void onCancelClick(FollowListBean.DataBean.ListBean bean) {
                presenter.cancelFollow(bean.getMerchantId());
            }

            @Override
            public void onItemClick(FollowListBean.DataBean.ListBean bean) {
                Intent intent = new Intent(FollowListActivity.this, VisitorShopDetailActivity.class);
                // The merchant id is sent as a String under "merId".
                intent.putExtra("merId", String.valueOf(bean.getMerchantId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void bindViews() {
        // The super call runs first, then the layout views are looked up; initData and
        // initListener use these fields without null checks.
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        ivCancel = findViewById(R.id.iv_cancel);
        tvName = findViewById(R.id.tv_name);
    }

    @Override
    public void showRefundResult(BaseResultData object) {

    }

    public ImageView ivCancel;
    public TextView tvName;
}
