/*
 * Shows a paged, searchable list of the user's auction entries, with pull-to-refresh and
 * load-more. Every request goes through presenter.getAuctionList with a body built by
 * createRequestJson. Each result comes back to onAuctionListResult, which fills or extends the
 * adapter and advances pageIndex. Search and refresh reset pageIndex to 1, while load-more reuses
 * it, so all three listeners share pageIndex, pageCount and keyword with the result callback. The
 * views found in bindViews and the adapter built in initData must exist before initListener runs,
 * because it attaches listeners to them.
 */
package com.account.sell.auction.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.auction.bean.MyAuctionListBean;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerMyAuctionComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MyAuctionAdapter;
import unnamed.MyAuctionContract;
import unnamed.MyAuctionPresenter;
import unnamed.ToastUtils3;
import unnamed.ViewModule;

/**
 * 我的招标
 */
public class MyAuctionActivity extends WEActivity<MyAuctionPresenter>
        implements MyAuctionContract.AuctionView {
    public EditText searchEditText;
    public TextView searchTextView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MyAuctionListBean auctionListBean;
    public LinearLayoutManager layoutManager;
    public MyAuctionAdapter auctionAdapter;
    /**
     * Last submitted search text, reused by refresh and load-more so paging stays within the same
     * query.
     */
    public String keyword = "";
    /**
     * Next page to request, counting from 1; it is advanced only after a page is accepted in
     * onAuctionListResult.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Page total from the last accepted response; starting at 1 lets the first load-more check
     * pass before any response arrives.
     */
    public int pageCount = 1;

    @Override
    public String getTitleText() {
        return "我的招标";
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerMyAuctionComponent.builder().appComponent(appComponent).viewModule(new ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onAuctionListResult(BaseResultData baseResultData) {
        // Either of these two ApiEndpoints states counts as a usable response; any other state
        // falls through to the failure branches.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            // Serializes the generic result and parses it back as MyAuctionListBean to get the
            // typed nested page data.
            auctionListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MyAuctionListBean.class);
            // With no data payload, only the load-more indicator is stopped; the list, pageIndex
            // and pageCount stay unchanged.
            if (auctionListBean.getData() == null) {
                refreshLayout.finishLoadMore();
                return;
            }
            pageCount = auctionListBean.getData().getPageCount();
            //如果还有下一页，就直接显示在列表上面
            if (auctionListBean.getData() != null && pageCount >= pageIndex) {
                if (pageIndex == 1)
                {
                    // Clears an earlier no-more-data state so load-more works again after a new
                    // search or refresh.
                    refreshLayout.setNoMoreData(false);
                    auctionAdapter.setNewData(auctionListBean.getData().getData());
                }

                else
                    auctionAdapter.addData(auctionListBean.getData().getData());
                pageIndex++;
                refreshLayout.finishLoadMore();
            }
            //如果总页数为0，显示空页面
            else {
                // A page count of 0 means the query matched nothing, so the list is replaced and
                // rows from an earlier query disappear. If the count is non-zero but already
                // passed, the list is kept.
                if (pageCount == 0) {
                    auctionAdapter.setNewData(auctionListBean.getData().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (pageIndex > 1) {
            // A failed load more keeps the pages already shown and stops the indicator.
            refreshLayout.finishLoadMore();
        } else {
            // Any other state on a first-page request clears the current list in place and gives
            // it back to the adapter, so results from an earlier query do not stay on screen.
            if (auctionListBean != null && auctionListBean.getData() != null && auctionListBean.getData().getData() != null && auctionListBean.getData().getData().size() > 0) {
                auctionListBean.getData().getData().clear();
                auctionAdapter.setNewData(auctionListBean.getData().getData());
            }
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only logged, never shown to the user.
        Logger3.i(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.cancel();
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auction;
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        auctionAdapter = new MyAuctionAdapter(this, R.layout.item_order_list);
        // Inflated without a parent; the adapter shows it when its list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        auctionAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(auctionAdapter);
        showLoading();
        // The first request uses pageIndex 1 and the initial keyword.
        presenter.getAuctionList(createRequestJson(pageIndex, pageSize, "", "", keyword));
    }

    @Override
    public void initListener() {
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to page 1 makes the result replace the list instead of being appended
                // to it.
                pageIndex = 1;
                keyword = searchEditText.getText().toString().trim();
                showLoading();
                presenter.getAuctionList(createRequestJson(pageIndex, pageSize, "", "", keyword));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageIndex = 1;
                // The indicator is closed right after the request is issued, not when the result
                // arrives; the list is replaced later because pageIndex is 1.
                presenter.getAuctionList(createRequestJson(pageIndex, pageSize, "", "", keyword));
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                //判断是否有下一页数据
                if (pageCount >= pageIndex) {
                    //运行加载更多的方法
                    presenter.getAuctionList(createRequestJson(pageIndex, pageSize, "", "", keyword));

                } else {
                    //执行完最后一页的更新后，执行这个刷新，显示没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Both the item click and the action click open AuctionDetailActivity with the item's id
        // under the "Id" extra.
        auctionAdapter.setOnItemActionListener(new MyAuctionAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(MyAuctionListBean.DataBean.DataBeanX dataBeanX) {
                Intent intent = new Intent(MyAuctionActivity.this, AuctionDetailActivity.class);
                intent.putExtra("Id", dataBeanX.getF_Id());
                startActivity(intent);
            }

            @Override
            public void onActionClick(MyAuctionListBean.DataBean.DataBeanX dataBeanX) {
                Intent intent = new Intent(MyAuctionActivity.this, AuctionDetailActivity.class);
                intent.putExtra("Id", dataBeanX.getF_Id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchTextView = (TextView) findViewById(R.id.tv_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    /**
     * Builds {"Data":{"AuctionStatus","WinTypeStatus","keyword"},"PageIndex","PageSize"}. Every
     * caller here passes empty strings for both status filters. It returns null if JsonIOException
     * is thrown.
     */
    private JsonObject createRequestJson(int pageIndex, int pageSize, String auction, String win, String keyword) {
        JsonObject jsonObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("AuctionStatus", auction);
            dataObject.addProperty("WinTypeStatus", win);
            dataObject.addProperty("keyword", keyword);
            jsonObject.add("Data", dataObject);
            jsonObject.addProperty("PageIndex", pageIndex);
            jsonObject.addProperty("PageSize", pageSize);


        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
