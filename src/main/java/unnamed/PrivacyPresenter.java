/*
 * Presenter of the settings screens. Both requests subscribe on the io scheduler, deliver on the
 * main thread and are registered with addSubscription. A version result reaches the view through
 * handleVersionResponse. A download's body is first handed to writeApk, which copies it to the
 * version's temp file on its own thread, and then to the view.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.DataRelayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Asks for the newest app version and downloads its file.
 */
@ActivityScope
public class PrivacyPresenter extends BasePresenter2<PrivacyContract.Model, PrivacyContract.PrivacyView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public PrivacyPresenter(PrivacyContract.Model model, PrivacyContract.PrivacyView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void requestVersion(Map<String, Object> params) {
        // LoadingSubscriber takes the application and the view. Only doSuccess is overridden, so
        // other outcomes are left to it.
        addSubscription(model.getVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.handleVersionResponse(result);
                    }
                }));
    }

    /**
     * Downloads the new version into ApkFileHelper's temp file of the version in
     * DataRelayUtil.version; the listener is told the progress while the file is written.
     */
    public void downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        addSubscription(model.downloadFile(url, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // writeApk only starts the thread and returns, so onDownloadBody runs
                        // while the file may still be being written.
                        writeApk(ApkFileHelper.getTempApkFile(DataRelayUtil.version), body);
                        view.onDownloadBody(body);
                    }

                    @Override
                    public void onComplete() {
                        // Completion and failure both hide the loading view; only failure shows
                        // the "下载失败，请重试" toast.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ToastUtils3.show("下载失败，请重试");
                    }
                }));
    }

    /**
     * Copies the body into the file on a thread of its own.
     */
    public final void writeApk(File file, ResponseBody body) {
        // The copy runs off the main thread, and the method returns as soon as the thread starts.
        new Thread(() -> {
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int len;
                // Copies 4096 bytes at a time until read returns -1 at the end of the stream. Both
                // streams close on exit.
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                // A failed copy deletes the partly written file, logs the message and shows the
                // same toast as a failed request.
                file.delete();
                Logger2.e(tag, "下载失败=" + e.getMessage());
                ToastUtils3.show("下载失败，请重试");
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are dropped.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
