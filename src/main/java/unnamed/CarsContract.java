/*
 * Pairs each cars-screen request with the view callback that receives its answer: getCarsList
 * answers through onCarsListResult and deleteCar through onDeleteCarResult, both carrying a
 * BaseResultData.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * My cars and drivers: the paged list and deleting one.
 */
public interface CarsContract {

    interface View extends BaseView {
        void onCarsListResult(BaseResultData data);

        void onDeleteCarResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getCarsList(JsonObject params);

        Observable<BaseResultData> deleteCar(JsonObject params);
    }
}
