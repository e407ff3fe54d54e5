/*
 * Runs a form that adds a bank card: holder name, card number, bank, province, city, branch, a
 * verification code and whether the card is the default. initData asks the presenter for the bank
 * and province lists. Four result callbacks each store a reply as a SelectCompanyBean list, and a
 * null list means the matching picker still reports loading. onClick lets each picker open only
 * after the levels above it are chosen. Each picker selection stores an id, clears the levels
 * below it and requests the next list. Submitting checks every field, sends one JSON body and
 * finishes with result 100 on success.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.AccountContract3;
import unnamed.AddRankModule;
import unnamed.AddRankPresenter;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.DaggerAddRankComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PickerDialogFragment;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class AddRankActivity extends WEActivity<AddRankPresenter> implements AccountContract3.AccountView, View.OnClickListener {

    public EditText nameEdit;
    public EditText rankCardEdit;
    public TextView rankNameText;
    public TextView cityText;
    public TextView cityAddressText;
    public TextView rankBranchText;
    public EditText codeEdit;
    public TextView codeButton;
    public ImageView switchImage;
    public TextView sureButton;
    public TextView cancelButton;
    /**
     * Flipped by the iv_switch tap, which also swaps the switch image; sent as IsDefault when the
     * form is submitted.
     */
    public boolean switchOn = false;
    /**
     * Id of the chosen bank; the province and branch pickers refuse to open while it is null.
     */
    public String bankId;
    public String rankBranchId;
    /**
     * Despite its name this holds the province id: it is sent as ProvinceId and is the Data value
     * of the city-list request.
     */
    public String cityId;
    /**
     * Holds the city-level id; it goes out as CityId both in the branch-list request and in the
     * final add body.
     */
    public String cityAddressId;
    /**
     * These four lists fill only in the result callbacks. Until a reply arrives the field stays
     * null, and tapping its picker only shows the 加载中 (loading) toast.
     */
    public SelectCompanyBean rankNameData;
    public SelectCompanyBean cityData;
    public SelectCompanyBean cityAddressData;
    public SelectCompanyBean rankBranchData;

    /**
     * Filled by the Dagger injection in setupComponent, so startCountdown must not run before
     * that.
     */
    @Inject
    public AuctionCountDownTimer countdownTimer;

    @SuppressLint("StringFormatInvalid")
    public final void startCountdown() {
        // The 60 here must match the 60 that updateCountdown subtracts from, or the displayed
        // number drifts from the real countdown.
        countdownTimer.start(60, this::updateCountdown);
    }

    // finished is false while the countdown is still running
    private void updateCountdown(Integer secondsRemaining, Boolean countdownActive) {
        if (!countdownActive) {
            // Shows 60 minus the value passed in; for example, 15 shows as 倒计时45. The button stays
            // disabled so the code cannot be requested twice during the countdown.
            codeButton.setText("倒计时" + (60 - secondsRemaining));
            setCodeEnabled(false);
        } else {
            codeButton.setText(R.string.query_again);
            setCodeEnabled(true);
        }
    }

    /**
     * Disabling also drops alpha to 0.5, so a disabled button looks dimmed rather than hidden.
     */
    public final void setCodeEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        codeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Produces {"Data":{"BankId":…,"CityId":…}}; callers pass cityAddressId, the city-level id, as
     * cityId. Null is returned only if JsonIOException is caught.
     */
    public final JsonObject buildBranchBody( String bankId ,String cityId){
        JsonObject carCode = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("BankId",bankId);
            data.addProperty("CityId",cityId);
            carCode.add("Data",data);
            return carCode;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces {"Data":name} with a bare string value; here it carries the province id for the
     * city-list request.
     */
    public final JsonObject buildDataBody( String name){
        JsonObject carCode = new JsonObject();
        try {
            carCode.addProperty("Data",name);
            return carCode;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps all twelve values under "Data". The submit call maps cityId to ProvinceId, cityText to
     * ProvinceName, cityAddressId to CityId, the branch label to AccountBankName and rankBranchId
     * to AccountBank.
     */
    public final JsonObject buildAddAccountBody( String accountHolderName,String account,String bankName,
                                            String bank,String provinceId,String provinceName,
                                            String cityId,String cityName,String accountBankName,String accountBank,
                                            String vCode,boolean isDefault){
        JsonObject carCode = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("AccountHolderName",accountHolderName);
            data.addProperty("Account",account);
            data.addProperty("BankName",bankName);
            data.addProperty("Bank",bank);
            data.addProperty("ProvinceId",provinceId);
            data.addProperty("ProvinceName",provinceName);
            data.addProperty("CityId",cityId);
            data.addProperty("CityName",cityName);
            data.addProperty("AccountBankName",accountBankName);
            data.addProperty("AccountBank",accountBank);
            data.addProperty("VCode",vCode);
            data.addProperty("IsDefault",isDefault);
            carCode.add("Data",data);
            return carCode;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces {"Template":1}, the body for the verification-code request.
     */
    public final JsonObject buildTemplateBody(){
        JsonObject carCode = new JsonObject();
        try {
            carCode.addProperty("Template",1);
            return carCode;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the Dagger component with a module that receives this activity as its view, then
        // injects the @Inject fields such as countdownTimer.
        DaggerAddRankComponent.builder().appComponent(appComponent).addRankModule(new AddRankModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_bank_card;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The listeners set in initListener and every field check in onClick dereference these
        // views, so they must be bound first.
        nameEdit = findViewById(R.id.et_name);
        rankCardEdit = findViewById(R.id.et_rank_card);
        rankNameText = findViewById(R.id.tv_rank_name);
        cityText = findViewById(R.id.tv_city);
        cityAddressText = findViewById(R.id.tv_city_adress);
        rankBranchText = findViewById(R.id.tv_rank_branch);
        codeEdit = findViewById(R.id.et_code);
        codeButton = findViewById(R.id.tv_code);
        switchImage = findViewById(R.id.iv_switch);
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_canel);
    }

    @Override
    public void initData() {
        // Both lists are requested at once with empty bodies; their replies land in the result
        // callbacks, which fill the bank and province lists.
        showLoading();
        presenter.loadBanks(new JsonObject());
        presenter.loadProvinces(new JsonObject());
    }

    /**
     * TAG becomes the fragment tag. viewId chooses which selection branch runs, so it must match
     * the view the list was opened for.
     */
    public final void showPicker(int viewId, List<?> data , String TAG){
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment.Builder()
                                .setDatePickerMode(false)
                                .setCurved(false)
                                .setProvinces(data)
                                .build();
        pickerDialogFragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String year, String month, T selectedItem) {
                switch (viewId) {
                    case R.id.tv_rank_name:
                        // A selection that is not a SelectCompanyBean.DataBean is ignored, leaving
                        // the label and ids unchanged.
                        if (selectedItem instanceof SelectCompanyBean.DataBean) {
                            rankNameText.setText(((SelectCompanyBean.DataBean) selectedItem).getLabel());
                            bankId = ((SelectCompanyBean.DataBean) selectedItem).getId();
                            // Changing the bank makes any chosen branch stale, so the branch id,
                            // list and label are cleared. With rankBranchData null, the branch
                            // picker shows loading until a new list arrives.
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchData = null ;
                                rankBranchText.setText("");
                            }
                            // The branch list depends on both bank and city, so it is fetched only
                            // when both ids are set. Picking a bank first and the city later
                            // triggers the fetch from the city branch instead.
                            if (bankId != null && cityAddressId != null) {
                                presenter.getBranchList(buildBranchBody(bankId,cityAddressId));
                            }
                        }
                        break ;
                    case R.id.tv_city:
                        if (selectedItem instanceof SelectCompanyBean.DataBean) {
                            cityText.setText(((SelectCompanyBean.DataBean) selectedItem).getLabel());
                            cityId = ((SelectCompanyBean.DataBean) selectedItem).getId();
                            // a new province invalidates the selected city and branch
                            if (!TextUtils.isEmpty(cityAddressId)) {
                                cityAddressId = null;
                                cityAddressData = null ;
                                cityAddressText.setText("");
                            }
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchData = null ;
                                rankBranchText.setText("");
                            }
                            // The city list is keyed by the province id alone, so it is requested
                            // on every province selection, even if the same province is picked
                            // again.
                            presenter.getCityList(buildDataBody(cityId));
                        }
                        break ;
                    case R.id.tv_city_adress:
                        if (selectedItem instanceof SelectCompanyBean.DataBean) {
                            cityAddressText.setText(((SelectCompanyBean.DataBean) selectedItem).getLabel());
                            cityAddressId = ((SelectCompanyBean.DataBean) selectedItem).getId();
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchData = null ;
                                rankBranchText.setText("");
                            }
                            // cityAddressId was just assigned, so this depends on whether a bank
                            // is chosen and on getId returning non-null.
                            if (bankId != null && cityAddressId != null) {
                                presenter.getBranchList(buildBranchBody(bankId,cityAddressId));
                            }
                        }
                        break ;
                    case R.id.tv_rank_branch:
                        if (selectedItem instanceof SelectCompanyBean.DataBean) {
                            // The branch is the last level, so nothing below it needs clearing and
                            // no request follows.
                            rankBranchText.setText(((SelectCompanyBean.DataBean) selectedItem).getLabel());
                            rankBranchId = ((SelectCompanyBean.DataBean) selectedItem).getId();
                        }
                        break ;
                    default:
                        break;
                }
            }
        });
        pickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void initListener() {
        // Every tappable view routes to the single onClick, which switches on the view id.
        rankNameText.setOnClickListener(this::onClick);
        cityText.setOnClickListener(this::onClick);
        cityAddressText.setOnClickListener(this::onClick);
        rankBranchText.setOnClickListener(this::onClick);
        codeButton.setOnClickListener(this::onClick);
        switchImage.setOnClickListener(this::onClick);
        sureButton.setOnClickListener(this::onClick);
        cancelButton.setOnClickListener(this::onClick);
    }

    @Override
    public void handleIntent(Intent message) {
        // The intent is logged and then handed to ToastUtils3.startActivity.
        Logger3.log(message);
        ToastUtils3.startActivity(message);
    }

    @Override
    public void finishActivity() {
        // Finishes first, then swaps in the pop animations so the exit uses them instead of the
        // default transition.
        finish();
        overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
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
    public void onLoginResult(BaseResultData entity) {
        ToastUtils3.show(entity.getMessage());
        if (ApiEndpoints.successCode == entity.getState()) {
            setResult(100);
            finishActivity();
        }
    }

    @Override
    public void onCodeResult(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getState() || ApiEndpoints.retryCount == entity.getState()) {
           String info = GsonUtils.getGson().toJson(entity);
            cityAddressData = GsonUtils.getGson().fromJson(info, SelectCompanyBean.class);
        }
    }

    @Override
    public void onRegisterResult(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getState() || ApiEndpoints.retryCount == entity.getState()) {
            String info = GsonUtils.getGson().toJson(entity);
            cityData = GsonUtils.getGson().fromJson(info, SelectCompanyBean.class);
        }
    }

    @Override
    public void onUpdateResult(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getState() || ApiEndpoints.retryCount == entity.getState()) {
            String info = GsonUtils.getGson().toJson(entity);
            rankBranchData = GsonUtils.getGson().fromJson(info, SelectCompanyBean.class);
        }
    }

    @Override
    public void onDeleteResult(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getState() || ApiEndpoints.retryCount == entity.getState()) {
            String info = GsonUtils.getGson().toJson(entity);
            rankNameData = GsonUtils.getGson().fromJson(info, SelectCompanyBean.class);
        }
    }

    @Override
    public void onFailure(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getState()) {
            ToastUtils3.show("获取验证码成功");
            return;
        }
        ToastUtils3.show(entity.getMessage());
    }

    @Override
    public void onClick(View view) {
        // Picker taps check the levels above first and then the loaded list. For example, tapping
        // the city picker before choosing a province shows 请先选择省 (choose a province first) even if
        // a city list is already loaded.
        switch (view.getId()) {
            case R.id.tv_rank_name:
                if (rankNameData == null) {
                    ToastUtils3.show("加载中");
                    return;
                }
                showPicker(R.id.tv_rank_name, rankNameData.getData(),"tv_rank_name");
                break;
            case R.id.tv_city:
                if (bankId == null) {
                    ToastUtils3.show("请先选择开户行");
                    return;
                }
                if (cityData == null) {
                    ToastUtils3.show("加载中");
                    return;
                }
                showPicker(R.id.tv_city, cityData.getData(),"tv_city");
                break;
            case R.id.tv_city_adress:
                if (cityId == null) {
                    ToastUtils3.show("请先选择省");
                    return;
                }
                if (cityAddressData == null) {
                    ToastUtils3.show("加载中");
                    return;
                }
                showPicker(R.id.tv_city_adress, cityAddressData.getData(),"tv_city_adress");
                break;
            case R.id.tv_rank_branch:
                if (bankId == null) {
                    ToastUtils3.show("请先选择开户行");
                    return;
                }
                if (cityAddressId == null) {
                    ToastUtils3.show("请先选择地级市");
                    return;
                }
                if (rankBranchData == null) {
                    ToastUtils3.show("加载中");
                    return;
                }
                // Only an empty list is stopped here; a null list inside a loaded rankBranchData
                // still reaches showPicker.
                if (rankBranchData.getData() != null && rankBranchData.getData().size() == 0) {
                    ToastUtils3.show("暂无数据");
                    return;
                }
                showPicker(R.id.tv_rank_branch, rankBranchData.getData(),"tv_rank_branch");
                break;
            case R.id.tv_code:
                // The countdown starts before the request is sent, so the button disables at once
                // whatever the reply. The soft keyboard is then hidden.
                startCountdown();
                presenter.sendVerifyCode(buildTemplateBody());
                StoreRater.hideSoftInput(codeEdit,this);
                break;
            case R.id.iv_switch:
                if (switchOn) {
                    switchOn = false;
                    switchImage.setImageResource(R.mipmap.switch_clo);
                } else {
                    switchOn = true;
                    switchImage.setImageResource(R.mipmap.switch_open);
                }
                break;
            case R.id.tv_sure:
                // These checks read the displayed labels, not the stored ids, and stop at the
                // first empty field, so only one message shows per tap.
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils3.show("请填写开户人");
                    return;
                }
                if (TextUtils.isEmpty(rankCardEdit.getText())) {
                    ToastUtils3.show("请填写银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(rankNameText.getText())) {
                    ToastUtils3.show("请选择开户行");
                    return;
                }
                if (TextUtils.isEmpty(cityText.getText())) {
                    ToastUtils3.show("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(cityAddressText.getText())) {
                    ToastUtils3.show("请选择地级市");
                    return;
                }
                if (TextUtils.isEmpty(rankBranchText.getText())) {
                    ToastUtils3.show("请选择开户支行");
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText())) {
                    ToastUtils3.show("请输入验证码");
                    return;
                }
                // The loading dialog is shown before the add request goes out; onLoginResult
                // closes the screen on success.
                showLoading();
                presenter.addBankCard(buildAddAccountBody(nameEdit.getText().toString(), rankCardEdit.getText().toString(),
                                                rankNameText.getText().toString(),bankId,cityId,
                                                cityText.getText().toString(),cityAddressId,
                                                cityAddressText.getText().toString(),rankBranchText.getText().toString(),rankBranchId,codeEdit.getText().toString(),switchOn));
                break;
            case R.id.tv_canel:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are only logged, never shown to the user.
        Logger3.log(message);
    }
}
