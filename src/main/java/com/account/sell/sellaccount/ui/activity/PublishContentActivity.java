/*
 * Lets a seller build a listing from a title, up to 10 uploaded images, a game and trade category,
 * custom attributes, a price and a location, then submits it through the presenter. Each picked
 * image is uploaded in its own multipart request, and the returned URLs collect in imageUrls,
 * which also feeds the drag-sortable grid. Game, category and attribute choices come back from
 * child activities through onActivityResult. Publishing checks the fields in a fixed order, then
 * requires certResult 1, location permission and a location, and then opens a price popup. The
 * popup works out the service fee and sends the JSON from buildProductJson to presenter.update.
 */
package com.account.sell.sellaccount.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.ui.activity.ImageEnlargeActivity;
import com.account.sell.sellaccount.bean.ApplyCertInfoBean;
import com.account.sell.sellaccount.bean.UpLoadFileBean;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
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

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.DaggerPublishContentComponent;
import unnamed.GsonUtils;
import unnamed.ImageCompressor;
import unnamed.ImageEngineFactory;
import unnamed.ImageGridAdapter;
import unnamed.ItemDragCallback;
import unnamed.LocationHelper;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PermissionRequester;
import unnamed.PublishContentModule;
import unnamed.RealNameAuthDialog;
import unnamed.SellApi;
import unnamed.SellPresenter2;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

public class PublishContentActivity extends WEActivity<SellPresenter2> implements SellApi.SellApiView, View.OnClickListener {

    public TextView cancelView;
    public TextView publishView;
    public EditText titleEdit;
    public LinearLayout positionLayout;
    public TextView positionView;
    public TextView nameView;
    public TextView attributeView;
    public EditText priceEdit;
    public RecyclerView recyclerView;
    public ImageGridAdapter adapter;

    /**
     * Both stay 0 until a location callback fills them; the publish flow treats longitude > 0 as
     * meaning a location is already known.
     */
    public double latitude;
    public double longitude;
    /**
     * addressName holds the address text from the location callback and is sent as releaseRegion;
     * address holds AMapLocation.getAddress() and is sent as releaseAddress.
     */
    public String addressName;
    public String address;
    public String gameName;
    /**
     * gameId, tradeId and tradeType are filled only by a result code 101 from the game/category
     * picker, and all three go into the submitted JSON.
     */
    public String gameId;
    public String tradeId;
    public String tradeType;
    /**
     * Null until the attribute screen returns result code 102; it is sent back to that screen for
     * editing and nested under customFields when publishing.
     */
    public JsonObject customAttributes;
    /**
     * A percentage as text, for example "5" for 5%, supplied by the attribute screen; the price
     * popup sets it to "0" when it is empty.
     */
    public String serviceRate;

    /**
     * imageCount is the size of the latest picker batch. uploadedCount counts the upload
     * responses in that batch. When the two match, loading is hidden and uploadedCount goes back
     * to 0.
     */
    public int imageCount = 0;
    /**
     * Holds upload URLs in the order their responses arrived; it is the adapter's data, the image
     * list passed to the enlarge screen, and the comma-joined sliderImage value.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * 0 until onLoaded parses a result; only the value 1 lets publishing get past the real-name
     * check.
     */
    public int certResult = 0;
    public int uploadedCount = 0;
    /** Asks for the camera, storage and location permissions. */
    public PermissionRequester rxPermissions = new PermissionRequester(this);

    /**
     * Builds the injection graph from the app-wide component plus a module constructed with this
     * activity as the view, then injects this activity.
     */
    @Override
    public void setupComponent(AppComponent2 appComponent) {
        DaggerPublishContentComponent.builder().appComponent(appComponent).publishContentModule(new PublishContentModule(this)).build().inject(this);
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class; when it is null the request simply runs with no
        // loading indicator.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.log(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.showIntent(intent);
    }

    /**
     * Handles the real-name status response and stores its result in certResult; any result other
     * than 1 opens the real-name dialog right away.
     */
    @Override
    public void onLoaded(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            // Turns the generic result into ApplyCertInfoBean by writing it to JSON with Gson and
            // parsing it back, so that the data field gets its typed shape.
            ApplyCertInfoBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ApplyCertInfoBean.class);
            if (bean.getData() != null) {
                this.certResult = bean.getData().getResult();
                if (certResult != 1) {
                    RealNameAuthDialog dialog = new RealNameAuthDialog(PublishContentActivity.this);
                    dialog.show();
                    // This dialog has both outside-touch cancelling and the close view turned off,
                    // so it can be left only through its own confirm or cancel callbacks.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.closeView.setVisibility(View.GONE);
                    dialog.setListener(new RealNameAuthDialog.RealNameAuthListener() {
                        @Override
                        public void onConfirm(String realName, String idcard) {
                            showLoading();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("realName", realName);
                            jsonObject.addProperty("idcard", idcard);
                            // Sends the entered name and ID number as a JSON object; loading is
                            // shown first and the dialog closes right after the call.
                            presenter.save(jsonObject);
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

    /**
     * Handles the response to one upload. A URL is appended only when present, but the counter
     * still advances so the batch can finish. Responses without the success code add no URL.
     */
    @Override
    public void onSuccess(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            UpLoadFileBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UpLoadFileBean.class);
            if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUrl())) {
                imageUrls.add(bean.getData().getUrl());
                // Passes the whole, growing list to the adapter after each added URL, so the grid
                // shows images in the order their responses arrived.
                adapter.setData(imageUrls);
            }
        }
        uploadedCount++;
        // Example: picking 3 images sets imageCount to 3. The third response hides
        // loading and resets the counter for the next batch.
        if (uploadedCount == imageCount) {
            hideLoading();
            uploadedCount = 0;
        }
    }

    /**
     * With the success code the message is shown and the screen closes; with any other code only
     * the message is shown and the user can keep editing.
     */
    @Override
    public void onFailure(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            ToastUtils3.show(data.getMessage());
            finish();
        } else {
            ToastUtils3.show(data.getMessage());
        }
    }

    /**
     * Always shows the message; with the success code it repeats the presenter.load call that
     * initData makes, which refreshes the state that load reports.
     */
    @Override
    public void onEmpty(BaseResultData data) {
        ToastUtils3.show(data.getMessage());
        if (ApiEndpoints.successCode == data.getCode()) {
            presenter.load();
        }
    }

    /**
     * Cancels only while the dialog is showing, so a second call does nothing.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_publish_content;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Sets up a 3-column grid with drag reordering, starts the load request, and looks up the
     * location at startup only if coarse location is already granted, so opening the screen does
     * not ask for that permission.
     */
    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new ImageGridAdapter(this);
        // Matches the 10-image total that selectPictures keeps.
        adapter.setMaxCount(10);
        ItemDragCallback callback = new ItemDragCallback(adapter);
        // ItemDragCallback works on the adapter, so dragging reorders the adapter's items.
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        presenter.load();

        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestLocation();
        }
    }

    /**
     * Both child screens are started with request code 100, so the result code tells them apart:
     * 101 is the game/category picker and 102 is the attribute screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            gameName = data.getStringExtra("gameName");
            gameId = data.getStringExtra("gameId");
            tradeId = data.getStringExtra("tradeId");
            tradeType = data.getStringExtra("tradeType");
            // Sets nameView to text such as "GameName/TradeType". That non-empty text is what
            // unlocks the attribute screen and passes the publish check for this field.
            nameView.setText(gameName + "/" + tradeType);
        } else if (requestCode == 100 && resultCode == 102) {
            String jsonAttributes = data.getStringExtra("jsonAttributes");
            serviceRate = data.getStringExtra("serviceRate");
            // The attribute screen returns its fields as JSON text; the label shows how many
            // top-level keys came back, for example 3 keys gives "已填写3项".
            customAttributes = GsonUtils.getGson().fromJson(jsonAttributes, JsonObject.class);
            attributeView.setText("已填写" + customAttributes.size() + "项");
        }
    }

    /**
     * Uses adapter, which is created in initData, so this must run after initData and after
     * bindViews has filled the view fields.
     */
    @Override
    public void initListener() {
        cancelView.setOnClickListener(this::onClick);
        publishView.setOnClickListener(this::onClick);
        nameView.setOnClickListener(this::onClick);
        attributeView.setOnClickListener(this::onClick);
        positionLayout.setOnClickListener(this::onClick);
        // Keeps at most two decimal places in the main price field.
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!priceEdit.getText().toString().isEmpty()) {
                        String editable = s.toString();
                        int i = editable.indexOf(".");
                        if (i < 0) {
                            return;
                        }
                        // Example: "12.345" has '.' at index 2, and 6 - 2 - 1 = 3 digits follow
                        // it, so delete(5, 6) removes the third decimal and leaves "12.34". The
                        // edit runs the watcher again, which then finds only two decimals and
                        // stops.
                        if (editable.length() - i - 1 > 2) {
                            ToastUtils3.show(getResources().getString(R.string.str_num_tip));
                            // Removes only the one character at i + 3, which covers digits typed
                            // one at a time.
                            s.delete(i + 3, i + 4);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        // Position 10, the eleventh cell, always opens the enlarge screen and
                        // never the picker.
                        if ((position + 1) == 11) {
                            Intent intent = new Intent(PublishContentActivity.this, ImageEnlargeActivity.class);
                            intent.putExtra("images", imageUrls);
                            intent.putExtra("pos", position);
                            intent.putExtra("isToDownload", false);
                            startActivity(intent);
                        } else if ((position + 1) > imageUrls.size()) {
                            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new ThrowingConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        selectPictures();
                                    } else {
                                        ToastUtils3.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                        } else {
                            // A tapped uploaded image opens the enlarge screen at that index, with
                            // downloading turned off.
                            Intent intent = new Intent(PublishContentActivity.this, ImageEnlargeActivity.class);
                            intent.putExtra("images", imageUrls);
                            intent.putExtra("pos", position);
                            intent.putExtra("isToDownload", false);
                            startActivity(intent);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    public void bindViews() {
        // Calls the base implementation first and then looks up every view this screen uses; later
        // steps dereference these fields without null checks.
        super.bindViews();
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        publishView = (TextView) findViewById(R.id.tv_publish);
        titleEdit = (EditText) findViewById(R.id.et_title);
        positionLayout = (LinearLayout) findViewById(R.id.ll_position);
        positionView = (TextView) findViewById(R.id.tv_position);
        nameView = (TextView) findViewById(R.id.tv_name);
        attributeView = (TextView) findViewById(R.id.tv_attribute);
        priceEdit = (EditText) findViewById(R.id.et_price);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                showExitDialog();
                break;
            case R.id.tv_publish:
                // Hides the keyboard first so the toasts and dialogs that follow are not covered
                // by it.
                KeyboardUtils.hideSoftInput(priceEdit);
                // The checks run in this order and only the first failing one shows its toast. A
                // field counts as filled when its text is non-empty, and nameView and
                // attributeView get text only from onActivityResult.
                if (TextUtils.isEmpty(titleEdit.getText())) {
                    ToastUtils3.show("请输入商品标题");
                } else if (imageUrls.size() == 0) {
                    ToastUtils3.show("请上传商品图片");
                } else if (TextUtils.isEmpty(nameView.getText())) {
                    ToastUtils3.show("请选择游戏和分类");
                } else if (TextUtils.isEmpty(attributeView.getText())) {
                    ToastUtils3.show("请填写商品属性");
                } else if (TextUtils.isEmpty(priceEdit.getText())) {
                    ToastUtils3.show("请输入价格");
                } else if (this.certResult != 1) {
                    RealNameAuthDialog dialog = new RealNameAuthDialog(this);
                    dialog.show();
                    dialog.closeView.setVisibility(View.GONE);
                    dialog.setListener(new RealNameAuthDialog.RealNameAuthListener() {
                        @Override
                        public void onConfirm(String realName, String idcard) {
                            showLoading();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("realName", realName);
                            jsonObject.addProperty("idcard", idcard);
                            presenter.save(jsonObject);
                            dialog.cancel();
                        }
                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                } else {
                    // Location permission is required every time before the price popup opens.
                    rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // A positive longitude means a fix is already stored, so the popup
                                // opens at once with the main field's price.
                                if (longitude > 0) {
                                    showPricePopup(R.layout.item_publish_price, R.layout.layout_publish_content, PublishContentActivity.this, priceEdit.getText().toString());
                                } else {
                                    // Otherwise a one-off LocationHelper is started; its callback
                                    // stores the same fields as requestLocation and then opens the
                                    // popup. No loading indicator is shown while it waits.
                                    LocationHelper am = new LocationHelper();
                                    am.startLocation(PublishContentActivity.this);
                                    am.setOnLocationListener(new LocationHelper.OnLocationListener() {
                                        @Override
                                        public void onLocation(String bdLocationAddress, double bdLatitude, double bdLongitude, AMapLocation location) {
                                            positionView.setText(bdLocationAddress);
                                            latitude = bdLatitude;
                                            longitude = bdLongitude;
                                            addressName = bdLocationAddress;
                                            address = location.getAddress();
                                            showPricePopup(R.layout.item_publish_price, R.layout.layout_publish_content, PublishContentActivity.this, priceEdit.getText().toString());
                                        }
                                    });
                                }
                            } else {
                                ToastUtils3.show("要授权位置定位权限哦！");
                            }
                        }
                    });
                }
                break;
            case R.id.ll_position:
                requestLocation();
                break;
            case R.id.tv_name:
                // The game/category picker replies with result code 101, which onActivityResult
                // handles.
                startActivityForResult(new Intent(this, ChoiceGameAndTypeActivity.class), 100);
                break;
            case R.id.tv_attribute:
                // Attributes depend on the chosen game and category, so this screen opens only
                // once nameView has text.
                if (!TextUtils.isEmpty(nameView.getText())) {
                    Intent intent = new Intent(PublishContentActivity.this, ChoiceGameAttributeActivity.class);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("tradeId", tradeId);
                    // Sends the current attributes so they can be edited. Before any attributes
                    // are chosen customAttributes is null, which Gson writes as the text null.
                    intent.putExtra("jsonObjectAttribute", GsonUtils.getGson().toJson(customAttributes));
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils3.show("请先选择游戏和分类");
                }
                break;
        }
    }

    /**
     * Asks for coarse and fine location. When they are granted it shows loading until the
     * LocationHelper callback hides it, then stores the address text, coordinates and AMapLocation
     * address; the same fields are later used by the publish flow.
     */
    public final void requestLocation() {
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new ThrowingConsumer<Boolean>() {
            @Override
            public void accept(Boolean permission) throws Exception {
                if (permission) {
                    showLoading();
                    LocationHelper am = new LocationHelper();
                    am.startLocation(PublishContentActivity.this);
                    am.setOnLocationListener(new LocationHelper.OnLocationListener() {
                        @Override
                        public void onLocation(String bdLocationAddress, double bdLatitude, double bdLongitude, AMapLocation location) {
                            hideLoading();
                            positionView.setText(bdLocationAddress);
                            latitude = bdLatitude;
                            longitude = bdLongitude;
                            addressName = bdLocationAddress;
                            address = location.getAddress();
                        }
                    });
                } else {
                    ToastUtils3.show("要授权位置权限哦！");
                }
            }
        });
    }

    /**
     * Used by both back and the cancel button. Confirming finishes the activity and drops
     * everything entered; cancelling only closes the dialog.
     */
    @Override
    public void showExitDialog() {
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
                finish();
            }
        });
    }

    /**
     * Bottom popup that shows the seller's net amount and the service fee for a price. price
     * comes from the main price field, which has already been checked as non-empty; text that is
     * not a number (such as ".") only shows the enter-price toast.
     */
    public void showPricePopup(int id, int relativeId, Context context, String price) {
        // Inflates the popup without a parent; it fills the width, wraps its height and is
        // focusable so its price field can receive input.
        View view = LayoutInflater.from(context).inflate(id, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(view);

        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        TextView purpose = (TextView) view.findViewById(R.id.tv_price);
        EditText priceTxt = (EditText) view.findViewById(R.id.et_price);
        ImageView editPrice = (ImageView) view.findViewById(R.id.iv_edit_price);
        TextView serviceMoney = (TextView) view.findViewById(R.id.tv_service_money);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);

        // Fills the popup's own price field, and the sure button submits that field's value rather
        // than the main one.
        priceTxt.setText(price);

        if (TextUtils.isEmpty(serviceRate)) {
            serviceRate = "0";
        }

        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(price);
        } catch (NumberFormatException e) {
            ToastUtils3.show("请输入价格");
            return;
        }
        // Turns the percentage into a fraction, so "5" becomes 0.05.
        BigDecimal bigDecimal1 = BigDecimal.valueOf(Double.parseDouble(serviceRate) / 100);
        // Example: price "100" with rate "5" gives 100 × 0.05 = 5.00, rounded half-up to 2 places.
        // For price "99.99", 4.9995 rounds to 5.00.
        double money = bigDecimal.multiply(bigDecimal1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The fee is built from the double, so it is rounded to 2 places again after the
        // subtraction.
        BigDecimal bigDecimal2 = new BigDecimal(money);

        // Continuing the example, 100 - 5.00 shows "¥95.0" and the fee line shows "-¥5.0";
        // doubleValue drops trailing zeros, so one decimal can appear.
        purpose.setText("¥" + bigDecimal.subtract(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        serviceMoney.setText("-¥" + money);

        // Recomputes both amounts live as the popup's price changes, using the same two-decimal
        // trimming as the main field. Text that fails to parse, such as ".", is caught and leaves
        // the previous amounts shown.
        priceTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!priceTxt.getText().toString().isEmpty()) {
                        String editable = s.toString();
                        int i = editable.indexOf(".");
                        if (i >= 0 && editable.length() - i - 1 > 2) {
                            ToastUtils3.show(getResources().getString(R.string.str_num_tip));
                            s.delete(i + 3, i + 4);
                        }
                        BigDecimal bigDecimal = new BigDecimal(s.toString());
                        if (TextUtils.isEmpty(serviceRate)) {
                            serviceRate = "0";
                        }
                        BigDecimal bigDecimal1 = BigDecimal.valueOf(Double.parseDouble(serviceRate) / 100);

                        double editMoney = bigDecimal.multiply(bigDecimal1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        BigDecimal bigDecimal2 = new BigDecimal(editMoney);

                        double purposeMoney = bigDecimal.subtract(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        purpose.setText("¥" + purposeMoney);
                        serviceMoney.setText("-¥" + editMoney);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        editPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the cursor to the end of the price so the keyboard opens ready to edit it.
                priceTxt.requestFocus();
                priceTxt.setSelection(priceTxt.getText().length());
                KeyboardUtils.showSoftInput(priceTxt);
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the number itself goes to the server as the raw
                // text.
                if (TextUtils.isEmpty(priceTxt.getText())) {
                    ToastUtils3.show("商品价格不能为空");
                } else {
                    popupWindow.dismiss();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the URLs with commas and no trailing separator, so [a, b, c] becomes
                    // "a,b,c".
                    for (int i = 0; i < imageUrls.size(); i++) {
                        stringBuilder.append(imageUrls.get(i));
                        if (i < imageUrls.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    // Dismisses the popup and shows loading before the update request; the
                    // submitted title is read from the main screen at this moment.
                    showLoading();
                    presenter.update(buildProductJson(
                            gameId,
                            tradeType,
                            tradeId,
                            priceTxt.getText().toString(),
                            stringBuilder.toString(),
                            titleEdit.getText().toString(),
                            longitude,
                            latitude,
                            addressName,
                            address,
                            customAttributes));
                }
            }
        });
        // Runs on every dismissal, whether from close or sure, hiding the keyboard and bringing
        // the window back to full opacity after the dimming set when the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(priceTxt);
                setWindowAlpha(context, 1f);
            }
        });

        // The keyboard starts hidden, and the window resizes when it opens so the price field
        // stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体显示位置
        popupWindow.showAtLocation(LayoutInflater.from(context).inflate(relativeId, null), Gravity.BOTTOM, 0, 0);
        // 设置背景半透明
        setWindowAlpha(context, 0.5f);
    }

    /**
     * Changes the alpha of this activity's own window: 0.5 while the price popup shows and 1 to
     * restore it.
     */
    public final void setWindowAlpha(Context context, float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Opens the gallery for as many images as keep the total at 10. The file engine copies each pick through
     * SandboxTransformUtils and reports both the source and the copy.
     */
    public final void selectPictures() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setMaxSelectNum(10 - imageUrls.size())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String url, String suffixName, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // Passes back the original path together with its sandbox copy, but
                            // only when a callback was given.
                            call.onCallback(url, SandboxTransformUtils.copyPathToSandbox(context, url, suffixName));
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Sets the batch size before any upload starts so that onSuccess can tell
                        // when the last response of the batch has arrived.
                        imageCount = result.size();
                        for (LocalMedia media : result) {
                            // Images larger than 2 MB are compressed before upload
                            long imageSize = media.getSize();
                            // The threshold is 2,000,000 bytes. Larger files are compressed at
                            // quality 80 and the compressed file is uploaded; smaller ones are
                            // sent as they are from their real path.
                            if (imageSize > 2 * 1000 * 1000) {
                                File file = new ImageCompressor.Builder(PublishContentActivity.this).setQuality(80).build().compressToFile(new File(media.getRealPath()));
                                uploadFile("product", "1", file);
                            } else {
                                uploadFile("product", "1", new File(media.getRealPath()));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public final void uploadFile(String path, String id, File file) {
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("model", path)
                .addFormDataPart("pid", id)
                .addFormDataPart("multipart", file.getName(), imgBody)
                .build();
        showLoading();
        presenter.upload(body);
    }

    /**
     * Builds the flat product JSON from its arguments: gameId goes to cateId, typeName to
     * tradeType, typeId to tradeTypeId, url to sliderImage, prodTitle to storeName, address to
     * releaseRegion and bdAddress to releaseAddress, and the price stays as text. customAttributes
     * is nested under customFields, where Gson's JsonObject stores a null as JSON null. The object
     * is logged and returned, or null if a JsonIOException is caught.
     */
    public final JsonObject buildProductJson(String gameId, String typeName, String typeId, String price, String url,
                                        String prodTitle, double longitude, double latitude, String address, String bdAddress, JsonObject customAttributes) {
        JsonObject jsonObject = new JsonObject();
        JsonObject customField = new JsonObject();
        try {
            customField.addProperty("cateId", gameId);
            customField.addProperty("tradeType", typeName);
            customField.addProperty("tradeTypeId", typeId);
            customField.addProperty("price", price);
            customField.addProperty("sliderImage", url);
            customField.addProperty("storeName", prodTitle);
            customField.addProperty("longitude", longitude);
            customField.addProperty("latitude", latitude);
            customField.addProperty("releaseRegion", address);
            customField.addProperty("releaseAddress", bdAddress);
            customField.add("customFields", customAttributes);
            Logger2.log("DevTag", "String.valueOf(json)=" + customField);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return customField;
    }

}
