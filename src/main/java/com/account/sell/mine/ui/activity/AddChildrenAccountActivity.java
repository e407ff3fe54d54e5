/*
 * Runs a screen that creates, edits or only displays a child account, chosen by the integer "page"
 * extra: 0 creates, 1 edits, 2 views. In modes 0 and 1 the user picks entries from two lists,
 * companies and products. In create mode both lists are requested at once. The other modes first
 * request the account detail by "rowId", store it, fill the form and only then request the lists,
 * so the list handlers can pre-mark the bound entries. Row taps toggle select flags on the parsed
 * beans, and submit validates the fields, collects the selected values and passes a JSON body to
 * the presenter.
 */
package com.account.sell.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ChildrenAccountDetailBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.AddChildrenAccountComponentImpl;
import unnamed.AddChildrenAccountContract;
import unnamed.AddChildrenAccountModule;
import unnamed.AddChildrenAccountPresenter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DeviceIdProvider2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.SelectChildrenAdapter;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class AddChildrenAccountActivity extends WEActivity<AddChildrenAccountPresenter> implements AddChildrenAccountContract.View {

    public EditText accountNameField;
    public EditText passwordField;
    public EditText phoneField;
    public EditText confirmPasswordField;
    public RecyclerView companyRecycler;
    public RecyclerView productRecycler;
    public TextView editButton;
    public TextView titleView2;
    public LinearLayout passwordLayout;
    public LinearLayout confirmPasswordLayout;

    public SelectChildrenAdapter companyAdapter;
    public SelectChildrenAdapter productAdapter;

    /**
     * Last parsed company and product lists, holding the select flags the rows show; they stay
     * null until a list result with an accepted state arrives, so the tap handlers and submit
     * check them first.
     */
    public SelectCompanyBean companyBean;
    public SelectCompanyBean productBean;
    /**
     * Mode read from the "page" extra; every switch in this class branches on it.
     */
    public int pageType = 0;
    /**
     * Key of the account to load in modes 1 and 2, sent as the "Data" property of the detail
     * request.
     */
    public String rowId;
    /**
     * Set only by a successful detail result; it drives pre-selection of list rows and supplies
     * the Id for an edit submit.
     */
    public ChildrenAccountDetailBean.DataBean accountDetail;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the component from the app component and a module wrapping this view, then
        // injects into this activity.
        AddChildrenAccountComponentImpl.builder()
                .appComponent(appComponent)
                .addChildrenAccountModule(new AddChildrenAccountModule(this))
                .build()
                .injectAddChildrenAccountActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_children_account_new;
    }

    @Override
    public void showMessage(String message) {
        Logger3.i(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing "page" extra falls back to 0, so the screen opens in create mode.
        pageType = this.getIntent().getIntExtra("page", 0);
        rowId = this.getIntent().getStringExtra("rowId");
        // Each RecyclerView gets its own LayoutManager instance, since one manager cannot be
        // attached to two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        companyRecycler.setLayoutManager(layoutManager);
        LinearLayoutManager towLayoutManager = new LinearLayoutManager(this);
        towLayoutManager.setOrientation(RecyclerView.VERTICAL);
        productRecycler.setLayoutManager(towLayoutManager);
        // Both adapters share the row layout and are given the current mode.
        companyAdapter = new SelectChildrenAdapter(this, R.layout.item_select_children, pageType);
        companyRecycler.setAdapter(companyAdapter);

        productAdapter = new SelectChildrenAdapter(this, R.layout.item_select_children, pageType);
        productRecycler.setAdapter(productAdapter);

        switch (pageType) {
            case 0:
                editButton.setVisibility(View.VISIBLE);
                editButton.setText("提交");
                // Create mode needs no detail, so both lists are requested at once and nothing is
                // pre-selected.
                showLoading();
                presenter.requestCompanyList(new JsonObject());
                presenter.requestProductList(new JsonObject());
                break;
            case 1:
                titleView2.setText("修改子账号");
                editButton.setVisibility(View.VISIBLE);
                editButton.setText("提交");
                // Edit mode hides both password rows, so the create-only password checks in the
                // submit handler are not reached here.
                passwordLayout.setVisibility(View.GONE);
                confirmPasswordLayout.setVisibility(View.GONE);
                showLoading();
                presenter.requestAccountDetail(buildDataObject(rowId));
                break;
            case 2:
                // View mode sets no button text or visibility here, and its text fields are locked
                // later in initListener.
                titleView2.setText("子账号详情");
                passwordLayout.setVisibility(View.GONE);
                confirmPasswordLayout.setVisibility(View.GONE);
                showLoading();
                presenter.requestAccountDetail(buildDataObject(rowId));
                break;

        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onSaveAccountResult(BaseResultData baseResultData) {
        ToastUtils3.showToast(baseResultData.getMessage());
        // The message is toasted for every outcome; only the success state sets result code 101
        // and closes the screen, so a failed save keeps the form open.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            setResult(101);
            AddChildrenAccountActivity.this.finish();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCompanyListResult(BaseResultData baseResultData) {
        // A state equal to either successCode or retryCount is accepted; any other state leaves
        // companyBean and the list unchanged.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            // Round-trips the generic result through Gson to re-read it as SelectCompanyBean,
            // giving the payload the typed shape of that class.
            companyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);
            companyAdapter.setNewData(companyBean.getData());
            switch (pageType) {
                case 0:
                    break;
                case 1:
                case 2:
                    // mark the companies already bound to this account
                    if (accountDetail != null) {
                        // For each bound id, the first row whose value matches is marked and the
                        // inner loop stops; ids with no match are ignored. E.g. bound ids [a, c]
                        // over rows [a, b, c] mark the first and third rows.
                        for (String companyId : accountDetail.getCompanyIds()) {
                            for (SelectCompanyBean.DataBean data : companyBean.getData()) {
                                if (data.getValue().equals(companyId)) {
                                    data.setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    break;

            }
        }

    }

    @Override
    public void onProductListResult(BaseResultData baseResultData) {
        // Same acceptance rule, Gson round-trip and pre-marking as the company handler, applied to
        // products and productBean.
        if (ApiEndpoints.successCode == baseResultData.getState() || ApiEndpoints.retryCount == baseResultData.getState()) {
            productBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);
            productAdapter.setNewData(productBean.getData());
            switch (pageType) {
                case 0:
                    break;
                case 1:
                case 2:
                    // mark the products already bound to this account
                    if (accountDetail != null) {
                        for (String productId : accountDetail.getProductIds()) {
                            for (SelectCompanyBean.DataBean data : productBean.getData()) {
                                if (data.getValue().equals(productId)) {
                                    data.setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    break;

            }
        }
    }

    @Override
    public void onAccountDetailResult(BaseResultData baseResultData) {
        // The lists are requested only after the detail is stored, so when their results arrive
        // accountDetail is already set; a non-success detail state requests no lists at all.
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            ChildrenAccountDetailBean detailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ChildrenAccountDetailBean.class);
            accountDetail = detailBean.getData();
            // In this class only modes 1 and 2 request the detail, so the form is filled in both.
            if (pageType != 0)
                fillForm(accountDetail);
            presenter.requestCompanyList(new JsonObject());
            presenter.requestProductList(new JsonObject());
        }
    }

    /**
     * Copies only the user name and phone; the password fields are left untouched.
     */
    public final void fillForm(ChildrenAccountDetailBean.DataBean data) {
        accountNameField.setText(data.getUserName());
        phoneField.setText(data.getPhoneNumber());
    }

    /**
     * Wraps the row id as {"Data": rowId}; a null rowId from a missing extra is stored as a JSON
     * null.
     */
    public final JsonObject buildDataObject(String rowId) {
        JsonObject requestObject = new JsonObject();
        try {
            requestObject.addProperty("Data", rowId);
        } catch (com.google.gson.JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return requestObject;
    }

    /**
     * Turns off both clickable and enabled on all four text fields; it is called only in view
     * mode.
     */
    public final void disableInputs() {
        accountNameField.setClickable(false);
        accountNameField.setEnabled(false);
        passwordField.setClickable(false);
        passwordField.setEnabled(false);
        confirmPasswordField.setClickable(false);
        confirmPasswordField.setEnabled(false);
        phoneField.setClickable(false);
        phoneField.setEnabled(false);
    }

    @Override
    public void initListener() {
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account name is required in every mode and is checked before any
                // mode-specific rule.
                if (TextUtils.isEmpty(accountNameField.getText())) {
                    ToastUtils3.showToast("请填写登录账号");
                    return;
                }
                // Password rules apply only in create mode: both fields filled, trimmed length 6
                // to 14 inclusive, and equal. E.g. "abc12" (5 characters) fails the length check,
                // and "abc123" against "abc124" fails the match.
                switch (pageType) {
                    case 0:
                        if (TextUtils.isEmpty(passwordField.getText())) {
                            ToastUtils3.showToast("请填写密码");
                            return;
                        }
                        if (TextUtils.isEmpty(confirmPasswordField.getText())) {
                            ToastUtils3.showToast("请填写确认密码");
                            return;
                        }
                        String newPwd = passwordField.getText().toString().trim();
                        String newPwd2 = confirmPasswordField.getText().toString().trim();
                        if (newPwd.length() < 6 || newPwd.length() > 14) {
                            ToastUtils3.showToast("新密码由6-14位组成");
                            return;
                        }
                        if (!newPwd.equals(newPwd2)) {
                            ToastUtils3.showToast("密码不一致,请确认！");
                            return;
                        }
                        break;
                }
                // The phone must pass StoreRater.isMobileNumber with spaces removed and then be
                // exactly 11 characters after trim. E.g. if "138 0000 0000" passes the first
                // check, its trimmed length is 13, so it is still rejected.
                if (TextUtils.isEmpty(phoneField.getText())) {
                    ToastUtils3.showToast("请填写手机号");
                    return;
                }
                if (!TextUtils.isEmpty(phoneField.getText())) {
                    if (!StoreRater.isMobileNumber(phoneField.getText().toString().replace(" ", ""))) {
                        ToastUtils3.showToast("请输入正确的手机号");
                        return;
                    } else {
                        if (phoneField.getText().toString().trim().length() != 11) {
                            ToastUtils3.showToast("请输入正确的手机号");
                            return;
                        }
                    }
                }


                // Only rows whose select flag is set are sent; a list that never loaded yields an
                // empty array.
                JsonArray companys = new JsonArray();
                if (companyBean != null) {
                    for (SelectCompanyBean.DataBean data : companyBean.getData()) {
                        if (data.isSelect()) {
                            companys.add(data.getValue());
                        }
                    }
                }

                JsonArray products = new JsonArray();
                if (productBean != null) {
                    for (SelectCompanyBean.DataBean data : productBean.getData()) {
                        if (data.isSelect()) {
                            products.add(data.getValue());
                        }
                    }
                }


                // Edit mode cannot submit before the detail has loaded, because its Id is needed;
                // it returns without any message.
                if (pageType == 1 && accountDetail == null) {
                    return;
                }
                showLoading();
                // Create sends an empty Id, and edit sends the loaded account's Id; mode 2 sends
                // nothing.
                switch (pageType) {
                    case 0:
                        presenter.saveChildrenAccount(buildAccountJson("", accountNameField.getText().toString(), passwordField.getText().toString(), confirmPasswordField.getText().toString(), phoneField.getText().toString(), companys, products));
                        break;
                    case 1:
                        presenter.saveChildrenAccount(buildAccountJson(accountDetail.getId(), accountNameField.getText().toString(), passwordField.getText().toString(), confirmPasswordField.getText().toString(), phoneField.getText().toString(), companys, products));
                        break;
                    case 2:
                        break;
                }
            }
        });

        // A tap flips that row's select flag and redraws the whole list; taps do nothing in view
        // mode or before the list has loaded.
        companyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (companyBean != null && pageType != 2) {
                if (companyBean.getData().get(position).isSelect()) {
                    companyBean.getData().get(position).setSelect(false);
                } else {
                    companyBean.getData().get(position).setSelect(true);
                }
                companyAdapter.notifyDataSetChanged();
            }
        });

        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (productBean != null && pageType != 2) {
                if (productBean.getData().get(position).isSelect()) {
                    productBean.getData().get(position).setSelect(false);
                } else {
                    productBean.getData().get(position).setSelect(true);
                }
                productAdapter.notifyDataSetChanged();
            }
        });

        // View mode locks the text fields, while modes 0 and 1 leave them editable.
        switch (pageType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                disableInputs();
                break;

        }


    }

    @Override
    public void bindViews() {
        super.bindViews();
        // These lookups fill the view fields that initData and initListener read.
        titleView2 = findViewById(R.id.tv_title);
        editButton = findViewById(R.id.btn_editor);
        accountNameField = findViewById(R.id.et_account_name);
        passwordField = findViewById(R.id.et_pwd);
        confirmPasswordField = findViewById(R.id.et_next_pwd);
        confirmPasswordLayout = findViewById(R.id.ll_next_pwd);
        passwordLayout = findViewById(R.id.ll_pwd);
        phoneField = findViewById(R.id.et_phone);
        companyRecycler = findViewById(R.id.rv_content);
        productRecycler = findViewById(R.id.rv_product);
    }

    @Override
    public String getTitleText() {
        return "添加子账号";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Builds {"Data": {...}} with both passwords passed through DeviceIdProvider2.encrypt and the
     * selected company and product values as arrays; on JsonIOException it returns null.
     */
    public final JsonObject buildAccountJson(String id, String userName, String newPwd, String nextPwd, String phoneNumber, JsonArray companys, JsonArray products) {
        JsonObject requestObject = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Id", id);
            data.addProperty("UserName", userName);
            data.addProperty("Password", DeviceIdProvider2.encrypt(newPwd));
            data.addProperty("RePassword", DeviceIdProvider2.encrypt(nextPwd));
            data.addProperty("PhoneNumber", phoneNumber);
            data.add("CompanyIds", companys);
            data.add("ProductIds", products);

            requestObject.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return requestObject;
    }
}
