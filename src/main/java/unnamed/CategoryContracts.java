package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The child accounts list: load it, reset a child's password, delete a child.
 */
public interface CategoryContracts {

    interface View extends BaseView {
        void onAccountListResult(BaseResultData data);

        void onResetPasswordResult(BaseResultData data);

        void onDeleteAccountResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getChildrenAccountList(JsonObject params);

        Observable<BaseResultData> resetPassword(JsonObject params);

        Observable<BaseResultData> deleteAccount(JsonObject params);
    }
}
