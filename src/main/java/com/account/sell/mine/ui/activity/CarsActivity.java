/*
 * Shows a paged two-column grid of the user's cars, fetched through the injected presenter, with
 * pull-to-refresh, load-more, and add, edit and delete actions. initData installs the adapter and
 * requests page 1. Each list response lands in onCarsListResult, which replaces or appends items
 * and advances pageIndex. The load-more listener compares pageIndex against allPage from the last
 * response to decide whether to ask again. Adding or editing opens AddorEditCarActivity with
 * request code 100; a 101 result, like a successful delete, resets pageIndex to 1 and reloads.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.CarsListBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CarsAdapter;
import unnamed.CarsComponentImpl;
import unnamed.CarsContract;
import unnamed.CarsModule;
import unnamed.CarsPresenter;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ToastUtils3;

public class CarsActivity extends WEActivity<CarsPresenter> implements CarsContract.View {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public CarsAdapter adapter;
    public ImageView ivAdd;
    /**
     * Next 1-based page to request. It is advanced only after a page's data is applied, so after
     * page 1 loads it holds 2.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Page count from the latest list response. It starts at 1, so a load-more before any response
     * is still allowed.
     */
    public int allPage = 1;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // The module is handed this activity as the view, which is how the presenter's results
        // reach onCarsListResult and onDeleteCarResult.
        CarsComponentImpl.builder().appComponent(appComponent).carsModule(new CarsModule(this)).build().inject(this);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showMessage(String s) {
        Logger3.i(s);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "常用车辆";
    }

    @Override
    public void initData() {
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CarsAdapter(this, R.layout.item_cars_list);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        // The adapter shows this view in place of rows when it has no items.
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        showLoading();
        // pageIndex still holds its initial 1 here, so the first request is always for page 1.
        presenter.getCarsList(buildPageParams(pageIndex, pageSize));
    }

    /**
     * Wraps an id as {"Data": id}, the body deleteCar receives. It returns null only if Gson
     * throws JsonIOException while adding.
     */
    public final JsonObject buildDataParam(String id) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("Data", id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    /**
     * Builds {"Data": {}, "PageIndex": n, "PageSize": m}. For example, (2, 20) gives
     * {"Data":{},"PageIndex":2,"PageSize":20}.
     */
    public final JsonObject buildPageParams(int pageIndex, int pageSize) {
        JsonObject object = new JsonObject();
        try {
            object.add("Data", new JsonObject());
            object.addProperty("PageIndex", pageIndex);
            object.addProperty("PageSize", pageSize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        ivAdd = findViewById(R.id.iv_add);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is shared by the add and edit launches. Only result code 101 from
        // either one reloads from page 1; any other result leaves the list as it is.
        if (requestCode == 100 && resultCode == 101) {
            pageIndex = 1;
            presenter.getCarsList(buildPageParams(1, pageSize));
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset so that the response replaces the list instead of appending to it.
                pageIndex = 1;
                presenter.getCarsList(buildPageParams(pageIndex, pageSize));
                // finishRefresh runs as soon as the request is sent, so the refresh indicator
                // stops before the data arrives.
                CarsActivity.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // allPage comes from the last response. With allPage 3 and pageIndex 4 after three
                // pages, the else branch marks no more data without sending a request.
                if (allPage >= pageIndex) {
                    presenter.getCarsList(buildPageParams(pageIndex, pageSize));
                } else {
                    CarsActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemActionListener(new CarsAdapter.OnItemActionListener() {
            @Override
            public void onEdit(CarsListBean.DataBean item) {
                Intent it = new Intent(CarsActivity.this, AddorEditCarActivity.class);
                // State 1 plus the car's Id asks AddorEditCarActivity to edit that car; the add
                // button sends state 0 and no Id.
                it.putExtra("state", 1);
                it.putExtra("Id", item.getId());
                startActivityForResult(it, 100);
            }

            @Override
            public void onDelete(final CarsListBean.DataBean item) {
                CommonDialog dialog = new CommonDialog(CarsActivity.this);
                dialog.show();
                dialog.setContentTextStyle("您是否确认将此车辆删除？", getResources().getColor(R.color.color151A1F), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        // The list is reloaded only when onDeleteCarResult reports success.
                        presenter.deleteCar(buildDataParam(item.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(CarsActivity.this, AddorEditCarActivity.class);
                it.putExtra("state", 0);
                startActivityForResult(it, 100);
            }
        });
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
    public void onCarsListResult(BaseResultData data) {
        // Both successCode and retryCount are treated as states that carry list data.
        if (ApiEndpoints.successCode == data.getState() ||
                ApiEndpoints.retryCount == data.getState()) {
            // Round-trips the generic result through JSON so it can be read as a CarsListBean.
            CarsListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CarsListBean.class);
            allPage = bean.getPageCount();
            // allPage has just been overwritten, so the page being applied is checked against the
            // fresh count. For example, PageCount 2 while pageIndex is 3 falls through to the else
            // branch.
            if (bean.getData() != null && allPage >= pageIndex) {
                if (pageIndex == 1) {
                    // Clears an earlier no-more-data state, so load-more works again after a
                    // refresh.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
                ++pageIndex;
                refreshLayout.finishLoadMore();
            } else {
                // A page count of 0 means there are no results. Replacing the adapter's data here
                // clears any rows left from an earlier load.
                if (allPage == 0) {
                    adapter.setNewData(bean.getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On a failed state the server message is shown and the load-more indicator is
            // stopped; the list is left as it is.
            ToastUtils3.showToast(data.getMessage());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDeleteCarResult(BaseResultData data) {
        ToastUtils3.showToast(data.getMessage());
        // The message is shown on every result. The list reloads only on successCode, which,
        // unlike the list callback, does not also accept retryCount.
        if (ApiEndpoints.successCode == data.getState()) {
            pageIndex = 1;
            presenter.getCarsList(buildPageParams(1, pageSize));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ranks;
    }
}
