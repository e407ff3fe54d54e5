/*
 * Shows the user's coupons in a paged, pull-to-refresh list split into two status tabs. The fields
 * page, totalPage and couponType are shared paging state: refresh, load-more and TabClickListener
 * all reset or read them and then ask the presenter for a page through buildParams. handleResult
 * consumes the reply, replacing or appending list data and advancing page. couponAdapter is
 * created in initData, so initListener depends on initData having run before it.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.CouponListBean;
import com.account.sell.mine.bean.MyCouponsBean;
import com.account.sell.mvp.ui.activity.BuyGameActivity;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.google.gson.JsonIOException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BasePresenter3;
import unnamed.CouponAdapter;
import unnamed.DaggerMyCouponsComponent;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MyCouponsContract;
import unnamed.MyCouponsModule;
import unnamed.MyCouponsPresenter;
import unnamed.ToastUtils3;

public class MyCouponsActivity extends WEActivity<MyCouponsPresenter> implements MyCouponsContract.View {

    public SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1; handleResult increments it after each page it accepts.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Page count reported by the server; load-more stops once page exceeds it.
     */
    public int totalPage = 1;
    /**
     * Must match a tab value from initTabs; the default matches tab 0, which initTabs marks
     * selected.
     */
    public String couponType = "usable";
    public MagicIndicator indicator;
    public RecyclerView recyclerView;
    public ImageView cancelIcon;
    public CouponAdapter couponAdapter;
    public TextView titleView;
    public LinearLayout rootLayout;
    public MyCouponsBean couponBean;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerMyCouponsComponent.builder().appComponent(appComponent).myCouponsModule(new MyCouponsModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_coupon_list;
    }

    @Override
    public void handleResult(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getCode()) {
            // Serialises the generic result back to JSON and parses it as MyCouponsBean to get a
            // typed view of the same payload.
            couponBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), MyCouponsBean.class);
            // A page is accepted only while totalPage >= page. For example, with totalPage 3 the
            // reply for page 3 is shown and page becomes 4, after which onLoadMore stops
            // requesting.
            if (couponBean.getData() != null && totalPage >= page) {
                totalPage = couponBean.getData().getTotalPage();
                if (page == 1) {
                    // Page 1 means a fresh load (refresh or tab switch), so the no-more-data state
                    // from an earlier end is cleared and the list replaced rather than appended.
                    refreshLayout.setNoMoreData(false);
                    couponAdapter.setNewData(couponBean.getData().getList());
                } else {
                    couponAdapter.addData(couponBean.getData().getList());
                }
                page++;
                refreshLayout.finishLoadMore();
            } else {

                // When only one page is known, which always holds right after a refresh or tab
                // switch, a reply without data empties the list instead of leaving old rows.
                if (totalPage == 1) {
                    couponAdapter.setNewData(null);

                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }


    @Override
    public void initData() {
        initTabs();
        couponAdapter = new CouponAdapter(R.layout.item_coupon_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(couponAdapter);
        // Requests page 1 of the default "usable" coupons with 20 per page.
        presenter.requestCoupons(buildParams(page, pageSize, couponType));
    }

    @Override
    public void initView() {
        rootLayout.setBackgroundColor(getColor(R.color.white));
        titleView.setText("我的优惠券");
    }

    @Override
    public void initListener() {
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh restarts paging so handleResult treats the reply as page 1 and replaces
                // the list.
                page = 1;
                totalPage = 1;
                ((MyCouponsPresenter) presenter).requestCoupons(buildParams(page, pageSize, couponType));
                // The refresh spinner is closed as soon as the request is issued, not when the
                // reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Once page has moved past totalPage every page has been loaded, so no request is
                // made.
                if (totalPage < page) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    ((MyCouponsPresenter) presenter).requestCoupons(buildParams(page, pageSize, couponType));
                }
            }
        });
        couponAdapter.setOnCouponClickListener(new CouponAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(CouponListBean.DataBean listBean) {
                // Only coupons whose validity string is "usable" lead to BuyGameActivity; clicks
                // on other coupons do nothing.
                if ("usable".equals(listBean.getValidStr()))
                    ToastUtils3.startActivity(BuyGameActivity.class);
            }
        });
    }

    /**
     * Builds the request map with keys type, limit and page; e.g. page 2, size 20, type "usable"
     * gives {type=usable, limit=20, page=2}.
     */
    public final Map<String, Object> buildParams(int page, int pageSize, String couponType) {
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("type", couponType);
            params.put("limit", pageSize);
            params.put("page", page);
            Logger2.log("Zhaoyk", "String.valueOf(json)=" + params);
            return params;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        indicator = findViewById(R.id.magic_indicator);
        recyclerView = findViewById(R.id.recyclerView);
        cancelIcon = findViewById(R.id.iv_cancel);
        titleView = findViewById(R.id.tv_name);
        rootLayout = findViewById(R.id.ll_all);
    }


    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.log(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startIntent(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    public final void initTabs() {
        // Two tabs whose values are the couponType strings sent to the server; list order gives
        // each tab's index for TabClickListener.
        List<SelectContentBean> tabs = new ArrayList<>();
        SelectContentBean statusBean = new SelectContentBean();
        statusBean.setLabel("未使用");
        statusBean.setValue("usable");

        SelectContentBean statusBean2 = new SelectContentBean();
        statusBean2.setLabel("已使用/已过期");
        statusBean2.setValue("unusable");

        tabs.add(statusBean);
        tabs.add(statusBean2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(new CouponTabAdapter(this, tabs));
        indicator.setNavigator(commonNavigator);
        // Marks tab 0 selected and scrolled into place so the strip matches the default couponType
        // before any click.
        indicator.onPageSelected(0);
        indicator.onPageScrolled(0, 0, 0);
    }

    /**
     * These static accessors let TabClickListener reach the indicator, request builder and
     * presenter of the activity it serves.
     */
    public static MagicIndicator getIndicator(MyCouponsActivity activity) {
        return activity.indicator;
    }

    public static Map<String, Object> buildParamsFor(MyCouponsActivity activity, int page, int pageSize, String couponType) {
        return activity.buildParams(page, pageSize, couponType);
    }

    public static BasePresenter3 getPresenterForTabs(MyCouponsActivity activity) {
        return activity.presenter;
    }

}
