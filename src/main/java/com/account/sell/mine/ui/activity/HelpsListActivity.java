/*
 * Shows the messages of one category chosen in HelpsActivity. initData reads the "title" and
 * "Type" extras, sets the title, and sends a single JSON request through presenter.loadOrder. The
 * body holds the type, page index 1 and page size 50. The reply arrives in showRegisterResult,
 * which parses it into NewsListBean and replaces the adapter contents when the list is non-empty.
 * Nothing in this class requests a second page.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.NewsListBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.GsonUtils;
import unnamed.HelpListAdapter;
import unnamed.HelpsComponent;
import unnamed.Logger3;
import unnamed.OrderDetailPresenter;
import unnamed.RegisterContract;
import unnamed.ToastUtils3;
import unnamed.ValueModule;

/**
 * 消息列表
 */
public class HelpsListActivity extends WEActivity<OrderDetailPresenter> implements RegisterContract.RegisterView {

    public RecyclerView recyclerView;
    public HelpListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Stays at 1, since no code here changes it, so only the first page is ever requested.
     */
    public int pageIndex = 1;     //当前页面
    /**
     * Up to 50 messages are asked for in that single request.
     */
    public int pageSize = 50;  //每页显示的条数

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        HelpsComponent.
                builder()
                .appComponent(appComponent)
                .valueModule(new ValueModule(this))
                .build()
                .injectHelpsList(this);

    }

    @Override
    public void initView() {
    }

    @Override
    public void showRegisterResult(BaseResultData t) {
        // Success is checked against getState() here, not getCode() as in the other list screens.
        if (ApiEndpoints.successCode == t.getState()) {
            NewsListBean dataBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(t), NewsListBean.class);
            // A null or empty list leaves whatever the adapter already holds, so an empty reply
            // does not clear the screen.
            if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                adapter.setNewData(dataBean.getData());
            }
        }
    }

    /**
     * Produces {"Data":{"MessageType":type},"PageIndex":pageIndex,"PageSize":pageSize}. A null
     * type is stored as JSON null by Gson's addProperty.
     */
    public final JsonObject buildRequestBody(int pageIndex, int pageSize,String type) {
        JsonObject obj = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("MessageType", type);
            obj.add("Data", data);
            obj.addProperty("PageIndex", pageIndex);
            obj.addProperty("PageSize", pageSize);
            return obj;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showMessage(String msg) {
        // Messages are only logged, not shown to the user.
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
        // Both extras come from HelpsActivity, where "Type" is already a String; either may be
        // null if the screen is started without them.
        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("Type");
        // titleView comes from the base activity, and its title is set from the extra before the
        // list is built.
        titleView.setText(title);
        layoutManager = new LinearLayoutManager(HelpsListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HelpListAdapter(this, R.layout.item_help_list);
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the request, so showRegisterResult always has an adapter
        // to fill.
        presenter.loadOrder(buildRequestBody(pageIndex, pageSize,type));
    }

    @Override
    public void initListener() {
        // Needs the adapter from initData; row taps currently do nothing.
        adapter.setOnItemClickListener(new HelpListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsListBean.DataBean data, int position) {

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
        // Same view id as in HelpsActivity, because both use layout_helps_list.
        recyclerView = findViewById(R.id.recyclerview);
    }
}
