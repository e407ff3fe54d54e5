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

    /** The view of OrderPresenter3: the answers of a submit, a query and a cancel. */
    interface CategoryView extends BaseView {
        void onSubmitSuccess(BaseResultData data);

        void onQuerySuccess(BaseResultData data);

        void onCancelSuccess(BaseResultData data);
    }

    /** The model of OrderPresenter3. */
    interface CategoryModel extends BaseModel {
        Observable<BaseResultData> submit(JsonObject params);

        Observable<BaseResultData> query(JsonObject params);

        Observable<BaseResultData> cancel(JsonObject params);
    }
}
