/*
 * Shows the coupons that can be used on a pre-order and returns the user's pick to the screen that
 * opened it. initData reads the pre-order number and any current coupon id from the intent, sets
 * up the list and asks the presenter for coupons. onCouponsLoaded marks the coupon matching the
 * current id and fills the adapter. Tapping an item sets result code 101 with couponId and
 * couponMoney extras and finishes. bindViews must run before initData, and initData before
 * initListener, because each uses fields the previous one sets.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.CouponListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AvailableCouponContract;
import unnamed.AvailableCouponModule;
import unnamed.AvailableCouponPresenter;
import unnamed.CouponAdapter;
import unnamed.DaggerAvailableCouponComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ToastUtils3;

public class AvailableCouponActivity extends WEActivity<AvailableCouponPresenter> implements AvailableCouponContract.View {
    public ImageView cancelIcon;
    public RecyclerView recyclerView;
    public CouponAdapter adapter;
    /**
     * Id of the coupon the caller had already chosen, read from the "couponId" extra; 0 when the
     * extra is absent.
     */
    public int selectedCouponId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_avail_coupon;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerAvailableCouponComponent.builder().appComponent(appComponent).availableCouponModule(new AvailableCouponModule(this)).build().inject(this);
    }

    @Override
    public void initView() { }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.log(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.launchIntent(intent);
    }

    @Override
    public void onCouponsLoaded(BaseResultData result) {
        // A response without the success code leaves the list empty and shows nothing.
        if (ApiEndpoints.successCode == result.getCode()) {
            // The generic result is written back to JSON and parsed as CouponListBean, which gives
            // typed coupon items from the untyped data field.
            CouponListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), CouponListBean.class);
            if (bean.getData() != null) {
                // Marks the earlier choice so it shows as selected; e.g. with selectedCouponId 12,
                // only the item whose id is 12 gets setSelect(true).
                for (CouponListBean.DataBean item : bean.getData()) {
                    if (selectedCouponId == item.getId()) {
                        item.setSelect(true);
                    }
                }
                adapter.setNewData(bean.getData());
            }
        }
    }

    @Override
    public void showLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initData() {
        String preOrderNo = getIntent().getStringExtra("preOrderNo");
        selectedCouponId = getIntent().getIntExtra("couponId", 0);
        // The adapter is created here because initListener attaches its item click listener to it.
        adapter = new CouponAdapter(R.layout.item_available_coupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter.fetchCoupons(preOrderNo);
    }

    @Override
    public void initListener() {
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponAdapter couponAdapter = (CouponAdapter) adapter;
                // Tapping the coupon that is already selected clears the choice: the caller gets
                // couponId 0 and couponMoney "0" under result code 101.
                if (couponAdapter.getItem(position).isSelect()) {
                    couponAdapter.getItem(position).setSelect(false);
                    couponAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("couponId", 0);
                    intent.putExtra("couponMoney", "0");
                    setResult(101, intent);
                    finish();
                } else {
                    // Tapping any other coupon returns that coupon's id and money under the same
                    // result code 101, and the screen closes right away.
                    couponAdapter.getItem(position).setSelect(true);
                    couponAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("couponId", couponAdapter.getItem(position).getId());
                    intent.putExtra("couponMoney", couponAdapter.getItem(position).getMoney());
                    setResult(101, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Views are looked up after super.bindViews so that initData and initListener can use
        // recyclerView and cancelIcon.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cancelIcon = (ImageView) findViewById(R.id.iv_cancel);
    }
}
