package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * AccountPresenter's contract (the account and security screen, the order in detail): three
 * requests, each by one order id, and their answers.
 */
public interface AccountContract {
    interface View extends BaseView {
        void onItemsLoaded(BaseResultData data);

        void onTaskLoaded(BaseResultData data);

        void onItemLoaded(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> requestItems(String keywords);

        Observable<BaseResultData> requestTask(String taskId);

        Observable<BaseResultData> requestItem(String itemId);
    }

    /** The accounts that AccountPresenter2.AccountLookupPresenter finds. */
    interface LookupView extends BaseView {
        void showByName(BaseResultData data);

        void showAll(BaseResultData data);

        void showByCode(BaseResultData data);

        void showById(BaseResultData data);
    }

    interface LookupModel extends BaseModel {
        Observable<BaseResultData> requestByName(String name);

        Observable<BaseResultData> requestAll();

        Observable<BaseResultData> requestByCode(String code);

        Observable<BaseResultData> requestById(String id);
    }
}
