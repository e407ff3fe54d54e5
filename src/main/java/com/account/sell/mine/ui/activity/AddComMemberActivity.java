/*
 * Runs one form for creating, changing or viewing a company record; the "page" intent extra picks
 * the mode through pageType (0, 1 or 2). initData asks the presenter for the record and the option
 * lists. The presenter calls back into the on…Loaded methods, which store each list in a
 * SelectCompanyBean field and, on the change and detail pages, turn stored ids back into labels.
 * Picker clicks go through showPicker, whose callback records the chosen id, clears stale child
 * levels (province → city → area, bank province → bank city → branch) and requests the next list.
 * Image taps set pictureType and selectedIndex before the photo dialog opens, and onActivityResult
 * and the upload callbacks read those two fields later to route the result. Submit validates the
 * form in a fixed order, serializes the qualification rows and sends buildCompanyJson; on success
 * the screen returns result 101 and closes.
 */
package com.account.sell.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ComMemberInfo;
import com.account.sell.mine.bean.UpLoadImageBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import unnamed.AddComMemberContract;
import unnamed.AddComMemberModule;
import unnamed.AddComMemberPresenter;
import unnamed.ApiEndpoints;
import unnamed.ApkFileHelper;
import unnamed.AppComponent2;
import unnamed.DaggerAddComMemberComponent;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PhotoPickerHelper;
import unnamed.PhotoSelectDialog;
import unnamed.PickerDialogFragment;
import unnamed.QualificationAdapter;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

/**
 * Acts both as the presenter's View, receiving every network callback, and as the single click
 * listener registered in initListener for the pickers, the two document images and the submit
 * button.
 */
public class AddComMemberActivity extends WEActivity<AddComMemberPresenter> implements AddComMemberContract.View, View.OnClickListener {
    //提交时的OnlyBusinessLicense字段
    public boolean onlyBusinessLicense = true;
    //当前上传图片的类型：1营业执照，2开户许可证，3及以上为资质图片(下标+3)
    public int pictureType = 0;
    //当前操作的资质下标
    public int selectedIndex = -1;

    public TextView titleView3;//标题
    /**
     * Read from the intent at the start of initData, because the qualification adapter is built
     * with it. Callbacks read it again to decide whether ids should be mapped back to labels
     * (pages 1 and 2) and whether image taps upload or only view.
     */
    public int pageType = 0;//0是新增页面，1是编辑页面，2是详情页面
    /**
     * Stays null until onCompanyInfoLoaded gets a success state. Its bind-qualifications list is
     * the list that the image, delete and end-time handlers change through selectedIndex, and it
     * is serialized on submit.
     */
    public ComMemberInfo.DataBean memberInfo;//用户请求回来的企业信息类
    /**
     * Taken from the "rowId" extra, so it is null when the extra is absent, as on the new page. It
     * is sent as the owner of uploaded qualification images and as CompanyId in buildProductJson.
     */
    public String companyId;
    /**
     * Each id below is set either by fillCompanyInfo or by its picker branch in showPicker. The
     * picker branch clears child ids whenever a parent changes, so the submitted ids stay
     * consistent with one another.
     */
    public String provinceId;//用户选择的所属省id
    public String cityId;//用户选择所属地级市的id
    public String areaId;//用户选择的所属地区/县的id
    public String bankProvinceId;//用户选择开户省的id
    public String bankCityId;//用户选择开户地级市的id
    /**
     * Assigned only in the tv_rank_name picker branch. fillCompanyInfo does not set it, so the
     * branch request there and the label lookup in onRankNameLoaded find it only if the user has
     * already picked a bank.
     */
    public String rankNameId;//用户选择开户行的id
    /**
     * Assigned only by the tv_rank_branch picker and cleared when the bank province, bank city or
     * bank changes. The typed bankBranch text, not this id, is what gets submitted.
     */
    public String bankBranchId;//用户选择开户支行的id
    /**
     * The url alone decides whether submit accepts the license image. The id and url are sent
     * together as a single-element BusinessLicensePic array, and the url is appended to
     * mapiBaseUrl for display.
     */
    public String licenseImageId, licenseImageUrl;//营业执照图片的id
    /**
     * Same role as the license pair, for the bank account permit. fillCompanyInfo sets it only
     * when the loaded record has at least one bank picture.
     */
    public String bankImageId, bankImageUrl;//银行开户证图片的id
    public TextView submitButton;//新增【提交】变更页显示【提交】详情页面【隐藏】
    public EditText companyName;//企业名称输入框
    public EditText simpleName;//企业简称输入框
    public EditText exampleName;
    public TextView provinceView;//所属省选择按钮
    public TextView cityView;//所属地级市选择按钮
    public TextView areaView;//所属地区/县选择按钮
    public EditText invoiceAddress;//开票地址输入框
    public EditText legalPerson;//法人输入框
    public EditText phone;//手机号输入框
    public EditText fax;//传真输入框
    public EditText zipCode;//邮编输入框
    public TextView bankProvinceView;//开户省选择按钮
    public TextView bankCityView;//开户地级市按钮
    public EditText bankAccount;//开户行账户输入框
    public TextView rankNameView;//开户行选择按钮
    public TextView bankBranchView;//开户支行选择按钮
    public EditText bankBranch;//开户支行输入框
    public ImageView threeIcon;
    public EditText businessLicense;//营业执照号输入框
    /**
     * Its visibility decides whether submit requires taxRegistrationNo. When the layout is visible
     * and the field is empty, submit stops with a toast.
     */
    public LinearLayout certificateNoLayout;
    public EditText taxRegistrationNo;
    public LinearLayout organizationCodeLayout;
    public EditText organizationCode;
    public TextView licenseTimeView;//营业执照号有效期按钮
    public TextView accountTimeView;//开户许可证有效期按钮
    public ImageView licenseImage;//营业执照图片上传框
    public ImageView openAccountImage;//银行开户证图片上传框
    /**
     * Made visible only on pages 0 and 1 when ApiEndpoints.companyState is "5" or "6". In the same
     * case the product list is requested as well.
     */
    public LinearLayout intentionProductLayout;
    public TextView intentionProductView;
    public RecyclerView contentList;
    /**
     * Built in initData with pageType, then wired to the activity through setListener in
     * initListener. Its rows are memberInfo's bind-qualifications entries.
     */
    public QualificationAdapter qualificationAdapter;

    //各选择器的数据，在对应回调中赋值
    public SelectCompanyBean provinceOptions;//所属省
    /**
     * Each option field stays null until its callback succeeds. onClick reads null as "still
     * loading" and shows a toast instead of opening the picker.
     */
    public SelectCompanyBean cityOptions;//所属地级市
    public SelectCompanyBean areaOptions;//所属地区/县
    public SelectCompanyBean bankProvinceOptions;//开户省
    public SelectCompanyBean bankCityOptions;//开户地级市
    public SelectCompanyBean rankNameOptions;//开户行
    public SelectCompanyBean bankBranchOptions;//开户支行
    public SelectCompanyBean productOptions;//意向产品
    /**
     * Product ids already picked on this screen. The tv_intention_product branch scans it so that
     * one product's qualification rows are requested only once.
     */
    public ArrayList<String> selectedProductIds = new ArrayList<>();

    @Override
    public void onCheckNameResult(ResponseBody responseBody) {
        try {
            hideLoading();
            if (!"true".equals(responseBody.string())) {
                ToastUtils3.show("企业名称已存在！");
                companyName.setText("");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompanyInfoLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            // Gson round trip: the generic result is written back to JSON and read again as
            // ComMemberInfo to get a typed view of the same payload. UpLoadImageBean and
            // SelectCompanyBean are parsed the same way further on.
            ComMemberInfo comMemberInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ComMemberInfo.class);
            memberInfo = comMemberInfo.getData();
            if (pageType != 0)
                fillCompanyInfo(memberInfo);
            presenter.requestProvinces(new JsonObject());
            presenter.requestBankProvinces(new JsonObject());
            presenter.requestBanks(new JsonObject());
            // When companyState is not "5" or "6", the loaded qualification rows are shown.
            // Otherwise the loaded list is emptied, and rows arrive only through product picks in
            // onQualificationsLoaded, which appends to this same list.
            if (!"5".equals(ApiEndpoints.companyState) && !"6".equals(ApiEndpoints.companyState)) {
                qualificationAdapter.setNewData(comMemberInfo.getData().getBindQualifications());
            } else {
                if (memberInfo.getBindQualifications() != null && memberInfo.getBindQualifications().size() > 0) {
                    memberInfo.getBindQualifications().clear();
                }
            }
        }
    }

    @Override
    public void onImageUploaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            UpLoadImageBean upLoadImageBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UpLoadImageBean.class);
            switch (pictureType) {
                case 1:
                    licenseImageId = upLoadImageBean.getData().getId();
                    licenseImageUrl = upLoadImageBean.getData().getUrl();
                    Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + licenseImageUrl).into(licenseImage);
                    break;
                case 2:
                    bankImageId = upLoadImageBean.getData().getId();
                    bankImageUrl = upLoadImageBean.getData().getUrl();
                    Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + bankImageUrl).into(openAccountImage);
                    break;
                default:
                    ToastUtils3.show("请重新上传！");
                    break;
            }
        } else {
            ToastUtils3.show("图片有误，请重新上传！");
        }
    }

    @Override
    public void onQualificationImageUploaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            UpLoadImageBean upLoadImageBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UpLoadImageBean.class);
            switch (pictureType) {
                case 0:
                case 1:
                case 2:
                    break;
                default:
                    ComMemberInfo.DataBean.BindQualificationsBean.PictureBean pictureBean = new ComMemberInfo.DataBean.BindQualificationsBean.PictureBean();
                    pictureBean.setId(upLoadImageBean.getData().getId());
                    pictureBean.setUrl(upLoadImageBean.getData().getUrl());
                    memberInfo.getBindQualifications().get(selectedIndex).setPicture(pictureBean);
                    qualificationAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            ToastUtils3.show("图片有误，请重新上传！");
        }
    }

    @Override
    public void onPictureDeleted(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            memberInfo.getBindQualifications().get(selectedIndex).setPicture(null);
            qualificationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubmitResult(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        //提交成功则返回结果码101并关闭页面
        if (ApiEndpoints.successCode == data.getState()) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onProductOptionsLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState())
        productOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
    }

    @Override
    public void onProvinceLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            provinceOptions = selectCompanyBean;
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean dataBean : selectCompanyBean.getData()) {
                    if (dataBean.getId().equals(provinceId)) {
                        provinceView.setText(dataBean.getLabel());
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onCityLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            cityOptions = selectCompanyBean;
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean dataBean : selectCompanyBean.getData()) {
                    if (dataBean.getId().equals(cityId)) {
                        cityView.setText(dataBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onAreaLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            areaOptions = selectCompanyBean;
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean dataBean : selectCompanyBean.getData()) {
                    if (dataBean.getId().equals(areaId)) {
                        areaView.setText(dataBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBankProvinceLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            bankProvinceOptions = selectCompanyBean;
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean dataBean : selectCompanyBean.getData()) {
                    if (dataBean.getId().equals(bankProvinceId)) {
                        bankProvinceView.setText(dataBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBankCityLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            bankCityOptions = selectCompanyBean;
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean dataBean : selectCompanyBean.getData()) {
                    if (dataBean.getId().equals(bankCityId)) {
                        bankCityView.setText(dataBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onRankNameLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            rankNameOptions = selectCompanyBean;
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean dataBean : selectCompanyBean.getData()) {
                    if (dataBean.getId().equals(rankNameId)) {
                        rankNameView.setText(dataBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBankBranchLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            bankBranchOptions = selectCompanyBean;
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean dataBean : selectCompanyBean.getData()) {
                    if (dataBean.getId().equals(bankBranchId)) {
                        bankBranchView.setText(dataBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onQualificationsLoaded(BaseResultData data) {
        ComMemberInfo comMemberInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ComMemberInfo.class);
        memberInfo.getBindQualifications().addAll(comMemberInfo.getData().getBindQualifications());
        qualificationAdapter.addData(comMemberInfo.getData().getBindQualifications());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_commember_new;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleView3 = findViewById(R.id.tv_title);
        submitButton = findViewById(R.id.btn_editor);
        companyName = findViewById(R.id.et_company_name);
        simpleName = findViewById(R.id.et_simple_name);
        exampleName = findViewById(R.id.et_eg_name);
        provinceView = findViewById(R.id.tv_province);
        cityView = findViewById(R.id.tv_city);
        areaView = findViewById(R.id.tv_area);
        invoiceAddress = findViewById(R.id.et_ship_adress);
        legalPerson = findViewById(R.id.et_name);
        phone = findViewById(R.id.et_phone);
        fax = findViewById(R.id.et_fax);
        zipCode = findViewById(R.id.et_postcode);
        bankProvinceView = findViewById(R.id.tv_bank_province);
        bankCityView = findViewById(R.id.tv_bank_city);
        bankAccount = findViewById(R.id.et_rank_name);
        rankNameView = findViewById(R.id.tv_rank_name);
        bankBranchView = findViewById(R.id.tv_rank_branch);
        bankBranch = findViewById(R.id.et_rank_branch);
        threeIcon = findViewById(R.id.iv_three);
        businessLicense = findViewById(R.id.et_license);
        certificateNoLayout = findViewById(R.id.ll_certificate_no);
        taxRegistrationNo = findViewById(R.id.et_certificate_no);
        organizationCodeLayout = findViewById(R.id.ll_organization_code);
        organizationCode = findViewById(R.id.et_organization_code);
        licenseTimeView = findViewById(R.id.tv_license_time);
        accountTimeView = findViewById(R.id.tv_account_time);
        licenseImage = findViewById(R.id.iv_license);
        openAccountImage = findViewById(R.id.iv_open_account);
        contentList = findViewById(R.id.rv_content);
        intentionProductLayout = findViewById(R.id.ll_intention_product);
        intentionProductView = findViewById(R.id.tv_intention_product);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra gives 0, so the screen opens as the new-company form.
        pageType = getIntent().getIntExtra("page", 0);
        companyId = getIntent().getStringExtra("rowId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contentList.setLayoutManager(layoutManager);
        qualificationAdapter = new QualificationAdapter(this, R.layout.item_upload_quali, pageType);
        contentList.setAdapter(qualificationAdapter);
        switch (pageType) {
            case 0:
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("提交");
                presenter.requestCompanyInfo(new JsonObject());
                if ("5".equals(ApiEndpoints.companyState) || "6".equals(ApiEndpoints.companyState)) {
                    intentionProductLayout.setVisibility(View.VISIBLE);
                    presenter.requestProducts(new JsonObject());
                }
                break;
            case 1:
                titleView3.setText("变更企业");
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("提交");
                showLoading();
                presenter.requestCompanyInfo(buildDataJson(companyId));
                if ("5".equals(ApiEndpoints.companyState) || "6".equals(ApiEndpoints.companyState)) {
                    intentionProductLayout.setVisibility(View.VISIBLE);
                    presenter.requestProducts(new JsonObject());
                }
                break;
            case 2:
                titleView3.setText("企业详情");
                showLoading();
                presenter.requestCompanyInfo(buildDataJson(companyId));
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        submitButton.setOnClickListener(this);
        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        areaView.setOnClickListener(this);
        bankProvinceView.setOnClickListener(this);
        bankCityView.setOnClickListener(this);
        rankNameView.setOnClickListener(this);
        bankBranchView.setOnClickListener(this);
        threeIcon.setOnClickListener(this);
        licenseTimeView.setOnClickListener(this);
        accountTimeView.setOnClickListener(this);
        licenseImage.setOnClickListener(this);
        openAccountImage.setOnClickListener(this);
        intentionProductView.setOnClickListener(this);
        qualificationAdapter.setListener(new QualificationAdapter.QualificationActionListener() {
            @Override
            public void onConfirmClick(ComMemberInfo.DataBean.BindQualificationsBean bindQualificationsBean, int position) {
                // Here the rows go to the server with the whole company on submit.
            }

            @Override
            public void onEndTimeClick(int pickerId, ComMemberInfo.DataBean.BindQualificationsBean bindQualificationsBean, int position) {
                selectedIndex = position;
                showPicker(pickerId, null, true, "tv_end_time");
            }

            @Override
            public void onDeleteClick(ComMemberInfo.DataBean.BindQualificationsBean bindQualificationsBean, int position) {
                if (memberInfo.getBindQualifications().size() <= position) return;
                if (memberInfo.getBindQualifications().get(position) == null) return;
                selectedIndex = position;
                presenter.deletePicture(buildDataJson(memberInfo.getBindQualifications().get(position).getPicture().getId()));
            }

            @Override
            public void onImageClick(ComMemberInfo.DataBean.BindQualificationsBean bindQualificationsBean, int position) {
                selectedIndex = position;
                switch (pageType) {
                    case 0:
                    case 1:
                        if (bindQualificationsBean.getPicture() == null) {
                            rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new unnamed.ThrowingConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // Set only after permission is granted. A refused request
                                        // leaves pictureType at its previous value.
                                        pictureType = position + 3;
                                        showPhotoDialog();
                                    } else {
                                        ToastUtils3.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                        } else {
                            ArrayList<String> images = new ArrayList<>();
                            images.add(ApiEndpoints.mapiBaseUrl() + bindQualificationsBean.getPicture().getUrl());
                            Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                            intent.putExtra("images", images);
                            intent.putExtra("pos", 0);
                            intent.putExtra("isToDownload", false);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (bindQualificationsBean.getPicture() == null)
                            return;
                        ArrayList<String> images = new ArrayList<>();
                        images.add(ApiEndpoints.mapiBaseUrl() + bindQualificationsBean.getPicture().getUrl());
                        Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                        intent.putExtra("images", images);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                }

            }
        });
        // When the name field loses focus, an empty name only shows a toast. A non-empty name is
        // sent for a server check with an empty CompanyId, and onCheckNameResult clears it if it
        // is taken.
        companyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(companyName.getText())) {
                        ToastUtils3.show("企业名称不能为空");
                    } else {
                        presenter.checkCompanyName(buildCompanyNameJson(companyName.getText().toString()));
                    }
                }
            }
        });
        //如果是详情的页面的情况，则关闭edittext部分的输入功能
        if (pageType == 2) {
            // This must run after the setOnClickListener calls above, because setting a click
            // listener makes a view clickable again on Android. Run earlier, the pickers would
            // still respond on the detail page.
            disableEditing();
        }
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
    public void showMessage(String message) {
        Logger3.log(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A taken or picked picture goes up as the license (1), the bank permit (2) or the
        // qualification row pictureType - 3; the upload callbacks route it by pictureType.
        File picture = PhotoPickerHelper.getResult(this, requestCode, resultCode, data);
        if (picture != null) {
            showLoading();
            if (pictureType >= 3) {
                // companyId goes with the upload as the owning company. On page 0 it is whatever
                // the "rowId" extra held, usually null.
                presenter.uploadQualificationImage(companyId, PhotoPickerHelper.toPart(picture));
            } else {
                presenter.uploadImage(PhotoPickerHelper.toPart(picture));
            }
        }
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerAddComMemberComponent.builder()
                .appComponent(appComponent)
                .addComMemberModule(new AddComMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTitleText() {
        return "新增企业";
    }

    /**
     * Callers must set pictureType (and, for rows, selectedIndex) before calling, because the
     * photo comes back later in onActivityResult with no other record of its purpose. Both options
     * ask for camera and storage permission again before starting the helper.
     */
    public final void showPhotoDialog() {
        PhotoSelectDialog dialog = new PhotoSelectDialog(AddComMemberActivity.this);
        dialog.setOnPhotoOrVideoClickListener(new PhotoSelectDialog.OnPhotoOrVideoClickListener() {
            @Override
            public void onItemClick(int index) {
                switch (index) {
                    case R.id.id_btn_photo: {
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new unnamed.ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            PhotoPickerHelper.takePhoto(AddComMemberActivity.this, null, ".png", ApkFileHelper.getPhotoDir().getPath(), false, ApkFileHelper.getCacheDir().getPath());
                                        } else {
                                            ToastUtils3.show("请申请拍照权限!");

                                        }
                                    }
                                });
                        break;
                    }
                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new unnamed.ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {//有权限
                                            PhotoPickerHelper.selectPhoto(AddComMemberActivity.this, null,
                                                    true, 1, false, ApkFileHelper.getCacheDir().getPath(), null);
                                        } else {
                                            ToastUtils3.show("请申请相册权限！");
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * pickerId is captured by the callback and decides which field receives the selection. The
     * same dialog serves both list pickers (provinces is the option list) and date pickers
     * (timePickerMode true, list null). tag is only the fragment tag used when showing it.
     */
    public final void showPicker(int pickerId, List<?> provinces, boolean timePickerMode, String tag) {
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment.Builder()
                .setDatePickerMode(timePickerMode)
                .setType(1)
                .setCurved(false)
                .setProvinces(provinces)
                .build();
        pickerDialogFragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String data, String address, T bean) {
                switch (pickerId) {
                    // A new province drops the city and area ids, their option lists and their
                    // labels. The stale choices can then be neither shown nor submitted, and the
                    // city picker reports loading until requestCities returns the new list.
                    case R.id.tv_province:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            provinceView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            provinceId = ((SelectCompanyBean.DataBean)bean).getId();
                            if (!TextUtils.isEmpty(cityId)) {
                                cityId = null;
                                cityOptions = null;
                                cityView.setText("");
                            }
                            if (!TextUtils.isEmpty(areaId)) {
                                areaId = null;
                                areaOptions = null;
                                areaView.setText("");
                            }
                            presenter.requestCities(buildDataJson(provinceId));
                        }
                        break;
                    // A new city drops only the area choice, then requests the areas for the new
                    // cityId.
                    case R.id.tv_city:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            cityView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            cityId = ((SelectCompanyBean.DataBean)bean).getId();
                            if (!TextUtils.isEmpty(areaId)) {
                                areaId = null;
                                areaOptions = null;
                                areaView.setText("");
                            }
                            presenter.requestAreas(buildDataJson(cityId));
                        }
                        break;
                    case R.id.tv_area:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            areaView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            areaId = ((SelectCompanyBean.DataBean)bean).getId();
                        }
                        break;
                    // A new bank province clears the bank city and branch but keeps the chosen
                    // bank, because the bank list does not depend on location.
                    case R.id.tv_bank_province:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            bankProvinceView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            bankProvinceId = ((SelectCompanyBean.DataBean)bean).getId();
                            if (!TextUtils.isEmpty(bankCityId)) {
                                bankCityId = null;
                                bankCityOptions = null;
                                bankCityView.setText("");
                            }
                            if (!TextUtils.isEmpty(bankBranchId)) {
                                bankBranchId = null;
                                bankBranchOptions = null;
                                bankBranchView.setText("");
                            }
                            presenter.requestBankCities(buildDataJson(bankProvinceId));
                        }
                        break;
                    case R.id.tv_bank_city:
                        // Branches depend on both bank and city. Whichever of bank city and bank
                        // is picked second sends the branch request; until both exist, no request
                        // is sent.
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            bankCityView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            bankCityId = ((SelectCompanyBean.DataBean)bean).getId();
                            if (!TextUtils.isEmpty(bankBranchId)) {
                                bankBranchId = null;
                                bankBranchOptions = null;
                                bankBranchView.setText("");
                            }
                            if (rankNameId != null && bankCityId != null)
                                presenter.requestBankBranches(buildBankJson(rankNameId, bankCityId));
                        }
                        break;
                    case R.id.tv_rank_name:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            rankNameView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            rankNameId = ((SelectCompanyBean.DataBean)bean).getId();
                            if (!TextUtils.isEmpty(bankBranchId)) {
                                bankBranchId = null;
                                bankBranchOptions = null;
                                bankBranchView.setText("");
                            }
                            if (rankNameId != null && bankCityId != null)
                                presenter.requestBankBranches(buildBankJson(rankNameId, bankCityId));
                        }
                        break;
                    case R.id.tv_rank_branch:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            bankBranchView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            bankBranchId = ((SelectCompanyBean.DataBean)bean).getId();
                        }
                        break;
                    // The date text comes with dots, which are turned into hyphens; a value shaped
                    // yyyy.MM.dd becomes yyyy-MM-dd. The character class makes the dot literal
                    // rather than "any character".
                    case R.id.tv_license_time:
                        licenseTimeView.setText(data.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_account_time:
                        accountTimeView.setText(data.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_intention_product:
                        // The label is shown first. If the id is already in selectedProductIds, a
                        // toast says the product is already chosen and no request goes out.
                        // Otherwise the id is recorded and that product's qualification rows are
                        // requested, arriving in onQualificationsLoaded.
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            intentionProductView.setText(((SelectCompanyBean.DataBean)bean).getLabel());
                            String selectedProductId = ((SelectCompanyBean.DataBean)bean).getId();
                            for (int i = 0; i < selectedProductIds.size(); i++) {
                                if (selectedProductIds.get(i).equals(selectedProductId)) {
                                    ToastUtils3.show("已选择该产品资质，请上传！");
                                    return;
                                }
                            }
                            selectedProductIds.add(selectedProductId);
                            showLoading();
                            presenter.requestQualifications(buildProductJson(selectedProductId));
                        }
                        break;
                    case R.id.tv_end_time:
                        // Writes the formatted date into the row chosen by onEndTimeClick and
                        // redraws. It is skipped while memberInfo has not loaded yet.
                        if (memberInfo != null) {
                            memberInfo.getBindQualifications().get(selectedIndex).setExpirationTime(data.replaceAll("[.]", "-"));
                            qualificationAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        pickerDialogFragment.show(getSupportFragmentManager(), tag);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_province:
                if (provinceOptions == null) {ToastUtils3.show("加载中");return;}
                showPicker(R.id.tv_province, provinceOptions.getData(), false, "tv_province");
                break;
            case R.id.tv_city:
                if (provinceId == null) {ToastUtils3.show("请先选择所属省"); return;}
                if (cityOptions == null) {ToastUtils3.show("加载中");return;}
                showPicker(R.id.tv_city, cityOptions.getData(), false, "tv_city");
                break;
            case R.id.tv_area:
                if (cityId == null) {ToastUtils3.show("请先选择所属地级市");return;}
                if (areaOptions == null) {ToastUtils3.show("加载中");return;}
                showPicker(R.id.tv_area, areaOptions.getData(), false, "tv_area");
                break;
            case R.id.tv_bank_province:
                if (bankProvinceOptions == null) {ToastUtils3.show("加载中");return;}
                showPicker(R.id.tv_bank_province, bankProvinceOptions.getData(), false, "tv_bank_province");
                break;
            case R.id.tv_bank_city:
                if (bankProvinceId == null) {ToastUtils3.show("请先选择开户省");return;}
                if (bankCityOptions == null) {ToastUtils3.show("加载中");return;}
                showPicker(R.id.tv_bank_city, bankCityOptions.getData(), false, "tv_bank_city");
                break;
            case R.id.tv_rank_name:
                if (rankNameOptions == null) {ToastUtils3.show("加载中");return;}
                showPicker(R.id.tv_rank_name, rankNameOptions.getData(), false, "tv_rank_name");
                break;
            case R.id.tv_rank_branch:
                if (rankNameId == null) {ToastUtils3.show("请先选择开户行");return;}
                if (bankCityId == null) {ToastUtils3.show("请先选择开户地级市");return;}
                if (bankBranchOptions == null) {ToastUtils3.show("加载中");return;}
                // A loaded but empty branch list shows a "no data" toast rather than an empty
                // picker. A null list passes this check.
                if (bankBranchOptions.getData() != null && bankBranchOptions.getData().size() == 0) {ToastUtils3.show("暂无数据");return;}
                showPicker(R.id.tv_rank_branch, bankBranchOptions.getData(), false, "tv_rank_branch");
                break;
            case R.id.tv_license_time:
                showPicker(R.id.tv_license_time, null, true, "tv_license_time");
                break;
            case R.id.tv_account_time:
                showPicker(R.id.tv_account_time, null, true, "tv_account_time");
                break;
            case R.id.tv_intention_product:
                if (productOptions == null) {ToastUtils3.show("加载中");return;}
                showPicker(R.id.tv_intention_product, productOptions.getData(), false, "tv_intention_product");
                break;
            case R.id.iv_license:
                // Pages 0 and 1 request permissions and then open the photo dialog with
                // pictureType 1. Page 2 opens the stored image in the viewer using
                // licenseImageUrl.
                switch (pageType) {
                    case 0:
                    case 1:
                        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new unnamed.ThrowingConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    pictureType = 1;
                                    showPhotoDialog();
                                } else {
                                    ToastUtils3.show("请授权访问照片权限哦！");
                                }
                            }
                        });
                        break;
                    case 2:
                        ArrayList<String> images = new ArrayList<>();
                        images.add(ApiEndpoints.mapiBaseUrl() + licenseImageUrl);
                        Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                        intent.putExtra("images", images);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_open_account:
                // Same flow as the license image, with pictureType 2 and bankImageUrl.
                switch (pageType) {
                    case 0:
                    case 1:
                        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new unnamed.ThrowingConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    pictureType = 2;
                                    showPhotoDialog();
                                } else {
                                    ToastUtils3.show("请授权访问照片权限哦！");
                                }
                            }
                        });
                        break;
                    case 2:
                        ArrayList<String> images = new ArrayList<>();
                        images.add(ApiEndpoints.mapiBaseUrl() + bankImageUrl);
                        Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                        intent.putExtra("images", images);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_editor:
                // Validation runs top to bottom and stops at the first failure with a toast naming
                // that field. Area, fax and the organization code are not required.
                if (TextUtils.isEmpty(companyName.getText())) {
                    ToastUtils3.show("请填写企业名称"); return;
                }
                // Only the submitted name has its full-width brackets converted; the text field
                // keeps what the user typed.
                String selectedCompanyName = normalizeBrackets(companyName.getText().toString().trim());
                if (TextUtils.isEmpty(simpleName.getText())) {
                    ToastUtils3.show("请填写企业简称");return;
                }
                if (TextUtils.isEmpty(provinceView.getText())) {
                    ToastUtils3.show("请选择所属省");return;
                }
                if (TextUtils.isEmpty(cityView.getText())) {
                    ToastUtils3.show("请选择所属地级市"); return;
                }
                if (TextUtils.isEmpty(invoiceAddress.getText())) {
                    ToastUtils3.show("请填写开票地址"); return;
                }
                if (TextUtils.isEmpty(legalPerson.getText())) {
                    ToastUtils3.show("请填写法人");return;
                }
                if (TextUtils.isEmpty(phone.getText())) {
                    ToastUtils3.show("请填写手机号"); return;
                }
                if (TextUtils.isEmpty(zipCode.getText())) {
                    ToastUtils3.show("请填写邮编");return;
                }
                if (TextUtils.isEmpty(bankProvinceView.getText())) {
                    ToastUtils3.show("请选择开户省");return;
                }
                if (TextUtils.isEmpty(bankCityView.getText())) {
                    ToastUtils3.show("请选择开户地级市");return;
                }
                if (TextUtils.isEmpty(bankAccount.getText())) {
                    ToastUtils3.show("请填写银行账户");return;
                }
                if (TextUtils.isEmpty(bankBranch.getText())) {
                    ToastUtils3.show("请填写开户支行");return;
                }
                if (TextUtils.isEmpty(businessLicense.getText())) {
                    ToastUtils3.show("请填写营业执照号");return;
                }
                if (certificateNoLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(taxRegistrationNo.getText())) {
                    ToastUtils3.show("请填写税务登记证编号");return;
                }
                if (TextUtils.isEmpty(licenseTimeView.getText())) {
                    ToastUtils3.show("请选择营业执照号有效期");return;
                }
                if (TextUtils.isEmpty(accountTimeView.getText())) {
                    ToastUtils3.show("请选择开户许可有效期");return;
                }
                // Each image is checked through its url, which only a successful upload or
                // fillCompanyInfo sets.
                if (TextUtils.isEmpty(licenseImageUrl)) {
                    ToastUtils3.show("请上传营业执照"); return;
                }
                if (TextUtils.isEmpty(bankImageUrl)) {
                    ToastUtils3.show("请上传银行开户许可证");return;
                }
                // Each document goes out as a one-element array of {"Id","Url"} objects.
                JsonArray businessLicensePicArray = new JsonArray();
                JsonArray bankPicArray = new JsonArray();
                JsonObject businessLicensePicJson = new JsonObject();
                JsonObject bankPicJson = new JsonObject();
                businessLicensePicJson.addProperty("Id", licenseImageId);
                businessLicensePicJson.addProperty("Url", licenseImageUrl);
                businessLicensePicArray.add(businessLicensePicJson);
                bankPicJson.addProperty("Id", bankImageId);
                bankPicJson.addProperty("Url", bankImageUrl);
                bankPicArray.add(bankPicJson);
                // Each qualification row must have both an expiration time and a picture, or
                // neither. A row with a date but no picture, or a picture but no date, stops the
                // submit. Rows with neither pass and are still serialized.
                for (int i = 0; i < memberInfo.getBindQualifications().size(); i++) {
                    if (!TextUtils.isEmpty(memberInfo.getBindQualifications().get(i).getExpirationTime()) && memberInfo.getBindQualifications().get(i).getPicture() == null) {
                        ToastUtils3.show("若上传资质，请同时上传到期日期和资质图片!");
                        return;
                    } else if (TextUtils.isEmpty(memberInfo.getBindQualifications().get(i).getExpirationTime()) && memberInfo.getBindQualifications().get(i).getPicture() != null) {
                        ToastUtils3.show("若上传资质，请同时上传到期日期和资质图片!");
                        return;
                    }
                }
                // Any non-empty state is parsed as a double and written back as an integer string:
                // "1.0" becomes "1", and "2" stays "2". A non-numeric state would throw
                // NumberFormatException here.
                for (int i = 0; i < memberInfo.getBindQualifications().size(); i++) {
                    String state = memberInfo.getBindQualifications().get(i).getState();
                    if (!TextUtils.isEmpty(state))
                    memberInfo.getBindQualifications().get(i).setState(String.valueOf(Double.valueOf(state).intValue()));
                }
                JsonArray qualificationArray = new JsonArray();
                // The TypeToken gives Gson the full generic list type, so each element is
                // serialized as a BindQualificationsBean.
                Type qualificationType = new TypeToken<List<ComMemberInfo.DataBean.BindQualificationsBean>>() {}.getType();
                qualificationArray = GsonUtils.getGson().toJsonTree(memberInfo.getBindQualifications(), qualificationType).getAsJsonArray();

                showLoading();

                // Page 0 sends empty strings for Code, ContactCardId, ContactsEmail, State, Id and
                // ContactsName, and the typed tax number as DutyParagraph. Page 1 takes those
                // values from the loaded memberInfo so the existing record is updated.
                // ContactCardType is always 0, and OnlyBusinessLicense is the field default.
                switch (pageType) {
                    case 0:
                        presenter.submitCompany(buildCompanyJson(selectedCompanyName, simpleName.getText().toString(), "", businessLicense.getText().toString(), String.valueOf(taxRegistrationNo.getText()), "", "", invoiceAddress.getText().toString(), String.valueOf(legalPerson.getText()), String.valueOf(phone.getText()), String.valueOf(fax.getText()), String.valueOf(zipCode.getText()), bankAccount.getText().toString(), bankBranch.getText().toString(), "", "", provinceId, cityId, areaId, bankProvinceId, bankCityId, "", 0, onlyBusinessLicense, licenseTimeView.getText().toString(), accountTimeView.getText().toString(), businessLicensePicArray, bankPicArray, qualificationArray));
                        break;
                    case 1:
                        presenter.submitCompany(buildCompanyJson(selectedCompanyName, simpleName.getText().toString(), memberInfo.getCode(), businessLicense.getText().toString(), memberInfo.getDutyParagraph(), memberInfo.getContactCardId(), memberInfo.getContactsEmail(), invoiceAddress.getText().toString(), String.valueOf(legalPerson.getText()), String.valueOf(phone.getText()), String.valueOf(fax.getText()), String.valueOf(zipCode.getText()), bankAccount.getText().toString(), bankBranch.getText().toString(), String.valueOf(memberInfo.getState()), memberInfo.getId(), provinceId, cityId, areaId, bankProvinceId, bankCityId, memberInfo.getContactsName(), 0, onlyBusinessLicense, licenseTimeView.getText().toString(), accountTimeView.getText().toString(), businessLicensePicArray, bankPicArray, qualificationArray));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts every argument under a "Data" object inside the root, keeping the key names exactly as
     * written, "Adress" included. Gson's addProperty stores a null string as JSON null, so unset
     * ids such as areaId are sent as null rather than left out.
     */
    public final JsonObject buildCompanyJson(String Name, String SimpleName, String Code, String BusinessLicense, String DutyParagraph, String ContactCardId, String ContactsEmail, String Adress, String JuridicalPerson, String Phone, String Fax, String ZipCode, String Account, String AccountBankName, String State, String Id, String Province, String City, String AreaId, String BankProvince, String BankCity, String ContactsName, int ContactCardType, boolean OnlyBusinessLicense, String BusinessLicenseTime, String AccountBankTime, JsonArray BusinessLicensePic, JsonArray BankPic, JsonArray BindQualifications) {
        JsonObject rootJson = new JsonObject();//根目录
        JsonObject dataJson = new JsonObject();//data目录
        try {
            dataJson.addProperty("Name", Name);
            dataJson.addProperty("SimpleName", SimpleName);
            dataJson.addProperty("Code", Code);
            dataJson.addProperty("BusinessLicense", BusinessLicense);
            dataJson.addProperty("DutyParagraph", DutyParagraph);
            dataJson.addProperty("ContactCardId", ContactCardId);
            dataJson.addProperty("ContactsEmail", ContactsEmail);
            dataJson.addProperty("Adress", Adress);
            dataJson.addProperty("JuridicalPerson", JuridicalPerson);
            dataJson.addProperty("Phone", Phone);
            dataJson.addProperty("Fax", Fax);
            dataJson.addProperty("ZipCode", ZipCode);
            dataJson.addProperty("Account", Account);
            dataJson.addProperty("AccountBankName", AccountBankName);
            dataJson.addProperty("State", State);
            dataJson.addProperty("Id", Id);
            dataJson.addProperty("Province", Province);
            dataJson.addProperty("City", City);
            dataJson.addProperty("AreaId", AreaId);
            dataJson.addProperty("BankProvince", BankProvince);
            dataJson.addProperty("BankCity", BankCity);
            dataJson.addProperty("ContactsName", ContactsName);
            dataJson.addProperty("ContactCardType", ContactCardType);
            dataJson.addProperty("OnlyBusinessLicense", OnlyBusinessLicense);
            dataJson.addProperty("BusinessLicenseTime", BusinessLicenseTime);
            dataJson.addProperty("AccountBankTime", AccountBankTime);
            dataJson.add("BusinessLicensePic", BusinessLicensePic);
            dataJson.add("BankPic", BankPic);
            dataJson.add("BindQualifications", BindQualifications);

            rootJson.add("Data", dataJson);
            Logger2.debug("DemoDev", "String.valueOf(json)=" + rootJson);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return rootJson;
    }

    /**
     * Produces {"Data":{"CompanyId":companyId,"ProductId":productId}} for the qualifications
     * request. On page 0 companyId may be null.
     */
    public final JsonObject buildProductJson(String productId) {
        JsonObject rootJson = new JsonObject();//根目录
        JsonObject dataJson = new JsonObject();//data目录
        try {
            dataJson.addProperty("CompanyId", companyId);
            dataJson.addProperty("ProductId", productId);
            rootJson.add("Data", dataJson);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return rootJson;
    }

    /**
     * Wraps a single value as {"Data": value}. It carries the company, province, city, bank
     * province and picture ids to the presenter.
     */
    public final JsonObject buildDataJson(String data) {
        JsonObject rootJson = new JsonObject();
        try {
            rootJson.addProperty("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return rootJson;
    }

    /**
     * Produces {"Data":{"CompanyName":name,"CompanyId":""}} for the name-uniqueness check in the
     * focus listener.
     */
    public final JsonObject buildCompanyNameJson(String companyName) {
        JsonObject rootJson = new JsonObject();//根目录
        JsonObject dataJson = new JsonObject();//data目录
        try {
            dataJson.addProperty("CompanyName", companyName);
            dataJson.addProperty("CompanyId", "");
            rootJson.add("Data", dataJson);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return rootJson;
    }

    /**
     * Produces {"Data":{"BankId":…,"CityId":…}}; callers send it only when both ids are non-null.
     */
    public final JsonObject buildBankJson(String bankId, String cityId) {
        JsonObject rootJson = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.addProperty("BankId", bankId);
            dataJson.addProperty("CityId", cityId);
            rootJson.add("Data", dataJson);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return rootJson;
    }

    /**
     * Text inputs are both disabled and made unclickable. Picker TextViews are only made
     * unclickable. The two document images and the qualification rows stay active, so on the
     * detail page they still open the viewer.
     */
    public final void disableEditing() {
        provinceView.setClickable(false);
        cityView.setClickable(false);
        areaView.setClickable(false);
        bankProvinceView.setClickable(false);
        bankCityView.setClickable(false);
        rankNameView.setClickable(false);
        bankBranchView.setClickable(false);
        bankBranch.setClickable(false);
        bankBranch.setEnabled(false);
        companyName.setClickable(false);
        companyName.setEnabled(false);
        simpleName.setClickable(false);
        simpleName.setEnabled(false);
        exampleName.setClickable(false);
        exampleName.setEnabled(false);
        invoiceAddress.setClickable(false);
        invoiceAddress.setEnabled(false);
        legalPerson.setClickable(false);
        legalPerson.setEnabled(false);
        phone.setClickable(false);
        phone.setEnabled(false);
        fax.setClickable(false);
        fax.setEnabled(false);
        zipCode.setClickable(false);
        zipCode.setEnabled(false);
        bankAccount.setClickable(false);
        bankAccount.setEnabled(false);
        businessLicense.setClickable(false);
        businessLicense.setEnabled(false);
        threeIcon.setClickable(false);
        taxRegistrationNo.setClickable(false);
        taxRegistrationNo.setEnabled(false);
        organizationCode.setClickable(false);
        organizationCode.setEnabled(false);
        licenseTimeView.setClickable(false);
        accountTimeView.setClickable(false);
    }

    /**
     * Ids are copied before the child lists are requested, so onCityLoaded, onAreaLoaded and
     * onBankCityLoaded can match them to labels. The branch request is skipped unless rankNameId
     * is already set. At least one business license picture is expected; the bank picture is
     * loaded only when the list is non-empty.
     */
    public final void fillCompanyInfo(ComMemberInfo.DataBean comMemberInfo) {
        this.bankBranch.setText(comMemberInfo.getAccountBankName());
        this.provinceId = comMemberInfo.getProvince();
        this.cityId = comMemberInfo.getCity();
        this.areaId = comMemberInfo.getAreaId();
        this.bankProvinceId = comMemberInfo.getBankProvince();
        this.bankCityId = comMemberInfo.getBankCity();
        presenter.requestCities(buildDataJson(provinceId));
        presenter.requestAreas(buildDataJson(cityId));
        presenter.requestBankCities(buildDataJson(bankProvinceId));
        if (rankNameId != null && bankCityId != null) presenter.requestBankBranches(buildBankJson(rankNameId, bankCityId));
        this.companyName.setText(comMemberInfo.getName());
        this.simpleName.setText(comMemberInfo.getSimpleName());
        this.invoiceAddress.setText(comMemberInfo.getAdress());
        this.legalPerson.setText(comMemberInfo.getJuridicalPerson());
        this.phone.setText(comMemberInfo.getPhone());
        this.fax.setText(comMemberInfo.getFax());
        this.zipCode.setText(comMemberInfo.getZipCode());
        this.bankAccount.setText(comMemberInfo.getAccount());
        this.businessLicense.setText(comMemberInfo.getBusinessLicense());
        this.licenseTimeView.setText(comMemberInfo.getBusinessLicenseTime());
        this.accountTimeView.setText(comMemberInfo.getAccountBankTime());
        this.licenseImageId = comMemberInfo.getBusinessLicensePic().get(0).getId();
        this.licenseImageUrl = comMemberInfo.getBusinessLicensePic().get(0).getUrl();
        Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + licenseImageUrl).into(licenseImage);
        if (comMemberInfo.getBankPic().size() > 0) {
            this.bankImageId = comMemberInfo.getBankPic().get(0).getId();
            this.bankImageUrl = comMemberInfo.getBankPic().get(0).getUrl();
            Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + bankImageUrl).into(openAccountImage);
        }
    }

    /**
     * Converts full-width parentheses to ASCII ones, so "（A）" becomes "(A)"; other characters are
     * left unchanged.
     */
    public final String normalizeBrackets(String value) {
        return value.replace("（", "(").replace("）", ")");
    }
}
