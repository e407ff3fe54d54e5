/*
 * Shows a paged list of footprint entries, using the follow-list layout retitled "我的足迹". initData
 * sets up the adapter and requests page 1 through presenter.loadCollections with a limit/page map.
 * The response comes back in showList, which replaces or appends rows and advances pageNum.
 * Pull-to-refresh resets pageNum to 1, load-more requests the next page while totalPage allows,
 * and tapping a row opens the goods detail for its product id.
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
import unnamed.CollectionContract;
import unnamed.CollectionFootprintComponentImpl;
import unnamed.CollectionPresenter;
import unnamed.FootprintListModule;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ToastUtils3;

/**
 * 我的足迹
 */
public class FootprintListActivity extends WEActivity<CollectionPresenter> implements CollectionContract.View {
    /**
     * pageNum is the next page to ask for; showList increments it after each accepted page.
     */
    public int pageNum = 1;     //当前页面
    public int pageSize = 30;  //每页显示的条数
    /**
     * Starts at 1 so the first load-more check passes before any response; each accepted response
     * replaces it.
     */
    public int totalPage = 1;  //总页数
    public RecyclerView recyclerView;
    public CollectionAdapter adapter;
    /**
     * Keeps the most recently parsed response; it is reassigned on every successful showList call.
     */
    public CollectionListBean collectionList;
    public SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {

    }

    @Override
    public void showList(BaseResultData object) {
        // A non-success code leaves the adapter and the refresh layout unchanged.
        if (ApiEndpoints.successCode == object.getCode()) {
            // Converts the generic result into the typed CollectionListBean by serialising it and
            // parsing it back with Gson.
            collectionList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(object), CollectionListBean.class);
            // A page is accepted when it is page 1 or pageNum has not passed the totalPage known
            // before this response. totalPage is then replaced with the value from the response.
            if (collectionList.getData() != null && (pageNum == 1 || totalPage >= pageNum)) {
                totalPage = collectionList.getData().getTotalPage();
                if (pageNum == 1) {
                    // Undoes an earlier no-more-data state so a refreshed list can load more pages
                    // again.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(collectionList.getData().getList());
                } else {
                    adapter.addData(collectionList.getData().getList());
                }
                // Example: with totalPage 2, page 1 sets pageNum to 2, and page 2 sets it to 3. A
                // later load-more then finds 2 < 3 and ends with no more data.
                pageNum = pageNum + 1;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showDeleteResult(BaseResultData object) {

    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        CollectionFootprintComponentImpl
                .builder()
                .appComponent(appComponent)
                .footprintListModule(new FootprintListModule(this))
                .build()
                .injectFootprintListActivity(this);
    }

    @Override
    public void showCancelResult(BaseResultData object) {

    }

    /**
     * Returns a sorted TreeMap holding "limit" and "page"; null comes back only through the catch
     * branch.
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
        // Shares the follow-list layout, so the same view ids are bound in bindViews.
        return R.layout.layout_follow_list;
    }

    @Override
    public void initData() {
        // tvName must already be bound by bindViews, because the shared layout gets its title only
        // here.
        tvName.setText("我的足迹");
        // The list is backed by a CollectionAdapter built from the collection item layout.
        adapter = new CollectionAdapter(R.layout.item_collection_list, 2);
        View emptyView = this.getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Adapter and recycler view are wired before the first request, so the response always has
        // an adapter to fill.
        presenter.loadCollections(buildQueryParams(pageSize, pageNum));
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
                presenter.loadCollections(buildQueryParams(pageSize, pageNum));
                // Ends the refresh animation right after issuing the request rather than waiting
                // for showList.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Loads the page in pageNum only while it does not exceed the last known
                // totalPage.
                if (totalPage >= pageNum) {
                    presenter.loadCollections(buildQueryParams(pageSize, pageNum));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setListener(new CollectionAdapter.CollectionClickListener() {
            @Override
            public void onDelete(CollectionListBean.DataBean.ListBean bean) {

            }

            @Override
            public void onItemClick(CollectionListBean.DataBean.ListBean bean) {
                Intent intent = new Intent(FootprintListActivity.this, GoodsDetailsActivity.class);
                // Passes the product id as a String under "goodId".
                intent.putExtra("goodId", String.valueOf(bean.getProductId()));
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
        // Binds the views that initData and initListener use, so it must run before them.
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        ivCancel = findViewById(R.id.iv_cancel);
        tvName = findViewById(R.id.tv_name);
    }

    public ImageView ivCancel;
    public TextView tvName;
}
