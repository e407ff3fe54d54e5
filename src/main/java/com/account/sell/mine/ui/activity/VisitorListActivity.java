/*
 * Lists the visitors of the user's shop page by page, under today's and yesterday's visitor
 * counts. initData sets up the list and asks the presenter for the counts and for page 1.
 * onVisitorListLoaded either replaces or extends the list depending on currentPage, then moves
 * currentPage on, so currentPage always holds the next page to request. Pull to refresh starts
 * again from page 1, and load-more keeps asking until currentPage passes totalPage. Tapping a
 * visitor opens that visitor's shop detail with their merchant id.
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
import com.account.sell.mine.bean.VisitorNumBean;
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
import unnamed.DaggerVisitorListComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ProfilePresenter;
import unnamed.ToastUtils3;
import unnamed.VisitorAdapter;
import unnamed.VisitorListContract;
import unnamed.VisitorListModule;

public class VisitorListActivity extends WEActivity<ProfilePresenter> implements VisitorListContract.View {
    /**
     * 取消(关闭)图标
     */
    public ImageView cancelButton;

    /**
     * 今日访客
     */
    public TextView todayCountView;

    /**
     * 昨日访客
     */
    public TextView yesterdayCountView;

    /**
     * 刷新布局
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * 列表
     */
    public RecyclerView recyclerView;
    /**
     * 标题栏文字
     */
    public TextView titleView13;

    /**
     * Next page to request. It starts at 1 and is increased only after a page arrives
     * successfully.
     */
    public int currentPage = 1;
    public int pageSize = 30;
    /**
     * Taken from each list response. Paging stops once currentPage goes past it.
     */
    public int totalPage = 1;
    public VisitorAdapter visitorAdapter;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerVisitorListComponent
                .builder()
                .appComponent(appComponent)
                .visitorListModule(new VisitorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_visitor_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleView13.setText("我的访客");
        visitorAdapter = new VisitorAdapter(R.layout.item_visitor_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(visitorAdapter);

        // The counts and the first page are requested separately and come back through their own
        // callbacks.
        presenter.loadInfo();

        presenter.requestUpdate(buildParams(pageSize, currentPage));
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        titleView13 = (TextView) findViewById(R.id.tv_name);
        yesterdayCountView = (TextView) findViewById(R.id.tv_visitor_yesterday);
        todayCountView = (TextView) findViewById(R.id.tv_visitor_today);
    }

    @Override
    public void initListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadInfo();
                // The page is reset before the request so that the reply replaces the list instead
                // of being appended to it.
                currentPage = 1;
                presenter.requestUpdate(buildParams(pageSize, currentPage));
                // The refresh spinner stops at once rather than waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (currentPage == 1) {
                    // The first page is still on its way; it is not requested a second time.
                    refreshLayout.finishLoadMore();
                } else if (totalPage >= currentPage) {
                    presenter.requestUpdate(buildParams(pageSize, currentPage));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


        visitorAdapter.setOnVisitorClickListener(new VisitorAdapter.OnVisitorClickListener() {
            @Override
            public void onItemClick(FansListBean.DataBean.ListBean itemBean) {
                Intent intent = new Intent(VisitorListActivity.this, VisitorShopDetailActivity.class);
                // The merchant id is passed as a string extra under "merId".
                intent.putExtra("merId", String.valueOf(itemBean.getUserMerchantId()));

                startActivity(intent);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.launchIntent(intent);
    }

    @Override
    public void onVisitorNumLoaded(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getCode()) {
            VisitorNumBean data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(entity), VisitorNumBean.class);
            if (data.getData() != null) {
                todayCountView.setText(String.valueOf(data.getData().getTodayCount()));
                yesterdayCountView.setText(String.valueOf(data.getData().getYesterdayCount()));
            }
        }
    }

    @Override
    public void onVisitorListLoaded(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getCode()) {
            FansListBean data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(entity), FansListBean.class);
            data.getData();
            if (data.getData() != null && data.getData().getList() != null) {
                totalPage = data.getData().getTotalPage();
                // Page 1 also clears an earlier no-more-data state, so paging works again after a
                // refresh.
                if (currentPage == 1) {
                    refreshLayout.setNoMoreData(false);
                    visitorAdapter.setNewData(data.getData().getList());
                } else {

                    visitorAdapter.addData(data.getData().getList());
                }
                // Moves to the next page only after a list arrives. A null list or a failed code
                // leaves the page as it was and ends paging.
                currentPage++;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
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

    /**
     * Paging parameters in a TreeMap, so the keys come out sorted: limit, page, scene. The scene
     * is always "today". The map is returned, or null if a JsonIOException is caught.
     */
    public final Map<String, Object> buildParams(int pageSize, int currentPage) {
        Map<String, Object> params = new TreeMap<>();
        try {
            params.put("limit", pageSize);
            params.put("page", currentPage);
            params.put("scene", "today");
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return params;
    }
}
