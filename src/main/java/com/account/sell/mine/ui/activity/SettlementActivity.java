/*
 * Shows the pending-settlement income bill list as a vertical list that loads page by page through
 * the injected presenter. Each request is a JSON body from buildParams, built from the shared
 * paging fields and a fixed trade type and settle status. showData takes each response, replaces
 * or appends the adapter's items, and advances page. Pull-to-refresh resets paging to the first
 * page, while load-more asks for the current page until page passes the total the server reported.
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
import com.account.sell.mine.bean.BillDetailBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BillDetailAdapter;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.SettlementComponent;
import unnamed.SettlementContract;
import unnamed.SettlementModule;
import unnamed.SubmitPresenter;
import unnamed.ToastUtils3;

/**
 * 待结算收益-账单详情
 */
public class SettlementActivity extends WEActivity<SubmitPresenter>
        implements SettlementContract.View {

    public ImageView cancelButton;
    public MagicIndicator indicator;
    public RecyclerView recyclerView;
    public BillDetailAdapter adapter;
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. It is reset to 1 on refresh and raised in showData after each
     * successful page, so between calls it names the page still to be fetched.
     */
    public int page = 1;
    public int pageSize = 30;
    /**
     * Page count from the last response. Starting at 1 lets the first request pass the totalPage
     * >= page check before the server has reported anything.
     */
    public int totalPage = 1;
    /**
     * Sent unchanged with every request; nothing in this class reassigns it or settleStatus.
     */
    public String tradeType = "income";//交易类型
    public String settleStatus = "0";//结算状态


    /**
     * Injects presenter. Every request below goes through it.
     */
    @Override
    public void setupComponent(AppComponent2 appComponent) {

        // inject(this) fills presenter, which initData and the listeners call, so presenter can
        // only be used after this runs.
        SettlementComponent.builder()
                .appComponent(appComponent)
                .module(new SettlementModule(this))
                .build()
                .inject(this);

    }

    /**
     * 组装json参数
     *
     * @param page           页码
     * @param pageSize       每页条数
     * @param tradeType      交易类型
     * @param settleStatus   结算状态
     */
    public final JsonObject buildParams(int page, int pageSize, String tradeType, String settleStatus) {
        // The body holds tradeType and settleStatus as strings and limit and page as numbers. For
        // example, page 2 and pageSize 30 give limit 30 and page 2.
        JsonObject json = new JsonObject();
        try {
            json.addProperty("tradeType", tradeType);
            json.addProperty("settleStatus", settleStatus);
            json.addProperty("limit", Integer.valueOf(pageSize));
            json.addProperty("page", Integer.valueOf(page));
            Logger2.log("Caojx", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bill_detail;
    }

    @Override
    public void initView() {
        // This screen has no tabs, so the shared layout's indicator is hidden. Both views come
        // from bindViews, which must already have run.
        indicator.setVisibility(View.GONE);
        titleView.setText("待结算收益");
    }

    @Override
    public void initListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters go back to 1 so that showData's totalPage >= page check passes and
                // the reply replaces the list instead of being appended to it.
                page = 1;
                totalPage = 1;
                presenter.submit(buildParams(page, pageSize, tradeType, settleStatus));
                // The refresh spinner closes as soon as the request is issued, not when the reply
                // arrives.
                SettlementActivity.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points at the next unfetched page. With totalPage 3, page reaches 4
                // after the third page loads, so the next pull ends here without a request.
                if (totalPage >= page) {
                    presenter.submit(buildParams(page, pageSize, tradeType, settleStatus));
                } else {
                    SettlementActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        titleView = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void initData() {
        // The list stays empty until the first reply reaches showData.
        adapter = new BillDetailAdapter(R.layout.item_bill_detail);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // First-page request; page and totalPage are both still 1 here.
        presenter.submit(buildParams(page, pageSize, tradeType, settleStatus));
    }

    @Override
    public void showData(BaseResultData data) {
        // A non-success code gets no toast here; it leaves the list unchanged and finishes the
        // load more.
        if (ApiEndpoints.successCode == data.getCode()) {
            // The generic result is written back to JSON and reread as BillDetailBean to get typed
            // paging data.
            BillDetailBean billDetailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), BillDetailBean.class);
            if (billDetailBean.getData() != null && totalPage >= page) {
                //有数据
                totalPage = billDetailBean.getData().getTotalPage();
                if (page == 1) {
                    // A first page clears any no-more-data state left by an earlier load-more.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(billDetailBean.getData().getList());
                } else {
                    adapter.addData(billDetailBean.getData().getList());
                }
                page++;
                refreshLayout.finishLoadMore();
            } else {
                // Reached when the reply has no data or page already exceeds totalPage. Load-more
                // then stays off until a successful first page calls setNoMoreData(false).
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.checkNotNull(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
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
    public void finishActivity() {
        finish();
    }
}
