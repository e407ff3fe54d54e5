/*
 * Each of the three qualification requests returns an Observable of BaseResultData. Saving takes a
 * JSON body, the detail takes a record id, and the upload takes a prepared request body.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * The qualification requests of QualificationRepository: save, detail and picture upload.
 */
public interface QualificationContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> saveQualification(JsonObject jsonObject);

        Observable<BaseResultData> fetchQualificationDetail(String id);

        Observable<BaseResultData> uploadImage(RequestBody imageBody);
    }
}
