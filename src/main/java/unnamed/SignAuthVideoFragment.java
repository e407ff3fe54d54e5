/*
 * Fragment that records a signer's spoken confirmation video, uploads it and submits it against a
 * contract. The first tap on the next button starts a camera recording with a countdown capped at
 * 40 seconds and, one second later, reads a confirmation prompt aloud through text to speech. A
 * second tap stops the recording and opens a dialog that offers to record again or to submit.
 * Submitting calls the presenter's loadStatus. onCodeSuccess reads an upload token from its
 * result, uploads videoPath through QiNiuUploader and sends the returned key with contractId to
 * submitEdit, and onEditSuccess then shows the outcome and tells the host to move to step 3.
 * setSignerInfo and setOnNextClickListener are expected to run before these steps.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mine.bean.QiNiuTokenBean;
import com.google.gson.JsonObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.Random;

import javax.inject.Inject;

import me.lake.librestreaming.ws.StreamLiveCameraView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SignAuthVideoFragment extends BaseFragment2<AccountSellPresenter> implements AccountSellContract.View {
    /**
     * Each of the length characters is drawn on its own from 36 lowercase letters and digits using
     * a new java.util.Random. A length of 0 or less gives an empty string.
     */
    public static String randomAlphanumeric(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder randomStr = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            randomStr.append(chars.charAt(random.nextInt(chars.length())));
        }
        return randomStr.toString();
    }

    /**
     * Same method as randomAlphanumeric, but over the 26 lowercase letters only. For example,
     * length 3 could give qza.
     */
    public static String randomLetters(int length) {
        String letters = "abcdefghijklmnopqrstuvwxyz";
        StringBuilder randomStr = new StringBuilder();
        Random random = new Random();

        for (int i = 0; i < length; i++) {
            randomStr.append(letters.charAt(random.nextInt(letters.length())));
        }

        return randomStr.toString();
    }

    /**
     * Local file returned by stopRecord, set either by the second tap or by the countdown ending.
     * onCodeSuccess uploads this file, and the field stays null until a recording has stopped.
     */
    public String videoPath;
    public TextView timeText;
    public TextView contentText;
    public TextView nextText;
    public StreamLiveCameraView previewView;
    /**
     * Set by setSignerInfo and sent together with the uploaded key to submitEdit.
     */
    public String contractId;
    public TtsUtil ttsUtil;
    /**
     * Called without a null check when the success dialog is confirmed, so it must be set before
     * then.
     */
    public OnNextClickListener nextClickListener;

    /**
     * Counted up once per countdown tick rather than read from the recorder, and reset to 0
     * whenever a recording stops.
     */
    public int recordSeconds = 0;    // 录制时长
    /**
     * 0 means the next tap starts recording, and 1 means it stops recording and opens the submit
     * dialog. Nothing sets it back to 0, so re-recording from the dialog keeps it at 1.
     */
    public int stepState = 0;  // 步骤状态：非回复 、已回复
    @Inject
    public AuctionCountDownTimer countdown;

    @Override
    public void initData() {
        // Sets up the camera preview with a default ResolutionConfig before any recording is
        // started.
        ResolutionConfig resolutionConfig = new ResolutionConfig();
        previewView.init(getContext(), resolutionConfig);
        // Every TTS callback only logs, so recording goes ahead whatever the engine reports.
        ttsUtil = new TtsUtil(getContext(), new TtsUtil.TtsListener() {
            @Override
            public void onSpeechError(String errorMsg) {
                Logger2.debug("SignVideo", "TTS  TTSUtil onSpeechError 语音合成出错 " + errorMsg);
            }

            @Override
            public void onSpeechStart() {
                Logger2.debug("SignVideo", "TTS  TTSUtil onSpeechStart 语音合成开始");
            }

            @Override
            public void onInitFailure() {
                Logger2.debug("SignVideo", "TTS  TTSUtil onInitFailure TTS引擎初始化失败");
            }

            @Override
            public void onSpeechDone() {
                Logger2.debug("SignVideo", "TTS  TTSUtil onSpeechDone 语音合成完成");
            }

            @Override
            public void onInitSuccess() {
                Logger2.debug("SignVideo", "TTS  TTSUtil  onInitSuccess 初始化语音成功");
            }
        });
    }

    /**
     * Keeps the String.valueOf form of the last event passed to onEvent.
     */
    public String dataString;

    @Override
    public void onEvent(Object event) {
        dataString = String.valueOf(event);
    }

    @Override
    public void onCodeSuccess(BaseResultData resultData) {
        // Any other result code shows the server's message, and videoPath stays as it was for
        // another attempt.
        if (ApiEndpoints.successCode == resultData.getCode()) {
            // Serializes the generic result and parses it again as QiNiuTokenBean, to reach the
            // typed token fields without a cast.
            String json = GsonUtils.getGson().toJson(resultData);
            QiNiuTokenBean bean = GsonUtils.getGson().fromJson(json, QiNiuTokenBean.class);
            // The remote key is the save path, then auth, then the current millis. For example,
            // save path v/ and millis 123 give v/auth123.
            QiNiuUploader.instance.put(videoPath, bean.getData().getSavePath() + "auth" + System.currentTimeMillis(), bean.getData().getUpToken(),
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Loading is hidden on both outcomes before the result is checked.
                            hideLoading();
                            if (info.isOK()) {
                                JsonObject httpParams = new JsonObject();
                                // What gets submitted is the key from the upload response, not the
                                // local path.
                                httpParams.addProperty("videoPath", response.optString("key"));
                                httpParams.addProperty("contractId", contractId);
                                ((AccountSellPresenter) presenter).submitEdit(httpParams);
                            } else {
                                ToastUtils3.show("视频上传失败，请重试!");
                            }
                        }
                    }, null);
        } else {
            ToastUtils3.show(resultData.getMessage());
        }
    }

    @Override
    public void onEditSuccess(BaseResultData resultData) {
        if (ApiEndpoints.successCode == resultData.getCode()) {
            CommonDialog commonDialog = new CommonDialog(getContext());
            commonDialog.show();
            commonDialog.tvTip.setVisibility(View.VISIBLE);
            commonDialog.tvTip.setText("上传成功");
            commonDialog.setContentTextStyle(
                            "认证视频已上传成功，请留意APP通知信息平台审核审核结果会及时通知!"
                    , getResources().getColor(R.color.color141E28)
                    , 16);
            commonDialog.setConfirmText("知道了");
            commonDialog.tvCancel.setVisibility(View.GONE);
            commonDialog.viewLine.setVisibility(View.GONE);
            // Only the confirm button is left visible, so onConfirm is the path users take from
            // this dialog.
            commonDialog.setOnButtonClickListener(
                    new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            // Posts a refresh event tagged signProtocol, then asks the host to
                            // move to step 3.
                            EventBus.getDefault().post(new OrderRefreshEvent("signProtocol"));
                            nextClickListener.onStepChanged(3);
                        }

                        @Override
                        public void onCancel() {
                            commonDialog.cancel();
                        }
                    });
        } else {
            ToastUtils3.show(resultData.getMessage());
        }
    }

    @Override
    public void initListener() {
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (stepState) {
                    case 0:
                        // A tap while a recording is already running does nothing.
                        if (!previewView.isRecord()) {
                            nextText.setText("我已回复，立即提交");
                            // Switched as recording starts, so the next tap takes the stop branch.
                            stepState = 1;
                            previewView.startRecord();
                            recordVideo();
                            timeText.setVisibility(View.VISIBLE);
                            // The prompt starts one second after recording begins, which places
                            // the reading inside the video.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Built when the runnable runs, so it uses the userName that
                                    // setSignerInfo last stored. A null name shows as the text
                                    // null.
                                    String txt = "本人" + userName + "，已阅读并签署《账号转让协议》，知晓恶意找回账号、拒不配合、处理账号异常问题等的法律风险，如知悉以上事项，请回复:本人确认";
                                    speakText(txt);
                                }
                            }, 1000);
                        }
                        break;
                    case 1:
                        // If the countdown has already stopped the recording, this branch is
                        // skipped and videoPath keeps the path stored then.
                        if (previewView.isRecord()) {
                            videoPath = previewView.stopRecord();
                            if (ttsUtil != null) {
                                ttsUtil.stop();
                            }
                            // Reset so the next recording's label starts counting again from 1.
                            recordSeconds = 0;
                            // Cancels with a listener that does nothing, so cancelling triggers no
                            // further action here.
                            if (countdown != null) {
                                countdown.cancel(new OnCountDownFinishListener() {
                                    @Override
                                    public void onFinish(Integer countData, Boolean isFinished) {

                                    }
                                });
                            }
                        }
                        // The dialog opens on every tap in state 1, whether or not a recording was
                        // running.
                        CommonDialog commonDialog = new CommonDialog(getContext());
                        commonDialog.show();
                        commonDialog.tvTip.setVisibility(View.VISIBLE);
                        commonDialog.tvTip.setText("温馨提示");
                        commonDialog.tvContent.setGravity(Gravity.LEFT);
                        commonDialog.tvContent.setText(Html.fromHtml("承诺视频必须符合以下条件:<br/>1.本人真人录制;<br/>2.本人人脸全程对准摄像头并处于展示框内;<br/><font color=\"#FF5050\">3.录屏结尾根据系统提示音，大声朗读了【本人确认】四个字;<br/>4.代替他人签署协议，您将面临10000元-30000元的赔偿;<br/>警告:不合符上述标准，将无法通过审核，请务必核实清楚。</font>", Html.FROM_HTML_MODE_COMPACT));
                        // Confirm is labelled re-record and cancel is labelled submit. onConfirm
                        // therefore records again and onCancel submits.
                        commonDialog.setConfirmTextAndColor("重新录制", getResources().getColor(R.color.color141E28));
                        commonDialog.setCancelTextAndColor("提交", getResources().getColor(R.color.colorFF5050));
                        commonDialog.setOnButtonClickListener(
                                new CommonDialog.OnDialogButtonClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Repeats the first-tap steps except the button text and
                                        // stepState, which keep their state-1 values.
                                        if (!previewView.isRecord()) {
                                            previewView.startRecord();
                                            recordVideo();
                                            timeText.setVisibility(View.VISIBLE);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String txt = "本人" + userName + "，已阅读并签署《账号转让协议》，知晓恶意找回账号、拒不配合、处理账号异常问题等的法律风险，如知悉以上事项，请回复:本人确认";
                                                    speakText(txt);
                                                }
                                            }, 1000);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        commonDialog.cancel();
                                        // Shows loading, then asks the presenter to loadStatus
                                        // with the argument user.
                                        showLoading();
                                        ((AccountSellPresenter) presenter).loadStatus("user");
                                    }
                                });
                        break;
                }
            }
        });
    }

    public String userName;

    @SuppressLint("StringFormatInvalid")
    public final void recordVideo() {
        // Calls with isFinished false advance the seconds label, and the finishing call stops the
        // recording and stores its path.
        countdown.start(40, new OnCountDownFinishListener() {
            @Override
            public void onFinish(Integer countData, Boolean isFinished) {
                onCountdownTick(countData, isFinished);
            }

            public void onCountdownTick(Integer countData, Boolean isFinished) {
                if (!isFinished) {
                    recordSeconds += 1;
                    // recordSeconds starts from 0, so the third tick shows 视频录制中(最长40秒)：3秒.
                    timeText.setText("视频录制中(最长40秒)：" + recordSeconds + "秒");
                } else {
                    recordSeconds = 0;
                    // The isRecord check avoids stopping a recording that a tap has already
                    // stopped.
                    if (previewView.isRecord()) {
                        videoPath = previewView.stopRecord();
                    }
                    Logger2.info("SignVideo", "倒计时结束--获取视频地址videoLocalUrl=" + videoPath);
                }
            }
        });
    }

    public final void speakText(String text) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Music volume becomes half the maximum, but never less than 3. A maximum of 15 gives 7,
        // and a maximum of 5 gives 5/2 = 2, raised to 3. FLAG_PLAY_SOUND plays the volume change
        // tone.
        int streamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume < 3 ? 3 : streamVolume, AudioManager.FLAG_PLAY_SOUND);
        // ttsUtil is created in initData, which must have run before this call.
        ttsUtil.speak(text);
    }

    public static SignAuthVideoFragment newInstance() {
        SignAuthVideoFragment fragment = new SignAuthVideoFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sign_auth_video;
    }

    @Override
    public void initView() {
    }

    public void initData2() {
    }

    /**
     * Stores the signer data used by the spoken prompt and the submit call. The on-screen text
     * changes only if contentText is already bound; otherwise this call leaves it unset.
     */
    public void setSignerInfo(String userName, String contractId) {
        this.userName = userName;
        this.contractId = contractId;
        if (contentText != null) {
            contentText.setText("本人" + userName + "，已阅读并签署《账号转让协议》，知晓恶意找回账号、拒不配合处理账号异常问题等的法律风险，如知悉以上事项，请回复:本人确认");
        }
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.nextClickListener = listener;
    }

    /**
     * Host callback for moving between steps. This class only ever passes step 3.
     */
    public interface OnNextClickListener {
        void onStepChanged(int step);
    }

    /**
     * Binds the views used by the click handler and setSignerInfo. contentText's id comes from the
     * io.rong.callkit R class.
     */
    @Override
    public void onViewCreated2(View view) {
        super.onViewCreated2(view);
        timeText = view.findViewById(R.id.tv_time);
        contentText = view.findViewById(io.rong.callkit.R.id.tv_content);
        nextText = view.findViewById(R.id.tv_next);
        previewView = view.findViewById(R.id.stream_previewView);
    }

    @Override
    public void injectComponent(AppComponent2 appComponent) {
        // Builds the component with this fragment given to SignProtocolModule, then injects the
        // @Inject members such as countdown.
        DaggerSignProtocolComponent.builder().appComponent(appComponent)
                .signProtocolModule(new SignProtocolModule(this))
                .build().inject(this);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void finishActivity() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.checkNotNull(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.checkNotNull(intent);
        ToastUtils3.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onAddSuccess(BaseResultData bean) {

    }

    @Override
    public void onListSuccess(BaseResultData resultData) {

    }

    @Override
    public void onDetailSuccess(BaseResultData resultData) {

    }

    @Override
    public void onStatusSuccess(BaseResultData resultData) {

    }

    @Override
    public void onUploadSuccess(BaseResultData resultData) {

    }

    @Override
    public void onDestroy() {
        // The spoken prompt still waiting for its second is dropped with the page.
        handler.removeCallbacksAndMessages(null);
        // TTS is released before the super call, and the preview and the countdown are torn down
        // after it.
        if (ttsUtil != null) {
            ttsUtil.release();
        }
        super.onDestroy();
        // These null checks cover a destroy that happens before the views were bound or before
        // injection ran.
        if (previewView != null) {
            previewView.destroy();
        }
        if (countdown != null) {
            countdown.cancel(new OnCountDownFinishListener() {
                @Override
                public void onFinish(Integer countData, Boolean isFinished) {
                }
            });
        }
    }
}
