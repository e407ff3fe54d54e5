/*
 * Shows the seller's orders as six swipeable tabs, keeping a JDTabLayout and a ViewPager in step.
 * Each tab is a SellingOrderListFragment with its own filter value. initData builds the fragments
 * in the same order as the titles, so tab index, page index and list position all agree, and only
 * the fragment at the starting index loads on its own. The tab listener moves the pager and the
 * page listener moves the tab, and both write the shared static selectedIndex. While registered on
 * EventBus, the activity reloads some tabs when an OrderRefreshEvent of type "signProtocol"
 * arrives.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppComponent2;
import unnamed.DaggerBuilder;
import unnamed.Logger3;
import unnamed.OnTabSelectListener;
import unnamed.OrderListContract;
import unnamed.OrderListModule;
import unnamed.OrderListPresenter;
import unnamed.OrderRefreshEvent;
import unnamed.SellingOrderListFragment;
import unnamed.ToastUtils3;
import unnamed.ViewPagerFragmentAdapter;

public class SellingOrderActivity extends WEActivity<OrderListPresenter> implements OrderListContract.View2 {

    /**
     * Static, so every instance of this activity shares the value and it outlives the activity;
     * initData overwrites it from the intent, and tab or page selection updates it afterwards.
     */
    public static int selectedIndex = 0;
    public ImageView closeButton;
    public TextView titleText;
    public JDTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Must stay in the same order as the fragments list built in initData, because the tab at a
     * position and the page at that position are treated as the same tab.
     */
    public String[] titles = {"全部", "待支付", "待发货", "待收货", "已完成", "售后"};
    public ArrayList<Fragment> fragments;
    public ViewPagerFragmentAdapter pagerAdapter;

    /**
     * Kept as separate fields, besides the list, so that refreshOnSignProtocol can reload chosen
     * tabs directly.
     */
    public SellingOrderListFragment allTab, pendingPayTab, pendingShipTab, pendingReceiveTab, completedTab, afterSalesTab;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerBuilder.builder()
                .appComponent(appComponent)
                .module(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_order;
    }

    /**
     * Uses titleText, tabLayout and viewPager, so bindViews must already have run. The "stutas"
     * extra picks the opening tab and defaults to 0; for example, stutas=2 makes only
     * pendingShipTab auto-load and opens the third title.
     */
    @Override
    public void initData() {
        titleText.setText("我卖出的");
        Intent intent = getIntent();
        selectedIndex = intent.getIntExtra("stutas",0);
        fragments = new ArrayList<>();
        allTab = SellingOrderListFragment.newInstance();
        // onEvent gives each fragment its filter value before the fragment is attached; each value
        // stays paired with the title at the same position.
        allTab.onEvent("-10");
        allTab.setAutoLoad(selectedIndex == 0);

        pendingPayTab = SellingOrderListFragment.newInstance();
        pendingPayTab.onEvent("0");
        pendingPayTab.setAutoLoad(selectedIndex == 1);

        pendingShipTab = SellingOrderListFragment.newInstance();
        pendingShipTab.onEvent("1");
        pendingShipTab.setAutoLoad(selectedIndex == 2);

        pendingReceiveTab = SellingOrderListFragment.newInstance();
        pendingReceiveTab.onEvent("2");
        pendingReceiveTab.setAutoLoad(selectedIndex == 3);

        completedTab = SellingOrderListFragment.newInstance();
        completedTab.onEvent("4");
        completedTab.setAutoLoad(selectedIndex == 4);

        afterSalesTab = SellingOrderListFragment.newInstance();
        afterSalesTab.onEvent("-3");
        afterSalesTab.setAutoLoad(selectedIndex == 5);

        // 将Fragment添加到ArrayList中
        fragments.add(allTab);
        fragments.add(pendingPayTab);
        fragments.add(pendingShipTab);
        fragments.add(pendingReceiveTab);
        fragments.add(completedTab);
        fragments.add(afterSalesTab);

        // An offscreen limit equal to the page count keeps every created fragment alive, so the
        // held tab references stay usable for reloadData.
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), viewPager, fragments);
        // 设置ViewPager适配器
        viewPager.setAdapter(pagerAdapter);
        // 预加载所有Fragment
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setTitles(titles).setCurrentTab(selectedIndex).build();

        viewPager.setCurrentItem(selectedIndex);

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        // 解除订阅事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.launch(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A tab click moves the pager, and setCurrentItem then reports back through
        // onPageSelected, which writes selectedIndex again with the same index.
        tabLayout.setTitles(titles)
                .setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelected(int index) {
                        selectedIndex = index;
                        viewPager.setCurrentItem(index);
                    }
                }).build();
        // Every scroll callback is forwarded so the tab indicator follows a swipe in progress, not
        // only a finished page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                tabLayout.onPageSelected(i);
                selectedIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                tabLayout.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabLayout.onPageScrolled(i, v, i1);
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeButton = (ImageView) findViewById(R.id.iv_cancel);
        titleText = (TextView) findViewById(R.id.tv_name);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void onOrderListResult(BaseResultData baseResultData) {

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


    /**
     * Registration happens in onStart but removal only in onDestroy, so events still arrive while
     * the activity is stopped; the isRegistered check prevents a second register when onStart runs
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSellingOrderPage(OrderRefreshEvent event) {
        // 刷新列表
        refreshOnSignProtocol(event.getType());
    }


    /**
     * Only the "signProtocol" type does anything. It reloads the all, pending-ship,
     * pending-receive and completed tabs, and leaves the pending-pay and after-sales tabs
     * untouched.
     */
    public void refreshOnSignProtocol(String type) {
        switch (type) {
            case "signProtocol"://刷新列表
                allTab.reloadData();
                pendingShipTab.reloadData();
                pendingReceiveTab.reloadData();
                completedTab.reloadData();
                break;
        }
    }

}
