/*
 * Shows the user's saved bank cards in a pull-to-refresh list and lets them delete a card, make
 * one the default, or add a new one. Views are bound in bindViews, and initData sets up the list
 * and requests the first load before initListener attaches the handlers to the adapter it created.
 * Every request goes through the injected presenter. The presenter answers through onRanksLoaded,
 * onDeleteResult and onDefaultResult, and each successful change reloads the whole list. The add
 * button opens AddRankActivity with request code 100, and a matching result also triggers a
 * reload.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.RanksListBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import unnamed.AccountCardAdapter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.RanksComponent;
import unnamed.RanksContract;
import unnamed.RanksModule;
import unnamed.RanksPresenter;
import unnamed.ToastUtils3;

public class RanksActivity extends WEActivity<RanksPresenter> implements RanksContract.View {

    //刷新控件
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AccountCardAdapter adapter;

    public ImageView addButton;

    @Override
    public void finishActivity() {
        finish();
    }
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // Only pull-down refresh is used, because each request fetches the whole list with an
        // empty JsonObject.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AccountCardAdapter(this, R.layout.item_rank_list);
        // The inflated empty view is what the adapter shows when setNewData receives an empty
        // list.
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The spinner is shown before the first request is sent; it is skipped if loadingDialog is
        // null.
        showLoading();

        presenter.getRanksList(new JsonObject());
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getRanksList(new JsonObject());
                // The refresh indicator is stopped as soon as the request is issued, without
                // waiting for onRanksLoaded.
                RanksActivity.this.refreshLayout.finishRefresh();
            }
        });
        // Delete and set-default follow the same steps: ask for confirmation, then send the card
        // id wrapped by wrapData to the presenter.
        adapter.setOnCardActionListener(new AccountCardAdapter.OnCardActionListener() {

            @Override
            public void onDelete(RanksListBean.DataBean accountInfo) {
                CommonDialog dialog = new CommonDialog(RanksActivity.this);
                dialog.show();
                dialog.setContentTextStyle("您是否确认将此卡删除？",
                        getResources().getColor(R.color.color151A1F), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        // The result arrives in onDeleteResult, which reloads the list on success.
                        presenter.deleteRank(wrapData(accountInfo.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onSetDefault(RanksListBean.DataBean accountInfo) {
                CommonDialog dialog = new CommonDialog(RanksActivity.this);
                dialog.show();
                dialog.setContentTextStyle("您是否确认将此卡设为默认？",
                        getResources().getColor(R.color.color151A1F), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        // The result arrives in onDefaultResult, which reloads the list on
                        // success.
                        presenter.setDefaultRank(wrapData(accountInfo.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转添加页面
                Intent intent = new Intent(RanksActivity.this, AddRankActivity.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
            }
        });

    }
    /**
     * 包装数据为 JsonObject
     */
    public final JsonObject wrapData(String id) {
        // Builds {"Data": id}, which is the body shape the presenter's delete and set-default
        // calls receive. It returns null if addProperty throws JsonIOException.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }


    @Override
    public void handleIntent(Intent intent) {
        // The intent is logged and then passed to ToastUtils3.startActivity.
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ranks;
    }

    @Override
    public String getTitleText() {
        return "我的银行卡";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        addButton = findViewById(R.id.iv_add);
    }
    @Override
    public void showLoading() {
        if (null != loadingDialog){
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
    public void showMessage(String message) {
        Logger3.i(message);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A reload happens only when both the request code and the result code are 100; any other
        // result, including cancel, leaves the list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理银行卡列表返回结果


        if (requestCode == 100 && resultCode == 100) {
            // 添加成功，刷新列表
            presenter.getRanksList(new JsonObject());
        }
    }
    @Override
    public void onDefaultResult(BaseResultData baseResultData) {
        // The server message is shown whatever the outcome, and only the success state reloads the
        // list.
        ToastUtils3.showToast(baseResultData.getMessage());

        if (ApiEndpoints.successCode == baseResultData.getState()) {
            presenter.getRanksList(new JsonObject());
        }
    }

    @Override
    public void onDeleteResult(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());

        if (ApiEndpoints.successCode == baseResultData.getState()) {
            presenter.getRanksList(new JsonObject());
        }
    }

    @Override
    public void onRanksLoaded(BaseResultData baseResultData) {
        // A state equal to either successCode or retryCount is treated as data. The generic result
        // is serialized back to JSON and parsed as RanksListBean so that its data field becomes
        // typed card entries for the adapter.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()){
            RanksListBean ranksListBean= GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), RanksListBean.class);
            adapter.setNewData(ranksListBean.getData());
        }else {
            ToastUtils3.showToast(baseResultData.getMessage());
        }

    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection component from the app-wide component plus a RanksModule bound to
        // this view, then injects this activity.
        RanksComponent
                .builder()
                .appComponent(appComponent)
                .ranksModule(new RanksModule(this))
                .build()
                .inject(this);
    }
}
