/*
 * Lists the user's company members and lets the user add, edit, view, upload qualifications for,
 * or check purchasable products of each one. initData sends a list request, and the presenter
 * answers through the view callbacks. showList fills the adapter and sends one detail request per
 * member id, while showQueryResult copies province labels into the stored member beans. When a
 * screen opened with request code 100 returns result code 101, the list is requested again.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.MemberInfoBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import unnamed.AccountPresenter5;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.DaggerMemberComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MemberInfoAdapter;
import unnamed.OrderContracts;
import unnamed.ResponseHolder;
import unnamed.ToastUtils3;

/**
 * 企业会员
 */
public class CompanyMemberActivity extends WEActivity<AccountPresenter5> implements OrderContracts.OrderView {

    public TextView addButton;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MemberInfoAdapter adapter;
    /**
     * Last successful list reply. showQueryResult reads it and edits its member beans in place, so
     * it must already be set when that callback runs.
     */
    public MemberInfoBean memberInfo;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection component with this activity handed to the module as the view, then
        // injects this activity's dependencies.
        DaggerMemberComponent
                .builder()
                .setAppDependencies(appComponent)
                .setAppModule(new ResponseHolder(this))
                .build()
                .inject(this);
    }


    /**
     * Wraps one id as {"Data": id}, so id "12" gives {"Data":"12"}. It serves both the per-member
     * detail requests and the purchasable-products submit, and returns null only if Gson throws
     * JsonIOException.
     */
    public final JsonObject buildDataJson( String id) {
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("Data",id);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On success the reply is serialized back to JSON and parsed as MemberInfoBean, which turns
     * its untyped data into typed member beans. That same list then goes to the adapter.
     */
    @Override
    public void showList(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {

            memberInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MemberInfoBean.class);
            adapter.setNewData(memberInfo.getData());

            // Sends one detail request per member, so a list of 5 members sends 5 requests, each
            // carrying that member's id.
            for (int i = 0; i < memberInfo.getData().size(); i++) {
                presenter.loadDetail(buildDataJson(memberInfo.getData().get(i).getId()));
            }
        } else {
            // A non-success state closes the loading dialog that initData opened, so the screen is
            // not left blocked.
            hideLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        Logger3.log(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }


    @Override
    public void showDetail(BaseResultData baseResultData) {

    }

    /**
     * For success states, shows the returned purchasable products as the dialog body, or fixed "no
     * purchasable products" text when data is null. Other states show nothing.
     */
    @Override
    public void showSubmitResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {

            String data ="";
            if (baseResultData.getData()!=null){
                data = String.valueOf(baseResultData.getData());
            }else {
                data="暂无可购买产品";
            }
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            dialog.tvTip.setVisibility(View.VISIBLE);
            dialog.tvTip.setText("可购买产品");
            // Hiding the divider and cancel button leaves confirm as the only action, and confirm
            // just closes the dialog.
            dialog.viewLine.setVisibility(View.GONE);
            dialog.tvCancel.setVisibility(View.GONE);
            dialog.setContentTextStyle(data,getResources().getColor(R.color.color151A1F),16);
            dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                }

                @Override
                public void onCancel() {

                }
            });
        }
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

    /**
     * For every member, takes the first returned entry whose id equals the member's province and
     * copies its label into provinceName. Members with no match keep their previous name.
     */
    @Override
    public void showQueryResult(BaseResultData baseResultData) {

        if (ApiEndpoints.successCode == baseResultData.getState()) {

            SelectCompanyBean companyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);

            for (MemberInfoBean.DataBean dataBean : memberInfo.getData()) {
                for (SelectCompanyBean.DataBean bean : companyBean.getData()) {
                    if (bean.getId().equals(dataBean.getProvince())) {
                        dataBean.setProvinceName(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        addButton.setVisibility(View.VISIBLE);
        addButton.setText("新增");

        // Load-more is off because the list request carries no paging fields, so pull-to-refresh
        // is the only reload gesture.
        refreshLayout.setEnableLoadMore(false);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MemberInfoAdapter(this, R.layout.item_member_list);
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        // The list request takes an empty JSON body, and its reply is handled by showList.
        showLoading();
        presenter.loadList(new JsonObject());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is shared by the add, edit and upload screens. The list reloads only
        // when one of them returns 101, and it does so without the loading dialog.
        if (requestCode == 100 && resultCode == 101) {
            presenter.loadList(new JsonObject());
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.loadList(new JsonObject());
                // The refresh indicator closes as soon as the request is sent, not when showList
                // runs.
                CompanyMemberActivity.this.refreshLayout.finishRefresh();
            }
        });


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyMemberActivity.this, AddComMemberActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        adapter.setListener(new MemberInfoAdapter.MemberClickListener() {
            @Override
            public void onEdit(MemberInfoBean.DataBean bean) {
                //编辑
                Intent intent = new Intent(CompanyMemberActivity.this, AddComMemberActivity.class);
                // page 1 opens the member screen for rowId and waits for a result, so a saved edit
                // can trigger a reload.
                intent.putExtra("page", 1);
                intent.putExtra("rowId", bean.getId());
                startActivityForResult(intent, 100);
            }

            @Override
            public void onItemClick(MemberInfoBean.DataBean bean) {
                Intent intent = new Intent(CompanyMemberActivity.this, AddComMemberActivity.class);
                // page 2 opens the same screen with startActivity, so coming back never reloads
                // the list.
                intent.putExtra("page", 2);
                intent.putExtra("rowId", bean.getId());
                startActivity(intent);
            }

            @Override
            public void onUpload(MemberInfoBean.DataBean bean) {
                Intent intent = new Intent(CompanyMemberActivity.this, UploadQualiActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("company", bean.getName());
                startActivityForResult(intent, 100);
            }

            @Override
            public void onViewProducts(MemberInfoBean.DataBean bean) {
                // Asks for this member's purchasable products; the reply is shown by
                // showSubmitResult.
                showLoading();
                presenter.submit(buildDataJson(bean.getId()));

            }
        });

    }

    @Override
    public void bindViews() {
        super.bindViews();
        addButton = findViewById(R.id.btn_editor);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member;
    }

    @Override
    public String getTitleText() {
        return "企业会员";
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
