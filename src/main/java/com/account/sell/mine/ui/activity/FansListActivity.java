/*
 * Shows the user's fans as a paged list with pull-to-refresh and load-more. Pages are requested
 * through getFansList with a limit/page map from buildQueryParams. Page data comes back in
 * showRefundResult, which replaces the list for page 1, appends later pages and advances pageNo.
 * The refresh, load-more and response paths share pageNo and totalPage. Tapping a fan opens that
 * merchant's shop detail, the follow button calls toggleFollow, and a success code in showList
 * reloads from page 1.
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
import com.account.sell.mine.bean.FansListBean;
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
import unnamed.DaggerFansListComponent;
import unnamed.FansListAdapter;
import unnamed.FansListModule;
import unnamed.FansListPresenter;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.OrderContract;
import unnamed.ToastUtils3;

public class FansListActivity extends WEActivity<FansListPresenter> implements OrderContract.View2 {

    public ImageView cancelView;
    public TextView titleView8;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView fansRecycler;

    /**
     * Next page to request, 1-based. Refresh and showList set it back to 1, and it is raised only
     * after a page of data arrives.
     */
    public int pageNo = 1;//当前页面
    public int pageSize = 30;
    /**
     * Page count from the last successful page response; load-more stops once pageNo passes it.
     */
    public int totalPage = 1;
    public FansListAdapter fansAdapter;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerFansListComponent.builder().appComponent(appComponent).fansListModule(new FansListModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_follow_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        titleView8.setText("我的粉丝");

        fansAdapter = new FansListAdapter(R.layout.item_fans_list);
        // The adapter shows this view while the list has no rows.
        View inflate = getLayoutInflater().inflate(R.layout.examine_empty, null);
        fansAdapter.setEmptyView(inflate);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fansRecycler.setLayoutManager(manager);
        // The first request asks for page 1 with 30 rows.
        fansRecycler.setAdapter(fansAdapter);
        ((FansListPresenter) presenter).getFansList(buildQueryParams(pageSize, pageNo));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        fansRecycler = findViewById(R.id.recyclerView);
        cancelView = findViewById(R.id.iv_cancel);
        titleView8 = findViewById(R.id.tv_name);
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FansListActivity.this.finishActivity();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarts from the first page, so showRefundResult replaces the rows rather than
                // appending.
                pageNo = 1;
                ((FansListPresenter) presenter).getFansList(buildQueryParams(pageSize, pageNo));
                // The refresh indicator closes at once, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With totalPage 3, pages 2 and 3 load as pageNo climbs to 4. The next pull finds
                // 3 < 4 and marks the list as having no more data.
                if (totalPage >= pageNo)
                    ((FansListPresenter) presenter).getFansList(buildQueryParams(pageSize, pageNo));
                else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }

            }
        });

        fansAdapter.setOnFansClickListener(new FansListAdapter.OnFansClickListener() {
            @Override
            public void onItemClick(FansListBean.DataBean.ListBean data) {
                Intent intent = new Intent(FansListActivity.this, VisitorShopDetailActivity.class);
                // The merchant id is passed as a string under "merId".
                intent.putExtra("merId",  String.valueOf(data.getUserMerchantId()));
                startActivity(intent);
            }

            @Override
            public void onFollowClick(FansListBean.DataBean.ListBean data) {
                ((FansListPresenter) presenter).toggleFollow(String.valueOf(data.getUserMerchantId()));
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Logger3.i(msg);
        ToastUtils3.showToast(msg);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showDetail(BaseResultData baseResultData) {

    }

    @Override
    public void showList(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());
        // On a success code the whole list is fetched again from page 1.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            pageNo = 1;
            ((FansListPresenter) presenter).getFansList(buildQueryParams(pageSize, pageNo));
        }
    }

    @Override
    public void showPayResult(BaseResultData baseResultData) {

    }

    @Override
    public void showRefundResult(BaseResultData baseResultData) {

        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Round-trips the generic result through Gson to get the typed fan list.
            FansListBean listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), FansListBean.class);
            if (listBean.getData() != null && listBean.getData().getList() != null) {
                totalPage = listBean.getData().getTotalPage();
                // Page 1 clears any no-more-data state left by an earlier last page and replaces
                // the rows; other pages append.
                if (pageNo == 1) {
                    refreshLayout.setNoMoreData(false);
                    fansAdapter.setNewData(listBean.getData().getList());
                } else
                    fansAdapter.addData(listBean.getData().getList());
                pageNo++;
                refreshLayout.finishLoadMore();
            } else {
                // Missing list data, or a failed code below, ends load-more.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    //Map 条件构造
    public final Map<String, Object> buildQueryParams(int limit, int page) {
        // TreeMap keeps the keys sorted, so limit comes before page; for example, (30, 2) gives
        // {limit=30, page=2}.
        Map<String, Object> mapData = new TreeMap<>();

        try {
            mapData.put("limit", limit);
            mapData.put("page", page);
        } catch (JsonIOException e) {
            e.printStackTrace();

            return null;
        }

        return mapData;

    }
}
