/*
 * Contract pairing a view that has five numbered result callbacks with a model that has five
 * numbered requests, each taking a JSON body and returning an Observable of BaseResultData.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface RequestContract {
    // 对于经常使用的关于UI的方法可以定义到公共的View
    interface RequestView extends BaseView {
        /**
         * Each callback receives the whole BaseResultData rather than an unpacked payload.
         */
        void showResult1(BaseResultData data);
        void showResult2(BaseResultData data);
        void showResult3(BaseResultData data);
        void showResult4(BaseResultData data);
        void showResult5(BaseResultData data);
    }

    interface RequestModel extends BaseModel {
        Observable<BaseResultData> requestItem1(JsonObject jsonObject);
        Observable<BaseResultData> requestItem2(JsonObject jsonObject);
        Observable<BaseResultData> requestItem3(JsonObject jsonObject);
        Observable<BaseResultData> requestItem4(JsonObject jsonObject);
        Observable<BaseResultData> requestItem5(JsonObject jsonObject);
    }
}
