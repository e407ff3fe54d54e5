package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * The view receives the result produced by the model's fetchResult.
 */
public interface RecoveryContract {
    interface ContractView extends BaseView {
        void onResult(BaseResultData data);
    }

    interface ContractModel extends BaseModel {
        Observable<BaseResultData> fetchResult();
    }
}
