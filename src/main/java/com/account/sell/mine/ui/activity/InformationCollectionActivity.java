/*
 * Menu screen for collected information. Tapping either row opens InformationDetailActivity with a
 * "type" extra: 0 for personal details, 1 for location. The close icon finishes the screen.
 * bindViews finds the views that initListener wires, so it must run first. The presenter is
 * injected through the Dagger recovery component, but onResult ignores every result.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;

import common.WEActivity;

import unnamed.AppComponent2;
import unnamed.RecoveryContract;
import unnamed.RecoveryModule;
import unnamed.SellingOrderListPresenterImpl;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.DaggerRecoveryComponent;

/**
 * 信息收集
 */
public class InformationCollectionActivity extends WEActivity<SellingOrderListPresenterImpl> implements RecoveryContract.ContractView {

    public ImageView closeButton;
    public RelativeLayout personalLayout;
    public RelativeLayout positionLayout;

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        // Builds the component with this activity as the view given to RecoveryModule, then
        // injects the presenter and other fields into it.
        DaggerRecoveryComponent.builder()
                .appComponent(appComponent2)
                .recoveryModule(new RecoveryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResult(BaseResultData pBaseProtocol) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.checkNotNull(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public int getLayoutId() {
        // The same layout is used by InformationDetailActivity, which hides these two menu rows
        // and shows the detail sections instead.
        return R.layout.layout_information;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeButton = findViewById(R.id.iv_cancel);
        personalLayout = findViewById(R.id.rl_personal);
        positionLayout = findViewById(R.id.rl_position);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        personalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(InformationCollectionActivity.this,InformationDetailActivity.class);
                // Type 0 selects the personal-information sections in
                // InformationDetailActivity.initData.
                intent.putExtra("type",0);
                startActivity(intent);

            }
        });
        positionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(InformationCollectionActivity.this,InformationDetailActivity.class);
                // Type 1 selects the location section there.
                intent.putExtra("type",1);
                startActivity(intent);

            }
        });

    }

    @Override
    public void finishActivity() {
        finish();
    }

}
