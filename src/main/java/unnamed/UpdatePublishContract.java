package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Editing a published listing: its current detail, picture uploads and the changed listing.
 */
public interface UpdatePublishContract {

    interface View extends BaseView {
        void handleDetailResult(BaseResultData data);

        void handleResult(BaseResultData data);

        void handleUploadResult(BaseResultData data);

        void showExitDialog();

        /** The form closes only through the exit dialog, so edits are not dropped unasked. */
        @Override
        default void finishActivity() {
            showExitDialog();
        }
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getGoodsDetail(String id);

        Observable<BaseResultData> updateGoods(JsonObject body);

        Observable<BaseResultData> uploadImage(RequestBody body);
    }
}
