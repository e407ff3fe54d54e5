/*
 * Contract for the sell form: a view with result callbacks and an exit dialog, and a service whose
 * calls each return an Observable of BaseResultData.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SellApi {
    interface SellApiView extends BaseView {
        void onSuccess(BaseResultData resultData);

        void onFailure(BaseResultData resultData);

        void onEmpty(BaseResultData resultData);

        void onLoaded(BaseResultData resultData);

        /**
         * finishActivity calls this method, so an implementation that called finishActivity from
         * here would recurse without end.
         */
        void showExitDialog();

        /** The form closes only through the exit dialog, so edits are not dropped unasked. */
        @Override
        default void finishActivity() {
            showExitDialog();
        }
    }

    interface SellApiService extends BaseModel {
        /**
         * The upload takes a ready RequestBody, while postJson and postForm both take a JsonObject
         * body.
         */
        Observable<BaseResultData> uploadFile(RequestBody body);

        Observable<BaseResultData> postJson(JsonObject body);

        Observable<BaseResultData> postForm(JsonObject body);

        Observable<BaseResultData> fetchOptions();
    }
}
