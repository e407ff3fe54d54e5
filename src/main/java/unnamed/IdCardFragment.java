/*
 * Drives the identity card step of a signing flow: the user picks a front photo and a back photo,
 * each is uploaded, and the returned URLs plus the typed name and card number are submitted
 * against an order. Each side's click handler asks for permissions, records the pending side in
 * pendingSide and opens a one-image picker. The picked file is compressed if large and uploaded
 * through the presenter, and onUploadSuccess stores the URL for the pending side. The next button
 * validates the fields, shows a confirmation dialog and submits through presenter.submitAdd, whose
 * reply in onAddSuccess hands control to nextClickListener.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.OcrCardBean;
import com.account.sell.sellaccount.bean.UpLoadFileBean;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 身份证信息填写页
 */
public class IdCardFragment extends BaseFragment2<AccountSellPresenter> implements AccountSellContract.View {

    public RelativeLayout personCardLayout, emblemCardLayout;
    public ImageView personImageView, emblemImageView;
    public EditText nameEdit, cardNumberEdit;
    public TextView nextButton;
    /**
     * Receives the outcome of a successful submission; onAddSuccess calls it without a null check,
     * so it must be set through setOnNextClickListener before submitting.
     */
    public NextClickListener nextClickListener;

    /**
     * Server URLs of the uploaded front and back photos, set in onUploadSuccess; the next button
     * refuses to proceed while either is empty.
     */
    public String frontImageUrl, backImageUrl;

    /**
     * Order the card details belong to; onEvent fills it and the submission sends it as "orderId".
     */
    public String orderId;

    public IdCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetailSuccess(BaseResultData response) {

    }

    @Override
    public void onEditSuccess(BaseResultData response) {
    }

    @Override
    public void onStatusSuccess(BaseResultData e) {

    }

    @Override
    public void onCodeSuccess(BaseResultData response) {

    }

    @Override
    public void onAddSuccess(BaseResultData response) {
        // Only a reply whose code equals ApiEndpoints.successCode advances; any other code shows
        // the server message and leaves the page as it is.
        if (ApiEndpoints.successCode == response.getCode()) {
            // The data is turned to text and parsed as a double, so a numeric value such as 123.0
            // becomes the id "123" after intValue; data that is not numeric text makes
            // Double.valueOf throw NumberFormatException.
            Double resultValue = Double.valueOf(String.valueOf(response.getData()));
            // Card type 1 is passed together with the typed name and the whole-number id.
            nextClickListener.onNext(1, nameEdit.getText().toString(), String.valueOf(resultValue.intValue()));
        } else {
            ToastUtils3.show(response.getMessage());
        }
    }

    public static IdCardFragment newInstance() {
        return new IdCardFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sign_card;
    }

    /**
     * Looks up every view the listeners use, so it must run before initListener dereferences them.
     */
    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        personCardLayout = view.findViewById(R.id.rl_person);
        emblemCardLayout = view.findViewById(R.id.rl_emblem);
        personImageView = view.findViewById(R.id.iv_person);
        emblemImageView = view.findViewById(R.id.iv_emblem);
        nameEdit = view.findViewById(R.id.et_name);
        cardNumberEdit = view.findViewById(R.id.et_card);
        nextButton = view.findViewById(R.id.tv_next);
    }

    @Override
    public void initListener() {
        /** 人像面 */
        personCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emitted boolean decides the branch: true opens the picker, false only shows
                // a permission hint and leaves pendingSide unchanged.
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Marks the next upload as the portrait (front) side;
                                    // onUploadSuccess reads this value to pick which URL and image
                                    // view to fill, so it is set before the picker opens.
                                    IdCardFragment.this.pendingSide = 1;
                                    openImagePicker(1);
                                } else {
                                    ToastUtils3.show("请授权访问照片权限哦！");
                                }
                            }
                        });
            }
        });
        /** 国徽面 */
        emblemCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Same flow as the portrait side, but value 2 routes the next
                                    // upload to the back URL and the emblem image view.
                                    IdCardFragment.this.pendingSide = 2;
                                    openImagePicker(1);
                                } else {
                                    ToastUtils3.show("请授权访问照片权限哦！");
                                }
                            }
                        });
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (images, then name, then card number), and the first failure
                // shows its hint and returns, so one click shows at most one message.
                if (TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(backImageUrl)) {
                    ToastUtils3.show("请上传身份证");
                    return;
                }
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils3.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardNumberEdit.getText())) {
                    ToastUtils3.show("请输入身份证号");
                    return;
                }
                // The dialog is shown first and then filled: a visible tip title, left-aligned
                // HTML content with a highlighted warning, rendered in compact mode.
                final CommonDialog dialog = new CommonDialog(getContext());
                dialog.show();
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.tvTip.setText("温馨提示");
                dialog.tvContent.setGravity(Gravity.LEFT);
                dialog.tvContent.setText(Html.fromHtml(
                        "证照信息必须符合以下条件:<br/>1.证照信息必须是本人真实信息;<br/>2.上传的证件照片必须清晰、无反光、四角全部显示在照片内;<br/>" +
                                "<font color=\"#FF5050\">3.代替他人签署协议，您将面临10000元-30000元的赔偿;<br/>警告:不合符上述标准，将无法通过审核，请务必核实清楚。</font>",
                        Html.FROM_HTML_MODE_COMPACT));
                // The confirm slot carries the "back" label and does nothing, while the cancel
                // slot carries the "next" label, so the submission lives in onCancel below.
                dialog.setConfirmTextAndColor("返回", getResources().getColor(R.color.color141E28));
                dialog.setCancelTextAndColor("下一步", getResources().getColor(R.color.colorFF5050));
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        // Closes the dialog, shows the loading indicator and builds the JSON body
                        // from the current field values and both image URLs; the reply comes back
                        // through onAddSuccess.
                        dialog.cancel();
                        showLoading3();
                        JsonObject params = new JsonObject();
                        params.addProperty("orderId", orderId);
                        params.addProperty("realname", nameEdit.getText().toString());
                        params.addProperty("idcard", cardNumberEdit.getText().toString());
                        params.addProperty("idcardFront", frontImageUrl);
                        params.addProperty("idcardBack", backImageUrl);
                        presenter.submitAdd(params);
                    }
                });

            }
        });
    }

    /**
     * Whatever object the event carries becomes orderId through String.valueOf, so a null value is
     * stored as the text "null".
     */
    @Override
    public void onEvent(Object value) {
        // 接收数据
        orderId = String.valueOf(value);
    }

    /**
     * Opens the gallery for images only, allowing up to maxSelectNum picks; both callers pass 1.
     * Picked files pass through the sandbox engine and are then uploaded one by one in onResult.
     */
    public final void openImagePicker(int maxSelectNum) {
        PictureSelector.create(IdCardFragment.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setMaxSelectNum(maxSelectNum)
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener callback) {
                        // 文件路径转换
                        if (callback != null) {
                            // Copies the picked file into the app's sandbox and reports the
                            // original path paired with the copy back to the picker.
                            callback.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType));
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    // Dismissing the picker does nothing, so pendingSide keeps the side set by the
                    // last click.
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            //大于1m 压缩
                            Logger2.log("Wangwu", "localMedia.getSize()="+localMedia.getSize() /1000000);
                            // Integer division of the byte size by 1,000,000 sends files of
                            // 1,000,000 bytes or more to compression. For example, 1,500,000 gives
                            // 1 and is compressed, while 999,999 gives 0 and is uploaded
                            // unchanged.
                            if (localMedia.getSize() /1000000>=1) {
                                // Compresses at quality 80 into a new file, which is uploaded in
                                // place of the original.
                                File picture_file = new ImageCompressor.Builder(getContext()).setQuality(80).build().compressToFile(new File(localMedia.getRealPath()));
                                // Both branches upload with model "user" and pid "1" whichever
                                // side is pending; the side is tracked only through pendingSide.
                                uploadImage("user", "1", picture_file);
                            } else {
                                File picture_file = new File(localMedia.getRealPath());
                                uploadImage("user", "1", picture_file);
                            }
                        }
                    }
                });
    }

    /**
     * 1 for the portrait side and 2 for the emblem side, set by the click handlers and read in
     * onUploadSuccess. Any other value, including the initial 0, makes a successful upload update
     * nothing.
     */
    public int pendingSide;

    @Override
    public void onUploadSuccess(BaseResultData response) {
        // Hides the indicator shown by uploadImage before checking the result, so it clears on
        // both success and error codes.
        hideLoading3();
        if (ApiEndpoints.successCode == response.getCode()) {
            // Round-trips the whole reply through Gson to reread it as UpLoadFileBean, which gives
            // typed access to the URL in its data.
            UpLoadFileBean success = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(response), UpLoadFileBean.class);
            if (success.getData() != null) {
                String imgUrl = success.getData().getUrl();
                // An empty or missing URL leaves both sides untouched.
                if (TextUtils.isEmpty(imgUrl)) {
                    return;
                }
                switch (pendingSide) {
                    case 1:
                        frontImageUrl = imgUrl;
                        Glide.with(getContext()).load(frontImageUrl).into(personImageView);
                        // Only the front side sends its URL with side "front" to
                        // presenter.submitRemove; the back side just stores and shows its image.
                        JsonObject params = new JsonObject();
                        params.addProperty("imgUrl", frontImageUrl);
                        params.addProperty("side", "front");
                        presenter.submitRemove(params);
                        break;
                    case 2:
                        backImageUrl = imgUrl;
                        Glide.with(getContext()).load(backImageUrl).into(emblemImageView);
                        break;
                }
            }
        } else {
            ToastUtils3.show(response.getMessage());
        }
    }

    public final void uploadImage(String model, String pid, File file) {
        // 创建 RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // 构建 MultipartBody
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("model", model)
                .addFormDataPart("pid", pid)
                .addFormDataPart("multipart", file.getName(), requestFile)
                .build();
        showLoading3();
        presenter.uploadFile(requestBody);
    }

    /**
     * On a success code, rereads the reply as OcrCardBean through the same Gson round trip and
     * copies its name and number into the two input fields, replacing what the user typed; other
     * codes are ignored without a message.
     */
    @Override
    public void onListSuccess(BaseResultData response) {
        if (ApiEndpoints.successCode == response.getCode()) {
            OcrCardBean success = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(response), OcrCardBean.class);
            if (success.getData() != null) {
                nameEdit.setText(success.getData().getName());
                cardNumberEdit.setText(success.getData().getNumber());
            }
        }
    }

    /**
     * Delegates to the base fragment's showLoading; hideLoading3 below is its counterpart and is
     * called from onUploadSuccess.
     */
    public void showLoading3() {
        showLoading();
    }

    public void hideLoading3() {
        hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        // Builds the Dagger component, passing this fragment as the view to SignProtocolModule,
        // and injects this fragment's dependencies.
        DaggerSignProtocolComponent.builder().appComponent(appComponent).signProtocolModule(new SignProtocolModule(this)).build().inject(this);
    }

    public void setOnNextClickListener(NextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    /**
     * Callback the host implements to move past this step; it is called only from onAddSuccess,
     * with card type 1.
     */
    public interface NextClickListener {
        /**
         * 下一步
         *
         * @param cardType 类型
         * @param realName 真实姓名
         * @param resultId 实名认证返回的结果
         */
        void onNext(int cardType, String realName, String resultId);
    }

    @Override
    public void finishActivity() {
    }
}
