package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The settings screens: the newest app version and the download of its file.
 */
public interface PrivacyContract {
    interface PrivacyView extends BaseView {
        void handleVersionResponse(BaseResultData data);

        void onDownloadBody(ResponseBody body);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getVersion(Map<String, Object> params);

        Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener);
    }
}
