/*
 * Builds a form for publishing an account-recycling order for one game, uploads the chosen images
 * and submits the collected values together with the device location. initData reads gameId and
 * gameName from the intent, asks the presenter for the configuration and order data, and starts a
 * location fix; the presenter answers through the View2 callbacks. showDetail builds one row per
 * configured field and tags each row with its field code. submitAccountInfo later finds each row
 * by that tag, validates it and copies its value into a JSON object. It then opens a real-name
 * dialog when certResult is not 1, and otherwise passes the object to LocationPermissionCallback,
 * which sends the order built by buildReleaseParams.
 */
package com.account.sell.sellaccount.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.ui.activity.ImageEnlargeActivity;
import com.account.sell.sellaccount.bean.ApplyCertInfoBean;
import com.account.sell.sellaccount.bean.GameAttributeBean;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.account.sell.sellaccount.bean.UpLoadFileBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import common.WEActivity;

import dagger.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.ComponentBuilder;
import unnamed.GsonUtils;
import unnamed.ImageCompressor;
import unnamed.ImageEngineFactory;
import unnamed.ImageGridAdapter;
import unnamed.ItemDragCallback;
import unnamed.LocationHelper;
import unnamed.Logger2;
import unnamed.OrderContract2;
import unnamed.PickerDialogFragment;
import unnamed.RealNameAuthDialog;
import unnamed.RecycleAccountPresenter;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

/**
 * presenter, rxPermissions and loadingDialog are not declared in this class, so they come from
 * WEActivity or its ancestors; setupComponent fills presenter by injection.
 */
public class RecycleAccountPublicActivity extends WEActivity<RecycleAccountPresenter> implements OrderContract2.View2 {

    public ImageView cancelIcon;
    public TextView titleView, confirmButton;
    /**
     * imageAdapter exists only after showDetail has built an upload row whose label contains 账号信息;
     * showList's type-0 branch uses it to redraw the grid.
     */
    public ImageGridAdapter imageAdapter,secondAdapter;// 第一个图片适配器（最少3张）
    public LinearLayout fieldContainer;

    /**
     * Holds the parsed configuration from showDetail. It stays null until a response with config
     * content arrives, and until then submitAccountInfo only shows its error toast.
     */
    public GameAttributeBean gameAttribute;
    /**
     * 0 for the account-image grid and 1 for the real-name image. It is set just before pickImages
     * and read by showList to route each returned URL, so one value applies to the whole batch.
     */
    public int uploadType ;
    /**
     * Holds account-image URLs in the order their uploads finish. It feeds the grid adapter and
     * the enlargement screen, and at submission it becomes a JSON array that must hold 3 to 10
     * entries.
     */
    public ArrayList<String> uploadedImageUrls = new ArrayList<>();
    public String  gameId, gameName;
    /**
     * Both start at 0.0 and are filled by requestLocation's callback or by LocationResultCallback.
     * LocationPermissionCallback treats a longitude above 0.0 as a fix being present.
     */
    public double  latitude, longitude;// 经度
    /**
     * tradeType goes into the initial order query. releaseRegion and releaseAddress hold the fix's
     * city code and address. realNameFieldCode is the tag of the real-name row, which showList
     * uses to find its image view. configId holds the configuration id as text.
     */
    public String tradeType = "账号回收",releaseRegion,releaseAddress,realNameFieldCode,realNameImageUrl,configId;
    /**
     * This is the size of the last picker batch. showList compares it with uploadedCount to decide
     * when the whole batch has answered.
     */
    public int selectedImageCount = 0;
    /**
     * Set from the cert-info result parsed in showError. Any value other than 1, including the
     * initial 0, makes submission open the real-name dialog instead of sending the order.
     */
    public int certResult = 0;
    /**
     * Counts upload responses in the current batch and goes back to 0 once it equals
     * selectedImageCount.
     */
    public int uploadedCount = 0;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the injection component with an ActivityModule bound to this activity, then
        // injects its dependencies, including the presenter.
        ComponentBuilder.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycle_account_public;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelIcon = findViewById(R.id.iv_cancel);
        titleView = findViewById(R.id.tv_name);
        confirmButton = findViewById(R.id.tv_sure);
        fieldContainer = findViewById(R.id.ll_root);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // gameId is later sent as cateId by buildReleaseParams, and gameName only appears in the
        // title.
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");
        titleView.setText("填写账号信息—" + gameName);

        // The order query carries gameId and the fixed tradeType.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gameId", gameId);
        jsonObject.addProperty("tradeType", tradeType);
        presenter.loadConfig();
        presenter.queryOrders(jsonObject);
        // The toast explaining the purpose of location access appears only while coarse location
        // is not yet granted, and it is raised just before requestLocation asks for both location
        // permissions.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Toast toast = Toast.makeText(RecycleAccountPublicActivity.this, "申请定位权限目的：发布商品信息，方便用户使用app。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 20);
            toast.show();
        }
        // Starting a fix here lets a later submission skip locating if the coordinates have
        // arrived by then.
        requestLocation();
    }

    @Override
    public void initListener() {
        // Both the cancel icon and the title go through the confirmation dialog, because leaving
        // discards everything entered.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAccountInfo();
            }
        });
    }

    @Override
    public void showLoading() {
        // showLoading is called on every image upload and every order save, so the dialog may be
        // shown repeatedly while it is already visible.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes a call with no visible dialog do nothing; showList and the
        // location callback both call this.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ToastUtils3.launch(intent);
    }

    @Override
    public void showExitDialog() {
        // Confirming finishes the activity and drops all entered values; cancelling only closes
        // the dialog.
        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        dialog.setContentTextStyle("退出后不会保留编辑内容，您确认要退出吗？", getResources().getColor(R.color.color141E28), 16);
        dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onCancel() {
                dialog.cancel();
            }

            @Override
            public void onConfirm() {
                RecycleAccountPublicActivity.this.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A multi-select row opens SelectAttributeActivity under request code 100, which answers
        // with result code 101. The selected labels, joined with ",", become the row's text, the
        // form that the click handler and submitAccountInfo split again.
        if (requestCode == 100 && resultCode == 101) {
            String attributeCode = data.getStringExtra("attributeCode");
            String contentBeans = data.getStringExtra("selectContentBeans");
            if (data.getBooleanExtra("isMulSelect", false) && contentBeans != null) {
                List<SelectContentBean> selectContentBeans = GsonUtils.getGson().fromJson(contentBeans, new TypeToken<ArrayList<SelectContentBean>>() {
                }.getType());
                // For example, options A (selected), B and C (selected) give the text "A,C".
                String content = selectContentBeans.stream().filter(bean -> bean.isSelect()).map(SelectContentBean::getLabel).collect(Collectors.joining(","));
                fieldContainer.findViewWithTag(attributeCode).<TextView>findViewById(R.id.tv_content).setText(content);
            }
        }
    }
    @Override
    public void showDetail(BaseResultData data) {
        // The response is serialised back to JSON and re-read as GameAttributeBean. If data or
        // config content is missing, it shows the server message and builds no rows.
        gameAttribute = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameAttributeBean.class);
        if (gameAttribute.getData() == null || gameAttribute.getData().getConfigContent() ==null){
            ToastUtils3.show(data.getMessage());
            return;
        }

        configId = String.valueOf(gameAttribute.getData().getId());
        // Rows are added in field order. Because lookups go through findViewWithTag, two fields
        // with the same code would both resolve to the first matching row.
        for (GameAttributeBean.DataBean.ConfigContentBean.FieldsBean field : gameAttribute.getData().getConfigContent().getFields()) {
            View fieldView = null;
            // An input type outside these cases gets no row. submitAccountInfo then finds no view
            // for its tag and skips it.
            switch (field.getInputType()) {
                case "input":
                case "number":
                    // The row is inflated without attaching it, and it is added to fieldContainer
                    // at the end of the loop, once its views are set up.
                    fieldView = LayoutInflater.from(this).inflate(R.layout.layout_view_input, fieldContainer,false);
                    fieldView.setTag(field.getCode());
                    TextView tv_pointInput = fieldView.findViewById(R.id.tv_point);
                    TextView tv_nameInput = fieldView.findViewById(R.id.tv_name);
                    EditText et_content = fieldView.findViewById(R.id.et_content);
                    if (field.isRequired()) {
                        tv_pointInput.setVisibility(View.VISIBLE);
                    }
                    tv_nameInput.setText(field.getLabel());
                    et_content.setHint(field.getPlaceholder());
                    // A number field whose precision is "0" is limited to integer input; any other
                    // number field keeps the layout's input type, and its value is still sent as
                    // text.
                    if ("number".equals(field.getInputType())) {
                        if (field.getFieldConfig() != null && "0".equals(field.getFieldConfig().getPrecision())) {
                            et_content.setInputType(InputType.TYPE_CLASS_NUMBER); // 只允许输入整数
                        }
                    }
                    break;
                case "radio":
                    List<SelectContentBean> options = GsonUtils.getGson().fromJson(field.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    fieldView = LayoutInflater.from(this).inflate(R.layout.layout_view_radio, fieldContainer,false);
                    fieldView.setTag(field.getCode());

                    TextView tv_pointRadio = fieldView.findViewById(R.id.tv_point);
                    TextView tv_nameRadio = fieldView.findViewById(R.id.tv_name);
                    RadioButton rb_button1 = fieldView.findViewById(R.id.rb_button1);
                    RadioButton rb_button2 = fieldView.findViewById(R.id.rb_button2);
                    if (field.isRequired()) {
                        tv_pointRadio.setVisibility(View.VISIBLE);
                    }
                    tv_nameRadio.setText(field.getLabel());
                    // Only the first two options reach the screen, as the labels of the two radio
                    // buttons. Options after index 1 are not shown, and with a single option
                    // rb_button2 gets no option label.
                    for (int i = 0; i < options.size(); i++) {
                        if (i == 0) {
                            rb_button1.setText(options.get(i).getLabel());
                        } else if (i == 1){
                            rb_button2.setText(options.get(i).getLabel());
                        }
                    }

                    break;
                case "select":
                    Logger2.debug("DevTag8", "获取到getOptions=" + field.getOptions());
                    // The option list is parsed once here and captured by the click listener
                    // below, so each click on the row uses the same list.
                    List<SelectContentBean> selectBeans = GsonUtils.getGson().fromJson(field.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());

                    fieldView = LayoutInflater.from(this).inflate(R.layout.layout_view_select, fieldContainer,false);
                    fieldView.setTag(field.getCode());

                    TextView tv_pointSelect = fieldView.findViewById(R.id.tv_point);
                    TextView tv_nameSelect = fieldView.findViewById(R.id.tv_name);
                    TextView tv_contentSelect = fieldView.findViewById(R.id.tv_content);
                    if (field.isRequired()) {
                        tv_pointSelect.setVisibility(View.VISIBLE);
                    }
                    tv_nameSelect.setText(field.getLabel());
                    tv_contentSelect.setHint(field.getPlaceholder());
                    tv_contentSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The picker is built in non-date mode with type 1 and receives the
                            // option beans as its item list, titled with the field label.
                            PickerDialogFragment mPickerDialogFragment = new PickerDialogFragment.Builder()
                                    .setDatePickerMode(false)
                                    .setTitle(field.getLabel())
                                    .setType(1)
                                    .setCurved(false)
                                    .setProvinces(selectBeans)
                                    .build();
                            mPickerDialogFragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
                                @Override
                                public <T> void onSelected(String bnTopName, String topName, T obj) {
                                    // Only the label is written to the row; submitAccountInfo maps
                                    // it back to a value by matching labels against the options.
                                    SelectContentBean bean = (SelectContentBean) obj;
                                    tv_contentSelect.setText(bean.getLabel());
                                    bean.getValue();
                                }
                            });
                            mPickerDialogFragment.show(getSupportFragmentManager(), "tv_content");
                        }
                    });

                    break;
                case "select-multiple":
                    Logger2.debug("DevTag9", "获取到多选getOptions=" + field.getOptions());
                    // This list instance is captured by the listener, and its select flags are
                    // rewritten on every click before it is sent to the selection screen.
                    List<SelectContentBean> selectMulBeans = GsonUtils.getGson().fromJson(field.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    fieldView = LayoutInflater.from(this).inflate(R.layout.layout_view_select, fieldContainer,false);
                    fieldView.setTag(field.getCode());
                    TextView tv_pointSelectMul = fieldView.findViewById(R.id.tv_point);
                    TextView tv_nameSelectMul = fieldView.findViewById(R.id.tv_name);
                    TextView tv_contentSelectMul = fieldView.findViewById(R.id.tv_content);
                    if (field.isRequired()) {
                        tv_pointSelectMul.setVisibility(View.VISIBLE);
                    }
                    tv_nameSelectMul.setText(field.getLabel());
                    tv_contentSelectMul.setHint(field.getPlaceholder());
                    tv_contentSelectMul.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Pre-marks the options whose label appears in the comma-separated
                            // text, then opens the selection screen under request code 100.
                            String[] contentStr = tv_contentSelectMul.getText().toString().split(",");
                            // For example, the text "A,C" marks A and C as selected and clears B,
                            // so the selection screen opens with the current choice.
                            for (SelectContentBean bean : selectMulBeans){
                                bean.setSelect(false);
                                for (int i = 0; i < contentStr.length; i++) {
                                    if (bean.getLabel().equals(contentStr[i])) {
                                        bean.setSelect(true);
                                    }
                                }
                            }

                            // attributeCode travels to the selection screen and back, which is how
                            // onActivityResult finds this row again.
                            Intent intent = new Intent(RecycleAccountPublicActivity.this, SelectAttributeActivity.class);
                            intent.putExtra("isMulSelect", true);
                            intent.putExtra("attributeCode", field.getCode());
                            intent.putExtra("attributeName",field.getLabel());
                            intent.putExtra("attributeBeans", GsonUtils.getGson().toJson(selectMulBeans));
                            // Request code 100 must match the check in onActivityResult, or the
                            // result is dropped.
                            startActivityForResult(intent,100);
                            overridePendingTransition(R.anim.pop_enter_anim,R.anim.pop_exit_anim);
                        }
                    });
                    break;
                case "upload":
                    // A label containing 账号信息 gets the image grid, a label containing 实名 gets the
                    // single real-name image and tutorial, and any other label only gets its
                    // title. With a null label the row is added without title or handlers.
                    fieldView = LayoutInflater.from(this).inflate(R.layout.layout_view_image, fieldContainer,false);
                    fieldView.setTag(field.getCode());
                    TextView tv_pointUpload = fieldView.findViewById(R.id.tv_point);
                    TextView tv_nameUpload = fieldView.findViewById(R.id.tv_name);
                    RecyclerView recyclerView = fieldView.findViewById(R.id.recyclerView);
                    LinearLayout ll_tutorial = fieldView.findViewById(R.id.ll_tutorial);

                    ImageViewRoundOval iv_tutorial = fieldView.findViewById(R.id.iv_tutorial);//教程
                    iv_tutorial.setType(1);
                    iv_tutorial.setRoundRadius(20);

                    ImageViewRoundOval iv_upload_image = fieldView.findViewById(R.id.iv_upload_image);//实名上传
                    iv_upload_image.setType(1);
                    iv_upload_image.setRoundRadius(20);

                    if (field.isRequired()) {
                        tv_pointUpload.setVisibility(View.VISIBLE);
                    }
                    if (field.getLabel()!=null){
                        if (field.getLabel().contains("账号信息")){
                            recyclerView.setVisibility(View.VISIBLE);
                            ll_tutorial.setVisibility(View.GONE);
                            tv_nameUpload.setText(field.getLabel()+"(最少3张)");
                            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

                            imageAdapter = new ImageGridAdapter(this);
                            // The cap of 10 matches the 10-image maximum that submitAccountInfo
                            // enforces.
                            imageAdapter.setMaxCount(10);
                            // ItemTouchHelper, driven by ItemDragCallback on the adapter, adds
                            // touch dragging to the grid.
                            ItemDragCallback mItemTouchCallback = new ItemDragCallback(imageAdapter);
                            final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mItemTouchCallback);
                            itemTouchHelper.attachToRecyclerView(recyclerView);
                            recyclerView.setAdapter(imageAdapter);


                        // 图片适配器点击事件
                        imageAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent;
                                switch (view.getId()) {
                                    case R.id.iv_image:
                                    // Position 10, the eleventh cell, always opens the enlargement
                                    // screen. Other positions compare with the URL count: with 4
                                    // URLs, position 4 lands past the list and opens the picker,
                                    // while position 2 enlarges the third image.
                                    if (position + 1 == 11) {
                                        intent = new Intent(RecycleAccountPublicActivity.this, ImageEnlargeActivity.class);
                                        intent.putExtra("images",uploadedImageUrls);
                                        intent.putExtra("pos", position);
                                        intent.putExtra("isToDownload", false);
                                        startActivity(intent);
                                    } else {
                                        // A cell past the uploaded URLs is an empty slot, so
                                        // tapping it asks for camera and storage permissions and
                                        // then opens the picker.
                                        if (position + 1 > uploadedImageUrls.size() ) {
                                            rxPermissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(new ThrowingConsumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean granted) throws Exception {
                                                            if (granted) {
                                                                // uploadType is set to 0 before picking so that
                                                                // showList appends the returned URLs to the grid
                                                                // list. Each batch may hold up to 10 images,
                                                                // whatever the list already holds.
                                                                uploadType = 0;
                                                                pickImages(10);
                                                            } else {
                                                                ToastUtils3.show("请授权访问照片权限哦！");
                                                            }
                                                        }
                                                    });
                                        } else {
                                            intent = new Intent(RecycleAccountPublicActivity.this, ImageEnlargeActivity.class);
                                            intent.putExtra("images",uploadedImageUrls);
                                            intent.putExtra("pos", position);
                                            intent.putExtra("isToDownload", false);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });

                        }else if (field.getLabel().contains("实名")) {
                            // The code is stored so showList can find this row by tag and load the
                            // uploaded image into it.
                            realNameFieldCode = field.getCode();//字段code
                            iv_tutorial.setVisibility(View.VISIBLE);
                            tv_nameUpload.setText(field.getLabel());
                            iv_upload_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    rxPermissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new ThrowingConsumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean granted) throws Exception {
                                                    if (granted) {
                                                        // One image only; showList stores its URL as
                                                        // realNameImageUrl and replaces any earlier one.
                                                        uploadType = 1;
                                                        pickImages(1);
                                                    } else {
                                                        ToastUtils3.show("请授权访问照片权限哦！");
                                                    }
                                                }
                                            });
                                }
                            });
                            iv_tutorial.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //教程点击
                                    Intent intent = new Intent(RecycleAccountPublicActivity.this, ImageEnlargeActivity.class);
                                    // The enlargement screen receives a one-element list holding a
                                    // drawable resource id rather than URLs.
                                    ArrayList<Integer> images = new ArrayList<>();
                                    images.add(R.mipmap.img_tutoria);
                                    intent.putExtra("images", images);
                                    intent.putExtra("pos", 0);
                                    intent.putExtra("isToDownload", false);
                                    RecycleAccountPublicActivity.this.startActivity(intent);
                                }
                            });
                        }else {
                            tv_nameUpload.setText(field.getLabel());
                        }
                    }

                    break;
                default:
                    break;
            }

            // fieldView stays null for unhandled input types, so no row is added for them.
            if (fieldView != null) {
                fieldContainer.addView(fieldView);
            }
        }
    }


    /**
     * Opens the gallery for images only, with at most maxSelectCount picks. Each picked file is
     * copied into the app sandbox by the transform engine, and every result is then uploaded one
     * by one through uploadImage, with the responses arriving in showList.
     */
    public final void pickImages(int maxSelectCount) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setMaxSelectNum(maxSelectCount) // 设置最大选择数量
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String path, String type, OnKeyValueResultCallbackListener imageEngineCallback) {
                        // Nothing is copied when the picker supplies no callback.
                        if (imageEngineCallback != null) {
                            String compressPath = SandboxTransformUtils.copyPathToSandbox(context, path, type);
                            imageEngineCallback.onCallback(path, compressPath);
                        }
                    }
                }) // 使用自定义的图像引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The count is recorded before any upload starts, so showList can tell
                        // when the last response of this batch has arrived.
                        selectedImageCount = result.size(); // 记录已选图片数量

                        for (LocalMedia media : result) {
                            String path = media.getRealPath();
                            // A file over 2,000,000 bytes is recompressed at quality 80 first; a
                            // smaller one uploads unchanged.
                            if (media.getSize() > 2 * 1000000L) {
                                // 压缩图片
                                ImageCompressor imageCompressor = new ImageCompressor.Builder(RecycleAccountPublicActivity.this)
                                        .setQuality(80)
                                        .build();
                                // The compressed file replaces the original only for the upload;
                                // both image types use model "product" and pid "1".
                                File compressFile = imageCompressor.compressToFile(new File(path));
                                uploadImage("product",1+"",compressFile);
                            } else {
                                uploadImage("product",1+"",new File(path));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 处理取消逻辑（如果需要）
                    }
                });
    }

    public final void uploadImage(String model, String pid, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("model", model)
                .addFormDataPart("pid", pid)
                .addFormDataPart("multipart", file.getName(), requestFile);

        MultipartBody multipartBody = builder.build();
        showLoading();
        // The loading dialog opened here stays up until showList has counted a response for every
        // file in the batch.
        presenter.uploadFile(multipartBody);
    }


    @Override
    public void showList(BaseResultData data) {
        // Only success codes store a URL. Every response counts toward uploadedCount, even one
        // without a URL or with a failure code. The counter resets only when it reaches selectedImageCount.
        if (ApiEndpoints.successCode == data.getCode()) {
            // The upload response is re-read through Gson as UpLoadFileBean; a response without
            // data or with an empty URL adds nothing.
            UpLoadFileBean upLoadFileBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UpLoadFileBean.class);
            if (upLoadFileBean.getData() != null && !TextUtils.isEmpty(upLoadFileBean.getData().getUrl())) {
                // uploadType was set by whichever row opened the picker; any value other than 0 or
                // 1 would store nothing.
                switch (uploadType){
                    case 0:
                        // The whole list is handed to the adapter again after each append, so the
                        // grid shows images in the order their uploads finish.
                        uploadedImageUrls.add(upLoadFileBean.getData().getUrl());
                        imageAdapter.setData(uploadedImageUrls);
                        break;
                    case 1:
                        // Each real-name upload replaces the previous URL, and the image is drawn
                        // into the row found by realNameFieldCode; without that code or row, only
                        // the URL is kept.
                        realNameImageUrl = upLoadFileBean.getData().getUrl();
                        if (!TextUtils.isEmpty(realNameFieldCode)){
                            View fieldView = fieldContainer.findViewWithTag(realNameFieldCode);
                            if (fieldView != null) {
                                ImageViewRoundOval iv_upload_image = fieldView.findViewById(R.id.iv_upload_image);
                                Glide.with(this).load(realNameImageUrl).into(iv_upload_image);
                            }
                        }

                        break;
                }
            }
        }
        // 检查是否所有图片都已上传
        uploadedCount++;
        // Example: three picked images give three responses, and the third brings uploadedCount to
        // 3, which equals selectedImageCount, so the counter resets and loading hides.
        if (uploadedCount == selectedImageCount) {
            // 所有图片上传完成，重置计数器
            uploadedCount = 0;
            hideLoading();
        }
    }

    @Override
    public void showError(BaseResultData data) {
        // This reads a cert-info response: on success with data, its result goes into certResult,
        // which submitAccountInfo checks before sending.
        if (ApiEndpoints.successCode == data.getCode()) {
            ApplyCertInfoBean baseResultBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ApplyCertInfoBean.class);
            if (baseResultBean.getData() != null) {
                // Any result other than 1 opens the real-name dialog at once, with its close view
                // hidden and touches outside it ignored, so the user can only confirm or cancel.
                certResult = baseResultBean.getData().getResult();
                if (certResult != 1) {
                    //显示实名认证对话框
                    RealNameAuthDialog dialog = new RealNameAuthDialog(this);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.closeView.setVisibility(View.GONE);
                    // Confirming sends realName and idcard through presenter.submitOrder and
                    // closes the dialog; cancelling leaves certResult unchanged.
                    dialog.setListener(new RealNameAuthDialog.RealNameAuthListener() {
                        @Override
                        public void onConfirm(String userName, String userId) {
                            showLoading();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("realName", userName);
                            jsonObject.addProperty("idcard", userId);
                            presenter.submitOrder(jsonObject);
                            dialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showSubmitResult(BaseResultData data) {
        // Both outcomes show the server message, and only success finishes the screen.
        if (ApiEndpoints.successCode == data.getCode()) {
            ToastUtils3.show(data.getMessage());
            finish();
        }else {
            ToastUtils3.show(data.getMessage());
        }
    }

    @Override
    public void showResult(BaseResultData data) {
        // The message is always shown, and a success code reloads the configuration.
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            presenter.loadConfig();
        }
    }

    /**
     * 提交商品上架信息
     */
    public final void submitAccountInfo() {
        // Without parsed configuration content nothing is validated, and only the error toast
        // appears.
        if (gameAttribute != null && gameAttribute.getData() != null && gameAttribute.getData().getConfigContent() != null) {
            JsonObject fieldsJson = new JsonObject();
            // Fields are checked in configuration order; the first required field left empty shows
            // its toast and returns, so nothing is sent and no later field is checked.
            for (GameAttributeBean.DataBean.ConfigContentBean.FieldsBean fieldsBean : gameAttribute.getData().getConfigContent().getFields()) {
                View fieldView = fieldContainer.findViewWithTag(fieldsBean.getCode());
                Logger2.debug("DevTag","fieldsBean.getCode()="+fieldsBean.getCode());
                if (fieldView != null) {
                    switch (fieldsBean.getInputType()) {
                        case "radio":
                            RadioButton rbButton1 = fieldView.findViewById(R.id.rb_button1);
                            RadioButton rbButton2 = fieldView.findViewById(R.id.rb_button2);
                            Logger2.debug("DevTag","rb_button1="+rbButton1);
                            Logger2.debug("DevTag","rb_button2="+rbButton2);
                            // A required radio field passes as long as either button is checked;
                            // the toast falls back to a label-based message when the placeholder
                            // is empty.
                            if (fieldsBean.isRequired()) {
                                if (!rbButton1.isChecked() &&!rbButton2.isChecked()) {
                                    if (TextUtils.isEmpty(fieldsBean.getPlaceholder())){
                                        ToastUtils3.show("请选择"+fieldsBean.getLabel());
                                    }else {
                                        ToastUtils3.show(fieldsBean.getPlaceholder());
                                    }
                                    Logger2.debug("DevTag","huoqu1="+fieldsBean.getPlaceholder());
                                    return;
                                }
                            }
                            // The checked button's text is matched against the option labels, and
                            // the matching option's value is sent under the field code.
                            List<SelectContentBean> options = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                            }.getType());
                            if (rbButton1.isChecked()) {
                                for (SelectContentBean bean : options) {
                                    if (String.valueOf(rbButton1.getText()).equals(bean.getLabel())) {
                                        fieldsJson.addProperty(fieldsBean.getCode(), bean.getValue());
                                    }
                                }
                            }else {
                                for (SelectContentBean bean : options){
                                    if (String.valueOf(rbButton2.getText()).equals(bean.getLabel())) {
                                        fieldsJson.addProperty(fieldsBean.getCode(), bean.getValue());
                                    }
                                }
                            }
                            break;
                        case "select":
                            List<SelectContentBean> selectBeans = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                            }.getType());
                            TextView tvSelectContent = fieldView.findViewById(R.id.tv_content);
                            if (fieldsBean.isRequired()) {
                                if (TextUtils.isEmpty(tvSelectContent.getText())) {
                                    ToastUtils3.show(fieldsBean.getPlaceholder());
                                    Logger2.debug("DevTag","huoqu1="+fieldsBean.getPlaceholder());
                                    return;
                                }
                            }
                            Logger2.debug("DevTag","huoqu2="+tvSelectContent.getText());
                            // The selected label is matched back to its option value; a label with
                            // no matching option adds nothing for this field.
                            for (SelectContentBean bean : selectBeans){
                                if (bean.getLabel().equals(tvSelectContent.getText().toString())){
                                    fieldsJson.addProperty(fieldsBean.getCode(), bean.getValue());
                                }
                            }
                            break;
                        case "select-multiple":
                            List<SelectContentBean> selectMulBeans = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                            }.getType());
                            TextView tvSelectMulContent = fieldView.findViewById(R.id.tv_content);
                            if (fieldsBean.isRequired()) {
                                if (TextUtils.isEmpty(tvSelectMulContent.getText())) {
                                    ToastUtils3.show(fieldsBean.getPlaceholder());
                                    Logger2.debug("DevTag","huoqu2="+fieldsBean.getPlaceholder());
                                    return;
                                }
                            }
                            Logger2.debug("DevTag","huoqu3="+tvSelectMulContent.getText());
                            // The comma-joined text is split and matched against the option
                            // labels, and the array lists values in option order: with options
                            // A=1, B=2, C=3 and text "C,A" it holds [1,3]. It is added only when
                            // at least one label matches.
                            String[] contentStr = tvSelectMulContent.getText().toString().split(",");
                            JsonArray jsonArray = new JsonArray();
                            for (SelectContentBean bean : selectMulBeans) {
                                for (int i = 0; i < contentStr.length; i++) {
                                    if (bean.getLabel().equals(contentStr[i])) {
                                        jsonArray.add(bean.getValue());
                                    }
                                }
                                if (jsonArray.size() > 0) {
                                    fieldsJson.add(fieldsBean.getCode(), jsonArray);
                                }
                            }
                            break;
                        case "number":
                        case "input":
                            // Both input and number rows send their text as a string, and an empty
                            // optional row adds no property.
                            EditText etContent = fieldView.findViewById(R.id.et_content);
                            if (fieldsBean.isRequired()) {
                                if (TextUtils.isEmpty(etContent.getText())) {
                                    ToastUtils3.show(fieldsBean.getPlaceholder());
                                    Logger2.debug("DevTag","huoqu1="+fieldsBean.getPlaceholder());
                                    return;
                                }
                            }
                            // Empty optional text is left out entirely rather than sent as an
                            // empty value.
                            if (!TextUtils.isEmpty(etContent.getText())) {
                                fieldsJson.addProperty(fieldsBean.getCode(), etContent.getText().toString());
                            }
                            break;

                        case "upload":
                            // For the account-image row, a required field with no images stops
                            // submission, and apart from that, fewer than 3 or more than 10 URLs
                            // also stop it.
                            if (fieldsBean.getLabel().contains("账号信息")) {
                                if (fieldsBean.isRequired() && uploadedImageUrls.size() ==0) {
                                    if (uploadedImageUrls.size() == 0) {
                                        if (TextUtils.isEmpty(fieldsBean.getPlaceholder())) {
                                            ToastUtils3.show("请上传"+fieldsBean.getLabel());
                                        }else {
                                            ToastUtils3.show(fieldsBean.getPlaceholder());
                                        }
                                    }
                                    return;
                                }
                                // The 3-image minimum is checked whether or not the field is
                                // required.
                                if (uploadedImageUrls.size() < 3){
                                    ToastUtils3.show(fieldsBean.getLabel()+"最少上传3张");
                                    return;
                                }
                                // The grid adapter is capped at 10, but each picker batch may add
                                // up to 10 more URLs, so the list can grow past 10 and be rejected
                                // here.
                                if (uploadedImageUrls.size() > 10){
                                    ToastUtils3.show(fieldsBean.getLabel()+"最多上传10张");
                                    return;
                                }
                                if (uploadedImageUrls.size() > 0) {
                                    JsonArray jsonArrayUploadImage = new JsonArray();
                                    for (String url : uploadedImageUrls) {
                                        jsonArrayUploadImage.add(url);
                                    }
                                    fieldsJson.add(fieldsBean.getCode(), jsonArrayUploadImage);
                                }
                            }else if (fieldsBean.getLabel().contains("实名")) {
                                // A required real-name row needs an uploaded image; an optional
                                // one is sent only when a URL exists.
                                if (fieldsBean.isRequired() && TextUtils.isEmpty(realNameImageUrl)) {
                                    if (TextUtils.isEmpty(fieldsBean.getPlaceholder())) {
                                        ToastUtils3.show("请上传"+fieldsBean.getLabel());
                                    }else {
                                        ToastUtils3.show(fieldsBean.getPlaceholder());
                                    }
                                    return;
                                } else if (!TextUtils.isEmpty(realNameImageUrl)) {
                                    fieldsJson.addProperty(fieldsBean.getCode(), realNameImageUrl);
                                }
                            }
                            break;
                    }
                }else {
                    // Skips only this field; later fields are still validated and collected.
                    continue;
                }
            }

            // On this path the collected fieldsJson is dropped, and only the name and id number
            // entered in the dialog go to submitOrder.
            if (certResult != 1) {
                //显示实名认证对话框
                RealNameAuthDialog dialog = new RealNameAuthDialog(this);
                dialog.show();
                // The close view is hidden here as in showError, but outside touches are not
                // blocked on this dialog.
                dialog.closeView.setVisibility(View.GONE);
                dialog.setListener(new RealNameAuthDialog.RealNameAuthListener() {
                    @Override
                    public void onConfirm(String userName, String userId) {
                        showLoading();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("realName", userName);
                        jsonObject.addProperty("idcard", userId);
                        presenter.submitOrder(jsonObject);
                        dialog.cancel();
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            } else {
                // Granting both location permissions leads to LocationPermissionCallback, which
                // sends fieldsJson either at once or after a new fix.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new LocationPermissionCallback(this, fieldsJson));
            }
        }else {
            ToastUtils3.show("数据有误，请重试！");
        }
    }

    public final void requestLocation() {
        // On grant, loading shows and a location fix starts; the listener hides loading and stores
        // coordinates, city code and address for later submissions.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new ThrowingConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            showLoading();
                        LocationHelper locationHelper = new LocationHelper();
                        locationHelper.startLocation(RecycleAccountPublicActivity.this);

                            // The fix only fills fields here, and sending happens later from
                            // submission.
                            locationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
                                @Override
                                public void onLocation(String cityCode, double latitudeCallBack, double longitudeCallBack, AMapLocation location) {
                                    hideLoading();
                                    latitude = latitudeCallBack;
                                    longitude = longitudeCallBack;
                                    releaseRegion = cityCode;
                                    releaseAddress = location.getAddress();
                                }
                            });
                        } else {
                            ToastUtils3.show("要授权位置权限哦！");
                        }
                    }
                });
    }

    /**
     * cateId receives whatever the caller passes, gameId in both callbacks, and customFields is
     * nested as a whole object. Example: cateId "12", longitude 120.1 and latitude 30.2 give
     * {"cateId":"12","longitude":120.1,"latitude":30.2,"releaseRegion":…,"releaseAddress":…,"customFields":{…}}.
     */
    public final JsonObject buildReleaseParams(String cateId, double longitude, double latitude,
                                          String releaseRegion, String releaseAddress, JsonObject customFields) {
        JsonObject json = new JsonObject();
        JsonObject object = new JsonObject();
        try {
            // Only a JsonIOException thrown while building leads to the null return below, and
            // callers pass the result straight to saveOrder.
            object.addProperty("cateId", cateId);
            object.addProperty("longitude", Double.valueOf(longitude)); // 自动装箱
            object.addProperty("latitude", Double.valueOf(latitude));   // 自动装箱
            object.addProperty("releaseRegion", releaseRegion);
            object.addProperty("releaseAddress", releaseAddress);
            object.add("customFields", customFields);
            Logger2.debug("DevTag", "String.valueOf(json)=" + String.valueOf(object));
            return object;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 供同包的定位回调访问 presenter
    RecycleAccountPresenter presenter() {
        return presenter;
    }
}
