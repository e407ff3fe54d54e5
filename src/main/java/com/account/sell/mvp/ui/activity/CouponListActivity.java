/*
 * Shows the user's coupons in a paged, pull-to-refresh list, with two tabs that set the coupon
 * type sent to the server ("1" for the first tab, "3" for the second). Every request goes through
 * buildParams with the current page, pageSize and couponType, and the presenter answers in
 * onCouponListResult, which either replaces or appends the list and advances page.
 * Pull-to-refresh, a tab click and a successful coupon use all reset page to 1 before loading,
 * while load-more reuses the current page. initListener registers a listener on couponAdapter, so
 * initData must have created the adapter first.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.CouponListBean;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.BasePresenter3;
import unnamed.BillingPresenter;
import unnamed.ConfigHolder;
import unnamed.CouponAdapter;
import unnamed.CouponListContract;
import unnamed.DaggerCouponListComponent;
import unnamed.DensityUtils;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ToastUtils3;

public class CouponListActivity extends WEActivity<BillingPresenter> implements CouponListContract.View {
    public ImageView backButton3;
    public SmartRefreshLayout refreshLayout;
    public MagicIndicator tabIndicator;
    public RecyclerView recyclerView;
    public CouponAdapter couponAdapter;
    /**
     * Next page to request, counted from 1; it only advances after a successful non-empty result,
     * so a failed or empty load asks for the same page again.
     */
    public int page = 1;
    /**
     * Sent as "limit", the number of coupons per page.
     */
    public int pageSize=20;
    /**
     * Value of the selected tab, sent as "type"; the default "1" matches tab 0, which initTabs
     * selects.
     */
    public String couponType="1";
    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_coupon_list;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerCouponListComponent.builder().appComponent(appComponent).config(new ConfigHolder(this)).build().inject(this);

    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.info(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.info(intent);
        ToastUtils3.startIntent(intent);
    }

    @Override
    public void initView() {
    }
    /**
     * Packs the three request fields into a map, e.g. (2, 20, "3") gives type=3, limit=20, page=2,
     * in HashMap order.
     */
    public final Map<String, Object> buildParams(int pageIndex,int pageCount,String couponType) {
        Map map = new HashMap<>();
        try {
            map.put("type", couponType);
            map.put("limit", pageCount);
            map.put("page", pageIndex);
            Logger2.log("DevTag", "String.valueOf(json)=" + map);
            return map;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds the two tabs and selects tab 0 through direct onPageSelected/onPageScrolled calls,
     * because tab selection is driven by hand here rather than by a pager.
     */
    public final void initTabs() {
        List<SelectContentBean> mDatas = new ArrayList<>();
        SelectContentBean selectContentBean = new SelectContentBean();
        selectContentBean.setLabel("通用券");
        selectContentBean.setValue("1");
        SelectContentBean selectContentBean2 = new SelectContentBean();
        selectContentBean2.setLabel("品类券");
        selectContentBean2.setValue("3");

        mDatas.add(selectContentBean);
        mDatas.add(selectContentBean2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(new TypeTabAdapter(this, mDatas));
        tabIndicator.setNavigator(commonNavigator);
        tabIndicator.onPageSelected(0);
        tabIndicator.onPageScrolled(0, 0, 0);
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
    public void initData() {
        initTabs();
        // Created here and only here; initListener and onCouponListResult both use this instance.
        couponAdapter=new CouponAdapter(R.layout.item_coupon_list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(couponAdapter);
        // First load: page 1 of type "1", matching the tab selected in initTabs.
        presenter.loadCoupons(buildParams(page, pageSize, couponType));
    }
    /**
     * Last successful response parsed into coupon form, replaced on each successful list result.
     */
    public CouponListBean couponList;
    @Override
    public void onCouponListResult(BaseResultData baseResultData) {
        // Any code other than the success code leaves the list and page as they are and only
        // closes the load-more footer.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Serializing the generic result and parsing it again as CouponListBean gives the data
            // field the coupon item type.
            String json = GsonUtils.getGson().toJson(baseResultData);
            couponList = GsonUtils.getGson().fromJson(json, CouponListBean.class);
            // An empty page on page 1 clears the list, since this type has no coupons. On any page
            // it marks no more data, so load-more stops.
            if (couponList.getData()==null || couponList.getData().size()<=0) {
                if (page==1){
                    couponAdapter.setNewData(null);
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                if (page==1) {
                    // Page 1 with data clears a no-more-data flag that an earlier empty result may
                    // have set, e.g. after switching back to a tab that had run out.
                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                    couponAdapter.setNewData(couponList.getData());
                }else{
                    couponAdapter.addData(couponList.getData());
                }
                // E.g. page is 1, the first load returns items, page becomes 2, and the next
                // load-more requests page 2.
                page++;
                refreshLayout.finishLoadMore();
            }
        } else {
            // A failed load keeps the list and page, so the next load-more retries the same page.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onUseCouponResult(BaseResultData baseResultData) {
        // The server's message is shown whether or not the use succeeded.
        ToastUtils3.showToast(baseResultData.getMessage());
        if (ApiEndpoints.successCode==baseResultData.getCode()) {
            // Reloading from page 1 makes the result replace the whole list, so the used coupon
            // shows its new state.
            page=1;
            presenter.loadCoupons(buildParams(page,pageSize,couponType));

        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout=(SmartRefreshLayout)this.findViewById(R.id.smartRefreshLayout);
        tabIndicator=this.findViewById(R.id.magic_indicator);
        recyclerView=this.findViewById(R.id.recyclerView);
        backButton3=this.findViewById(R.id.iv_cancel);
    }

    @Override
    public void initListener() {
        backButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // page is set to 1 so the result replaces the list; finishRefresh runs right away,
                // without waiting for the response.
                page=1;
                presenter.loadCoupons(buildParams(page,pageSize,couponType));
                refreshLayout.finishRefresh();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page already points past the last loaded page, so no increment is needed here.
                presenter.loadCoupons(buildParams(page,pageSize,couponType));
            }
        });
        couponAdapter.setOnCouponClickListener(new CouponAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(CouponListBean.DataBean dataBean) {
                // A coupon whose isIsUse is true opens BuyGameActivity; any other coupon is sent
                // as {"couponId": id} to useCoupon, whose reply arrives in onUseCouponResult.
                if (dataBean.isIsUse()){
                    ToastUtils3.startActivity(BuyGameActivity.class);
                }else {
                    JsonObject obj=new JsonObject();
                    obj.addProperty("couponId", dataBean.getId());
                    presenter.useCoupon(obj);
                }
            }
        });
    }

    /**
     * Supplies one coloured title per SelectContentBean. getIndicator returns null, so no
     * indicator view is drawn under the titles.
     */
    private class TypeTabAdapter extends CommonNavigatorAdapter {
        private CouponListActivity activity;
        private List items;

        public TypeTabAdapter(CouponListActivity activity, List items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The same context is passed twice; the second is kept for the dp-to-pixel conversion
            // in onSelected/onDeselected.
            TypeTabTitleView titleView = new TypeTabTitleView(context, context);
            titleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
            titleView.setSelectedColor(context.getColor(R.color.colorFF5050));
            titleView.setText(((SelectContentBean) items.get(index)).getLabel());
            titleView.setOnClickListener(new TypeTabClickListener(this, index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }

        private class TypeTabTitleView extends NewColorTransitionPagerTitleView {
            private Context displayContext = null;

            public TypeTabTitleView(Context context, Context displayContext) {
                super(context);
                this.displayContext = displayContext;
            }

            /**
             * The title grows to 18 when selected and returns to 16 when not. Padding is 16dp in
             * both cases, so only the text size changes its width.
             */
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                setTextSize(18f);
                int width = DensityUtils.dp2px(displayContext, 16d);
                setPadding(width, 0, width, 0);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                setTextSize(16f);
                int width = DensityUtils.dp2px(displayContext, 16d);
                setPadding(width, 0, width, 0);
            }
        }

        private class TypeTabClickListener implements View.OnClickListener {
            private TypeTabAdapter adapter;
            private int index;

            public TypeTabClickListener(TypeTabAdapter adapter, int index) {
                this.adapter = adapter;
                this.index = index;
            }

            @Override
            public void onClick(View v) {
                // Marks the tab as selected, then stores page 1 and the tab's value before
                // loading. Later refresh and load-more calls therefore use the new type, and the
                // result replaces the list.
                getMagicIndicator(adapter.activity).onPageSelected(index);
                getMagicIndicator(adapter.activity).onPageScrolled(index, 0, 0);
                adapter.activity.page=1;
                adapter.activity.couponType=((SelectContentBean)adapter.items.get(index)).getValue();
                ((BillingPresenter) getPresenter(adapter.activity)).loadCoupons(buildRequestParams(adapter.activity,adapter.activity.page,adapter.activity.pageSize,adapter.activity.couponType));
            }
        }

    }
    /**
     * Static accessors that let the nested tab classes reach the activity's indicator, request
     * builder and presenter.
     */
    public static MagicIndicator getMagicIndicator(CouponListActivity activity) {
        return activity.tabIndicator;
    }

    public static Map buildRequestParams(CouponListActivity activity, int page, int pageSize, String type) {
        return activity.buildParams(page, pageSize, type);
    }

    /**
     * Typed as BasePresenter3, so callers cast to BillingPresenter to call loadCoupons.
     */
    public static BasePresenter3 getPresenter(CouponListActivity activity) {
        return activity.presenter;
    }public static BasePresenter3 getRefreshPresenter(CouponListActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter3 getLoadMorePresenter(CouponListActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter3 getCouponPresenter(CouponListActivity activity) {
        return activity.presenter;
    }
}
