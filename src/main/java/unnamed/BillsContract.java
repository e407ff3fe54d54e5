/*
 * Declares the single model call that fetches bill data from a parameter map.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The bill list request.
 */
public interface BillsContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> fetchBillData(Map<String, Object> params);
    }
}
