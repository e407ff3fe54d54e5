/*
 * Contracts for a web screen's file download: the model streams the body while reporting progress,
 * and the view receives the finished body.
 */
package unnamed;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Web pages and the files they download.
 */
public interface ArticleContract {

    interface ArticleView extends BaseView {
        void onDownloadSuccess(ResponseBody body);
    }

    interface WebContractView extends BaseModel {
        Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener);
    }
}
