/*
 * Shows a fixed three-item menu for the deposit section and opens a different screen for each
 * item. initData builds the entries locally, with no request, and setupComponent injects nothing;
 * it then hands them to AssetsListAdapter. initListener maps the clicked position to the target
 * activity, so the order of entries in initData must match the switch cases.
 */
package com.account.sell.mine.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.PagingNewsBean;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent2;
import unnamed.AssetsListAdapter;
import unnamed.ToastUtils3;

public class MyDepositActivity extends WEActivity {
    public RecyclerView recyclerView;
    public AssetsListAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void setupComponent(AppComponent2 appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_news_list;
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AssetsListAdapter(this, R.layout.item_assets_list);
        recyclerView.setAdapter(adapter);
        // PagingNewsBean is used only as a holder here; its list goes straight to the adapter.
        PagingNewsBean pagingNewsBean = new PagingNewsBean();
        List<PagingNewsBean.DataBean> dataBeans = new ArrayList<>();
        PagingNewsBean.DataBean dataBean = new PagingNewsBean.DataBean();
        dataBean.setTitle("客存查询");
        // Each entry carries a type from 1 to 3, but the click handler ignores it and dispatches
        // by position.
        dataBean.setType(1);
        dataBeans.add(dataBean);
        PagingNewsBean.DataBean dataBean2 = new PagingNewsBean.DataBean();
        dataBean2.setTitle("提货订单");
        dataBean2.setType(2);
        dataBeans.add(dataBean2);

        PagingNewsBean.DataBean dataBean3 = new PagingNewsBean.DataBean();
        dataBean3.setTitle("提货单");
        dataBean3.setType(3);
        dataBeans.add(dataBean3);
        pagingNewsBean.setData(dataBeans);
        adapter.setNewData(pagingNewsBean.getData());
    }

    @Override
    public String getTitleText() {
        return "我的客存";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Relies on the adapter created in initData. Positions 0, 1 and 2 open
        // SearDepositActivity, MyBillOrderActivity and MyBillsActivity, and any other position
        // does nothing.
        adapter.setOnAssetClickListener(new AssetsListAdapter.OnAssetClickListener() {
            @Override
            public void onAssetClick(PagingNewsBean.DataBean dataBean, int position) {
                switch (position) {
                    case 0:
                        ToastUtils3.startActivity(SearDepositActivity.class);
                        break;
                    case 1:
                        ToastUtils3.startActivity(MyBillOrderActivity.class);
                        break;
                    case 2:
                        ToastUtils3.startActivity(MyBillsActivity.class);
                        break;
                }
            }
        });
    }
}
