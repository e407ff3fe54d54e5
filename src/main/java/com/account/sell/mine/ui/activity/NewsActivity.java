/*
 * Shows a fixed help-center menu without making any request. initData builds five entries locally
 * and passes them to the adapter. Tapping an entry opens NewsListActivity with the entry's title
 * and its type as a string extra. The paging and detail callbacks are left empty because this
 * screen sends no request.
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
import unnamed.NewsContract;
import unnamed.NewsAdapter;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.NewsModule;
import unnamed.NewsListComponent;
import unnamed.NewsPresenter;

public class NewsActivity extends WEActivity<NewsPresenter> implements NewsContract.View {


    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public NewsAdapter adapter;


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
        // The list is set up here rather than in initView, and the adapter created here is the one
        // initListener attaches the click handler to.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(this, R.layout.item_assets_list);
        recyclerView.setAdapter(adapter);

        //自定义数据
        PagingNewsBean pagingNewsBean = new PagingNewsBean();

        List<PagingNewsBean.DataBean> list = new ArrayList<>();

        PagingNewsBean.DataBean dataBean = new PagingNewsBean.DataBean();
        // Each entry has only a title and a type. The type values 1, 2, 3, 4 and 0 are passed on
        // unchanged to NewsListActivity, which sends them as the category in its paging request.
        dataBean.setTitle("隐私协议");
        dataBean.setType(1);
        list.add(dataBean);

        dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("用户手册");
        dataBean.setType(2);
        list.add(dataBean);

        dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("支付帮助");
        dataBean.setType(3);
        list.add(dataBean);

        dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("售后服务");
        dataBean.setType(4);
        list.add(dataBean);

        dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("关于我们");
        dataBean.setType(0);
        list.add(dataBean);

        // The list is wrapped in the bean and read back out, so the adapter receives the same five
        // entries in the order added.
        pagingNewsBean.setData(list);
        adapter.setNewData(pagingNewsBean.getData());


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
        // Messages are only logged on this screen, not shown as toasts.
        Logger3.info(message);
    }

    @Override
    public String getTitleText() {
        return "帮助中心";
    }

    @Override
    public void initListener() {
        // Uses the adapter built in initData, so this must run after initData or the adapter is
        // still null.
        adapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PagingNewsBean.DataBean data, int position) {
                try {
                     Intent intent = new Intent(NewsActivity.this, NewsListActivity.class);
                      intent.putExtra("title", data.getTitle());
                      // The type is converted to a string, for example 3 becomes "3", because
                      // NewsListActivity reads it with getStringExtra.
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

    /**
     * Both callbacks are empty, because this screen never asks the presenter to load anything.
     */
    @Override
    public void showPagingList(BaseResultData result) {

    }

    @Override
    public void showDetail(BaseResultData result) {

    }

}
