/*
 * Shows the signed-in user's member record as a one-row list, or an add button when there is none.
 * initData builds the list and asks the presenter for the member info. The member result, when it
 * has an account, triggers a province-list request. The province result then resolves the province
 * id to a label before the record is shown. memberBean carries the record between these two
 * callbacks, so the member response must arrive first. The add button and the update action open
 * AddTescoMemberActivity with request code 100, and a 101 result reloads the member.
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
import com.account.sell.mine.bean.TescoMemberBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.MemberListAdapter;
import unnamed.TescoMemberComponent;
import unnamed.TescoMemberContract;
import unnamed.TescoMemberModule;
import unnamed.TescoMemberPresenter;
import unnamed.ToastUtils3;

public class TescoMemberActivity extends WEActivity<TescoMemberPresenter> implements TescoMemberContract.View {

    /**
     * Made visible and labelled "新增" only when the fetched member has no account.
     */
    public TextView addButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MemberListAdapter adapter;


    /**
     * Written by onMemberInfoResult and read by onProvinceListResult, which relies on the member
     * response having arrived first.
     */
    public TescoMemberBean memberBean;

    @Override
    public int getLayoutId() {
        return R.layout.layout_member;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        TescoMemberComponent
                .builder()
                .setAppComponent(appComponent)
                .setTescoMemberModule(new TescoMemberModule(this))
                .build()
                .inject(this);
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
    public void finishActivity() {
        finish();

    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void onInitDataResult(BaseResultData baseResultData) {

    }

    @Override
    public void onMemberInfoResult(BaseResultData memberData) {
        if (ApiEndpoints.successCode == memberData.getState()) {
            // Serializes the generic result back to JSON and reparses it, so the same payload is
            // read as the typed member bean.
            memberBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(memberData), TescoMemberBean.class);
            // A non-null account means a member record exists. Its province is stored as an id, so
            // the province list is fetched to turn it into a label before display.
            if (memberBean.getData().getAccount() != null) {
                presenter.getProvinceList(new JsonObject());
            } else {
                // With no account there is nothing to list, so the user is offered the add action
                // instead.
                addButton.setVisibility(View.VISIBLE);
                addButton.setText("新增");
                hideLoading();
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void onProvinceListResult(BaseResultData cityData) {
        if (ApiEndpoints.successCode == cityData.getState()) {
            try {
                // Same JSON round trip as for the member, rereading the result as the typed
                // province list.
                SelectCompanyBean mSelectBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(cityData), SelectCompanyBean.class);

                // Resolve the member's province id to its display label
                for (SelectCompanyBean.DataBean mBoean : mSelectBean.getData()) {
                    // If no entry matches, provinceName keeps its previous value and the record is
                    // still shown.
                    if (mBoean.getId().equals(memberBean.getData().getProvince())) {
                        memberBean.getData().setProvinceName(mBoean.getLabel());
                        break;
                    }
                }
                // The adapter takes a list, so the single member record is wrapped in a
                // one-element list that replaces whatever was shown.
                List<TescoMemberBean.DataBean> list = new ArrayList<>();
                list.add(memberBean.getData());
                adapter.setNewData(list);

            } catch (Exception e) {
                // A failed parse or lookup leaves the list as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        refreshLayout.setEnableLoadMore(false);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MemberListAdapter(this, R.layout.item_member_list);

        // The adapter shows this view while the list is empty, for example before the member loads
        // or when the user has no member record.
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        // Both requests go out together, but only the member response drives the display;
        // onInitDataResult ignores its result.
        showLoading();
        presenter.getMemberInfo(new JsonObject());
        presenter.requestInitData(new JsonObject());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from both the add button and the update action. Result code 101
        // means the member changed, so it is fetched again.
        if (requestCode == 100 && resultCode == 101) {
            presenter.getMemberInfo(new JsonObject());
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh only refetches the member, and the refresh indicator is closed
                // straight away rather than when the response arrives.
                presenter.getMemberInfo(new JsonObject());
                TescoMemberActivity.this.refreshLayout.finishRefresh();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent materialIntent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                startActivityForResult(materialIntent, 100);
            }
        });

        adapter.setMemberActionListener(new MemberListAdapter.MemberActionListener() {
            @Override
            public void onItemClick(TescoMemberBean.DataBean dataBean) {
                Intent materialIntent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                // The plain tap passes page 2 and is started without a result, so returning from
                // it never reloads the member.
                materialIntent.putExtra("page", 2);
                materialIntent.putExtra("dataBean", dataBean);
                startActivity(materialIntent);
            }

            @Override
            public void onUpdateClick(TescoMemberBean.DataBean dataBean) {
                Intent materialIntent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                // The update action passes page 1 and is started for result, so a 101 result
                // reloads the member through onActivityResult.
                materialIntent.putExtra("page", 1);
                materialIntent.putExtra("dataBean", dataBean);
                startActivityForResult(materialIntent, 100);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "易购会员";
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // These fields stay null until bindViews runs, and both initData and initListener
        // dereference them.
        addButton = (TextView) findViewById(R.id.btn_editor);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }
}
