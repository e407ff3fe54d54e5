/*
 * Shows a paged list of default records, filtered by a chosen company. initData asks for page 1
 * and for the company list. onResultReceived parses page replies and either replaces or appends
 * adapter data before advancing pageIndex, while onResultUpdated keeps the companies for the
 * picker. Picking a company only changes companyId and the search label. The sure button,
 * pull-to-refresh and load-more all send buildPageJson with the current pageIndex, pageSize and
 * companyId.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ViolateListBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.List;

import unnamed.ApiContracts;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerViolateComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PickerDialogFragment;
import unnamed.ToastUtils3;
import unnamed.ViolateAdapter;
import unnamed.ViolateModule;
import unnamed.ViolatePresenter;

/**
 * 企业违约明细
 */

public class CompanyViolateActivity extends WEActivity<ViolatePresenter> implements ApiContracts.BaseResultListener {

    public LinearLayout searchLayout;
    public TextView sureButton;
    public TextView searchText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ViolateAdapter adapter;
    /**
     * Page to request next, starting at 1. It advances only after a page is accepted, and refresh
     * and the sure button reset it to 1.
     */
    public int pageIndex=1;
    public int pageSize=20;//每页个数
    /**
     * Page count from the latest accepted reply. It starts at 1 so a load-more before any reply
     * still passes the page check.
     */
    public int totalPages=1;
    /**
     * Empty until a company is picked, so the first request goes out with an empty CompanyId.
     */
    public String companyId="";


    public ViolateListBean violateList;
    public SelectCompanyBean companyInfo;

    /**
     * A success or retryCount state is parsed as a page. If the page has data and pageIndex is
     * within totalPages, page 1 replaces the rows and clears the no-more flag, later pages append,
     * and pageIndex moves on. With pageCount 3, pages 1 to 3 are accepted and pageIndex reaches 4,
     * so the next load-more stops without a request.
     */
    @Override
    public void onResultReceived(BaseResultData baseResultData) {

        if (ApiEndpoints.successCode == baseResultData.getState()||ApiEndpoints.retryCount==baseResultData.getState()) {
            violateList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ViolateListBean.class);

            totalPages = violateList.getPageCount();

            if (violateList.getData()!=null&&totalPages>=pageIndex){
                if (pageIndex==1){
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(violateList.getData());
                }else {
                    adapter.addData(violateList.getData());
                }
                pageIndex++;
                refreshLayout.finishLoadMore();
            }else {
                // A page count of 0 hands the reply's data to the adapter instead of keeping the
                // old rows. In every branch the footer ends in the no-more-data state.
                if (totalPages==0){
                    adapter.setNewData(violateList.getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // On a failed request, the list parsed earlier is emptied and passed back to the
            // adapter, so the earlier rows disappear from the screen.
            refreshLayout.finishLoadMore();

            if (violateList!=null){
                if (violateList.getData()!=null&&violateList.getData().size()>0){
                    violateList.getData().clear();
                    adapter.setNewData(violateList.getData());
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Logger3.log(message);
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerViolateComponent
                .builder()
                .setAppDependencies(appComponent)
                .setAppModule(new ViolateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }


    @Override
    public void initView() {

    }

    /**
     * Keeps the company list for the search picker. Until this arrives, tapping the search field
     * only shows a toast.
     */
    @Override
    public void onResultUpdated(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()||ApiEndpoints.retryCount==baseResultData.getState()) {
            companyInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);
        }
    }

    /**
     * Builds {"Data":{"CompanyId":id},"PageIndex":n,"PageSize":size}. For example, page 2 with
     * size 20 and id "5" gives {"Data":{"CompanyId":"5"},"PageIndex":2,"PageSize":20}. Returns
     * null only if Gson throws JsonIOException.
     */
    public final JsonObject buildPageJson(int pageIndex,int pageSize,String companyId) {

        JsonObject jsonObject1 = new JsonObject();
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("CompanyId",companyId);
            jsonObject1.add("Data", jsonObject);
            jsonObject1.addProperty("PageIndex",pageIndex);
            jsonObject1.addProperty("PageSize",pageSize);
            return jsonObject1;
        } catch (JsonIOException e) {

            e.printStackTrace();
        }
        return null;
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
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ViolateAdapter(this, R.layout.item_violate_list);
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        showLoading();
        // The page request and the company-list request go out together, each with its own body.
        presenter.loadViolateList(buildPageJson(pageIndex,pageSize,companyId));
        presenter.loadCompanyList(new JsonObject());
    }

    @Override
    public void initListener() {

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyInfo==null){
                    ToastUtils3.showToast("暂无企业");
                    return;
                }
                showPicker(R.id.ll_search, companyInfo.getData(),"ll_search");
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLoading();
                // Restarting at page 1 makes the reply replace the list rather than append to it,
                // which applies the newly picked company.
                pageIndex=1;
                presenter.loadViolateList(buildPageJson(pageIndex,pageSize,companyId));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageIndex=1;
                presenter.loadViolateList(buildPageJson(pageIndex,pageSize,companyId));
                // The refresh spinner closes right after the request is sent, and the new rows
                // arrive later.
                CompanyViolateActivity.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Requests pageIndex only while it is within the last known page count. Past that
                // point the footer is set to no more data and nothing is sent.
                if (totalPages>=pageIndex){
                    presenter.loadViolateList(buildPageJson(pageIndex,pageSize,companyId));
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    public void bindViews() {
        super.bindViews();
        searchLayout = findViewById(R.id.ll_search);
        sureButton = findViewById(R.id.tv_sure);
        searchText = findViewById(R.id.tv_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    //选择对象
    public final void showPicker(int viewId, List ps, String tag) {
        // Builds a picker in list mode, with date mode off, over the given items. The callback's
        // third argument is the chosen item.
        PickerDialogFragment dialog = new PickerDialogFragment.Builder()
                .setDatePickerMode(false)
                .setCurved(false)
                .setProvinces(ps)
                .build();
        dialog.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String province, String province1, T time) {

                // Only a company bean picked for the search view is applied. It sets the label and
                // companyId, but no request is sent until the sure button is pressed.
                if (viewId == R.id.ll_search) {
                    if (time instanceof SelectCompanyBean.DataBean){
                        searchText.setText(((SelectCompanyBean.DataBean) time).getLabel());
                        companyId = ((SelectCompanyBean.DataBean) time).getId();
                    }

                }
            }
        });
        dialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_violate;
    }

    @Override
    public String getTitleText() {
        return "企业定金违约明细";
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
