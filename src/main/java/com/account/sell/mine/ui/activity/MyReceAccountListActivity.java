/*
 * Lists receiving accounts in a vertical list and lets the user add, edit, view or delete them.
 * initData reads the phone extra, builds the adapter and requests the list, and onLoading turns
 * the generic response into ReceAccountListBean rows and sets the tip's visibility. Add and edit
 * open AddReceAccountActivity for a result with request code 100, and onActivityResult reloads the
 * list when that screen returns result code 101. Delete first asks for confirmation in a
 * CommonDialog, then calls the presenter, and onCancel2 reloads the list when the response code is
 * success. initListener relies on the adapter created in initData.
 */
package com.account.sell.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ReceAccountListBean;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.GoodsApi;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.ReceAccountListComponent;
import unnamed.ReceAccountListModule;
import unnamed.StorePresenter;
import unnamed.ToastUtils3;
import unnamed.WithdrawAccountAdapter;

/**
 * 收款账户列表
 */
public class MyReceAccountListActivity extends WEActivity<StorePresenter>
        implements GoodsApi.GoodsApiView {

    public ImageView cancelIcon;
    public RecyclerView recyclerView;
    public WithdrawAccountAdapter adapter;
    public TextView tipText;
    public TextView addAccountButton;
    /**
     * Read from the launching intent's "phone" extra in initData and forwarded unchanged to every
     * AddReceAccountActivity launch; it is null when that extra is absent.
     */
    public String phone;

    /**
     * Left empty; of the GoodsApiView callbacks, only onLoading and onCancel2 act here.
     */
    @Override
    public void onRefresh(BaseResultData root) {

    }

    @Override
    public void onLoading(BaseResultData root) {
        // A non-success code shows the server message and keeps the rows already displayed.
        if (ApiEndpoints.successCode == root.getCode()) {
            ReceAccountListBean listBean = GsonUtils.getGson().fromJson(
                    GsonUtils.getGson().toJson(root), ReceAccountListBean.class);
            // A null data field changes neither the rows nor the tip.
            if (null != listBean.getData()) {
                adapter.setNewData(listBean.getData());
                // At least one row makes the tip visible and an empty list hides it: 2 accounts
                // give VISIBLE, 0 give GONE.
                if (listBean.getData().size() > 0) {
                    tipText.setVisibility(View.VISIBLE);
                } else {
                    tipText.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils3.showToast(root.getMessage());
        }
    }

    @Override
    public void onSuccess(BaseResultData root) {

    }

    @Override
    public void onError(BaseResultData root) {

    }

    @Override
    public void onCancel2(BaseResultData root) {
        // The message is shown whether or not the call succeeded, but the list is reloaded only on
        // success, so after a failure the screen still shows the old rows.
        ToastUtils3.showToast(root.getMessage());
        if (ApiEndpoints.successCode == root.getCode()) {
            presenter.getAccountList();
        }
    }

    @Override
    public void onComplete(BaseResultData root) {

    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ReceAccountListComponent.builder()
                .dependency(appComponent)
                .module(new ReceAccountListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelIcon = findViewById(R.id.iv_cancel);
        recyclerView = findViewById(R.id.recyclerView);
        tipText = findViewById(R.id.tv_tip);
        addAccountButton = findViewById(R.id.tv_add_account);
    }

    @Override
    public void initData() {
        // Must run before initListener, whose add, edit and detail handlers all copy this value.
        phone = getIntent().getStringExtra("phone");
        adapter = new WithdrawAccountAdapter(R.layout.item_rece_account_list);
        // LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Shows the loading dialog, when one exists, before the first list request.
        showLoading();
        presenter.getAccountList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rece_account_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理结果
        if (requestCode == 100 && resultCode == 101) {
            presenter.getAccountList();
        }
    }

    @Override
    public void initListener() {
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        addAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyReceAccountListActivity.this, AddReceAccountActivity.class);
                // Type 0 carries only the phone. Type 1 adds the id and account fields for
                // editing, and type 2 adds the QR code but no id.
                intent.putExtra("type", 0);
                intent.putExtra("phone", phone);
                // Started for a result under request code 100 so that onActivityResult can reload
                // the list.
                startActivityForResult(intent, 100);
            }
        });
        adapter.setOnAccountClickListener(new WithdrawAccountAdapter.AccountItemClickListener() {
            @Override
            public void onEditClick(ReceAccountListBean.DataBean bean) {
                Intent intent = new Intent(MyReceAccountListActivity.this, AddReceAccountActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("phone", phone);
                // The id is sent as a String, matching how onDeleteClick passes it to the
                // presenter.
                intent.putExtra("id", String.valueOf(bean.getId()));
                intent.putExtra("accountType", bean.getAccountType());
                intent.putExtra("realName", bean.getRealName());
                intent.putExtra("accountNo", bean.getAccountNo());
                startActivityForResult(intent, 100);
            }

            @Override
            public void onDeleteClick(ReceAccountListBean.DataBean dataBean) {
                // A new dialog is built for each delete tap, and the row bean it captures decides
                // which id is sent on confirm.
                CommonDialog commonDialog = new CommonDialog(MyReceAccountListActivity.this);
                commonDialog.show();
                // The text color is resolved from resources and the size is set to 16.
                commonDialog.setContentTextStyle("您是否确认删除此账户？", getResources().getColor(R.color.color151A1F), 16);
                commonDialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        // The clicked row's id is passed as a string; the response comes back
                        // through onCancel2.
                        presenter.searchText(String.valueOf(dataBean.getId()));
                    }

                    @Override
                    public void onCancel() {
                        commonDialog.cancel();
                    }
                });
            }

            @Override
            public void onDetailClick(ReceAccountListBean.DataBean bean, int position) {
                Intent intent = new Intent(MyReceAccountListActivity.this, AddReceAccountActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("phone", phone);
                intent.putExtra("accountType", bean.getAccountType());
                intent.putExtra("realName", bean.getRealName());
                intent.putExtra("accountNo", bean.getAccountNo());
                intent.putExtra("accountQrcode", bean.getAccountQrcode());
                // Opened with startActivity rather than for a result, so returning from the detail
                // screen never triggers a reload.
                startActivity(intent);
            }
        });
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
    public void showLoading() {
        // Same null-guarded show as in the other list screens, so a missing dialog is skipped.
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
}
