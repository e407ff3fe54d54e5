/*
 * Shows a notice list in a vertical RecyclerView with dividers and opens the tapped notice in
 * WebActivity. setupComponent injects the presenter through Dagger. bindViews and initView prepare
 * the list, and initData creates the adapter and asks the presenter for the first page.
 * initListener uses the adapter that initData creates, so initData must run first. Results come
 * back through showListResult; showDeleteResult handles its data the same way, and the save and
 * update callbacks do nothing.
 */
package com.account.sell.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.ArticleListBean;
import com.account.sell.bean.BaseResultData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionPresenter2;
import unnamed.DaggerSellComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.NoticeListAdapter;
import unnamed.SellContract2;
import unnamed.SellViewModule;
import unnamed.ToastUtils3;

/**
 * 公告列表
 */
public class NoticeListActivity extends WEActivity<AuctionPresenter2> implements SellContract2.SellListView {

    public TextView titleView14;
    public RecyclerView recyclerView;
    public NoticeListAdapter noticeAdapter;

    @Override
    public void showLoading() {
        // The dialog comes from the base class and is shown only when it exists.
        Dialog progressDialog = this.loadingDialog;
        if(progressDialog != null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this requires loadingDialog to be non-null.
        if(loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Each message is logged and then shown as a toast.
        Logger3.log(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Logs the intent and hands it to ToastUtils3.startActivity.
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_notice_list;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects the
        // presenter that initData calls.
        DaggerSellComponent.builder().appComponent(appComponent).sellViewModule(new SellViewModule(this)).build().inject(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleView14 = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.refreshView);
    }

    @Override
    public void initView() {
        titleView14.setText("公告列表");

        // The list's size does not depend on its items, so RecyclerView can skip a full relayout
        // when items change.
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration drawableDecoration = new DividerItemDecoration(NoticeListActivity.this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's 1-pixel-high drawable.
        drawableDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
        recyclerView.addItemDecoration(drawableDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(NoticeListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener() {
        // Passes the tapped item's id (as a string), title, create time and content to WebActivity
        // as extras.
        noticeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean.DataBean.ListBean article = (ArticleListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(NoticeListActivity.this, WebActivity.class);
                intent.putExtra("ID", String.valueOf(article.getId()));
                intent.putExtra("title", article.getTitle());
                intent.putExtra("createTime", article.getCreateTime());
                intent.putExtra("content", article.getContent());
                NoticeListActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        noticeAdapter = new NoticeListAdapter(R.layout.item_notice);
        recyclerView.setAdapter(noticeAdapter);

        Map<String,Object> map = new HashMap<>();
        // Requests only page 1 with up to 100 items; this screen does not load further pages.
        map.put("limit", 100);
        map.put("page", 1);
        presenter.requestMemberInfo(map);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "公告列表";
    }

    @Override
    public void showListResult(BaseResultData baseResultData) {
        // Only the success code is handled. The data is re-parsed as ArticleListBean, and a null
        // data or list shows a toast saying there are no notices instead of replacing the adapter
        // contents.
        if(ApiEndpoints.successCode == baseResultData.getCode()) {
            ArticleListBean articleListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ArticleListBean.class);
            if(articleListBean.getData() != null && articleListBean.getData().getList() != null){
                noticeAdapter.setNewData(articleListBean.getData().getList());
            } else {
                ToastUtils3.show("暂无公告");
            }
        }
    }

    @Override
    public void showSaveResult(BaseResultData baseResultData) {

    }

    @Override
    public void showUpdateResult(BaseResultData baseResultData) {

    }

    @Override
    public void showDeleteResult(BaseResultData baseResultData) {
        // Same handling as showListResult: on success, it either replaces the list or shows the
        // no-notices toast.
        if(ApiEndpoints.successCode == baseResultData.getCode()) {
            ArticleListBean articleListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ArticleListBean.class);
            if(articleListBean.getData() != null && articleListBean.getData().getList() != null){
                noticeAdapter.setNewData(articleListBean.getData().getList());
            } else {
                ToastUtils3.show("暂无公告");
            }
        }
    }
}
