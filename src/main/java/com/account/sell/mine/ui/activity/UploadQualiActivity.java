/*
 * Lets a user manage the qualification pictures bound to one company. initView reads the company
 * id and name from the launching intent, asks the presenter for the company's qualification rows
 * and lists them vertically. Each row callback stores the tapped row in selectedPosition. The
 * presenter's result callbacks later write into memberInfo at that index and refresh the adapter.
 * Picking an end date only edits the row locally, confirm sends the row to the server, and a
 * successful submit reloads the list; a picture picked from camera or gallery comes back through
 * onActivityResult, is uploaded, and the returned id and url are attached to the row.
 */
package com.account.sell.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.ComMemberInfo;
import com.account.sell.mine.bean.UpLoadImageBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.ApkFileHelper;
import unnamed.AppComponent2;
import unnamed.GsonUtils;
import unnamed.Logger3;
import unnamed.PhotoPickerHelper;
import unnamed.PhotoSelectDialog;
import unnamed.PickerDialogFragment;
import unnamed.QualificationAdapter;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;
import unnamed.UploadComponent;
import unnamed.UploadContract;
import unnamed.UploadModule;
import unnamed.UploadPresenter;

/**
 * Implementing UploadContract.View2 lets the presenter report back through showLoginResult,
 * showUploadResult, showRegisterResult and showCodeResult.
 */
public class UploadQualiActivity extends WEActivity<UploadPresenter> implements UploadContract.View2 {

    public TextView companyNameView;
    public RecyclerView qualiRecyclerView;
    public QualificationAdapter qualiAdapter;
    public String customId;
    public String companyName;
    /**
     * Stays null until showLoginResult sees a success state; the row callbacks and result handlers
     * all read its bindQualifications list.
     */
    public ComMemberInfo memberInfo;
    /**
     * Starts at -1 and is set by each row action; the result callbacks index bindQualifications
     * with it, so it must name the row before the matching request goes out.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_upload_quali;
    }

    @Override
    public void initView() {
        // If the "company" extra is absent, companyName is null and string concatenation shows the
        // text "null" after the label.
        customId = getIntent().getStringExtra("id");
        companyName = getIntent().getStringExtra("company");
        companyNameView.setText("公司名称：" + companyName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qualiRecyclerView.setLayoutManager(layoutManager);
        qualiAdapter = new QualificationAdapter(this, R.layout.item_upload_quali);
        qualiRecyclerView.setAdapter(qualiAdapter);
        showLoading();
        // The request body is {"Data": customId}; its result arrives in showLoginResult, which
        // fills the adapter.
        presenter.loadQualifications(buildDataJson(customId));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A taken or picked picture goes up for the row at selectedPosition.
        File picture = PhotoPickerHelper.getResult(this, requestCode, resultCode, data);
        // A null result means nothing is uploaded and no loading dialog is shown.
        if (picture != null) {
            showLoading();
            presenter.uploadQualification(customId, PhotoPickerHelper.toPart(picture));
        }
    }

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection component from the app-wide component plus an UploadModule holding
        // this view, then injects into this activity.
        UploadComponent.builder()
                .setComponent(appComponent)
                .setModule(new UploadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Messages are only logged here, not shown to the user.
        Logger3.logInfo(message);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.logInfo(intent);
        ToastUtils3.showIntent(intent);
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
     * Wraps one value as {"Data": value}, so an id "42" becomes {"Data":"42"}; on JsonIOException
     * it returns null, which callers pass on to the presenter as is.
     */
    private JsonObject buildDataJson(String customId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", customId);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void initListener() {
        qualiAdapter.setListener(new QualificationAdapter.QualificationActionListener() {
            @Override
            public void onEndTimeClick(int viewId, ComMemberInfo.DataBean.BindQualificationsBean bean, int position) {
                    // Records the row, then opens the date picker in year-month-day mode; the
                    // picker writes back only when viewId equals R.id.tv_end_time.
                    selectedPosition = position;
                    showTimePicker(viewId, null, true, "tv_end_time");
            }

            @Override
            public void onDeleteClick(ComMemberInfo.DataBean.BindQualificationsBean bean, int position) {
                // Checks that position is inside the list and the row is non-null before reading
                // its picture id; selectedPosition is set only when the check passes.
                if (memberInfo.getData().getBindQualifications().size() > position && memberInfo.getData().getBindQualifications().get(position) != null) {
                    selectedPosition = position;
                    presenter.deleteQualificationPicture(buildDataJson(memberInfo.getData().getBindQualifications().get(position).getPicture().getId()));
                }

            }

            @Override
            public void onImageClick(ComMemberInfo.DataBean.BindQualificationsBean bean, int position) {
                    selectedPosition = position;
                    // A row without a picture starts the pick flow after camera and storage
                    // permissions are granted; a row with one opens the enlarged-image screen
                    // instead.
                    if (bean.getPicture() == null) {
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            showPhotoDialog();
                                        } else {
                                            ToastUtils3.showToast( "请授权访问照片权限哦！");
                                        }
                                    }
                                });
                    } else {
                        ArrayList<Object> data = new ArrayList<>();
                        // The stored url is relative, so the API base url is prefixed to it; the
                        // list holds this single image and pos 0 opens it, with downloading turned
                        // off.
                        data.add(ApiEndpoints.mapiBaseUrl() + bean.getPicture().getUrl());
                        Intent imageIntent = new Intent(UploadQualiActivity.this, ImageEnlargeActivity.class);
                        imageIntent.putExtra("images", data);
                        imageIntent.putExtra("pos", 0);
                        imageIntent.putExtra("isToDownload", false);
                        startActivity(imageIntent);
                    }
            }

            @Override
            public void onConfirmClick(ComMemberInfo.DataBean.BindQualificationsBean bean, int position) {
                JsonObject fileBody = new JsonObject();
                showLoading();
                // With a picture, Picture becomes {"Id": ..., "Url": ...}; without one, null is
                // passed and the Gson tree holds a JSON null for Picture.
                if (bean.getPicture()!= null) {
                    fileBody.addProperty("Id", bean.getPicture().getId());
                    fileBody.addProperty("Url", bean.getPicture().getUrl());
                    presenter.submitQualification(buildQualiBody( bean.getCeName(), customId, bean.getExpirationTime(), bean.getId(), bean.getName(), fileBody, bean.getQualificationId()));
                } else {
                    presenter.submitQualification(buildQualiBody( bean.getCeName(), customId, bean.getExpirationTime(), bean.getId(), bean.getName(), null, bean.getQualificationId()));
                }
            }
        });
    }

    /**
     * Produces
     * {"Data":{"CeName","CustomId","CustomType":"1","ExpirationTime","Id","Name","Picture","QualificationId"}};
     * on JsonIOException it returns null instead.
     */
    private JsonObject buildQualiBody(String  ceName, String customId, String expirationTime, String id, String name, JsonObject picture, String qualificationId) {
        JsonObject root = new JsonObject();
        JsonObject body = null;
        try {
            body = new JsonObject();
            body.addProperty("CeName",  ceName);
            body.addProperty("CustomId", customId);
            body.addProperty("CustomType","1");
            body.addProperty("ExpirationTime",  expirationTime);
            body.addProperty("Id", id);
            body.addProperty("Name", name);
            body.add("Picture",  picture);
            body.addProperty("QualificationId",  qualificationId);
            root.add("Data", body);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return root;
    }

    private void showTimePicker(int viewId, List<?> list, boolean isYMD, String tag) {
        // Date mode follows isYMD, type 1 and a flat wheel are fixed, and list is passed as the
        // provinces (null from onEndTimeClick).
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment.Builder().setDatePickerMode(isYMD).setType(1).setCurved(false).setProvinces(list).build();
        pickerDialogFragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String time, String original, T t) {
                    if (viewId == R.id.tv_end_time) {
                        if (memberInfo != null) {
                            // Each dot in the picked time becomes a dash before it is stored on
                            // the row; the change stays local until confirm sends it as
                            // ExpirationTime.
                            memberInfo.getData().getBindQualifications().get(selectedPosition).setExpirationTime(time.replaceAll("[.]", "-"));
                            qualiAdapter.notifyDataSetChanged();
                        }
                    }
            }
        });
        pickerDialogFragment.show(getSupportFragmentManager(), tag);
    }

    private void showPhotoDialog() {
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(this);
        photoSelectDialog.setOnPhotoOrVideoClickListener(new PhotoSelectDialog.OnPhotoOrVideoClickListener() {
            @Override
            public void onItemClick(int viewId) {
                // Both buttons request camera and storage permissions again before launching, and
                // show a toast when they are refused.
                switch (viewId) {
                    case R.id.id_btn_photo:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ThrowingConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean b) throws Exception {
                                        if (b) {
                                            String videoName = null;
                                            boolean isAddWatermark = false;
                                            // Shoots a .png with no name and no watermark, using
                                            // the camera file path and the crop file path from
                                            // ApkFileHelper; the result returns through
                                            // onActivityResult.
                                            PhotoPickerHelper.takePhoto(UploadQualiActivity.this,
                                                    videoName, ".png",
                                                    ApkFileHelper.getCameraFile().getPath(),
                                                    isAddWatermark,
                                                    ApkFileHelper.getCropFile().getPath());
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
                                    public void accept(Boolean b) throws Exception {
                                        if (b) {
                                            String videoName = null;
                                            String watermarkLabels = null;
                                            int maxPhotoCount = 1;
                                            boolean isAddWatermark = false;
                                            // Lets the user pick at most one photo, without
                                            // watermark or labels, cropped to the crop file path;
                                            // the result likewise returns through
                                            // onActivityResult.
                                            PhotoPickerHelper.selectPhoto(UploadQualiActivity.this,
                                                    videoName,
                                                    true,
                                                    maxPhotoCount,
                                                    isAddWatermark,
                                                    ApkFileHelper.getCropFile().getPath(),
                                                    watermarkLabels);
                                        } else {
                                            ToastUtils3.showToast("请申请相册权限！");
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        photoSelectDialog.show();

    }

    @Override
    public String getTitleText() {
        return "单个上传公司资质";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        companyNameView = (TextView) findViewById(R.id.tv_custom);
        qualiRecyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    @Override
    public void showCodeResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // On success the picture is removed only from the local row at selectedPosition, and
            // the list is redrawn.
            memberInfo.getData().getBindQualifications().get(selectedPosition).setPicture(null);
            qualiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoginResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // The generic result is serialized and parsed again with Gson to retype it as
            // ComMemberInfo; later row edits change memberInfo's list and then call
            // notifyDataSetChanged.
            memberInfo = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(baseResultData), ComMemberInfo.class);
            qualiAdapter.setNewData(memberInfo.getData().getBindQualifications());
        }
    }

    @Override
    public void showRegisterResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // A successful submit reloads the rows from the server; the server's message is
            // toasted either way.
            presenter.loadQualifications(buildDataJson(customId));
        }
        ToastUtils3.showToast(baseResultData.getMessage());
    }

    @Override
    public void showUploadResult(BaseResultData baseResultData) {
        if (ApiEndpoints.successCode == baseResultData.getState()) {
            // Retypes the result as UpLoadImageBean the same way and copies its id and url into a
            // new PictureBean for the selected row; on failure a toast asks for the picture to be
            // uploaded again.
            UpLoadImageBean upLoadImageBean = GsonUtils.gson().fromJson(GsonUtils.gson().toJson(baseResultData), UpLoadImageBean.class);
            ComMemberInfo.DataBean.BindQualificationsBean.PictureBean pictureBean = new ComMemberInfo.DataBean.BindQualificationsBean.PictureBean();
            pictureBean.setId(upLoadImageBean.getData().getId());
            pictureBean.setUrl(upLoadImageBean.getData().getUrl());
            memberInfo.getData().getBindQualifications().get(selectedPosition).setPicture(pictureBean);
            qualiAdapter.notifyDataSetChanged();
        } else {
            ToastUtils3.showToast("图片有误，请重新上传！");
        }
    }

}
