/*
 * Lists the articles of one help category and opens the one the user taps. initData reads the
 * title and the "Type" extra, sets the title, and requests one page through the presenter.
 * showPagingList puts the returned items in the adapter. Tapping an item requests its detail by
 * id, and showDetail opens WebviewActivity with the content and title it returns.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ManulDetailBean;
import com.account.sell.mvp.ui.activity.WebviewActivity;
import com.account.sell.sellaccount.bean.PagingNewsBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.AppComponent2;
import unnamed.NewsContract;
import unnamed.NewsAdapter;
import unnamed.GsonUtils;
import unnamed.ApiEndpoints;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.NewsModule;
import unnamed.NewsListComponent;
import unnamed.NewsPresenter;

public class NewsListActivity extends WEActivity<NewsPresenter> implements NewsContract.View {


    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public NewsAdapter adapter;
    /**
     * Only the first page of up to 50 items is requested. Neither value is changed anywhere in
     * this class.
     */
    public int pageIndex=1;
    public int pageSize=50;

    @Override
    public void setupComponent(AppComponent2 applicationComponent) {

        NewsListComponent.builder()
                .appComponent(applicationComponent)
                .module(new NewsModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void initView() {

    }

    /**
     * Builds {"Data": newsId}, the body of the detail request. With Gson, a null id is stored as
     * JSON null.
     */
    public final JsonObject buildDataJson(String newsId) {
        JsonObject j = new JsonObject();

        try {
            j.addProperty("Data", newsId);
            return j;
        } catch (JsonIOException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the paging body. For example, (1, 50, "3") gives
     * {"Data":{"Type":"3"},"PageIndex":1,"PageSize":50}. The type goes inside the nested Data
     * object, not at the top level.
     */
    public final JsonObject buildPagingJson(int index , int pageSize , String type) {
        JsonObject j = new JsonObject();
        JsonObject jd = new JsonObject();
        try {
            jd.addProperty("Type", type);
            j.add("Data", jd);
            j.addProperty("PageIndex", index);
            j.addProperty("PageSize", pageSize);
            return j;
        } catch (JsonIOException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.info(intent);
        ToastUtils3.showIntentToast(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void initData() {
        String title =getIntent().getStringExtra("title");
        // The type comes as a string from NewsActivity. It is null if the extra is missing, and is
        // then sent as JSON null.
        String Type =getIntent().getStringExtra("Type");
        // Puts the received title into the title view from the base class, so the page matches the
        // entry that was tapped.
        titleView.setText(title);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(this, R.layout.item_assets_list);
        recyclerView.setAdapter(adapter);
        // The adapter must be attached before this request, because showPagingList writes straight
        // into it.
        presenter.loadData(buildPagingJson(pageIndex,pageSize,Type));
    }

    @Override
    public void bindViews() {
        super.bindViews();
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_news_list;
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

    }

    @Override
    public void showMessage(String message) {
        Logger3.info(message);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PagingNewsBean.DataBean data, int position) {
                // The loading dialog shown here stays up until hideLoading is called. showDetail
                // does not close it.
                showLoading();
                presenter.loadDetail(buildDataJson(data.getId()));
            }
        });
    }

    @Override
    public void finishActivity() {
        finish();

    }

    @Override
    public void showPagingList(BaseResultData result) {
        // Success is checked against the state field here, not the code field used by the wallet
        // screen.
        if (ApiEndpoints.successCode == result.getState()) {
            PagingNewsBean pagingBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(result), PagingNewsBean.class);
            // A missing or empty list leaves the adapter unchanged, so the screen stays blank on
            // the first load.
            if (pagingBean != null && pagingBean.getData() != null && pagingBean.getData().size() > 0) {
                adapter.setNewData(pagingBean.getData());
            }
        }
    }


    @Override
    public void showDetail(BaseResultData result) {
        if (ApiEndpoints.successCode == result.getState()) {
            // The generic result is converted to ManulDetailBean by serializing it and parsing it
            // again.
            ManulDetailBean manulDetailBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(result), ManulDetailBean.class);
            if (manulDetailBean != null && manulDetailBean.getData() != null) {
                Intent intent = new Intent(this, WebviewActivity.class);
                // The content is passed under the key "laodUrl", spelled as WebviewActivity is
                // given it, along with openType 3 and the title.
                intent.putExtra("laodUrl", manulDetailBean.getData().getContent());
                intent.putExtra("openType", 3);
                intent.putExtra("title", manulDetailBean.getData().getTitle());
                startActivity(intent);
            }
        } else
            ToastUtils3.showToast(result.getMessage());
    }
}
