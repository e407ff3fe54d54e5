/*
 * Shows the user's saved goods in a paged vertical list, requesting pages with a limit/page map
 * and appending each page as it arrives. pageIndex and totalPage are shared by the refresh and
 * load-more listeners and onCollectionListResult. A refresh or a successful removal resets
 * pageIndex to 1, and each accepted page advances it. Load-more asks again only while the
 * totalPage from the last response is at least pageIndex. Tapping an item opens
 * GoodsDetailsActivity with its product id, and the delete action removes it from the collection
 * and reloads when that succeeds.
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
import com.account.sell.mine.bean.CollectionListBean;
import com.account.sell.mvp.ui.activity.GoodsDetailsActivity;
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
import unnamed.CollectionAdapter;
import unnamed.CollectionFootprintComponentImpl;
import unnamed.CollectionListContract;
import unnamed.CollectionListModule;
import unnamed.CollectionListPresenter;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ToastUtils3;

/**
 * 我的收藏
 */
public class CollectionListActivity extends WEActivity<CollectionListPresenter> implements CollectionListContract.View {
    public TextView titleView6;
    public ImageView cancelButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public CollectionAdapter collectionAdapter;
    public CollectionListBean collectionList;

    /**
     * Next 1-based page to request; it advances only after a page has been applied.
     */
    public int pageIndex = 1;
    public int pageSize = 30;
    /**
     * Starts at 1, so a load-more before any response is allowed.
     */
    public int totalPage = 1;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        CollectionFootprintComponentImpl.builder()
                .appComponent(appComponent)
                .collectionListModule(new CollectionListModule(this))
                .build()
                .injectCollectionListActivity(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void showMessage(@NonNull String s) {
        Logger3.i(s);
        ToastUtils3.showToast(s);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_follow_list;
    }

    @Override
    public void initData() {
        titleView6.setText("我的收藏");
        collectionAdapter = new CollectionAdapter(R.layout.item_collection_list, 1);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        collectionAdapter.setEmptyView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(collectionAdapter);

        // The argument order is (limit, page), the reverse of the field pair's naming; here that
        // means limit 30, page 1.
        presenter.getCollectionList(buildPageMap(pageSize, pageIndex));
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        cancelButton = findViewById(R.id.iv_cancel);
        titleView6 = findViewById(R.id.tv_name);
    }

    @Override
    public void initListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon in the layout's own header just finishes the screen.
                finishActivity();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.getCollectionList(buildPageMap(pageSize, pageIndex));
                // The refresh indicator is stopped right away, before the reloaded page arrives.
                CollectionListActivity.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 2 after two loaded pages, pageIndex is 3, so load-more stops
                // without sending a request.
                if (totalPage >= pageIndex) {
                    presenter.getCollectionList(buildPageMap(pageSize, pageIndex));
                } else {
                    CollectionListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        collectionAdapter.setListener(new CollectionAdapter.CollectionClickListener() {
            @Override
            public void onItemClick(CollectionListBean.DataBean.ListBean item) {
                Intent it = new Intent(CollectionListActivity.this, GoodsDetailsActivity.class);
                // The product id is passed to the details screen as a String extra under goodId.
                it.putExtra("goodId", String.valueOf(item.getProductId()));
                startActivity(it);
            }

            @Override
            public void onDelete(CollectionListBean.DataBean.ListBean item) {
                // Removal is keyed by product id. The list is reloaded in onCancelCollectionResult
                // only on success.
                presenter.cancelCollection(String.valueOf(item.getProductId()));
            }
        });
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
     * Builds the paging parameters in a TreeMap, whose sorted keys give limit before page. For
     * example, (30, 2) yields {limit=30, page=2}.
     */
    public final Map<String, Object> buildPageMap(int limit, int page) {
        Map<String, Object> params = new TreeMap<>();
        try {
            params.put("limit", limit);
            params.put("page", page);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return params;
    }

    @Override
    public void onCollectionListResult(BaseResultData response) {
        // Only a successCode read from getCode is handled. Any other code leaves the list and the
        // load-more state unchanged.
        if (ApiEndpoints.successCode == response.getCode()) {
            collectionList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(response),
                    CollectionListBean.class);

            // The check uses totalPage from the previous response and only then stores the new
            // value. A load of page 1 always passes, whatever the previous totalPage was.
            if (collectionList.getData() != null && (pageIndex == 1 || totalPage >= pageIndex)) {
                // Stored after the check, so the next load-more decision uses this response's page
                // count.
                totalPage = collectionList.getData().getTotalPage();

                if (pageIndex == 1) {
                    // Clears an earlier no-more-data state, so load-more works again after a
                    // refresh or a reload.
                    refreshLayout.setNoMoreData(false);
                    collectionAdapter.setNewData(collectionList.getData().getList());
                } else {
                    collectionAdapter.addData(collectionList.getData().getList());
                }
                // For example, after page 1 of a 3-page result, pageIndex becomes 2 and totalPage
                // becomes 3.
                pageIndex++;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onCancelCollectionResult(BaseResultData response) {
        // The server message is shown whatever the result; only success resets to page 1 and
        // reloads.
        ToastUtils3.showToast(response.getMessage());
        if (ApiEndpoints.successCode == response.getCode()) {
            pageIndex = 1;
            presenter.getCollectionList(buildPageMap(pageSize, pageIndex));
        }
    }

    @Override
    public void onExtraResult(BaseResultData response) {
    }
}
