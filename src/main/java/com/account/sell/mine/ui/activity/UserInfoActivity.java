/*
 * Shows the shop owner's profile (name, sex, description, avatar and background theme) and sends
 * each edit to the server. initData builds the sex choices and asks the presenter for shop info,
 * and onShopInfoLoaded copies the result into the fields and views. Name and description are
 * edited in EditUserInfoActivity and come back through onActivityResult. Sex is chosen in a
 * picker, and images go through the gallery, uploadFile and onUploadResult. The click handler sets
 * uploadType before the gallery opens, and onUploadResult reads it to decide whether the new URL
 * becomes the avatar or the theme logo.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.account.sell.sellaccount.bean.UpLoadFileBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import common.WEActivity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.DaggerUserInfoComponent;
import unnamed.GsonUtils;
import unnamed.ImageCompressor;
import unnamed.ImageEngineFactory;
import unnamed.Logger3;
import unnamed.MutableInt;
import unnamed.PickerDialogFragment;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;
import unnamed.UserInfoContract;
import unnamed.UserInfoModule;
import unnamed.UserInfoPresenter;

public class UserInfoActivity extends WEActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * 取消(关闭)图标
     */
    public ImageView cancelButton;

    /**
     * 头像
     */
    public ImageViewRoundOval avatarView;

    /**
     * 昵称
     */
    public TextView nickNameView;

    /**
     * 个人性别
     */
    public TextView sexView;

    /**
     * 简介
     */
    public TextView descriptionView;

    /**
     * 背景主题
     */
    public TextView themeStatusView;

    /**
     * 背景图
     */
    public ImageView backgroundView;

    /**
     * 背景主题名称
     */
    public TextView themeTitleView;

    /**
     * Choices for the sex picker. Each value is a numeric string that the picker callback parses
     * with Integer.valueOf.
     */
    public List<SelectContentBean> sexOptions;
    /**
     * Filled from the shop info and used as the chat user id, as a string, when the chat user
     * cache is refreshed.
     */
    public int userId;
    /**
     * Sex code as shown by onShopInfoLoaded: 0 unknown, 1 male, 2 female, 3 private.
     */
    public int sex;
    public String merchantName;
    public String description;
    public String avatarUrl;
    public String themeLogoUrl;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .injectUserInfo(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Only codes 1 and 2 are offered here, so a user can never pick 0 or 3 in this screen.
        sexOptions = new ArrayList<>();
        SelectContentBean selectContentBean = new SelectContentBean();
        selectContentBean.setLabel("男");
        selectContentBean.setValue("1");
        SelectContentBean selectContentBean2 = new SelectContentBean();
        selectContentBean2.setLabel("女");
        selectContentBean2.setValue("2");
        sexOptions.add(selectContentBean);
        sexOptions.add(selectContentBean2);

        showLoading();
        presenter.loadShopInfo();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        avatarView = (ImageViewRoundOval) findViewById(R.id.iv_head);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        sexView = (TextView) findViewById(R.id.tv_sex);
        descriptionView = (TextView) findViewById(R.id.tv_descritopn);
        themeStatusView = (TextView) findViewById(R.id.tv_background);
        themeTitleView = (TextView) findViewById(R.id.tv_theme);
        backgroundView = (ImageView) findViewById(R.id.iv_background_img);
    }

    @Override
    public void initListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        nickNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 marks a nickname edit and the current value is passed as the starting
                // text. The description uses the same request code 100, so onActivityResult tells
                // the two apart by the returned "type" extra.
                Intent intent = new Intent(UserInfoActivity.this, EditUserInfoActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("content", merchantName);
                startActivityForResult(intent, 100);
            }
        });

        sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionPicker(R.id.tv_sex, sexOptions, false, "tv_sex");
            }
        });

        descriptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserInfoActivity.this, EditUserInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("content", description);
                startActivityForResult(intent, 100);
            }
        });

        themeStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets one Boolean for the whole request. uploadType must be set
                // before openGallery, because the upload result comes back later and is routed by
                // this value.
                rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new ThrowingConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            uploadType = 2;
                            openGallery();
                        } else {
                            ToastUtils3.showToast("请授权访问照片权限哦！");
                        }
                    }
                });
            }
        });
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new ThrowingConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            uploadType = 1;
                            openGallery();
                        } else {
                            ToastUtils3.showToast("请授权访问照片权限哦！");
                        }
                    }
                });
            }
        });

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background image opens the shop screen instead of the gallery. Only
                // the theme status text starts an upload.
                ToastUtils3.launchActivity(MyShopActivity.class);
            }
        });
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.launchIntent(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.showToast(message);
    }

    @Override
    public void finishActivity() {
        // Result code 104 is handed to the caller both from the close icon and from the back
        // button.
        setResult(104);
        finish();
    }

    @Override
    public void onUpdateResult(BaseResultData entity) {
        // The server message is toasted whatever the code. Only a success posts the event that
        // tells other screens the profile changed.
        ToastUtils3.showToast(entity.getMessage());
        if (ApiEndpoints.successCode == entity.getCode()) {
            EventBus.getDefault().post(new MutableInt(1));
        }
    }

    @Override
    public void onUploadResult(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getCode()) {
            // The generic result is written back to JSON and parsed again so that its data field
            // can be read as a typed upload result.
            UpLoadFileBean data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(entity), UpLoadFileBean.class);
            if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                // 1 means avatar and 2 means background. Any other uploadType drops the URL
                // without sending an update.
                switch (uploadType) {
                    case 1:
                        avatarUrl = data.getData().getUrl();
                        Glide.with(this).load(data.getData().getUrl()).into(avatarView);
                        // Each update sends a single changed property, here {"avatar": url}, and
                        // leaves the other fields out.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("avatar", avatarUrl);
                        presenter.updateUserInfo(jsonObject);

                        // The chat library's cached profile for this user gets the new avatar, so
                        // chat screens show it without a reload.
                        UserInfo userInfo = new UserInfo(String.valueOf(userId), merchantName, Uri.parse(avatarUrl));
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        break;
                    case 2:
                        themeLogoUrl = data.getData().getUrl();
                        Glide.with(this).load(data.getData().getUrl()).into(backgroundView);
                        JsonObject jsonObject2 = new JsonObject();
                        jsonObject2.addProperty("themeLogo", themeLogoUrl);
                        presenter.updateUserInfo(jsonObject2);
                        break;
                }
            }
        }
    }

    @Override
    public void onShopInfoLoaded(BaseResultData entity) {
        if (ApiEndpoints.successCode == entity.getCode()) {
            // Same JSON round trip as for uploads, this time giving a typed shop info object.
            ShopInfoBean data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(entity), ShopInfoBean.class);
            if (data.getData() != null) {
                userId = data.getData().getUid();
                merchantName = data.getData().getMerchantName();
                avatarUrl = data.getData().getLogo();
                sex = data.getData().getSex();
                description = data.getData().getDescription();
                themeLogoUrl = data.getData().getThemeLogo();

                nickNameView.setText(merchantName);
                descriptionView.setText(description);
                // A code outside 0 to 3 leaves the sex view with whatever text it already had.
                switch (sex) {
                    case 0:
                        sexView.setText("未知");
                        break;
                    case 1:
                        sexView.setText("男");
                        break;
                    case 2:
                        sexView.setText("女");
                        break;
                    case 3:
                        sexView.setText("保密");
                        break;
                }


                // Any non-null theme logo, even an empty string, counts as set and shows the theme
                // title. Only null hides it.
                if (themeLogoUrl != null) {
                    themeTitleView.setVisibility(View.VISIBLE);
                    themeStatusView.setText("已设置");
                } else {
                    themeTitleView.setVisibility(View.GONE);
                    themeStatusView.setText("未设置");
                }
                // Any value containing "http" anywhere is loaded as it is. Any other non-null value
                // is prefixed with the base address.
                if (avatarUrl != null && avatarUrl.contains("http")) {
                    Glide.with(this).load(avatarUrl).into(avatarView);
                } else {
                    // relative paths are resolved against the server base address
                    Glide.with(this).load(avatarUrl == null ? null : ApiEndpoints.getBaseUrl() + avatarUrl).into(avatarView);
                }

                // Same rule as for the avatar: "/img/a.png" becomes the base address plus
                // "/img/a.png". A null value loads null into the view.
                if (themeLogoUrl != null && themeLogoUrl.contains("http")) {
                    Glide.with(this).load(themeLogoUrl).into(backgroundView);
                } else {

                    Glide.with(this).load(themeLogoUrl == null ? null : ApiEndpoints.getBaseUrl() + themeLogoUrl).into(backgroundView);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with result code 101 from the edit screen is handled. A cancelled edit
        // changes nothing.
        if (100 == requestCode && 101 == resultCode) {
            String content = data.getStringExtra("nickName");
            int type = data.getIntExtra("type", -1);
            switch (type) {
                // Only a nickname edit touches the chat cache. The returned text is used directly
                // because merchantName is refreshed only when the reload below completes.
                case 0:
                    // keep the chat user cache in sync with the new nickname
                    UserInfo userInfo = new UserInfo(String.valueOf(userId), content, avatarUrl == null ? null : Uri.parse(avatarUrl));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                    break;
            }
            // Every accepted edit reloads the shop info, so the views are filled again from the
            // server rather than from the returned text.
            presenter.loadShopInfo();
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

    /**
     * Set by the avatar and theme click handlers just before the gallery opens, and read in
     * onUploadResult.
     */
    public int uploadType; // 1:头像  2:背景

    /**
     * Builds a single-column picker from the list and handles the choice according to the view id
     * passed in. The tag names the dialog in the fragment manager.
     */
    public final void showOptionPicker(int viewId, List<?> list, boolean isAfter2013, String tag) {
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment.Builder()
                .setDatePickerMode(isAfter2013)
                .setType(1)
                .setCurved(false)
                .setProvinces(list)
                .build();
        pickerDialogFragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {

            @Override
            public <T> void onSelected(String provinceCode, String cityCode, T districtCode) {
                // Only the sex view is handled, so a picker opened for any other id closes without
                // effect.
                switch (viewId) {
                    case R.id.tv_sex:
                        if (districtCode instanceof SelectContentBean) {
                            // The view and field change right away, before the server replies. For
                            // example, picking "女" sets sex to 2 and sends {"sex": 2}.
                            sexView.setText(((SelectContentBean) districtCode).getLabel());
                            sex = Integer.valueOf(((SelectContentBean) districtCode).getValue());
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("sex", sex);
                            presenter.updateUserInfo(jsonObject);
                        }
                        break;
                }
            }
        });
        pickerDialogFragment.show(getSupportFragmentManager(), tag);
    }

    public final void openGallery() {
        // At most one image can be chosen, so a single upload follows each pick.
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setMaxSelectNum(1)
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String url, String mimeType, OnKeyValueResultCallbackListener callback) {
                        // Copies the chosen item into the app sandbox and reports the original URL
                        // together with the sandbox path.
                        if (callback != null) {
                            callback.onCallback(url, SandboxTransformUtils.copyPathToSandbox(context, url, mimeType));
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            // files larger than about 2 MB are compressed before upload
                            if (localMedia.getSize() > 2 * 1000000) {

                                File compressedFile = new ImageCompressor.Builder(UserInfoActivity.this)
                                        .setQuality(80)
                                        .build()
                                        .compressToFile(new File(localMedia.getRealPath()));
                                // Compression at quality 80 is applied only above 2,000,000 bytes.
                                // A 2,500,000-byte photo is compressed, while a 1,500,000-byte one
                                // is sent as it is.
                                uploadFile("user", "1", compressedFile);
                            } else {
                                uploadFile("user", "1", new File(localMedia.getRealPath()));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上报文件
     */
    public final void uploadFile(String model, String pid, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody requestBodyData = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("model", model)
                .addFormDataPart("pid", pid)
                .addFormDataPart("multipart", file.getName(), requestBody)
                .build();
        showLoading();
        presenter.uploadFile(requestBodyData);
    }
}
