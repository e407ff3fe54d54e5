/*
 * Runs a form screen that collects a person's name, ID card number, home province, city and area,
 * bank account details, and front and back ID card photos, then submits them through the injected
 * presenter. The integer extra "page" sets the mode: 0 creates, 1 edits, and 2 shows a read-only
 * record. Modes 1 and 2 first copy ids from the serialized "dataBean" extra. Each pick list lives
 * in a SelectCompanyBean field that a presenter callback fills. onClick will not open a picker
 * until its list is set, and showSelectDialog clears dependent choices and requests fresh data
 * when a parent choice changes. Photos go from showImagePicker through onActivityResult, and
 * showResult stores the returned id and url for the side recorded in uploadType.
 */
package com.account.sell.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.account.sell.mine.bean.TescoMemberBean;
import com.account.sell.mine.bean.UpLoadImageBean;
import com.account.sell.sellaccount.bean.SelectCompanyBean;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import unnamed.AccountContract2;
import unnamed.AddTescoMemberModule;
import unnamed.AddTescoMemberPresenter;
import unnamed.ApiEndpoints;
import unnamed.ApkFileHelper;
import unnamed.AppComponent2;
import unnamed.DaggerAddTescoMemberComponent;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PhotoPickerHelper;
import unnamed.PhotoSelectDialog;
import unnamed.PickerDialogFragment;
import unnamed.QualificationAdapter;
import unnamed.StoreRater;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

public class AddTescoMemberActivity extends WEActivity<AddTescoMemberPresenter> implements AccountContract2.View2, View.OnClickListener {

    /**
     * Submit control bound to R.id.btn_editor. initData shows and labels it only in modes 0 and 1,
     * and its click runs the validation chain in onClick.
     */
    public TextView submitButton;
    /**
     * Labels of the seven pickers. Submit validation checks these texts rather than the id fields,
     * so in modes 1 and 2 they stay empty until the matching list callback finds the stored id.
     */
    public TextView myProvinceText;
    public TextView myCityText;
    public TextView myAreaText;
    public TextView provinceText;
    public TextView cityText;
    public TextView rankNameText;
    public TextView rankBranchText;
    /**
     * Front (licenseImage, paired with obverseId/obverseUrl) and back (openAccountImage, paired
     * with reverseId/reverseUrl) ID card pictures, as the submit checks show.
     */
    public ImageView licenseImage;
    public ImageView openAccountImage;
    /**
     * Kept equal to nameEdit by the TextWatcher set in initListener, and its text is sent as the
     * account holder name.
     */
    public TextView accountHolderText;

    public EditText nameEdit;
    public EditText cardEdit;
    /**
     * Bank account number input. It is bound to R.id.et_rank_name in bindViews.
     */
    public EditText accountEdit;

    /**
     * Server ids of the uploaded front and back pictures. Each is set together with its url in
     * showResult or fillFromBean and sent inside the one-element picture arrays on submit.
     */
    public String obverseId;
    public String reverseId;

    /**
     * Relative picture paths. ApiEndpoints.mapiBaseUrl() is put in front of them whenever they are
     * loaded or enlarged, and submit requires both to be non-empty.
     */
    public String obverseUrl;
    public String reverseUrl;

    /**
     * Option lists for the pickers, each stored by one show*Result callback. null means not
     * loaded, which onClick reports with a loading toast. showSelectDialog sets dependent lists
     * back to null when a parent choice changes.
     */
    public SelectCompanyBean myProvinceData;
    public SelectCompanyBean myCityData;
    public SelectCompanyBean myAreaData;
    public SelectCompanyBean provinceData;
    public SelectCompanyBean cityData;
    public SelectCompanyBean rankBranchData;
    public SelectCompanyBean bankData;

    /**
     * Ids of the current choices, copied from memberBean in fillFromBean or set by a picker. Their
     * null state gates onClick (home city needs myProvinceId, branch needs bankId and bankCityId),
     * and they are the values sent on submit.
     */
    public String myProvinceId;
    public String myCityId;
    public String myAreaId;
    public String bankProvinceId;
    public String bankCityId;
    public String bankId;
    public String rankBranchId;



    /**
     * Which ID card side the next upload result belongs to: 1 front, 2 back. It is set in the
     * permission callback just before showImagePicker. Any other value makes showResult discard
     * all picture state.
     */
    public int uploadType = 0;

    /**
     * Screen mode from the "page" extra: 0 new, 1 change, 2 read-only detail. The list callbacks,
     * onClick and initListener branch on it, so initData must set it before they run.
     */
    public int pageType = 0;
    /**
     * Record from the "dataBean" extra. It may be null, and then modes 1 and 2 skip fillFromBean
     * and start with an empty form.
     */
    public TescoMemberBean.DataBean memberBean;
    public TextView titleText;

    /**
     * Qualification list shown only in mode 2. initData makes its layout visible before
     * fillFromBean decides whether to load data into the adapter.
     */
    public RecyclerView qualificationList;
    public LinearLayout qualificationLayout;

    public QualificationAdapter qualificationAdapter;



    /**
     * Dagger builds the component with a module wrapping this view and injects the presenter.
     * Every presenter call in this class depends on this having run first.
     */
    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerAddTescoMemberComponent
                .builder().appComponent(appComponent)
                .module(new AddTescoMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

    }

    /**
     * Reads the mode and record from the intent, adapts title and submit button, pre-fills from
     * the record when there is one, then sends three requests with empty bodies. It uses the bound
     * views and the injected presenter, so bindViews and setupComponent must have run before it.
     */
    @Override
    public void initData() {
        pageType = getIntent().getIntExtra("page", 0);
        memberBean = (TescoMemberBean.DataBean) getIntent().getSerializableExtra("dataBean");
        switch (pageType) {
            case 0:
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("提交");
                break;
            case 1:
                titleText.setText("变更");
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("提交");
                // Without a record, mode 1 behaves like mode 0 except for its title.
                if (memberBean != null) {
                    fillFromBean();
                }
                break;
            case 2:
                titleText.setText("详情");
                // Made visible before fillFromBean runs, because fillFromBean only loads
                // qualification data when this layout is visible.
                qualificationLayout.setVisibility(View.VISIBLE);
                if (memberBean != null) {
                    fillFromBean();
                }
                break;
        }
        // These requests carry an empty JsonObject with no parent id, unlike the keyed requests
        // sent from fillFromBean and showSelectDialog.
        showLoading();
        presenter.requestDeleteItem(new JsonObject());
        presenter.requestSaveDraft(new JsonObject());
        presenter.requestQueryList(new JsonObject());

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Only logs the intent and shows its message; nothing is routed from here.
        Logger3.info(intent);
        ToastUtils3.showIntentMessage(intent);
    }

    @Override
    public String getTitleText() {
        return "新增";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tescomember_new;
    }

    @Override
    public void showMessage(String message) {
        Logger3.info(message);
    }

    @Override
    public void showLoading() {
        // Skipped without effect when the inherited loadingDialog is null.
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Re-reads the reply as UpLoadImageBean: the generic result is serialized with the shared Gson
     * and parsed back into the concrete type to reach the picture id and url. Example: with
     * uploadType 2 and a success state, reverseId and reverseUrl take the returned values and the
     * back image loads from base url plus that path.
     */
    @Override
    public void showResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState()) {
            UpLoadImageBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data),UpLoadImageBean.class);
            switch (uploadType) {
                // The default label comes first, but Java matches by value, so it covers
                // uploadType 0 and every value except 1 and 2. It clears both sides, so both
                // pictures must be uploaded again.
                default:
                    ToastUtils3.showToast("请重新上传！");
                    obverseId = "";
                    reverseId = "";
                    obverseUrl = "";
                    reverseUrl = "";
                    break;
                case 1:
                    obverseId = bean.getData().getId();
                    obverseUrl = bean.getData().getUrl();
                    Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + obverseUrl).into(licenseImage);
                    break;
                case 2:
                    reverseId = bean.getData().getId();
                    reverseUrl = bean.getData().getUrl();
                    Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + reverseUrl).into(openAccountImage);
                    break;
            }

        } else {
            // A failed state leaves that side's earlier id and url unchanged.
            ToastUtils3.showToast("图片有误，请重新上传！");
        }
    }

    /**
     * Answers the ID number check sent when cardEdit loses focus. The raw body text must be
     * exactly "true" for the number to be accepted. Otherwise a toast appears and the field is
     * emptied, so the empty-number check on submit stops the user. body.string() consumes the
     * body, so it is read just once here.
     */
    @Override
    public void showDownloadResult(ResponseBody body) {
        try {
            hideLoading();
            if (!TextUtils.equals(body.string(),"true")) {
                ToastUtils3.showToast("此身份证信息已被使用，请换一个把~！");
                cardEdit.setText("");
            }
        } catch (IOException e) {
            // On a read failure neither the toast nor the clearing happens, so the number stays in
            // the field.
            e.printStackTrace();
        }
    }

    /**
     * Stores the branch list. Like the six other list callbacks, it accepts both successCode and
     * retryCount states and re-parses the result into SelectCompanyBean by a Gson round trip. In
     * modes 1 and 2 it shows the label of the first entry whose id equals the stored id. Example:
     * rankBranchId "B7" with entries "B1" and "B7" puts B7's label into rankBranchText; with no
     * match the text is left as it was.
     */
    @Override
    public void showDeleteResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            rankBranchData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            // In mode 0 the list is only stored and nothing is preselected.
            switch (pageType) {
                case 1:
                case 2:
                    for (SelectCompanyBean.DataBean dataBean : rankBranchData.getData()) {
                        if (dataBean.getId().equals(rankBranchId)) {
                            rankBranchText.setText(dataBean.getLabel());
                            break;
                        }
                    }
                    break;
            }


        }
    }

    /**
     * Same pattern for the home area list, matched against myAreaId and shown in myAreaText.
     */
    @Override
    public void showUploadResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            myAreaData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            switch (pageType) {
                case 1:
                case 2:
                    for (SelectCompanyBean.DataBean dataBean : myAreaData.getData()) {
                        if (dataBean.getId().equals(myAreaId)) {
                            myAreaText.setText(dataBean.getLabel());
                            break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Same pattern for the bank province list, matched against bankProvinceId and shown in
     * provinceText.
     */
    @Override
    public void showChangeResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            provinceData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            switch (pageType) {
                case 1:
                case 2:
                    for (SelectCompanyBean.DataBean dataBean : provinceData.getData()) {
                        if (dataBean.getId().equals(bankProvinceId)) {
                            provinceText.setText(dataBean.getLabel());
                            break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Same pattern for the bank city list, matched against bankCityId and shown in cityText.
     */
    @Override
    public void showLoginResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            cityData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            switch (pageType) {
                case 1:
                case 2:
                    for (SelectCompanyBean.DataBean dataBean : cityData.getData()) {
                        if (dataBean.getId().equals(bankCityId)) {
                            cityText.setText(dataBean.getLabel());
                            break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Same pattern for the home city list, matched against myCityId and shown in myCityText.
     */
    @Override
    public void showQueryResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            // If this list arrives after the user picked a new province, myCityId has already been
            // cleared in showSelectDialog, so no old label is restored.
            myCityData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            switch (pageType) {
                case 1:
                case 2:
                    for (SelectCompanyBean.DataBean dataBean : myCityData.getData()) {
                        if (dataBean.getId().equals(myCityId)) {
                            myCityText.setText(dataBean.getLabel());
                            break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Same pattern for the home province list, matched against myProvinceId and shown in
     * myProvinceText.
     */
    @Override
    public void showUpdateResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            myProvinceData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            switch (pageType) {
                case 1:
                case 2:
                    for (SelectCompanyBean.DataBean dataBean : myProvinceData.getData()) {
                        if (dataBean.getId().equals(myProvinceId)) {
                            myProvinceText.setText(dataBean.getLabel());
                            break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Same pattern for the bank list, matched against bankId and shown in rankNameText.
     */
    @Override
    public void showBindResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getState() || ApiEndpoints.retryCount == data.getState()) {
            bankData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            switch (pageType) {
                case 1:
                case 2:
                    for (SelectCompanyBean.DataBean dataBean : bankData.getData()) {
                        if (dataBean.getId().equals(bankId)) {
                            rankNameText.setText(dataBean.getLabel());
                            break;
                        }
                    }
                    break;
            }

        }
    }


    /**
     * The server message is toasted for any state. Only successCode sets result code 101 for the
     * caller and closes the screen; otherwise the form stays filled for another try.
     */
    @Override
    public void showSubmitResult(BaseResultData data) {
        ToastUtils3.showToast(data.getMessage());
        if (ApiEndpoints.successCode == data.getState()) {
            setResult(101);
            finish();
        }
    }

    /**
     * Makes this activity the click handler for submit, the seven pickers and both images, then
     * sets up the name mirror and the ID number check. The read-only switch at the end reads
     * pageType and memberBean, so initData has to run before this.
     */
    @Override
    public void initListener() {
        submitButton.setOnClickListener(this);
        myProvinceText.setOnClickListener(this);
        myCityText.setOnClickListener(this);
        myAreaText.setOnClickListener(this);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        rankNameText.setOnClickListener(this);
        rankBranchText.setOnClickListener(this);
        licenseImage.setOnClickListener(this);
        openAccountImage.setOnClickListener(this);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every change to the name is copied into accountHolderText, so after the user edits
            // the name, the holder name sent on submit equals it.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    accountHolderText.setText(nameEdit.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // When the ID field loses focus, an empty value only shows a toast. Any other value goes
        // to requestDownloadFile wrapped as {"Data": number}, and showDownloadResult treats any
        // body other than "true" as a number already in use.
        cardEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(cardEdit.getText())) {
                        ToastUtils3.showToast("身份证号不能为空");
                    } else {
                        presenter.requestDownloadFile(toDataJsonAlt(cardEdit.getText().toString()));
                    }
                }

            }
        });

        // Only a mode-2 screen with a record becomes read-only; a mode-2 screen without one stays
        // editable.
        if (pageType == 2 && memberBean != null) {
            disableEditing();
        }

    }

    /**
     * Resolves every view field after the base class's own binding. initData and initListener use
     * these fields, so this binding has to come first.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        titleText = (TextView) findViewById(R.id.tv_title);
        submitButton = (TextView) findViewById(R.id.btn_editor);

        nameEdit = (EditText) findViewById(R.id.et_name);
        cardEdit = (EditText) findViewById(R.id.et_card);
        myProvinceText = (TextView) findViewById(R.id.tv_my_province);
        myCityText = (TextView) findViewById(R.id.tv_my_city);
        myAreaText = (TextView) findViewById(R.id.tv_my_area);
        accountEdit = (EditText) findViewById(R.id.et_rank_name);
        rankNameText = (TextView) findViewById(R.id.tv_rank_name);
        accountHolderText = (TextView) findViewById(R.id.tv_account_holder);
        provinceText = (TextView) findViewById(R.id.tv_province);
        cityText = (TextView) findViewById(R.id.tv_city);
        rankBranchText = (TextView) findViewById(R.id.tv_rank_branch);
        licenseImage = (ImageView) findViewById(R.id.iv_license);
        openAccountImage = (ImageView) findViewById(R.id.iv_open_account);
        qualificationList = findViewById(R.id.rv_qualification);
        qualificationLayout = findViewById(R.id.ll_qualification);

    }

    /**
     * Each picker checks its prerequisites in order, first the parent choice for dependent pickers
     * and then that its list is loaded, before showSelectDialog opens. Example: tapping home city
     * before any province shows the choose-province toast; after a province is chosen but before
     * myCityData arrives, it shows the loading toast.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_my_province:
                if (myProvinceData == null) {
                    ToastUtils3.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_my_province, myProvinceData.getData(), false, "tv_my_province");
                break;
            case R.id.tv_my_city:
                if (myProvinceId == null) {
                    ToastUtils3.showToast("请先选择所属省");
                    return;
                }
                if (myCityData == null) {
                    ToastUtils3.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_my_city, myCityData.getData(), false, "tv_my_city");
                break;
            case R.id.tv_my_area:
                if (myCityId == null) {
                    ToastUtils3.showToast("请先选择所属市");
                    return;
                }
                if (myAreaData == null) {
                    ToastUtils3.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_my_area, myAreaData.getData(), false, "tv_my_area");
                break;
            case R.id.tv_province:
                if (provinceData == null) {
                    ToastUtils3.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_province, provinceData.getData(), false, "tv_province");
                break;
            case R.id.tv_city:
                if (bankProvinceId == null) {
                    ToastUtils3.showToast("请先选择省");
                    return;
                }
                if (cityData == null) {
                    ToastUtils3.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_city, cityData.getData(), false, "tv_city");
                break;
            case R.id.tv_rank_name:
                if (bankData == null) {
                    ToastUtils3.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_rank_name, bankData.getData(), false, "tv_rank_name");
                break;
            // The branch list is keyed on bank and bank city together, so both must be chosen. A
            // loaded but empty list shows a no-data toast instead of an empty picker, while a null
            // getData() still reaches showSelectDialog.
            case R.id.tv_rank_branch:
                if (bankId == null) {
                    ToastUtils3.showToast("请先选择开户行");
                    return;
                }
                if (bankCityId == null) {
                    ToastUtils3.showToast("请先选择开户地级市");
                    return;
                }
                if (rankBranchData == null) {
                    ToastUtils3.showToast("加载中");
                    return;
                }
                if (rankBranchData.getData() != null && rankBranchData.getData().size() == 0) {
                    ToastUtils3.showToast("暂无数据");
                    return;
                }
                showSelectDialog(R.id.tv_rank_branch, rankBranchData.getData(), false, "tv_rank_branch");
                break;

            case R.id.iv_license:
                // In modes 0 and 1 the image starts a front-side upload; in mode 2 it opens the
                // stored picture enlarged.
                switch (pageType) {
                    case 0:
                    case 1:

                        // uploadType changes only after permission is granted, so a refusal leaves
                        // the previous side in place. showImagePicker asks for the same
                        // permissions again before taking or picking a picture.
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            uploadType = 1;
                                            showImagePicker();
                                        } else {
                                            ToastUtils3.showToast("请授权访问照片权限哦！");
                                        }
                                    }
                                });

                        break;
                    case 2:
                        // Passes a one-item list at position 0 with downloading turned off. The
                        // ArrayList is cast to Serializable to fit the extra.
                        List<String> list = new ArrayList<>();
                        list.add(ApiEndpoints.mapiBaseUrl() + obverseUrl);
                        Intent intent = new Intent(this, ImageEnlargeActivity.class);
                        intent.putExtra("images", (Serializable) list);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                }

                break;
            // Same as the front image, but it sets uploadType 2 and enlarges reverseUrl.
            case R.id.iv_open_account:
                switch (pageType) {
                    case 0:
                    case 1:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            uploadType = 2;
                                            showImagePicker();
                                        } else {
                                            ToastUtils3.showToast("请授权访问照片权限哦！");
                                        }
                                    }
                                });

                        break;
                    case 2:
                        List<String> list = new ArrayList<>();
                        list.add(ApiEndpoints.mapiBaseUrl() + reverseUrl);
                        Intent intent = new Intent(this, ImageEnlargeActivity.class);
                        intent.putExtra("images", (Serializable) list);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                }

                break;
            // Checks run in a fixed order and stop at the first failure with its own toast: name,
            // ID number present, ID number format through StoreRater.isIdCardNumber, home province
            // and city labels, account, bank, bank province, bank city, branch, then both picture
            // urls. The home area is never required, so myAreaId may be null in the request.
            case R.id.btn_editor:
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils3.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardEdit.getText())) {
                    ToastUtils3.showToast("请填写身份证号");
                    return;
                }

                if (!StoreRater.isIdCardNumber(cardEdit.getText().toString())) {
                    ToastUtils3.showToast("请输入正确的身份证号");
                    return;
                }

                if (TextUtils.isEmpty(myProvinceText.getText())) {
                    ToastUtils3.showToast("请选择所属省份");
                    return;
                }
                if (TextUtils.isEmpty(myCityText.getText())) {
                    ToastUtils3.showToast("请选择所属地级市");
                    return;
                }
                if (TextUtils.isEmpty(accountEdit.getText())) {
                    ToastUtils3.showToast("请填写银行账户");
                    return;
                }
                if (TextUtils.isEmpty(rankNameText.getText())) {
                    ToastUtils3.showToast("请选择开户银行");
                    return;
                }

                if (TextUtils.isEmpty(provinceText.getText())) {
                    ToastUtils3.showToast("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(cityText.getText())) {
                    ToastUtils3.showToast("请选择地级市");
                    return;
                }

                if (TextUtils.isEmpty(rankBranchText.getText())) {
                    ToastUtils3.showToast("请选择开户支行");
                    return;
                }

                if (TextUtils.isEmpty(obverseUrl)) {
                    ToastUtils3.showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(reverseUrl)) {
                    ToastUtils3.showToast("请上传身份证反面");
                    return;
                }

                showLoading();


                // Each side is sent as a one-element array of {Id, Url}, the same shape
                // fillFromBean reads from getObversePicLst and getReversePicLst.
                JsonArray ob = new JsonArray();
                JsonArray rob = new JsonArray();
                JsonObject obj = new JsonObject();
                JsonObject robj = new JsonObject();

                obj.addProperty("Id", obverseId);
                obj.addProperty("Url", obverseUrl);
                ob.add(obj);

                robj.addProperty("Id", reverseId);
                robj.addProperty("Url", reverseUrl);
                rob.add(robj);

                // Only modes 0 and 1 send, both through the same request. The account holder comes
                // from its label, and the qualification list is always sent as an empty array.
                switch (pageType) {
                    case 0:
                    case 1:
                        presenter.requestLoadSettings(buildMemberJson(nameEdit.getText().toString(),
                                cardEdit.getText().toString(),
                                myProvinceId,
                                myCityId,
                                myAreaId,
                                accountEdit.getText().toString(),
                                bankId,
                                accountHolderText.getText().toString(),
                                bankProvinceId,
                                bankCityId,
                                rankBranchId,
                                ob,
                                rob,
                                new JsonArray()));
                        break;
                }
                break;
        }
    }

    // Detail mode: the form is read-only
    public final void disableEditing() {
        // Turns off the pickers and text inputs but leaves both images clickable, so the mode-2
        // branch in onClick can enlarge them. The submit button is not touched here.
        myProvinceText.setClickable(false);
        myCityText.setClickable(false);
        myAreaText.setClickable(false);
        provinceText.setClickable(false);
        cityText.setClickable(false);
        rankNameText.setClickable(false);
        rankBranchText.setClickable(false);
        cardEdit.setClickable(false);
        cardEdit.setEnabled(false);
        nameEdit.setClickable(false);
        nameEdit.setEnabled(false);
        accountEdit.setClickable(false);
        accountEdit.setEnabled(false);
        accountHolderText.setClickable(false);
        accountHolderText.setEnabled(false);
    }

    /**
     * Copies the stored choice ids from memberBean, requests the data that depends on them, fills
     * the inputs and pictures, and sets up the qualification list. It needs a non-null memberBean,
     * which initData checks, and an injected presenter.
     */
    public final void fillFromBean() {
        bankId = memberBean.getBank();
        rankBranchId = memberBean.getAccountBank();
        myProvinceId = memberBean.getProvince();
        bankProvinceId = memberBean.getBankProvince();
        myCityId = memberBean.getCity();
        bankCityId = memberBean.getBankCity();
        myAreaId = memberBean.getAreaId();

        // These are the same keyed requests showSelectDialog sends after a user picks the parent,
        // so in edit mode the dependent pickers have lists to open without re-picking.
        presenter.requestUploadRecord(toDataJson(myProvinceId));
        presenter.requestUpdateProfile(toDataJson(myCityId));
        presenter.requestFetchDetail(toDataJson(bankProvinceId));
        // As in showSelectDialog, the branch request needs both bank and bank city. If either is
        // missing it is skipped, and the branch picker reports the missing choice.
        if (bankId != null && bankCityId != null) {
            presenter.requestSubmitForm(buildBankJson(bankId, bankCityId));
        }
        // setText here does not fire the focus listener, so the stored ID number is not checked
        // again.
        cardEdit.setText(memberBean.getContactCardNumber());
        nameEdit.setText(memberBean.getContactsName());
        accountEdit.setText(memberBean.getAccount());
        accountHolderText.setText(memberBean.getAccountHolderName());

        // Only the first picture of each list is used. A null or empty list leaves that side's id
        // and url unset, so submit asks for that side again.
        if (memberBean.getObversePicLst() != null && memberBean.getObversePicLst().size() > 0) {
            obverseId = memberBean.getObversePicLst().get(0).getId();
            obverseUrl = memberBean.getObversePicLst().get(0).getUrl();
        }

        if (memberBean.getReversePicLst() != null && memberBean.getReversePicLst().size() > 0) {
            reverseId = memberBean.getReversePicLst().get(0).getId();
            reverseUrl = memberBean.getReversePicLst().get(0).getUrl();
        }

        Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + obverseUrl).into(licenseImage);
        Glide.with(this).load(ApiEndpoints.mapiBaseUrl() + reverseUrl).into(openAccountImage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        qualificationList.setLayoutManager(layoutManager);
        qualificationAdapter = new QualificationAdapter(this, R.layout.item_qualifition_list);
        qualificationList.setAdapter(qualificationAdapter);

        // qualificationLayout is visible only in mode 2, set in initData before this call, so in
        // mode 1 the adapter stays empty.
        if (qualificationLayout.getVisibility() == View.VISIBLE) {
            qualificationAdapter.setNewData(memberBean.getBindQualifications());
        }


    }

    /**
     * Offers camera or gallery. Both paths ask for camera and storage permission, then hand off to
     * PhotoPickerHelper, whose result returns through onActivityResult.
     */
    public final void showImagePicker() {
        PhotoSelectDialog dialog = new PhotoSelectDialog(this);
        dialog.setOnPhotoOrVideoClickListener(new PhotoSelectDialog.OnPhotoOrVideoClickListener() {
            @Override
            public void onItemClick(int optionId) {
                switch (optionId) {
                    case R.id.id_btn_photo:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Takes a .png picture using the camera file path and
                                            // crop file path from ApkFileHelper.
                                            PhotoPickerHelper.takePhoto(AddTescoMemberActivity.this, null, ".png", ApkFileHelper.getCameraFile().getPath(), false, ApkFileHelper.getCropFile().getPath());
                                        } else {
                                            ToastUtils3.showToast("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Picks from the gallery with a count argument of 1
                                            // and the same crop file path.
                                            PhotoPickerHelper.selectPhoto(AddTescoMemberActivity.this, null, true, 1, false, ApkFileHelper.getCropFile().getPath(), null);
                                        } else {
                                            ToastUtils3.showToast("请申请相册权限！");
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
     * Opens a single-list picker and, on selection, updates the label and id for the view that
     * opened it. Choosing a parent clears the ids, lists and labels of the choices that depend on
     * it, but only when the dependent id is non-empty, and requests data keyed on the new id. tag
     * becomes the fragment tag; every call here passes false for isTimePick.
     */
    public final void showSelectDialog(int viewId, List<?> list, boolean isTimePick, String tag) {
        PickerDialogFragment selectDialogFragment = new PickerDialogFragment.Builder()
                .setDatePickerMode(isTimePick)
                .setType(1)
                .setCurved(false)
                .setProvinces(list)
                .build();
        selectDialogFragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String date, String time, T item) {
                switch (viewId) {
                    // Example: with province P, city C and area A chosen, picking province Q sets
                    // myProvinceId to Q, empties the city and area ids, lists and labels, and
                    // sends requestUploadRecord with {"Data": Q}.
                    case R.id.tv_my_province:
                        if (item instanceof SelectCompanyBean.DataBean) {
                            myProvinceText.setText(((SelectCompanyBean.DataBean) item).getLabel());
                            myProvinceId = ((SelectCompanyBean.DataBean) item).getId();
                            if (!TextUtils.isEmpty(myCityId)) {
                                myCityId = null;
                                myCityData = null;
                                myCityText.setText("");
                            }
                            if (!TextUtils.isEmpty(myAreaId)) {
                                myAreaId = null;
                                myAreaData = null;
                                myAreaText.setText("");
                            }
                            presenter.requestUploadRecord(toDataJson(myProvinceId));
                        }
                        break;
                    case R.id.tv_my_city:
                        if (item instanceof SelectCompanyBean.DataBean) {
                            myCityText.setText(((SelectCompanyBean.DataBean) item).getLabel());
                            myCityId = ((SelectCompanyBean.DataBean) item).getId();
                        }
                        // This reset and the request after it run even when item is not a
                        // DataBean; in that case myCityId keeps its previous value.
                        if (!TextUtils.isEmpty(myAreaId)) {
                            myAreaId = null;
                            myAreaData = null;
                            myAreaText.setText("");
                        }
                        presenter.requestUpdateProfile(toDataJson(myCityId));
                        break;
                    case R.id.tv_my_area:
                        if (item instanceof SelectCompanyBean.DataBean) {
                            myAreaText.setText(((SelectCompanyBean.DataBean) item).getLabel());
                            myAreaId = ((SelectCompanyBean.DataBean) item).getId();
                        }
                        break;
                    case R.id.tv_province:
                        if (item instanceof SelectCompanyBean.DataBean) {
                            provinceText.setText(((SelectCompanyBean.DataBean) item).getLabel());
                            bankProvinceId = ((SelectCompanyBean.DataBean) item).getId();
                            // Bank city and branch depend on the bank province and are cleared;
                            // the chosen bank does not depend on it and is kept.
                            if (!TextUtils.isEmpty(bankCityId)) {
                                bankCityId = null;
                                cityData = null;
                                cityText.setText("");
                            }
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchData = null;
                                rankBranchText.setText("");
                            }

                            presenter.requestFetchDetail(toDataJson(bankProvinceId));
                        }
                        break;
                    case R.id.tv_city:
                        if (item instanceof SelectCompanyBean.DataBean) {
                            cityText.setText(((SelectCompanyBean.DataBean) item).getLabel());
                            bankCityId = ((SelectCompanyBean.DataBean) item).getId();
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchData = null;
                                rankBranchText.setText("");
                            }
                            // The branch list needs bank and bank city together. With only one
                            // chosen nothing is sent, and the request goes once the other is
                            // picked.
                            if (bankId != null && bankCityId != null) {
                                presenter.requestSubmitForm(buildBankJson(bankId, bankCityId));
                            }
                        }
                        break;
                    case R.id.tv_rank_name:
                        if (item instanceof SelectCompanyBean.DataBean) {
                            rankNameText.setText(((SelectCompanyBean.DataBean) item).getLabel());
                            bankId = ((SelectCompanyBean.DataBean) item).getId();
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchData = null;
                                rankBranchText.setText("");
                            }
                            // Example: picking a bank while bankCityId is null sends nothing;
                            // picking city X afterwards sends {"Data": {"BankId": bank, "CityId":
                            // X}} from the tv_city branch.
                            if (bankId != null && bankCityId != null) {
                                presenter.requestSubmitForm(buildBankJson(bankId, bankCityId));
                            }
                        }
                        break;

                    case R.id.tv_rank_branch:
                        if (item instanceof SelectCompanyBean.DataBean) {
                            rankBranchText.setText(((SelectCompanyBean.DataBean) item).getLabel());
                            rankBranchId = ((SelectCompanyBean.DataBean) item).getId();
                        }
                        break;
                }

            }

        });
        selectDialogFragment.show(getSupportFragmentManager(), tag);
    }


    /**
     * Builds {"Data": {"BankId": ..., "CityId": ...}}. Gson stores a null id as a JSON null
     * member. Returns null only if Gson throws JsonIOException.
     */
    public final JsonObject buildBankJson(String bankId, String cityId) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("BankId", bankId);
            jo.addProperty("CityId", cityId);
            jsonObject.add("Data", jo);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Builds {"Data": id} for requests keyed on one parent id. A null id gives a JSON null Data
     * member.
     */
    public final JsonObject toDataJson(String id) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Puts every form value under one Data object with the keys the request uses. Null ids, such
     * as an unchosen area, become JSON null members instead of being left out of the tree. Returns
     * null only if Gson throws JsonIOException.
     */
    public final JsonObject buildMemberJson(String contactsName,
                                       String contactCardNumber,
                                       String province,
                                       String city,
                                       String areaId,
                                       String account,
                                       String bank,
                                       String accountHolderName,
                                       String bankProvince,
                                       String bankCity,
                                       String accountBank,
                                       JsonArray obversePicLst,
                                       JsonArray reversePicLst,
                                       JsonArray bindQualifications) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jo = new JsonObject();
        try {
            jo.addProperty("ContactsName", contactsName);
            jo.addProperty("ContactCardNumber", contactCardNumber);
            jo.addProperty("Province", province);
            jo.addProperty("City", city);
            jo.addProperty("AreaId", areaId);
            jo.addProperty("Account", account);
            jo.addProperty("Bank", bank);
            jo.addProperty("AccountHolderName", accountHolderName);
            jo.addProperty("BankProvince", bankProvince);
            jo.addProperty("BankCity", bankCity);
            jo.addProperty("AccountBank", accountBank);
            jo.add("ObversePicLst", obversePicLst);
            jo.add("ReversePicLst", reversePicLst);
            jo.add("BindQualifications", bindQualifications);
            jsonObject.add("Data", jo);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Same {"Data": value} envelope as toDataJson, used here for the ID number check.
     */
    public final JsonObject toDataJsonAlt(String data) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A taken or picked picture goes up as the side that uploadType names.
        File picture = PhotoPickerHelper.getResult(this, requestCode, resultCode, data);
        // Only a non-null file shows the loading dialog and is sent as a part built by
        // PhotoPickerHelper.toPart.
        if (picture != null) {
            showLoading();
            presenter.requestUploadFile(PhotoPickerHelper.toPart(picture));
        }
    }

}
