/*
 * Lets the user add, edit or view one receiving account, picked by the "type" extra. The form
 * holds a type chosen from the picker options, a name, an account number, a QR-code image and an
 * SMS code. The image is picked from the gallery, compressed if large and uploaded, and onSuccess
 * stores the returned URL as accountQrcodeUrl. The code button starts a 60-step countdown and asks
 * the presenter to send a code to the "phone" extra. The add button checks each field, builds a
 * JSON body and calls createJson when adding or submitJson when editing. A success reply in
 * onRefresh or onComplete sets result 101 and closes the screen.
 */
package com.account.sell.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.account.sell.sellaccount.bean.UpLoadFileBean;
import com.bumptech.glide.Glide;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import common.WEActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddReceAccountModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AuctionCountDownTimer;
import unnamed.DaggerAddReceAccountComponent;
import unnamed.GoodsApi;
import unnamed.GsonUtils;
import unnamed.ImageCompressor;
import unnamed.ImageEngineFactory;
import unnamed.Logger3;
import unnamed.PickerDialogFragment;
import unnamed.StorePresenter;
import unnamed.StoreRater;
import unnamed.ToastUtils3;

public class AddReceAccountActivity extends WEActivity<StorePresenter> implements GoodsApi.GoodsApiView {

    public ImageView cancelImage;
    public TextView titleView4,typeView,addButton,codeButton;
    public EditText nameEdit,accountEdit,codeEdit;
    public RelativeLayout codeLayout;
    public ImageView accountImage;
    public LinearLayout addLayout;
    /**
     * Choices offered by the type picker. initData fills it with one entry whose value is "alipy",
     * and modes 1 and 2 also read it to turn a stored type value back into a label.
     */
    public List<SelectContentBean> typeOptions;
    /**
     * accountQrcodeUrl starts null. It is filled from the intent in modes 1 and 2 or from an
     * upload reply, and the add button refuses to submit while it is null. accountId is read from
     * the intent only in mode 1 and is sent as the record id when editing.
     */
    public String accountType,accountNo,realName,accountId,accountQrcodeUrl,phone;
    public int mode = 0;//0,添加， 1是修改，2是查看详情


    @Override
    public int getLayoutId() {
        return R.layout.layout_add_rece_account;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing "type" extra gives 0, the add case. The views used below must already be bound
        // by bindViews at this point.
        mode = getIntent().getIntExtra("type", 0);
        phone = getIntent().getStringExtra("phone");
        //选择收款类型
        typeOptions = new ArrayList<>();
        SelectContentBean contentBean = new SelectContentBean();
        contentBean.setLabel("支付宝");
        contentBean.setValue("alipy");
        typeOptions.add(contentBean);

        switch (mode){
            case 0:
                // Adding preselects the only option, so the type check in the add button passes
                // without the picker being opened.
                accountType = "alipy";
                typeView.setText("支付宝");
                break;
            case 1:
                titleView4.setText("编辑收款账户");
                accountId = getIntent().getStringExtra("id");
                accountType = getIntent().getStringExtra("accountType");
                realName = getIntent().getStringExtra("realName");
                accountNo = getIntent().getStringExtra("accountNo");
                accountQrcodeUrl = getIntent().getStringExtra("accountQrcode");

                // Maps the stored type value back to its display label. If no option matches,
                // typeView keeps its layout text.
                for (SelectContentBean bean : typeOptions) {
                    if (bean.getValue().equals(accountType)) {
                        typeView.setText(bean.getLabel());
                    }
                }
                nameEdit.setText(realName);
                accountEdit.setText(accountNo);
                // Because accountQrcodeUrl is already set from the intent, an edit can be
                // submitted without uploading a new image.
                Glide.with(this).load(accountQrcodeUrl).into(accountImage);
                break;
            case 2:
                titleView4.setText("收款账户详情");
                // Viewing hides the SMS-code row and the add row, so nothing can be submitted from
                // this mode. Field editing is switched off later, in initListener.
                codeLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.GONE);

                accountType = getIntent().getStringExtra("accountType");
                realName = getIntent().getStringExtra("realName");
                accountNo = getIntent().getStringExtra("accountNo");
                accountQrcodeUrl = getIntent().getStringExtra("accountQrcode");

                for (SelectContentBean bean : typeOptions) {
                    if (bean.getValue().equals(accountType)) {
                        typeView.setText(bean.getLabel());
                    }
                }
                nameEdit.setText(realName);
                accountEdit.setText(accountNo);
                Glide.with(this).load(accountQrcodeUrl).into(accountImage);
                break;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelImage = findViewById(R.id.iv_cancel);
        titleView4 = findViewById(R.id.tv_name);
        typeView = findViewById(R.id.tv_type);
        nameEdit = findViewById(R.id.et_name);
        accountEdit = findViewById(R.id.et_account);
        accountImage = findViewById(R.id.iv_account_img);
        codeLayout = findViewById(R.id.rl_code);
        codeEdit = findViewById(R.id.et_code);
        codeButton = findViewById(R.id.tv_code);
        addLayout = findViewById(R.id.ll_add);
        addButton = findViewById(R.id.tv_add_account);
    }


    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the Dagger component from the app component and a module bound to this view, then
        // injects fields such as countdownPresenter. The code button and onDestroy both rely on
        // that field being set.
        DaggerAddReceAccountComponent
                .builder()
                .appComponent(appComponent)
                .addReceAccountModule(new AddReceAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the injected countdown when the screen is destroyed, handing it a callback that
        // does nothing.
        if (countdownPresenter != null) {
            countdownPresenter.cancel((remaining, finished) -> {
            });
        }
    }


    @Override
    public void initListener() {

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePicker(
                        R.id.tv_type, typeOptions, false,
                        "tv_type");
            }
        });

        accountImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In view mode a tap opens the single stored image full screen at index 0, with
                // download turned off. In the other modes a tap picks a replacement image.
                if (mode == 2){
                    ArrayList<String> images = new ArrayList<>();
                    images.add(accountQrcodeUrl);

                    Intent intent = new Intent(AddReceAccountActivity.this, ImageEnlargeActivity.class);
                    intent.putExtra("images", images);
                    intent.putExtra("pos", 0);
                    intent.putExtra("isToDownload", false);
                    startActivity(intent);

                }else {
                    // The gallery opens only when the camera and storage permissions are granted
                    // together. A refusal shows a toast and keeps the current image.
                    rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                openImagePicker();
                            }else {
                                ToastUtils3.show("请授权访问照片权限哦！");
                            }
                        }
                    });
                }

            }
        });

        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码
                startCountdown();
                // The countdown starts before the request, so the button is disabled at once. The
                // code goes to the number passed in as the "phone" extra, and the keyboard then
                // opens on the code field.
                presenter.fetchByText(phone);
                StoreRater.showSoftInput(codeEdit, AddReceAccountActivity.this);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first failure with a toast: type, name,
                // account number, QR-code URL, then SMS code.
                if (accountType == null) {
                    ToastUtils3.show("请选择收款方式");
                    return;
                }
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils3.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(accountEdit.getText())) {
                    ToastUtils3.show("请输入账号");
                    return;
                }
                if (accountQrcodeUrl == null) {
                    ToastUtils3.show("请上传二维码");
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText())) {
                    ToastUtils3.show("请输入验证码");
                    return;
                }
                showLoading();
                // Only modes 0 and 1 send a request here; mode 2 hides this button in initData.
                switch (mode){
                    case 0:
                        // Adding sends an empty id and an empty bankName. For example, type
                        // "alipy", account "a@b", name "N" and code "1234" give accountNo a@b,
                        // accountType alipy, bankName "", id "", realName N and smsCode 1234, plus
                        // the uploaded URL.
                        presenter.createJson(buildAccountJson(
                                accountEdit.getText().toString(), accountQrcodeUrl, accountType, "", "",
                                nameEdit.getText().toString(), codeEdit.getText().toString())
                        );
                        break;
                    case 1:
                        // Editing differs from adding only in passing accountId as the id field.
                        presenter.submitJson(buildAccountJson(
                                accountEdit.getText().toString(), accountQrcodeUrl, accountType, "",
                                accountId, nameEdit.getText().toString(), codeEdit.getText().toString())
                        );
                        break;
                }
            }
        });
        // setOnClickListener makes a view clickable again, so view-mode locking has to come after
        // the listeners above. The edit texts are also disabled so they cannot be typed into.
        if(mode == 2){
            typeView.setClickable(false);
            nameEdit.setClickable(false);
            nameEdit.setEnabled(false);
            accountEdit.setClickable(false);
            accountEdit.setEnabled(false);
        }
    }

    /**
     * Opens a single-list picker over the given items. A selection updates both the visible label
     * and accountType, but only for the tv_type id and a SelectContentBean item. The tag names the
     * dialog in the fragment manager.
     */
    private void showTypePicker(int viewId, List<?> list, boolean isYearTime, String tag) {
        PickerDialogFragment pickerDialog = new PickerDialogFragment.Builder()
                .setDatePickerMode(isYearTime)
                .setType(1)
                .setCurved(false)
                .setProvinces(list)
                .build();
        pickerDialog.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String content, String selectTime, T provinceT) {
                if (viewId == R.id.tv_type && provinceT instanceof SelectContentBean) {
                    typeView.setText(((SelectContentBean) provinceT).getLabel());
                    accountType = ((SelectContentBean) provinceT).getValue();
                }

            }
        });
        pickerDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Opens the gallery for one image, copies the pick into the app sandbox and uploads each
     * returned item.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setMaxSelectNum(1)
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String path, String mimeType, OnKeyValueResultCallbackListener callback) {
                        if (callback != null) {
                            // Reports the original path paired with its sandbox copy. When no
                            // callback is given, nothing is copied.
                            callback.onCallback(path, SandboxTransformUtils.copyPathToSandbox(context, path, mimeType));
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Files over 2,000,000 bytes are compressed before upload.
                            long size = media.getSize();
                            // For example, a 3,500,000-byte photo is recompressed at quality 80
                            // and the compressed file is uploaded, while a 1,200,000-byte one is
                            // sent as picked. Both are uploaded with model "user" and pid "1".
                            if (size > 2 * 1000000) {
                                File file = new ImageCompressor.Builder(AddReceAccountActivity.this)
                                        .setQuality(80)
                                        .build()
                                        .compressToFile(new File(media.getRealPath()));
                                uploadImage("user", "1", file);
                            } else {
                                File file = new File(media.getRealPath());
                                uploadImage("user", "1", file);
                            }
                        }
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Wraps the file in a multipart form with model and pid text fields and puts the file, under
     * its own name, in the part "multipart". It then shows the loading dialog and hands the body
     * to the presenter; onSuccess is where an upload reply's URL is read.
     */
    private void uploadImage(String model, String pid, File file) {
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("model", model) // 添加额外的表单数据
                .addFormDataPart("pid", pid)
                .addFormDataPart("multipart", file.getName(), fileRequestBody) // 添加文件数据
                .build();
        showLoading();
        presenter.uploadFile(body);
    }

    /**
     * Builds the flat account body. The fourth argument is written as bankName and the last as
     * smsCode, so callers pass "" fourth and the typed code last. Null is returned only if Gson
     * throws JsonIOException.
     */
    private JsonObject buildAccountJson(String accountNo, String accountQrcodeUrl, String paymentCodeType, String smsCode, String id, String realName,  String smsCode1) {
        JsonObject requestBody = new JsonObject();
        try {

            requestBody.addProperty("accountNo", accountNo);
            requestBody.addProperty("accountQrcode", accountQrcodeUrl);
            requestBody.addProperty("accountType", paymentCodeType);
            requestBody.addProperty("bankName", smsCode);
            requestBody.addProperty("id", id);
            requestBody.addProperty("realName", realName);
            requestBody.addProperty("smsCode", smsCode1);
            return requestBody;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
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

    @Override
    public void onRefresh(BaseResultData baseBean) {
        ToastUtils3.show(baseBean.getMessage());
        // Every reply's message is toasted first. A success code stores result 101 for the caller
        // and closes the screen, while a failure leaves the form open for another try.
        if (ApiEndpoints.successCode == baseBean.getCode()) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getCode()) {
            // Serializes the generic reply back to JSON and parses it as UpLoadFileBean to reach
            // the typed data URL. That URL becomes accountQrcodeUrl, which the add button
            // requires, and is shown in the image view. A reply without a URL keeps the previous
            // value.
            UpLoadFileBean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(baseResultData), UpLoadFileBean.class);

            if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUrl())) {
                accountQrcodeUrl = bean.getData().getUrl();
                Glide.with(this).load(bean.getData().getUrl()).into(accountImage);

            }

        }
    }

    @Override
    public void onLoading(BaseResultData baseResultData) {
    }

    @Override
    public void onComplete(BaseResultData baseBean) {
        ToastUtils3.show(baseBean.getMessage());
        // Same success handling as onRefresh: toast the message, then on success set result 101
        // and finish.
        if (ApiEndpoints.successCode == baseBean.getCode()) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onError(BaseResultData baseResultData) {
        ToastUtils3.show(baseResultData.getMessage());
    }

    @Override
    public void onCancel2(BaseResultData baseResultData) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.checkNotNull(message);
        ToastUtils3.show(message);

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.launch(intent);

    }

    /**
     * Injected in setupComponent; startCountdown drives it and onDestroy cancels it.
     */
    @Inject
    public AuctionCountDownTimer countdownPresenter;

    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {

        // Starts a 60-step timer. While it runs, the label shows 60 minus the reported value (a
        // report of 15 gives 倒计时45) and the button stays disabled. When it finishes, the
        // query_again text returns and the button is enabled again.
        countdownPresenter.start(60, (remaining, finished) -> {
            if (!finished) {
                codeButton.setText("倒计时" + (60 - remaining));
                setCodeButtonEnabled(false);
            } else {
                codeButton.setText(R.string.query_again);
                setCodeButtonEnabled(true);
            }
        });
    }


    /**
     * Enabled, clickable and alpha are switched together, so during the countdown the button both
     * looks dimmed at 0.5 and ignores taps.
     */
    private void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        codeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
