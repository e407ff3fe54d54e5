/*
 * Shows three order lists on swipeable pages under a JDTabLayout, each page an OrderListFragment2
 * set to one category string. The starting page comes from the "stutas" extra. The static
 * selectedTab is updated by both tab taps and page swipes, and forwarding the pager's scroll
 * events keeps the two widgets in step. Callers can reload chosen lists through refreshOrders. The
 * SellContract2.View2 result callbacks do nothing here.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AccountPresenter10;
import unnamed.AppComponent2;
import unnamed.BillOrderComponent;
import unnamed.BillOrderModule;
import unnamed.Logger3;
import unnamed.OnTabSelectListener;
import unnamed.OrderListFragment2;
import unnamed.SellContract2;
import unnamed.ToastUtils3;
import unnamed.ViewPagerFragmentAdapter;

public class MyBillOrderActivity extends WEActivity<AccountPresenter10> implements SellContract2.View2 {

    public JDTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The title order must match the order the fragments are added in initData, since both are
     * addressed by index 0 to 2.
     */
    public String[] tabTitles = new String[]{"全部", "我的提货订单", "被委托订单"};
    public ArrayList<Fragment> fragments;
    public ViewPagerFragmentAdapter pagerAdapter;

    /**
     * Static, so the value is shared by every instance of this screen. It holds the last tab
     * chosen by a tap, a swipe or the launch extra.
     */
    public static int selectedTab;

    /**
     * 全部订单Fragment
     **/
    public OrderListFragment2 allOrderFragment; // 全部
    /**
     * 提货订单Fragment
     **/
    public OrderListFragment2 clientFragment; // 提货订单
    /**
     * 被委托订单Fragment
     **/
    public OrderListFragment2 coverFragment;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        BillOrderComponent.builder().appComponent(appComponent).billOrderModule(new BillOrderModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_order;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 获取选中的标签角标
        selectedTab = getIntent().getIntExtra("stutas", 0);
        fragments = new ArrayList<>();
        // Each fragment gets its category via onEvent, and only the one at the starting index
        // refreshes on resume. For example, stutas 1 enables it for clientFragment alone.
        allOrderFragment = OrderListFragment2.newInstance();
        allOrderFragment.onEvent("AllOrder");
        allOrderFragment.setRefreshOnResume(selectedTab == 0);
        clientFragment = OrderListFragment2.newInstance();
        clientFragment.onEvent("AlreadyClient");
        clientFragment.setRefreshOnResume(selectedTab == 1);
        coverFragment = OrderListFragment2.newInstance();
        coverFragment.onEvent("CoverClient");
        coverFragment.setRefreshOnResume(selectedTab == 2);
        fragments.add(allOrderFragment);
        fragments.add(clientFragment);
        fragments.add(coverFragment);
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of three, every page stays attached, so refreshOrders can reach all
        // fragments even when they are off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The starting tab is set before build so the indicator matches the page chosen next.
        tabLayout.setTitles(tabTitles).setCurrentTab(selectedTab).build();
        // 显示对应条目
        viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public void initListener() {
        // Titles are set and built again, this time with the tap listener, which moves the pager
        // to the tapped index.
        tabLayout.setTitles(tabTitles).setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int i) {
                selectedTab = i;
                viewPager.setCurrentItem(i);
            }
        }).build();

        // Scroll state, offset and selection are forwarded so the tab indicator follows a swipe as
        // it happens.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
                tabLayout.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabLayout.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.onPageSelected(i);
                selectedTab = i;
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "提货订单";
    }

    /**
     * These SellContract2.View2 callbacks are intentionally empty on this screen.
     */
    @Override public void onBillListLoaded(BaseResultData baseResultDat) {
    }

    @Override public void onCompanySelected(BaseResultData baseResultDat) {
    }

    @Override public void onCreateBillResult(BaseResultData baseResultDat) {
    }

    @Override public void onUpdateBillResult(BaseResultData baseResultDat) {
    }

    @Override public void onCancelBillResult(BaseResultData baseResultDat) {
    }

    /**
     * 刷新订单列表
     *
     * @param type 需要刷新的订单类型
     */
    public void refreshOrders(String type) {
        // "createBill" reloads the all-orders and pickup lists, and "orderAppeal" reloads the
        // all-orders and entrusted lists. Any other value does nothing, and a null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "createBill": // 创建账单
                allOrderFragment.reloadFirstPage();
                clientFragment.reloadFirstPage();
                break;
            case "orderAppeal": // 订单申诉
                allOrderFragment.reloadFirstPage();
                coverFragment.reloadFirstPage();
                break;
        }
    }
}
