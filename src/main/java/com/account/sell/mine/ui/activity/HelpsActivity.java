/*
 * Shows a fixed menu of four message categories: system notices, announcements, news and order
 * notices. The menu is built locally in initData, with no network request. Tapping a category
 * opens HelpsListActivity and passes the category title and its numeric type as extras. The list
 * screen then fetches messages of that type.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.PagingNewsBean;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent2;
import unnamed.HelpsAdapter;
import unnamed.HelpsComponent;
import unnamed.Logger3;
import unnamed.OrderDetailPresenter;
import unnamed.RegisterContract;
import unnamed.ToastUtils3;
import unnamed.ValueModule;

/**
 * 消息列表
 */
public class HelpsActivity extends WEActivity<OrderDetailPresenter> implements RegisterContract.RegisterView {

    /**
     * Found under R.id.recyclerview in bindViews and filled with the fixed menu in initData.
     */
    public RecyclerView recyclerView;
    public HelpsAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        HelpsComponent.
                builder()
                .appComponent(appComponent)
                .valueModule(new ValueModule(this))
                .build()
                .injectHelps(this);

    }

    @Override
    public String getTitleText() {
        // Title shown for this screen.
        return "消息中心";
    }

    @Override
    public void initView() {
    }

    @Override
    public void showRegisterResult(BaseResultData t) {

    }

    @Override
    public void showMessage(String msg) {
        // Messages are only logged here, not shown as a toast.
        Logger3.info(msg);
    }

    @Override
    public void handleIntent(Intent intent) {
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
        return R.layout.layout_helps_list;
    }

    @Override
    public void initData() {
        // Builds the menu locally, so nothing depends on the presenter. The order added here is
        // the order shown.
        layoutManager = new LinearLayoutManager(HelpsActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HelpsAdapter(this, R.layout.item_assets_list);
        recyclerView.setAdapter(adapter);
        // The wrapper bean only carries the list into setNewData and is not kept afterwards.
        PagingNewsBean pagingBannerBean = new PagingNewsBean();
        List<PagingNewsBean.DataBean> dataBeans = new ArrayList<>();
        PagingNewsBean.DataBean dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("系统通知");
        // Types run 0 to 3 in the order added; the clicked type is forwarded to the list screen as
        // text.
        dataBean.setType(0);
        dataBeans.add(dataBean);
        dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("公告");
        dataBean.setType(1);
        dataBeans.add(dataBean);
        dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("新闻");
        dataBean.setType(2);
        dataBeans.add(dataBean);
        dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("订单通知");
        dataBean.setType(3);
        dataBeans.add(dataBean);
        pagingBannerBean.setData(dataBeans);
        adapter.setNewData(pagingBannerBean.getData());
    }

    @Override
    public void initListener() {
        // Requires initData to have created adapter before this listener is attached.
        adapter.setOnItemClickListener(new HelpsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PagingNewsBean.DataBean data, int position) {
                try {
                    Intent intent = new Intent(HelpsActivity.this, HelpsListActivity.class);
                    intent.putExtra("title", data.getTitle());
                    // The type is sent as a String under "Type". For example, tapping "公告" sends
                    // "1", and HelpsListActivity reads it back with getStringExtra.
                    intent.putExtra("Type", String.valueOf(data.getType()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Only the recycler view is bound here; other views come from super.bindViews.
        recyclerView = findViewById(R.id.recyclerview);
    }
}
