/*
 * Shows the user's orders as six list fragments in a ViewPager that is tied to a JDTabLayout,
 * opening on the index read from the launching intent. initData builds the fragments and the
 * adapter, and initListener keeps tab selection and page position in step. Both write the static
 * currentStatus, so it tracks the visible page. While started, the activity is registered on the
 * default EventBus, and each OrderEvent reloads only the lists its action affects. Most presenter
 * view callbacks are empty.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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

import unnamed.ActivityComponent;
import unnamed.AppComponent2;
import unnamed.Logger3;
import unnamed.OnTabSelectListener;
import unnamed.OrderActivityModule;
import unnamed.OrderEvent;
import unnamed.OrderListFragment;
import unnamed.SellContract3;
import unnamed.SellPresenter8;
import unnamed.ToastUtils3;
import unnamed.ViewPagerFragmentAdapter;

/**
 * 订单主页面
 *
 */
public class OrderActivity extends WEActivity<SellPresenter8> implements SellContract3.PersonalView {
	/**
	 * Static, so every instance shares it; holds the selected tab/page index, set from the intent
	 * and updated on each tab or page selection.
	 */
	public static int currentStatus;

	public ImageView closeButton;// 关闭按钮
	public JDTabLayout tabLayout;// Tab
	public ViewPager viewPager;
	public ViewPagerFragmentAdapter pagerAdapter;
	public ArrayList<Fragment> fragments;
	/**
	 * Tab labels in page order; each index must match the fragment added at the same position in
	 * fragments.
	 */
	public String[] tabTitles = {"\u5168\u90e8", "\u5f85\u652f\u4ed8", "\u5f85\u53d1\u8d27",
			"\u5f85\u6536\u8d27", "\u5f85\u8bc4\u4ef7", "\u552e\u540e"};// 标签

	public OrderListFragment allOrdersFragment;// 全部
	public OrderListFragment unpaidFragment;// 待支付
	public OrderListFragment unshippedFragment;// 待发货
	public OrderListFragment receivingFragment;// 待收货
	public OrderListFragment toReviewFragment;// 待评价
	public OrderListFragment afterSaleFragment;// 售后

	/**
	 * 初始化
	 */
	@Override
	public void initView() {
	}

	@Override
	public void bindViews() {
		super.bindViews();

		// 初始化控件
		closeButton = (ImageView) findViewById(R.id.iv_cancel);
		tabLayout = (JDTabLayout) findViewById(R.id.tabLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
	}

	/**
	 * 定义标题
	 */
	@Override
	public String getTitleText() {
		return "\u6211\u7684\u8ba2\u5355";
	}

	/**
	 * 数据
	 */
	@Override
	public void initData() {
		Intent intent = getIntent();
		// The extra key is "stutas", and a missing extra gives 0, the first page. For example, a
		// value of 2 makes unshippedFragment the only fragment with load-on-start true, and
		// selects tab 2 and page 2.
		currentStatus = intent.getIntExtra("stutas", 0);

		// 绑定数据

		fragments = new ArrayList<>();

		allOrdersFragment = OrderListFragment.newInstance();// 全部
		// Each fragment gets its own status string through onEvent. Only the fragment whose index
		// equals currentStatus loads on start.
		allOrdersFragment.onEvent("-10");
		allOrdersFragment.setLoadOnStart(currentStatus == 0);

		unpaidFragment = OrderListFragment.newInstance();// 待付款
		unpaidFragment.onEvent("0");
		unpaidFragment.setLoadOnStart(currentStatus == 1);

		unshippedFragment = OrderListFragment.newInstance();// 待发货
		unshippedFragment.onEvent("1");
		unshippedFragment.setLoadOnStart(currentStatus == 2);

		receivingFragment = OrderListFragment.newInstance();// 待收货
		receivingFragment.onEvent("2");
		receivingFragment.setLoadOnStart(currentStatus == 3);

		toReviewFragment = OrderListFragment.newInstance();// 待评论
		toReviewFragment.onEvent("3");
		toReviewFragment.setLoadOnStart(currentStatus == 4);

		afterSaleFragment = OrderListFragment.newInstance();// 售后
		afterSaleFragment.onEvent("-3");
		afterSaleFragment.setLoadOnStart(currentStatus == 5);

		// The add order fixes each page index, and it must match tabTitles and the indices
		// compared against currentStatus above.
		fragments.add(allOrdersFragment);
        fragments.add(unpaidFragment);
		fragments.add(unshippedFragment);
        fragments.add(receivingFragment);
        fragments.add(toReviewFragment);
        fragments.add(afterSaleFragment);


		pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), viewPager, fragments);
		viewPager.setAdapter(pagerAdapter);
		// A limit equal to the page count (six) keeps every page retained, so the fragments that
		// refreshByAction reloads stay alive off screen.
		viewPager.setOffscreenPageLimit(fragments.size());

		// 初始化标签
		tabLayout.setTitles(tabTitles).setCurrentTab(currentStatus).build();

		viewPager.setCurrentItem(currentStatus);
	}

	/**
	 * 布局
	 */
	@Override
	public int getLayoutId() {
		return R.layout.layout_my_order;
	}

	/**
	 * 事件
	 */
	@Override
	public void initListener() {
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Tab clicks drive the pager, and page changes below drive the tab, so either input keeps
		// the tab, the page and currentStatus in step.
		tabLayout.setTitles(tabTitles).setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelected(int position) {
				currentStatus = position;
				viewPager.setCurrentItem(position);
			}
		}).build();

		// Scroll callbacks are forwarded so the tab indicator follows swipes.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tabLayout.onPageSelected(position);
				currentStatus = position;
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				tabLayout.onPageScrollStateChanged(state);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		});
	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public void onLoadVisible() {

	}

	@Override
	public void handleIntent(Intent intent) {
		// The intent is logged and then passed to ToastUtils3.startActivity.
		Logger3.i(intent);
		ToastUtils3.startActivity(intent);
	}

	@Override
	public void setupComponent(AppComponent2 appComponent) {
		ActivityComponent.builder().appComponent(appComponent)
				.orderActivityModule(new OrderActivityModule(this)).build().inject(this);
	}

	@Override
	public void showResult(BaseResultData result) {
	}

	@Override
	public void showLoading2() {

	}

	@Override
	public void showMessage(String message) {
		Logger3.i(message);
	}

	@Override
	public void showAddresses(BaseResultData result) {

	}

	@Override
	public void showOrders(BaseResultData result) {
	}

	@Override
	public void showUpload(BaseResultData result) {
	}

	@Override
	public void showStatus(BaseResultData result) {
	}

	@Override
	public void showProfile(BaseResultData result) {

	}

	@Override
	public void showCart(BaseResultData result) {

	}

	@Override
	public void showDetail(BaseResultData result) {

	}

	@Override
	public void showBanner(BaseResultData result) {

	}

	@Override
	public void showCategory(BaseResultData result) {

	}

	public static boolean needRefresh;

	/**
	 * Delivered on the main thread, so refreshByAction and the fragment reloads run there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getOrderPage(OrderEvent event) {
		refreshByAction(event.getAction());
	}

	/** ------------------------------ 刷新数据 ----------------------------------- **/
	public void refreshByAction(String action) {
		switch (action) {
			case "refund"://退款
				allOrdersFragment.reloadList();
				receivingFragment.reloadList();
				toReviewFragment.reloadList();
				afterSaleFragment.reloadList();
				break;
			case "sureOrder"://确认收货
				allOrdersFragment.reloadList();
				receivingFragment.reloadList();
				toReviewFragment.reloadList();
				break;
			case "cancelOrder"://取消订单

				allOrdersFragment.reloadList();
				unpaidFragment.reloadList();
				unshippedFragment.reloadList();
				break;
			default:
				break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy stops events from reaching a destroyed activity.
		// The check makes this a no-op if the activity was never registered.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every start, but the check keeps it to a single subscription, because
		// onDestroy, not onStop, is the only place the subscription is removed.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}


}
