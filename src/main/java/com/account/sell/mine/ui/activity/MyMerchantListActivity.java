/*
 * Shows a vertical list of services and a text view filled with the value from getMarginAmount,
 * both updated from presenter callbacks. bindViews looks up the views, initData builds the adapter
 * and requests the service list and shop info, and initListener then attaches the click handlers.
 * initListener needs the adapter that initData creates. Results arrive through onServiceListLoaded
 * and onShopInfoLoaded, which re-read the generic response as a typed bean before touching any
 * view. Tapping a service row opens MerchantSetDetailActivity with that row's id and name.
 */
package com.account.sell.mine.ui.activity;

import android.app.Dialog;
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
import com.account.sell.mine.bean.MyMerServiceListBean;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MerServiceListAdapter;
import unnamed.MerchantListComponent;
import unnamed.MerchantListContract;
import unnamed.MerchantListModule;
import unnamed.MerchantListPresenter;
import unnamed.ToastUtils3;

/**
 * 商家列表activity
 */
public class MyMerchantListActivity extends WEActivity<MerchantListPresenter>
        implements MerchantListContract.View {

    public TextView moneyText;
    public TextView managerText;
    public TextView otherText;
    public RecyclerView recyclerView;
    /**
     * Null until initData runs; initListener and onServiceListLoaded both dereference it, so
     * initData must come first.
     */
    public MerServiceListAdapter adapter;
    public ImageView cancelIcon;


    @Override
    public void bindViews() {
        super.bindViews();
        cancelIcon = findViewById(R.id.iv_cancel);
        moneyText = findViewById(R.id.tv_money);
        managerText = findViewById(R.id.tv_manager);
        recyclerView = findViewById(R.id.recyclerView);
        otherText = findViewById(R.id.tv_other);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
         // Created here rather than in bindViews, and must exist before setAdapter below and
         // before initListener registers its item click handler.
         adapter = new MerServiceListAdapter(R.layout.item_mer_service_list);
        // LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Both requests are sent back to back with no ordering between them; each callback updates
        // only its own view, so they may complete in either order.
        presenter.getServiceList();
        presenter.getShopInfo();
    }

    @Override
    public void initListener() {
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        managerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils3.launchActivity(MyBusinessManagerActivity.class);
            }
        });

        otherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils3.launchActivity(MerchantSetActivity.class);
            }
        });

        // The adapter reports the clicked row's bean directly, so no position lookup is needed
        // here.
        adapter.setOnItemClickListener(new MerServiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyMerServiceListBean.DataBean bean) {

                Intent intent = new Intent(MyMerchantListActivity.this, MerchantSetDetailActivity.class);
                // Both extras are put as String values via String.valueOf, whatever types the
                // getters return; a null reference becomes the text "null".
                intent.putExtra("serviceId", String.valueOf(bean.getServiceId()));
                intent.putExtra("serviceName", String.valueOf(bean.getServiceName()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        MerchantListComponent.builder()
                .dependency(appComponent)
                .module(new MerchantListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.showToast(message);
    }


    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.launchIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_merchant;
    }

    @Override
    public void showLoading() {
        // Copies the field and shows the dialog only when one exists, so a missing dialog is
        // skipped rather than causing a crash.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onServiceListLoaded(BaseResultData data) {
        // Only a response whose code equals ApiEndpoints.successCode is used; any other code is
        // ignored without a message and leaves the list as it was.
        if (ApiEndpoints.successCode == data.getCode()) {
            // Serializes the generic result to JSON and parses it back as MyMerServiceListBean to
            // get typed rows; fields that do not match the bean stay null.
            MyMerServiceListBean listBean = GsonUtils.getGson().fromJson(
                    GsonUtils.getGson().toJson(data), MyMerServiceListBean.class);
            // A null data field keeps the current rows, while an empty list replaces them with
            // nothing.
            if (null != listBean.getData()) {
                adapter.setNewData(listBean.getData());
            }
        }
    }

    @Override
    public void onShopInfoLoaded(BaseResultData data) {
        // Same success check and JSON round trip as onServiceListLoaded, this time into
        // ShopInfoBean.
        if (ApiEndpoints.successCode == data.getCode()) {
            ShopInfoBean listBean = GsonUtils.getGson().fromJson(
                    GsonUtils.getGson().toJson(data), ShopInfoBean.class);
            if (null != listBean.getData()) {
                moneyText.setText(listBean.getData().getMarginAmount());
            }
        }
    }
}
