/*
 * Shows the enterprise accounts a user can transfer to, plus an instruction dialog that depends on
 * the "status" extra. initData picks a company display name from ApiEndpoints.companyState and
 * reads status. Status 1 fetches the user's bound cards and lists them in a dialog; status 0 shows
 * no dialog; any other value shows a generic dialog at once. Every status then calls
 * loadEnterprisePaymentInfo, which fills the list. Both requests post through HttpClient
 * asynchronously and touch views only inside runOnUiThread. Both dialog texts embed companyName.
 */
package com.account.sell.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.RanksListBean;
import com.account.sell.mine.bean.TransferCardBean;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.TransferListAdapter;

public class TransferActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TransferListAdapter adapter;

    /**
     * Read from the "status" extra, defaulting to 0 when absent; it selects which dialog, if any,
     * appears.
     */
    public int status;

    /**
     * Set from companyState in initData. For an unlisted state it stays null, and string
     * concatenation then puts "null" into the dialog text.
     */
    public String companyName;

    @Override
    public int getLayoutId() {
        return R.layout.layout_transfer;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        titleView.setText("转账");
        // Only the states "1" through "4" map to a name; any other value leaves companyName unset.
        switch (ApiEndpoints.companyState) {
            case "1":
                companyName = "测试环境-样例企业甲";
                break;
            case "2":
                companyName = "样例企业甲";
                break;
            case "3":
                companyName = "样例企业乙";
                break;
            case "4":
                companyName = "样例企业丙";
                break;
            default:
                break;
        }

        status = getIntent().getIntExtra("status", 0);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TransferListAdapter(this, R.layout.item_tranfer_list);
        recyclerView.setAdapter(adapter);
        switch (status) {
            case 0:
                break;
            case 1:
                loadBankCardList();
                break;
            default:
                // The tip is shown while the divider and cancel button are hidden, so only confirm
                // remains, and both buttons just close the dialog.
                CommonDialog dialog = new CommonDialog(TransferActivity.this);
                dialog.show();
                dialog.setContentTextStyle("请使用具体企业的对公账户转款至我公司(" + companyName + ")账户，如：请使用北京***科技有限公司的对公账户转款至以下任意企业账户中，到账成功后系统将自动记账.", getResources().getColor(R.color.color151A1F), 15);
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.viewLine.setVisibility(View.GONE);
                dialog.tvCancel.setVisibility(View.GONE);
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                    }
                });
                break;
        }

        // Runs for every status after the switch, so the account list loads whether or not a
        // dialog was shown.
        loadEnterprisePaymentInfo();
    }

    @Override
    public void l() {

    }

    public final void loadEnterprisePaymentInfo() {
        // Shown here and dismissed in both the failure and the response callbacks.
        loadingDialog.show();
        String url = ApiEndpoints.mapiBaseUrl() + "api/OnlinePay/GetEnterprisePaymentInfo";
        try {
            HttpClient.getInstance().postJsonObjectAsync(url, new JsonObject(), new HttpClient.HttpCallback() {
                @Override
                public void onFailure2(Call call, IOException e) {
                    TransferActivity.this.loadingDialog.dismiss();
                }

                @Override
                public void onResponse2(Call call, Response response) throws IOException {
                    // Dismissed before parsing, so even if parsing throws, the loading dialog does
                    // not stay up.
                    TransferActivity.this.loadingDialog.dismiss();
                    final BaseResultData baseResultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                    if (ApiEndpoints.successCode == baseResultData.getState()) {
                        // The generic result is reserialized and reparsed as the typed card-list
                        // bean.
                        final TransferCardBean transferCardBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), TransferCardBean.class);
                        // Null data leaves the list untouched; a non-null list replaces the
                        // adapter's contents on the UI thread.
                        if (transferCardBean.getData() != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setNewData(transferCardBean.getData());
                                }
                            });
                        }

                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only the call that starts the request; exceptions thrown later
            // inside the callbacks do not reach it.
            e.printStackTrace();
        }
    }

    public final void loadBankCardList() {
        // This request shows no loading dialog of its own and runs alongside
        // loadEnterprisePaymentInfo, which initData starts right after it.
        String url = ApiEndpoints.mapiBaseUrl() + "api/Custom/GetCustomBankCardList";
        try {
            HttpClient.getInstance().postJsonObjectAsync(url, new JsonObject(), new HttpClient.HttpCallback() {
                @Override
                public void onFailure2(Call call, IOException e) {
                    TransferActivity.this.loadingDialog.dismiss();
                }

                @Override
                public void onResponse2(Call call, Response response) throws IOException {

                    final BaseResultData baseResultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                    // Either successCode or retryCount is taken as a usable state.
                    if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
                        final RanksListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), RanksListBean.class);
                        // Comma-separated list of the user's bound card accounts
                        final StringBuilder builder = new StringBuilder();
                        // Joins the accounts with commas and no trailing comma; for example A, B,
                        // C become "A,B,C", and an empty list gives an empty string.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (i == bean.getData().size() - 1) {
                                builder.append(bean.getData().get(i).getAccount());
                            } else {
                                builder.append(bean.getData().get(i).getAccount()).append(",");
                            }
                        }

                        // The dialog is built inside runOnUiThread, unlike the parsing above,
                        // which happens directly in the callback; a page already left shows none.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                final CommonDialog dialog = new CommonDialog(TransferActivity.this);
                                dialog.show();
                                // The joined card accounts and companyName are merged into a
                                // single instruction sentence.
                                dialog.setContentTextStyle("请使用您已绑定的以下银行卡:" + builder.toString() + "中的一张转款至我公司(" + companyName + ")以下任意企业账户中，到账成功后系统将自动记账.", getResources().getColor(R.color.color151A1F), 15);
                                dialog.tvTip.setVisibility(View.VISIBLE);
                                dialog.viewLine.setVisibility(View.GONE);
                                dialog.tvCancel.setVisibility(View.GONE);
                                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                                    @Override
                                    public void onCancel() {
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        dialog.cancel();
                                    }
                                });
                            }
                        });


                    }
                }
            });
        } catch (Exception e) {
            // Like the other loader, this catches only failures raised while starting the request.
            e.printStackTrace();
        }


    }
}
