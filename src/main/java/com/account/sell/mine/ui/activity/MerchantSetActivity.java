/*
 * Shows the merchant's margin amount and a list of services they can set up. initData attaches the
 * list adapter and asks the presenter for shop info and the service list. The presenter answers
 * through showShopInfo and showServiceList, which re-parse the generic result into typed beans
 * before filling the views. While the screen is registered on the default EventBus, a
 * PayResultEvent of type 1 triggers a fresh shop-info request. Tapping a service opens
 * MerchantSetDetailActivity with that service's id and name, and the detail text opens
 * MyMerchantListActivity.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.mine.bean.MerServiceListBean;

import common.WEActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Adapter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.ComponentBuilder;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MerServiceListAdapter;
import unnamed.PayResultEvent;
import unnamed.ProviderModule;
import unnamed.SellController;
import unnamed.ToastUtils3;

/*
 * 描述：商家设置页面
 */
public class MerchantSetActivity extends WEActivity<SellController> implements Adapter.CacheService {
    /**
     * View references are filled by bindViews. serviceAdapter is created in initData, and
     * initListener attaches its click listener, so initListener relies on initData having already
     * run.
     */
    public ImageView closeIcon;
    public TextView moneyText;
    public TextView detailText;
    public MerServiceListAdapter serviceAdapter;
    public RecyclerView recyclerView;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection graph with a ProviderModule bound to this activity and injects into
        // it through injectMerchantSet.
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .providerModule(new ProviderModule(this))
                .build()
                .injectMerchantSet(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a toast.
        Logger3.checkNotNull(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        // Starting the activity is delegated to ToastUtils3 after a null check.
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The dialog may be null, so it is shown only when it exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showServiceList(BaseResultData baseResultData) {
        // Only a result whose code equals ApiEndpoints.successCode updates the list; any other
        // code is ignored without feedback.
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Serializes the whole generic result back to JSON and parses it as MerServiceListBean
            // to get a typed data list.
            MerServiceListBean merServiceListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MerServiceListBean.class);
            if (null != merServiceListBean.getData()) {
                // Replaces the adapter's items. When the data is null, the previously shown items
                // stay on screen.
                serviceAdapter.setNewData(merServiceListBean.getData());
            }
        }
    }

    /**
     * Delivered on the main thread, so the presenter call and any later view updates start from
     * the UI thread. Events of any type other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshMargin(PayResultEvent refreshEvent) {
        if (refreshEvent.getType() == 1) {
            presenter.getShopInfo();
        }
    }

    @Override
    public void showShopInfo(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            ShopInfoBean shopInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ShopInfoBean.class);
            if (null != shopInfoBean.getData()) {
                // The margin amount is shown exactly as the bean returns it.
                moneyText.setText(shopInfoBean.getData().getMarginAmount());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only if registered, and does so before the base class tears down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start but is removed only in onDestroy. Because of that,
        // events still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initData() {
        // The adapter must exist before it is attached below and before the requests whose
        // callbacks fill it.
        serviceAdapter = new MerServiceListAdapter(R.layout.item_mer_service_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MerchantSetActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(serviceAdapter);
        // Both requests go out together; their replies come back separately through showShopInfo
        // and showServiceList.
        presenter.getShopInfo();
        presenter.getServiceList();
    }

    @Override
    public void initListener() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils3.startActivityByClass(MyMerchantListActivity.class);
            }
        });

        serviceAdapter.setOnServiceClickListener(new MerServiceListAdapter.OnServiceClickListener() {
            @Override
            public void onServiceClick(MerServiceListBean.DataBean dataBean) {
                Intent intent = new Intent(MerchantSetActivity.this, MerchantSetDetailActivity.class);
                // These extra keys must match the ones MerchantSetDetailActivity reads in its
                // initData. String.valueOf turns the id into a string for that lookup.
                intent.putExtra("serviceId", String.valueOf(dataBean.getId()));
                intent.putExtra("serviceName", String.valueOf(dataBean.getServiceName()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void showServiceDetail(BaseResultData baseResultData) {

    }

    @Override
    public void showCheckStatus(BaseResultData baseResultData) {

    }

    @Override
    public void showPreBuy(BaseResultData baseResultData) {

    }

    @Override
    public void onCommitLoaded(BaseResultData baseResultData) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_merchant_set_list;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The IDs must exist in layout_merchant_set_list, which getLayoutId supplies.
        closeIcon = (ImageView) findViewById(R.id.iv_cancel);
        moneyText = (TextView) findViewById(R.id.tv_money);
        detailText = (TextView) findViewById(R.id.tv_detail);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only while it is showing, so repeated calls do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }
}
