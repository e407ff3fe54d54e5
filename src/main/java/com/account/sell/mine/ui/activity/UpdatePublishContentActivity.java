/*
 * Loads an existing goods listing into an edit form, lets the user change it, and submits the
 * result. initData asks the presenter for the listing's detail, and handleDetailResult fills the
 * title, price, game and category, image URLs, attribute JSON and service rate, then triggers a
 * location lookup. Picked images are uploaded one request per file, and handleUploadResult appends
 * each returned URL to imageUrls. Publishing checks the form, makes sure a location fix exists,
 * and opens a price popup that works out the service fee and the amount received. Confirming the
 * popup builds the request JSON from the shared fields that earlier callbacks wrote (goodsId,
 * gameId, tradeId, coordinates, attributeJson) and submits it; handleResult closes the screen on
 * success.
 */
package com.account.sell.mine.ui.activity;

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
import com.account.sell.mine.bean.MyGoodsDetailBean;
import com.account.sell.sellaccount.bean.UpLoadFileBean;
import com.account.sell.sellaccount.ui.activity.ChoiceGameAndTypeActivity;
import com.account.sell.sellaccount.ui.activity.ChoiceGameAttributeActivity;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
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

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ActivityComponentBuilder;
import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.ImageCompressor;
import unnamed.ImageEngineFactory;
import unnamed.ImageGridAdapter;
import unnamed.ItemDragCallback;
import unnamed.LocationHelper;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PermissionRequester;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;
import unnamed.UpdatePublishContract;
import unnamed.UpdatePublishModule;
import unnamed.UpdatePublishPresenter;

/**
 * Acts as the view side of UpdatePublishContract, so the presenter reports back through
 * handleDetailResult, handleUploadResult and handleResult; all three arrive while the loading
 * dialog started by the matching request is showing.
 */
public class UpdatePublishContentActivity extends WEActivity<UpdatePublishPresenter> implements UpdatePublishContract.View, View.OnClickListener {
    public TextView cancelView,publishView;
    //商品标题
    public EditText titleEdit,priceEdit;
    //发布位置和更改
    public LinearLayout positionLayout;
    public TextView positionView,gameNameView,attributeView;
    /**
     * Filled either from the detail response or from the game and type chooser's result (request
     * 100, result 101); gameName and tradeId are also passed to the attribute chooser.
     */
    public String gameName,gameId,tradeType,tradeId;
    public ImageView imageView;
    /**
     * Comes from the detail's game attribute data or from the attribute chooser's "jsonAttributes"
     * extra; it is sent as "customFields", and its key count is shown on attributeView.
     */
    public JsonObject attributeJson;
    /**
     * Both stay 0.0 until a location callback stores a fix; publishing treats longitude > 0.0 as
     * "a location is already known".
     */
    public double latitude,longitude;
    public String releaseRegion,releaseAddress;
    //上传图片、选择图片
    public RecyclerView recyclerView;
    public ImageGridAdapter imageAdapter;

    /**
     * Written only by handleDetailResult from the response's id; publishing refuses to continue
     * while it is empty, and buildGoodsJson parses it as an Integer.
     */
    public String goodsId;
    /** Asks for the camera, storage and location permissions. */
    public PermissionRequester rxPermissions = new PermissionRequester(this);
    //服务费比例
    public String serviceRate;

    /**
     * Builds the activity component with the update-publish module bound to this view and injects
     * this activity; this supplies the presenter that initData and the click handlers call.
     */
    @Override
    public void setupComponent(AppComponent2 appComponent) {
        ActivityComponentBuilder
                .builder()
                .appComponent(appComponent)
                .updatePublishModule(new UpdatePublishModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_publish_content;
    }

    /**
     * Looks up every view that the later setup methods and callbacks dereference.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        cancelView=findViewById(R.id.tv_cancel);
        publishView=findViewById(R.id.tv_publish);
        titleEdit=findViewById(R.id.et_title);
        positionLayout=findViewById(R.id.ll_position);
        positionView=findViewById(R.id.tv_position);
        gameNameView=findViewById(R.id.tv_name);
        imageView=findViewById(R.id.iv_image);
        attributeView=findViewById(R.id.tv_attribute);
        priceEdit=findViewById(R.id.et_price);
        recyclerView=findViewById(R.id.recyclerView);
    }

    /**
     * Sets up a three-column image grid that can be reordered by drag through ItemTouchHelper,
     * then shows loading and asks for the listing detail.
     */
    @Override
    public void initData() {
        //获取商品id
        String goodsId = getIntent().getStringExtra("goodId");

        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter=new ImageGridAdapter(this);
        // Ten matches the 10 - imageUrls.size() pick limit in pickImages.
        imageAdapter.setMaxCount(10);
        ItemTouchHelper.Callback callback = new ItemDragCallback(imageAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(imageAdapter);

        //请求商品详情数据
        showLoading();
        presenter.loadGoodsDetail(goodsId);
    }



    /**
     * Routes the text views and the position row to onClick, then wires grid taps to either the
     * image viewer or the picker.
     */
    @Override
    public void initListener() {
        cancelView.setOnClickListener(this::onClick);
        publishView.setOnClickListener(this::onClick);
        gameNameView.setOnClickListener(this::onClick);
        attributeView.setOnClickListener(this::onClick);
        positionLayout.setOnClickListener(this::onClick);
        // setOnClickListener makes a view clickable, so this call has to come after it to stop
        // taps on the game name from reaching onClick.
        gameNameView.setClickable(false);
        gameNameView.setFocusable(false);

        imageView.setVisibility(View.INVISIBLE);
        imageAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()){
                    case R.id.iv_image:
                        // One-based cell number. Example: with 3 uploaded URLs, tapping position 3
                        // gives 4 > 3, so it counts as the add cell and opens the picker;
                        // positions 0 to 2 open the viewer at that index. Position 10 (number 11)
                        // goes straight to the viewer without that size check.
                        int thisPosition=position+1;
                        if(thisPosition == 11){
                            Intent intent = new Intent(UpdatePublishContentActivity.this, ImageEnlargeActivity.class);
                            intent.putExtra("images", imageUrls);//集合数据
                            intent.putExtra("pos", position);//当前点击的条目
                            intent.putExtra("isToDownload",false);//是否需要下载
                            startActivity(intent);

                        }else {
                            if(thisPosition>imageUrls.size()){
                                // The picker opens only when the requester reports the camera and
                                // storage permissions as granted; otherwise a toast asks for photo
                                // access.
                                rxPermissions
                                        .request(Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new ThrowingConsumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    pickImages();
                                                } else {
                                                    ToastUtils3.show("请授权访问照片权限哦！");
                                                }
                                            }
                                        });
                            }else {

                                Intent intent = new Intent(UpdatePublishContentActivity.this, ImageEnlargeActivity.class);
                                intent.putExtra("images", imageUrls);//集合数据
                                intent.putExtra("pos", position);//当前点击的条目
                                intent.putExtra("isToDownload",false);//是否需要下载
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
    }
    /**
     *选择照片
     */
    public int selectedCount = 0;
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Opens the gallery for images only, limited to the slots left: with 7 URLs already present,
     * at most 3 can be picked. The sandbox engine copies each chosen source path into the app
     * sandbox and reports the copy back through the callback.
     */
    public final void pickImages() {
        // 打开图片选择器
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setMaxSelectNum(10 - imageUrls.size())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(final Context context, final String srcPath, String type, final OnKeyValueResultCallbackListener callback) {
                        if (callback != null) {
                            callback.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, type));
                        }
                    }
                })
                .forResult((new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logger2.debug("DevTag7","result11="+result.get(0).getRealPath());
                        // Recorded before any upload starts so handleUploadResult knows how many
                        // replies end this batch.
                        selectedCount = result.size();
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);
                            Logger2.debug("DevTag","localMedia.getSize()="+localMedia.getSize());
                            // The threshold is 2,000,000 bytes: a 2,500,000-byte photo is
                            // compressed at quality 80 before upload, while a 1,900,000-byte one
                            // is sent unchanged. Every file becomes its own upload request with
                            // model "product" and pid "1".
                            if (localMedia.getSize() > 2 * 1000000) {//大于2MB进行压缩
                                File file = new ImageCompressor.Builder(UpdatePublishContentActivity.this).setQuality(80).build().compressToFile(new File(localMedia.getRealPath()));
                                uploadFile("product","1",file);
                            }else {
                                uploadFile("product","1",new File(localMedia.getRealPath()));
                            }

                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                }));
    }



    /**
     * Back uses the same confirm-before-leaving dialog as the cancel button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                //取消退出
                showExitDialog();
                break;
            // Checks title, images, game and category, attributes and price in that order; the
            // first one that is missing shows its toast and stops the publish.
            case R.id.tv_publish:
                if (TextUtils.isEmpty(titleEdit.getText())) {
                    ToastUtils3.show("请输入商品标题");
                    return;
                }
                if (imageUrls.size()==0) {
                    ToastUtils3.show("请上传商品图片");
                    return;
                }
                if (TextUtils.isEmpty(gameNameView.getText())) {
                    ToastUtils3.show("请选择游戏和分类");
                    return;
                }
                if (TextUtils.isEmpty(attributeView.getText())) {
                    ToastUtils3.show("请填写商品属性");
                    return;
                }
                if (TextUtils.isEmpty(priceEdit.getText())) {
                    ToastUtils3.show("请输入价格");
                    return;
                }
                // Location permission is required before the price popup. If a longitude is
                // already stored the popup opens at once; otherwise a new lookup runs, and the
                // popup opens from its callback after the fix has been stored.
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new ThrowingConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if(longitude>0.0){
                                        // goodsId is checked here, after permission, because only
                                        // the detail response sets it.
                                        if (TextUtils.isEmpty(goodsId)){
                                            ToastUtils3.show("商品id有误，请退出页面重试！");
                                            return;
                                        }
                                        showPricePopup(R.layout.item_publish_price,
                                                R.layout.layout_publish_content,
                                                UpdatePublishContentActivity.this,
                                                priceEdit.getText().toString());
                                    }else {
                                        // Stores the same region, coordinates and address as
                                        // requestLocation, so the later submit sends this fix.
                                        LocationHelper mLocationHelper = new LocationHelper();
                                        mLocationHelper.startLocation(UpdatePublishContentActivity.this);
                                        mLocationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
                                            @Override
                                            public void onLocation(String province, double latitude, double longitude, AMapLocation location) {
                                                positionView.setText(province);
                                                UpdatePublishContentActivity.this.latitude=latitude;
                                                UpdatePublishContentActivity.this.longitude=longitude;
                                                releaseRegion=province;
                                               releaseAddress =location.getAddress();

                                                if (TextUtils.isEmpty(goodsId)){
                                                    ToastUtils3.show("商品id有误，请退出页面重试！");
                                                    return;
                                                }
                                                //展示弹框，编辑价格，并进行价格计算
                                                showPricePopup(R.layout.item_publish_price,
                                                        R.layout.layout_publish_content,
                                                        UpdatePublishContentActivity.this,
                                                        priceEdit.getText().toString());
                                            }
                                        });
                                    }

                                } else {
                                    ToastUtils3.show("要授权位置定位权限哦！");
                                }
                            }
                        });

                break;
            // Both choosers share request code 100; onActivityResult tells their results apart by
            // result code (101 here).
            case R.id.tv_name:
                startActivityForResult(new Intent(this, ChoiceGameAndTypeActivity.class), 100);//游戏名称
                break;
            // Needs a game and category first; it passes gameName, tradeId and the current
            // attributes serialized as JSON so the chooser can start from them, and expects result
            // code 102.
            case R.id.tv_attribute:
                if(!TextUtils.isEmpty(gameNameView.getText())){
                    Intent intent=new Intent(this, ChoiceGameAttributeActivity.class);
                    intent.putExtra("gameName",gameName);
                    intent.putExtra("tradeId",tradeId);
                    intent.putExtra("jsonObjectAttribute", GsonUtils.getGson().toJson(attributeJson));
                    startActivityForResult(intent, 100);//游戏属性

                }else {
                    ToastUtils3.show("请先选择游戏和分类");
                }

                break;
            case R.id.ll_position:
                requestLocation();
                break;
        }
    }
    /**
     * 请求定位权限并获取当前位置
     */
    public final void requestLocation() {
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new ThrowingConsumer<Boolean>() { //当成功授权就执行
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // 加载中
                            showLoading();
                            //定位获取地址城市信息
                            LocationHelper mLocationHelper = new LocationHelper();
                            mLocationHelper.startLocation(UpdatePublishContentActivity.this);
                            mLocationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
                                @Override
                                public void onLocation(String province, double latitude, double longitude, AMapLocation location) {
                                    // 关闭加载中
                                    hideLoading();
                                    positionView.setText(province);
                                    UpdatePublishContentActivity.this.latitude=latitude;
                                    UpdatePublishContentActivity.this.longitude=longitude;
                                    releaseRegion=province;
                                    releaseAddress =location.getAddress();
                                }
                            });
                        } else {
                            ToastUtils3.show("要授权位置权限哦！");
                        }
                    }
                });
    }

    /**
     * 计算服务费和到账价格，展示服务费比例弹框*/
    public void showPricePopup(int resId,int recLayout, Context context,String price){
        // Checked before new BigDecimal(price) below, which would throw on text such as "" or
        // "12a".
        if (!isValidPrice(price)) {
            ToastUtils3.show("请输入正确的价格");
            return;
        }
        View contentView =LayoutInflater.from(context).inflate(resId, null);
        // Created as focusable so the popup's price field can take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(contentView);
        //顶部关闭
        ImageView iv_close=(ImageView)contentView.findViewById(R.id.iv_close);
        //到账价格
        TextView  tv_price=(TextView)contentView.findViewById(R.id.tv_price);
        //编辑价格
        EditText et_price=(EditText)contentView.findViewById(R.id.et_price);
        ImageView iv_edit_price=(ImageView)contentView.findViewById(R.id.iv_edit_price);
        //服务费
        TextView tv_service_money=(TextView)contentView.findViewById(R.id.tv_service_money);
        //确定
        TextView tv_sure=(TextView)contentView.findViewById(R.id.tv_sure);

        //填充编辑框
        et_price.setText(price);
        BigDecimal total = new BigDecimal(price);
        // BigDecimal.valueOf uses the shortest decimal form of the double, so "5" becomes 0.05 and
        // not a long binary expansion.
        BigDecimal rate = BigDecimal.valueOf(Double.parseDouble(serviceRate) / 100);
        // Rounds the fee half-up to cents: price 9.99 at rate 3 gives 0.2997, which becomes 0.30.
        BigDecimal servicePrice = total.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);

        //价格展示
        tv_price.setText("¥" +total.subtract(new BigDecimal(servicePrice.doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() );
        //服务费展示
        tv_service_money.setText("-¥" + servicePrice.doubleValue());

        //设置编辑框变化监听
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Trims input to two decimals and refreshes both labels on every edit. Deleting from
            // the Editable runs this method again, so extra digits go one pass at a time. Example:
            // pasting "1.23456" removes the '4', then the '5', then the '6', and ends at "1.23".
            @Override
            public void afterTextChanged(Editable editable) {
                // 让用户只能入两位数的小数,如果超过两位，将用户多余的输入内容删除
                try {
                    // Empty text skips the update and leaves the previous amounts on screen.
                    if (!et_price.getText().toString().isEmpty()) {
                        String ques = editable.toString();
                        int index = ques.indexOf(".");
                        if (index >= 0 && ques.length() - index - 1 > 2) {
                            ToastUtils3.show(getResources().getString(R.string.str_num_tip));
                            // Removes the single character at the third decimal place: in "12.345"
                            // the dot is at index 2, so the range 5 to 6 deletes the '5'.
                            editable.delete(index + 2 + 1, index + 3 + 1);
                        }
                        // Text such as "." or "-" throws here; the catch below clears both labels
                        // and does not show a stale result.
                        BigDecimal total = new BigDecimal(editable.toString());
                        BigDecimal rate = BigDecimal.valueOf(Double.parseDouble(serviceRate) / 100);
                        BigDecimal servicePrice = total.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal arrivePrice = total.subtract(new BigDecimal(servicePrice.doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        //价格展示
                        tv_price.setText("¥" +arrivePrice.doubleValue() );
                        //服务费展示
                        tv_service_money.setText("-¥" + servicePrice.doubleValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_price.setText("");
                    tv_service_money.setText("");
                }
            }
        });

        /** 顶部关闭*/
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        /** 编辑*/
        iv_edit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出输入法
                et_price.requestFocus(); // 让所要求输入的地方获得焦点
                et_price.setSelection(et_price.getText().length());
                KeyboardUtils.showSoftInput(et_price);
            }
        });

        /** 确定发布*/
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_price.getText())) {
                    ToastUtils3.show("商品价格不能为空");
                    return;
                }else if (!isValidPrice(et_price.getText().toString())) {
                    ToastUtils3.show("请输入正确的价格");
                    return;
                }else {
                    //提交商品信息接口
                    popupWindow.dismiss();
                    StringBuilder sb=new StringBuilder();
                    for(int i=0;i<imageUrls.size();i++){
                        sb.append(imageUrls.get(i));
                        if(i<imageUrls.size()-1){
                            sb.append(",");
                        }
                    }

                    showLoading();
                    presenter.submitGoods(buildGoodsJson(
                            goodsId,
                            gameId,
                            tradeType,
                            tradeId,
                            et_price.getText().toString(),//用户最新的价格
                            sb.toString(),
                           titleEdit.getText().toString(),
                            latitude,
                            longitude,
                           releaseRegion,
                            releaseAddress,
                            attributeJson

                    ));
                }

            }
        });

        /**
         * 弹框消失window关闭
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(et_price);
                setWindowAlpha(context, 1f);
            }
        });
        //设置输入法可用
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is shown at the bottom from a freshly inflated copy of the screen layout, and
        // the activity window is dimmed to half opacity until the dismiss listener restores it.
        View rootview = LayoutInflater.from(context).inflate(recLayout, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(context, 0.5f);
    }

    /**
     * Accepts any text that BigDecimal can parse, including "-5" and "1e3"; an empty string fails,
     * because BigDecimal throws NumberFormatException on it.
     */
    private boolean isValidPrice(String price) {
        try {
            new BigDecimal(price);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 改变背景的透明度
     *
     * @param context
     * @param bgAlpha 透明度
     */
    public final void setWindowAlpha(Context context, float bgAlpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
    }

    /**
     * Result 101 carries the chosen game and trade type and updates the "game/type" label. Result
     * 102 carries the attributes as a JSON string, and the label shows how many keys it has.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100 && resultCode == 101){
            gameName =data.getStringExtra("gameName");
            gameId =data.getStringExtra("gameId");
            tradeId=data.getStringExtra("tradeId");
            tradeType=data.getStringExtra("tradeType");
            gameNameView.setText(gameName+"/"+ tradeType);
        }else if(requestCode == 100 && resultCode == 102) {
            String str = data.getStringExtra("jsonAttributes");
            attributeJson= GsonUtils.getGson().fromJson(str, JsonObject.class);
            Logger2.debug("DevTag","输出属性数据json="+ attributeJson);
            attributeView.setText("已填写" + attributeJson.size() + "项");
        }
    }

    /**
     * Does nothing while no loading dialog exists.
     */
    @Override
    public void showLoading() {
        if(null != loadingDialog){
            loadingDialog.show();
        }
    }

    /**
     * Cancels the loading dialog only if it is showing, so extra calls after the last upload or
     * the location callback do nothing.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.showIntent(intent);
    }


    /**
     * 点击退出编辑
     */
    @Override
    public void showExitDialog(){
        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        dialog.setContentTextStyle("退出后不会保留编辑内容，您确认要退出吗？", getResources().getColor(R.color.color141E28),16);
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
     * 根据当前商品编辑，则展示当前数据
     */
    @Override
    public void handleDetailResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            MyGoodsDetailBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), MyGoodsDetailBean.class);
            if(bean.getData()!=null){
                goodsId=String.valueOf(bean.getData().getId());
                titleEdit.setText(bean.getData().getStoreName());
                //定位获取地址城市信息
                positionLayout.performClick();

                priceEdit.setText(bean.getData().getPrice());
                gameName=bean.getData().getCateStr();
                gameId=bean.getData().getCateId();
                tradeId=String.valueOf(bean.getData().getTradeTypeId());
                tradeType=bean.getData().getTradeType();
                gameNameView.setText(gameName+"/"+ tradeType);

                //商品图片
                imageUrls = GsonUtils.getGson().fromJson(bean.getData().getSliderImage(), new TypeToken<List<String>>() {}.getType());
                imageAdapter.setData(imageUrls);
                //商品属性
                attributeJson=bean.getData().getGameAttrData();
                attributeView.setText("已填写" + attributeJson.size() +"项");

                //服务费比例
                if(TextUtils.isEmpty(bean.getData().getServiceRate())){
                    serviceRate="0";
                }else {
                    serviceRate=bean.getData().getServiceRate();
                }

            }

        }
    }

    /**
     * 商品编辑结果
     */
    @Override
    public void handleResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            ToastUtils3.show(data.getMessage());
            setResult(103);
            finish();
        }else {
            ToastUtils3.show(data.getMessage());
        }
    }

    /**
     * 主要是封装下创建发布商品需要的数据集合
     */
    public final JsonObject buildGoodsJson(
            String goodsId,
            String cateId,
            String tradeType,
            String tradeTypeId,
            String price,
            String sliderImages,
            String storeName,
            double latitude,
            double longitude,
            String releaseRegion,
            String releaseAddress,
            JsonObject jsonObjectAttribute
    ) {
        JsonObject goods = new JsonObject();
        JsonObject json = new JsonObject();
        try {
            json.addProperty("id",Integer.valueOf(goodsId));
            json.addProperty("cateId", cateId);
            json.addProperty("tradeType", tradeType);
            json.addProperty("tradeTypeId", tradeTypeId);

            json.addProperty("price", price);
            json.addProperty("sliderImage", sliderImages);
            json.addProperty("storeName", storeName);

            json.addProperty("longitude", longitude);
            json.addProperty("latitude", latitude);
            json.addProperty("releaseRegion", releaseRegion);
            json.addProperty("releaseAddress", releaseAddress);
            json.add("customFields", jsonObjectAttribute);
            Logger2.debug("DevTag", "String.valueOf(json)="+json);
        } catch (JsonIOException e) {
            e.printStackTrace();
            json = null;
        }
        return json ;
    }

    /**
     * 上传图片
     */
    public final void uploadFile(String model,String pid,File file){
        //表单提交
        RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("model",model)
                .addFormDataPart("pid",pid)
                .addFormDataPart("multipart", file.getName(), mFile)
                .build();


        showLoading();
        presenter.uploadImage(multipartBody);
    }
    /**
     * 图片上传成功，得到图片链接 集合
     */
    public int uploadedCount=0;//已经上传的图片数
    @Override
    public void handleUploadResult(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {

            UpLoadFileBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UpLoadFileBean.class);
            // Only a reply with a non-empty URL is added; the whole list is handed to the adapter
            // again after each addition.
            if(bean.getData()!=null&&!TextUtils.isEmpty(bean.getData().getUrl())){
                imageUrls.add( bean.getData().getUrl());
                imageAdapter.setData(imageUrls);

            }
        }else {
            ToastUtils3.show(data.getMessage());
        }
        uploadedCount+=1;
        if(uploadedCount==selectedCount){
            //最后一张图片上传完毕，取消加载框
            hideLoading();
            uploadedCount=0;

        }
    }

}
