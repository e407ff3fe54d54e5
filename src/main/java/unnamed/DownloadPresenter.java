/*
 * Downloads a file through the model, writes the response body to the external cache on a
 * background thread, and reports to the view. download hands the observer built by
 * downloadObservable to addSubscription. The request runs on the io scheduler, and callbacks
 * arrive on the Android main thread. onNext starts a separate writer thread and then immediately
 * calls onDownloadSuccess, so the view is notified without waiting for the file write. A failed
 * request and a failed write both store the same flag as false through SpUtils.put.
 */
package unnamed;

import android.app.Application;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class DownloadPresenter extends BasePresenter2<ArticleContract.WebContractView, ArticleContract.ArticleView> {

    public Application application;
    public DataManager dataStore;
    public AppConfig3 userService;
    public AppExitHandler commonConfig;

    @Inject
    public DownloadPresenter(ArticleContract.WebContractView model, ArticleContract.ArticleView rootView,
                             DataManager dataStore, Application application, AppConfig3 userService, AppExitHandler commonConfig) {
        super(model, rootView);
        this.dataStore = dataStore;
        this.application = application;
        this.userService = userService;
        this.commonConfig = commonConfig;
    }

    /**
     * Leaves dataStore, userService and commonConfig null; only application is set, which is the
     * one field the download path reads.
     */
    public DownloadPresenter(ArticleContract.WebContractView model, ArticleContract.ArticleView rootView, Application application) {
        super(model, rootView);
        this.application = application;
    }

    public void download(String downloadUrl, String fileName, ProgressResponseBody.ProgressListener downloadListener) {
        addSubscription(downloadObservable(downloadUrl, fileName, downloadListener));
    }

    public final DisposableObserver<ResponseBody> downloadObservable(String downloadUrl, final String fileName, ProgressResponseBody.ProgressListener downloadListener) {

        // The casts hold because both constructors accept only these contract types for model and
        // view.
        return ((ArticleContract.WebContractView) model).downloadFile(downloadUrl, downloadListener).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        writeStreamToFile(fileName, body);
                        ((ArticleContract.ArticleView) view).onDownloadSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.log("Wenjy", "下载失败=" + e.getMessage());
                        // Stores Boolean.FALSE under key yhm_downling in yhm_register, the same
                        // write done when saving the file fails.
                        SpUtils.put(application, "yhm_register", "yhm_downling", Boolean.FALSE);
                    }

                    @Override
                    public void onComplete() {
                        Logger2.log("Wenjy", "下载完成");
                    }
                });

    }

    public final void writeStreamToFile(final String fileName, ResponseBody body) {
        // application is copied into a local before the thread starts, so onDestroy nulling the
        // field does not affect a write already running.
        final Application app = application;
        new Thread(new Runnable() {
            @Override
            public void run() {

                InputStream is = null;
                OutputStream fos = null;
                try {
                    try {
                        // The target is the external cache dir, then WebDownload, then the name
                        // plus .temp; for fileName a.apk that is .../WebDownload/a.apk.temp.
                        File tempFile = new File(app.getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".temp");
                        // Removes any earlier file at that path and creates the WebDownload
                        // directory if missing, so FileOutputStream can open the file.
                        deleteFileAndEmptyParent(tempFile);
                        byte[] buf = new byte[1024 * 4];
                        int len = 0;
                        is = body.byteStream();
                        fos = new FileOutputStream(tempFile);
                        long start = System.currentTimeMillis();

                        // Copies in 4096-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        long end = System.currentTimeMillis();


                        fos.flush();
                    } catch (IOException e) {
                        Logger2.log("Wenjy", "写入失败=" + e.getMessage());
                        SpUtils.put(app, "yhm_register", "yhm_downling", Boolean.FALSE);
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    }
                } catch (IOException e) {
                    // 关闭流失败时忽略
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataStore = null;
        this.commonConfig = null;
        this.userService = null;
        this.application = null;
    }

    /**
     * Deletes the file if present, then makes sure its parent directory exists; the parent is
     * created, never cleared.
     */
    public static void deleteFileAndEmptyParent(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
            createDirectory(file.getParent());
        }
    }

    public static void createDirectory(String parentPath) {
        File pathFile = new File(parentPath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
    }
}
