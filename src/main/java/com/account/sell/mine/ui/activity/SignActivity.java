/*
 * Collects a handwritten signature one character at a time, merges the pieces into one image,
 * uploads it to Qiniu storage and submits the stored key for a contract. Each tap on the finish
 * button saves the canvas to a PNG file, keeps it as a base64 string in signSegments and rebuilds
 * the thumbnail strip. The save button checks that the piece count matches realName's length and
 * asks for confirmation. On confirmation, composeSignature merges the pieces, writes the result to
 * a file and starts a three-step chain: fetch an upload token, upload to Qiniu, then submit the
 * key with contractId. Once the server accepts, the local signature folder is deleted and the
 * activity finishes with result code 101.
 */
package com.account.sell.mine.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.QiNiuTokenBean;
import com.account.sell.mine.ui.view.SignatureView;
import com.google.gson.JsonObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import common.WEApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.ActivityConfigurator;
import unnamed.ApiEndpoints;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.QiNiuUploader;
import unnamed.SignUtils;
import unnamed.ToastUtils3;

public class SignActivity extends AppCompatActivity implements View.OnClickListener {
    public SignatureView signatureView;
    public LoadingDialog progressDialog;
    public TextView titleText;
    public LinearLayout picsLayout;
    public ImageView pjImage;
    /**
     * Folder name passed to SignUtils.createFilePath for every per-character file and for the
     * merged file.
     */
    public String signatureDir = "signature";
    /**
     * One base64 image per written character, in writing order; its size is compared with
     * realName's length before submitting.
     */
    public List<String> signSegments = new ArrayList<>();
    public String realName;
    public String contractId;
    /**
     * Parent folder of the most recent per-character file, taken in saveSignature; it is deleted
     * only after a successful submit.
     */
    public String signDirPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is drawn under the transparent
        // status bar from the first frame.
        setFullScreenStyle();
        ActivityConfigurator.configure(this);
        setContentView(R.layout.layout_write_sign);
        progressDialog = new LoadingDialog(this);
        initView();
    }

    /**
     * 设置全屏
     */
    public void setFullScreenStyle() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final void initView() {
        realName = getIntent().getStringExtra("realName");
        contractId = getIntent().getStringExtra("contractId");
        ImageView iv_cancel = findViewById(R.id.iv_cancel);
        signatureView = findViewById(R.id.view_signature);
        titleText = findViewById(R.id.activity_csname);
        TextView cancleSign = findViewById(R.id.signCancle);
        TextView saveSign = findViewById(R.id.signSave);
        TextView finishSign = findViewById(R.id.finish_singe_one);
        picsLayout = findViewById(R.id.sign_picsView);
        pjImage = findViewById(R.id.imgspj);
        TextView resignText = findViewById(R.id.activity_re_sign);
        // Shows the name the user must copy, with the name in red; Html.fromHtml turns the font
        // tag into styled text.
        String name = "请您依次签署【<font color=\"#FF5050\">" + realName + "</font>】";
        titleText.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT));
        cancleSign.setOnClickListener(this);
        saveSign.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        finishSign.setOnClickListener(this);
        resignText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signSave:
                // 保存签名数据
                if (signSegments == null || signSegments.size() == 0) {
                    showToast("请先签署姓名");
                    return;
                }
                // Each character is written and saved separately, so a name such as "张三" needs
                // exactly 2 pieces; a missing or empty realName skips this check.
                if (!TextUtils.isEmpty(realName) && signSegments.size() != realName.length()) {
                    showToast("甲方客户签署与实际存在不一致情况，请仔细核对。");
                    return;
                }
                CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                dialog.tvTip.setVisibility(View.VISIBLE);
                dialog.tvTip.setText("温馨提示");
                dialog.tvContent.setGravity(Gravity.LEFT);
                String content = "请您确认所写签名字体工整、与【<font color=\"#FF5050\">" + realName + "</font>】是否一致。若无误，可确认提交";
                dialog.tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                dialog.setConfirmTextAndColor("返回", getResources().getColor(R.color.color141E28));
                // The dialog's cancel button carries the "确认提交" (confirm submit) label, so
                // submission runs from onCancel below, while the button labelled "返回" (back) has
                // an empty handler.
                dialog.setCancelTextAndColor("确认提交", getResources().getColor(R.color.colorFF5050));
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                        composeSignature();
                    }
                });
                break;

            case R.id.signCancle:

                // Clears only the drawing canvas; pieces already saved stay in signSegments.
                signatureView.clear();
                break;

            case R.id.iv_cancel:
                finish();
                break;

            case R.id.finish_singe_one:
                // 保存本次签名
                saveSignature();
                showSignPics();
                break;

            case R.id.activity_re_sign:
                // 重新签名
                signSegments.clear();
                picsLayout.removeAllViews();
                break;
            default:
                break;
        }
    }

    public final void saveSignature() {
        // getTouched guards against saving an empty canvas as a character.
        if (signatureView.getTouched()) {
            try {
                String signFilePath = SignUtils.createFilePath(this, System.currentTimeMillis() + "_sign.png", signatureDir);

                signatureView.save(signFilePath, false, 10);

                // The image is read back from the saved file rather than from memory; clearing the
                // canvas afterwards readies it for the next character.
                String base64Data = SignUtils.fileToBase64(signatureView.getSavePath());
                signSegments.add(base64Data);
                // 清除画布
                signatureView.clear();
                // Keeps everything before the last '/', the folder that deleteSignDir removes
                // after a successful submit.
                signDirPath = signFilePath.substring(0, signFilePath.lastIndexOf("/"));
            } catch (IOException e) {
                e.printStackTrace();
                showToast("保存签名文件异常，请重试");

            }
        } else {
            showToast("尚未完成签名");
        }
    }

    public final void showSignPics() {
        if (signSegments == null || signSegments.size() == 0) {
            return;
        }
        // The whole strip is rebuilt from signSegments each time, so the thumbnails always match
        // the list order.
        picsLayout.removeAllViews();
        for (String sign : signSegments) {
            ImageView childView = new ImageView(this);
            // Each thumbnail is a 60dp square, converted to pixels by SignUtils.dp2px.
            childView.setLayoutParams(new ViewGroup.LayoutParams(SignUtils.dp2px(60), SignUtils.dp2px(60)));
            byte[] decode = Base64.decode(sign, Base64.DEFAULT);
            childView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length)); // 将获取的bytes[]赋值给图片
            picsLayout.addView(childView);
        }
    }

    public final void composeSignature() { // 将片段的签名 拼接成一个完整的图片
        Bitmap mergedBitmap = null;
        // Merges left to right: the first decoded piece becomes the start, and each later piece is
        // combined with the running result through SignUtils.mergeBitmaps.
        for (int i = 0; i < signSegments.size(); i++) {
            byte[] bytes = Base64.decode(signSegments.get(i), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (i == 0) {
                mergedBitmap = bitmap;
            } else {
                mergedBitmap = SignUtils.mergeBitmaps(mergedBitmap, bitmap);
            }
        }
        // Null here means the list was empty or the first piece could not be decoded, since
        // BitmapFactory returns null for bytes it cannot read. Saved pieces and thumbnails are
        // then reset so the user signs again.
        if (mergedBitmap == null) {
            showToast("签名文件处理异常，请重新签名");
            signSegments.clear();
            picsLayout.removeAllViews();
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        String signFilePath = SignUtils.createFilePath(this, System.currentTimeMillis() + "_sign.png", signatureDir);
        SignUtils.saveBitmap(signFilePath, mergedBitmap);
        // 上传合并后的签名
        showProgressDialog();
        uploadSignImage("user", signFilePath);
    }

    public void showToast(String message) {
        ToastUtils3.show(message);
    }

    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * 上传签名图片
     */
    public final void uploadSignImage(String model, String fileName) {
        // The "model" form field goes to the token endpoint; composeSignature passes "user".
        Map<String, String> map = new HashMap<>();
        map.put("model", model);
        HttpClient.getInstance().postFormAsync(ApiEndpoints.mapiBaseUrl() + "api/front/user/upload/getQiNiuUpToken", map,
                new HttpClient.HttpCallback() {
                    @Override
                    public void onFailure2(Call call, IOException e) {
                        dismissProgressDialog();
                        ToastUtils3.show(e.getMessage());
                        Logger2.log("Lihua+failed", e.toString());
                    }

                    @Override
                    public void onResponse2(Call call, Response response) throws IOException {
                        // The response body can be read only once, so it is kept as a string and
                        // parsed from there.
                        String result = response.body().string();
                        BaseResultData data = GsonUtils.getGson().fromJson(result, BaseResultData.class);
                        Logger2.log("Lihua+success", data.toString());
                        if (ApiEndpoints.successCode == data.getCode()) {
                            // Re-serializes the generic result and parses it again as
                            // QiNiuTokenBean to get the typed token data.
                            QiNiuTokenBean tgdBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), QiNiuTokenBean.class);
                            WEApplication application = (WEApplication) getApplication();
                            // The storage key joins the server-supplied savePath, the text
                            // "signImg" and the current time in milliseconds, so each upload gets
                            // a new key.
                            QiNiuUploader.instance.put(fileName, tgdBean.getData().getSavePath() + "signImg" + System.currentTimeMillis() + ".png",
                                    tgdBean.getData().getUpToken(),
                                    new UpCompletionHandler() {

                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            dismissProgressDialog();
                                            // On success, the key reported in Qiniu's reply JSON,
                                            // not the locally built one, is sent with contractId.
                                            if (info.isOK()) {
                                                JsonObject postParams = new JsonObject();
                                                postParams.addProperty("signImg", response.optString("key"));
                                                postParams.addProperty("contractId", contractId);
                                                submitSignature(postParams);
                                            } else {
                                                ToastUtils3.show("签名上传失败，请重试!");
                                            }
                                        }
                                    }, null);
                        } else {
                            // A non-success code from the token endpoint ends the chain here,
                            // showing the server's message.
                            dismissProgressDialog();
                            ToastUtils3.show(data.getMessage());
                        }
                    }
                });
    }

    public final void submitSignature(JsonObject postParams) {
        HttpClient.getInstance().postJsonObjectAsync(ApiEndpoints.mapiBaseUrl() + "api/front/order/contract/submitSignImg", postParams,
                new HttpClient.HttpCallback() {
                    @Override
                    public void onFailure2(Call call, IOException e) {
                        ToastUtils3.show(e.getMessage());
                        Logger2.log("Lihua+failed", e.toString());
                    }

                    @Override
                    public void onResponse2(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        BaseResultData data = GsonUtils.getGson().fromJson(result, BaseResultData.class);
                        // The server's message is shown whether or not the code means success; on
                        // failure the activity stays open so the user can retry.
                        ToastUtils3.show(data.getMessage());
                        if (ApiEndpoints.successCode == data.getCode()) {
                            // Deletion runs on a new thread so the file operations stay off the
                            // callback, and setResult(101) tells the caller the signature was
                            // accepted.
                            new Thread(() -> deleteSignDir()).start();
                            setResult(101);
                            finish();
                        }
                    }

                    private void deleteSignDir() {
                        SignUtils.deleteDir(signDirPath);
                    }
                });
    }


    public void dismissProgressDialog() {
        // Assumes progressDialog was created in onCreate; unlike showProgressDialog, there is no
        // null check here.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
