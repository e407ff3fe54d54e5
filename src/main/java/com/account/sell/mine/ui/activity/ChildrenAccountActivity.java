/*
 * Lists sub-accounts in a single-column list with pull-to-refresh but no paging: every request
 * carries an empty JSON object, and each response replaces the whole list. The header button opens
 * AddChildrenAccountActivity to add an account. Item actions open that screen to view (page 2) or
 * edit (page 1), reset a password through an InputDialog, or delete after a CommonDialog
 * confirmation. The list is fetched again after a 101 result from an add or edit launch, after a
 * successful reset and after a successful delete, and onAccountListResult is where every list
 * response lands.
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
import com.account.sell.mine.bean.ChildrenAccountBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CategoryContracts;
import unnamed.ChildrenAccountAdapter;
import unnamed.ChildrenAccountComponentImpl;
import unnamed.ChildrenAccountModule;
import unnamed.ChildrenAccountPresenter;
import unnamed.CommonDialog;
import unnamed.DeviceIdProvider2;
import unnamed.GsonUtils;
import unnamed.InputDialog;
import unnamed.Logger3;
import unnamed.ToastUtils3;

public class ChildrenAccountActivity extends WEActivity<ChildrenAccountPresenter> implements CategoryContracts.View {
    public TextView editButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChildrenAccountAdapter accountAdapter;
    /**
     * Holds the last parsed list response; it is replaced on each accepted list load.
     */
    public ChildrenAccountBean accountBean;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ChildrenAccountComponentImpl.builder().appComponent(appComponent)
                .childrenAccountModule(new ChildrenAccountModule(this)).build().inject(this);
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
    public void showMessage(String s) {
        Logger3.i(s);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "子账号";
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member;
    }

    @Override
    public void initData() {
        // The layout's editor button is reused here as the Add button.
        editButton.setVisibility(View.VISIBLE);
        editButton.setText("新增");
        // Paging is off because every fetch returns the full list.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        accountAdapter = new ChildrenAccountAdapter(this, R.layout.item_member_list);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        accountAdapter.setEmptyView(view);
        recyclerView.setAdapter(accountAdapter);
        showLoading();
        // The request body is an empty JSON object, with no paging fields.
        presenter.getChildrenAccountList(new JsonObject());
    }

    @Override
    public void bindViews() {
        super.bindViews();
        editButton = findViewById(R.id.btn_editor);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is shared by the add and edit launches. View mode uses startActivity, so it
        // never returns a result here.
        if (requestCode == 100 && resultCode == 101) {
            presenter.getChildrenAccountList(new JsonObject());
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getChildrenAccountList(new JsonObject());
                // The refresh indicator is stopped right away, before the reloaded list arrives.
                ChildrenAccountActivity.this.refreshLayout.finishRefresh();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(ChildrenAccountActivity.this, AddChildrenAccountActivity.class);
                startActivityForResult(it, 100);
            }
        });

        accountAdapter.setOnItemActionListener(new ChildrenAccountAdapter.OnItemActionListener() {
            @Override
            public void onResetPassword(ChildrenAccountBean.DataBean item) {
                InputDialog addchildcountDialog = new InputDialog(ChildrenAccountActivity.this);
                addchildcountDialog.show();
                addchildcountDialog.setTitleText("重置密码");
                addchildcountDialog.setConfirmText("确定");
                addchildcountDialog.inputEdit.setHint("请输入新密码");
                addchildcountDialog.tipView.setVisibility(View.GONE);
                addchildcountDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String content) {
                        // Length is checked in the inclusive range 6 to 14. A 5-character entry is
                        // rejected with a toast and the dialog stays open; 6 or 14 characters
                        // pass.
                        if (content.length() < 6 || content.length() > 14) {
                            ToastUtils3.showToast("新密码由6-14位组成");
                        } else {
                            showLoading();
                            presenter.resetPassword(buildAccountParams(item.getId(), content));
                            // The dialog is dismissed only after a valid submit, so an invalid
                            // entry can be corrected in place.
                            addchildcountDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        addchildcountDialog.dismiss();
                    }
                });
            }

            @Override
            public void onDelete(ChildrenAccountBean.DataBean item) {
                CommonDialog dialog = new CommonDialog(ChildrenAccountActivity.this);
                dialog.show();
                dialog.setContentTextStyle("您是否确认将此子账号删除？", getResources().getColor(R.color.color151A1F), 16);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // The row is not removed locally; it disappears only when
                        // onDeleteAccountResult reloads the list.
                        presenter.deleteAccount(buildIdParam(item.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onView(ChildrenAccountBean.DataBean item) {
                Intent it = new Intent(ChildrenAccountActivity.this, AddChildrenAccountActivity.class);
                // Page 2 opens the account read-only. It is started without a result, so it never
                // triggers a reload.
                it.putExtra("page", 2);
                it.putExtra("rowId", item.getId());
                startActivity(it);
            }

            @Override
            public void onEdit(ChildrenAccountBean.DataBean item) {
                Intent it = new Intent(ChildrenAccountActivity.this, AddChildrenAccountActivity.class);
                // Page 1 opens the account for editing, and rowId carries the account id in both
                // view and edit modes.
                it.putExtra("page", 1);
                it.putExtra("rowId", item.getId());
                startActivityForResult(it, 100);
            }
        });
    }

    /**
     * Wraps an id as {"Data": id} for deleteAccount. It returns null only if Gson throws
     * JsonIOException while adding.
     */
    public final JsonObject buildIdParam(String id) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("Data", id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    /**
     * Nests the id and password under Data as {"Data": {"Id": id, "Password": encode(password)}}.
     * The typed password goes into the body only after DeviceIdProvider2.encode.
     */
    public final JsonObject buildAccountParams(String id, String password) {
        JsonObject object = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Id", id);
            data.addProperty("Password", DeviceIdProvider2.encode(password));
            object.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    @Override
    public void onAccountListResult(BaseResultData data) {
        // Both successCode and retryCount count as a list to show. On any other state the loading
        // dialog is hidden and the current list is kept.
        if (ApiEndpoints.successCode == data.getState() ||
                ApiEndpoints.retryCount == data.getState()) {
            accountBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ChildrenAccountBean.class);
            // Replaces the whole list; there is no appending because there are no pages.
            accountAdapter.setNewData(accountBean.getData());
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResetPasswordResult(BaseResultData data) {
        // On success the full list is fetched again so the screen reflects the change; on failure
        // only the server message is shown.
        if (ApiEndpoints.successCode == data.getState()) {
            ToastUtils3.showToast("重置密码成功");
            presenter.getChildrenAccountList(new JsonObject());
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }

    @Override
    public void onDeleteAccountResult(BaseResultData data) {
        // Same pattern as the reset: a reload on success, the server message on failure.
        if (ApiEndpoints.successCode == data.getState()) {
            ToastUtils3.showToast("删除成功");
            presenter.getChildrenAccountList(new JsonObject());
        } else {
            ToastUtils3.showToast(data.getMessage());
        }
    }
}
