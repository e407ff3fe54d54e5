/*
 * Runs a four-step signing flow in a ViewPager that cannot be swiped: ID card entry, contract
 * detail, authorization video, then a finish page. Each step fragment's next listener moves the
 * pager to the next page, highlights its tab in white, greys the earlier tabs and passes data
 * forward. Step 1 sends the name and ID number to step 2, and step 2 sends the name and contract
 * id to step 3. currentStep records the step on screen, and closing or pressing back asks for
 * confirmation on every step but the last. The intent's "status" value can open the finish page
 * directly, or load the contract detail so that its rejection reason is shown.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ContractDetailBean;
import com.account.sell.sellaccount.ui.adapter.CustomViewPager;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AccountSellContract;
import unnamed.AccountSellPresenter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.DaggerSignProtocolComponent;
import unnamed.GsonUtils;
import unnamed.IdCardFragment;
import unnamed.Logger3;
import unnamed.SignAuthVideoFragment;
import unnamed.SignFinishFragment;
import unnamed.SignProtocolDetailFragment;
import unnamed.SignProtocolModule;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;
import unnamed.ViewPagerFragmentAdapter;

public class SignProtocolActivity  extends WEActivity<AccountSellPresenter> implements AccountSellContract.View {
    public CustomViewPager viewPager;
    public ArrayList<Fragment> fragments;
    public IdCardFragment step1Fragment;
    public SignProtocolDetailFragment step2Fragment;
    public SignAuthVideoFragment step3Fragment;
    public SignFinishFragment step4Fragment;
    public ViewPagerFragmentAdapter pagerAdapter;
    public ImageView closeImage;
    public TextView tab0Text;
    public TextView tab1Text;
    public TextView tab2Text;
    public TextView tab3Text;
    public String orderId;
    /**
     * Steps are numbered from 1 while pager pages start at 0, so step 4 is page 3; only the value
     * 4 lets the user close without confirmation.
     */
    public int currentStep = 1;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the Dagger component with a module holding this view, which is how presenter gets
        // injected.
        DaggerSignProtocolComponent.builder()
                .appComponent(appComponent)
                .signProtocolModule(new SignProtocolModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.layout_sign_protocol;
    }


    @Override
    public void initView() {
        viewPager.setScanScroll(false);//传false则禁止viewpager滑动
    }


    @Override
    public void initData() {
        // A missing "status" extra defaults to 0, which starts the flow at page 0.
        int signStep = getIntent().getIntExtra("status", 0);
        orderId = getIntent().getStringExtra("orderId");
        if (signStep == 3) {
            // The request is asynchronous; its reply arrives in onDetailSuccess regardless
            // of which page is showing.
            presenter.loadDetail(orderId);
        }
        fragments = new ArrayList<>();
        step1Fragment = IdCardFragment.newInstance();
        // The first three fragments each receive the order id through onEvent; the finish fragment
        // gets the status value instead.
        step1Fragment.onEvent(orderId);
        step2Fragment = SignProtocolDetailFragment.newInstance();
        step2Fragment.onEvent(orderId);
        step3Fragment = SignAuthVideoFragment.newInstance();
        step3Fragment.onEvent(orderId);
        step4Fragment = SignFinishFragment.newInstance();
        // Step 4 gets the raw status so the finish page can reflect it; it is also the only step
        // whose status-based start skips the others.
        step4Fragment.setStatus(signStep);

        fragments.add(step1Fragment);
        fragments.add(step2Fragment);
        fragments.add(step3Fragment);
        fragments.add(step4Fragment);
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),viewPager,fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        // Status 1 or 2 means the flow is already past signing. For example, status 2 sets
        // currentStep to 4, shows page index 3, greys tab 0 and whitens tab 3; the close button
        // then finishes without asking.
        if (signStep == 1 || signStep == 2) {
            currentStep = 4;
            viewPager.setCurrentItem(3);
            tab0Text.setTextColor(getResources().getColor(R.color.color_cccccc));
            tab3Text.setTextColor(getResources().getColor(R.color.white));
        } else {
            viewPager.setCurrentItem(0);
        }

    }


    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class, so it is null-checked before being shown.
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
    public void onAddSuccess(BaseResultData data) {

    }

    @Override
    public void onEditSuccess(BaseResultData data) {

    }

    @Override
    public void onListSuccess(BaseResultData data) {

    }

    @Override
    public void onDetailSuccess(BaseResultData data) {
        // Only a success code with non-null data opens the dialog; any other reply is ignored
        // without a message.
        if (ApiEndpoints.successCode == data.getCode()) {
            // Round-trips the generic result through JSON to read it as ContractDetailBean.
            ContractDetailBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ContractDetailBean.class);
            if (bean.getData() != null) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.tvTip.setText("温馨提示");
                dialog.tvContent.setGravity(Gravity.LEFT);

                // Shows a rejected audit with its reason in red; the HTML line break puts the
                // reason on its own line.
                String content = "审核状态：已驳回<br/>驳回原因：<font color=\"#FF5050\">" + bean.getData().getAuditReason() + "</font>";
                dialog.tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                dialog.setConfirmText("知道了");
                // The cancel button and divider are hidden, leaving one button labelled "知道了" (got
                // it).
                dialog.tvCancel.setVisibility(View.GONE);
                dialog.viewLine.setVisibility(View.GONE);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        }
    }

    @Override
    public void onStatusSuccess(BaseResultData data) {

    }

    @Override
    public void onUploadSuccess(BaseResultData data) {

    }

    @Override
    public void onCodeSuccess(BaseResultData data) {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        closeImage = findViewById(R.id.iv_cancel);
        tab0Text = findViewById(R.id.tv_tab0);
        tab1Text = findViewById(R.id.tv_tab1);
        tab2Text = findViewById(R.id.tv_tab2);
        tab3Text = findViewById(R.id.tv_tab3);
        viewPager = findViewById(R.id.viewPager);

    }

    @Override
    public void initListener() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the last step, leaving discards the entered data, so a dialog asks first;
                // confirm closes the activity and cancel keeps it open.
                if (currentStep == 4) {
                    finish();
                } else {
                    CommonDialog dialog = new CommonDialog(SignProtocolActivity.this);
                    dialog.show();
                    dialog.setContentTextStyle("退出后不会保留签署内容，您确认要退出吗？", getResources().getColor(R.color.color141E28), 16);
                    dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }
            }
        });

        // initListener uses the fragments created in initData, so it depends on initData having
        // run first.
        step1Fragment.setOnNextClickListener(new IdCardFragment.NextClickListener() {
            @Override
            public void onNext(int nextPosition,String realName,String idCardNo) {
                // Camera, storage and microphone access are requested before leaving step 1; the
                // pager advances only when the subscription receives true, otherwise a toast asks
                // for camera and microphone access.
                rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO")
                        .subscribe(new ThrowingConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The name and ID number are handed to step 2 before its page
                                    // is shown.
                                    step2Fragment.setContractInfo(realName, idCardNo);
                                    viewPager.setCurrentItem(nextPosition);
                                    tab0Text.setTextColor(getResources().getColor(R.color.color_cccccc));
                                    tab1Text.setTextColor(getResources().getColor(R.color.white));
                                    currentStep = 2;
                                } else {
                                    ToastUtils3.show("请授权访问相机，麦克风的权限哦！");
                                }
                            }
                        });
            }
        });

        step2Fragment.setOnNextClickListener(new SignProtocolDetailFragment.OnNextClickListener() {
            @Override
            public void onNext(int position, String realName, String contractId) {
                viewPager.setCurrentItem(position);
                tab0Text.setTextColor(getResources().getColor(R.color.color_cccccc));
                tab1Text.setTextColor(getResources().getColor(R.color.color_cccccc));
                tab2Text.setTextColor(getResources().getColor(R.color.white));

                // Step 3 gets the signer name and contract id from step 2's callback; nothing else
                // in this class supplies them.
                step3Fragment.setSignerInfo(realName, contractId);
                currentStep = 3;
            }
        });

        step3Fragment.setOnNextClickListener(new SignAuthVideoFragment.OnNextClickListener() {
            @Override
            public void onStepChanged(int position) {
                // The fragment supplies the target page; the tab colours and currentStep = 4
                // assume it is the finish page.
                viewPager.setCurrentItem(position);
                tab0Text.setTextColor(getResources().getColor(R.color.color_cccccc));
                tab1Text.setTextColor(getResources().getColor(R.color.color_cccccc));
                tab2Text.setTextColor(getResources().getColor(R.color.color_cccccc));
                tab3Text.setTextColor(getResources().getColor(R.color.white));
                currentStep = 4;
            }
        });
        step4Fragment.setOnNextClickListener(new SignFinishFragment.OnNextClickListener() {
            @Override
            public void onNext(int position) {
                // The finish page's next button simply closes the activity; the position argument
                // is not used.
                finish();
            }
        });


    }

    public float getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; a non-positive id means it
        // was not found, and 0 is returned.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            // getDimension returns the size in pixels as a float.
            return getResources().getDimension(resourceId);
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Mirrors the close button: it exits directly on step 4 and otherwise asks before
        // discarding the signing data.
        if (currentStep == 4) {
            finish();
        } else {
            CommonDialog dialog = new CommonDialog(SignProtocolActivity.this);
            dialog.show();
            dialog.setContentTextStyle("退出后不会保留签署内容，您确认要退出吗？", getResources().getColor(R.color.color141E28), 16);
            dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        }
    }
}
