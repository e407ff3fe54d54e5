/*
 * Shows one category of collected information, chosen by the "type" extra, together with its
 * collection status. initData reuses the menu layout and hides its two rows. It then reveals the
 * sections for type 0 (personal info, phone, identity) or type 1 (location) and asks the presenter
 * to check the identity certificate information. The answer arrives in onResult, which can mark
 * authText as collected. bindViews must run before initData, since every view is found there.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.ApplyCertInfoBean;

import common.WEActivity;

import unnamed.AppComponent2;
import unnamed.RecoveryContract;
import unnamed.RecoveryModule;
import unnamed.GsonUtils;
import unnamed.SellingOrderListPresenterImpl;
import unnamed.ApiEndpoints;
import unnamed.Logger3;
import unnamed.ToastUtils3;
import unnamed.DaggerRecoveryComponent;

/**
 * 信息收集
 */
public class InformationDetailActivity extends WEActivity<SellingOrderListPresenterImpl> implements RecoveryContract.ContractView {

    public ImageView closeButton;
    public TextView nameText;
    public TextView tipText;
    public RelativeLayout personalLayout,positionLayout;
    public LinearLayout personInfoLayout,phoneLayout,authLayout;
    public TextView authText,collectionPositionText;
    /**
     * Expected to be 0 or 1 from the caller; any other value leaves every detail section hidden.
     */
    public int collectionType = 0;

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        DaggerRecoveryComponent.builder()
                .appComponent(appComponent2)
                .recoveryModule(new RecoveryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResult(BaseResultData pBaseProtocol) {
        // Only the success code is acted on; any other result leaves the status text as the layout
        // set it.
        if (ApiEndpoints.successCode == pBaseProtocol.getCode()){

            // Re-serialises the generic result to JSON and parses it as ApplyCertInfoBean to reach
            // its typed data field.
            ApplyCertInfoBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(pBaseProtocol), ApplyCertInfoBean.class);
            // Only a result of 1 changes the text to "collected"; any other value, or missing
            // data, leaves the text unchanged.
            if (bean.getData()!= null && bean.getData().getResult() == 1){
                authText.setText("收集情况:  已收集");
            }

        }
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
        return R.layout.layout_information;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeButton = findViewById(R.id.iv_cancel);
        nameText = findViewById(R.id.tv_name);
        tipText = findViewById(R.id.tv_tip);
        personalLayout = findViewById(R.id.rl_personal);
        positionLayout = findViewById(R.id.rl_position);
        personInfoLayout = findViewById(R.id.ll_person_info);
        phoneLayout = findViewById(R.id.ll_phone);
        authLayout = findViewById(R.id.ll_auth);
        authText = findViewById(R.id.tv_auth);
        collectionPositionText = findViewById(R.id.tv_collection_position);
    }

    @Override
    public void initData() {

        // These two rows belong to the menu screen that shares this layout, so they are hidden
        // before any section is shown.
        personalLayout.setVisibility(View.GONE);
        positionLayout.setVisibility(View.GONE);

        collectionType = getIntent().getIntExtra("type",0);

        // Any type other than 0 or 1 matches no case, so no section becomes visible, though the
        // certificate check below still runs.
        switch (collectionType){
            case 0:
                nameText.setText("个人基本信息");
                tipText.setText("数据收集为实时更新，部分数据可能延迟");

                personInfoLayout.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
                authLayout.setVisibility(View.VISIBLE);

                break;

            case 1:
                nameText.setText("个人位置信息");
                tipText.setText("数据收集为实时更新，部分数据可能延迟");
                collectionPositionText.setVisibility(View.VISIBLE);

                break;

        }

        // 检测账号收集身份证信息
        presenter.checkCertInfo();

    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void finishActivity() {
        finish();
    }
}
