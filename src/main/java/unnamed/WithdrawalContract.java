package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The withdrawal screen: the accounts to pay to, the withdrawal terms and the withdrawal itself.
 */
public interface WithdrawalContract {

    interface WithdrawalView extends BaseView {
        void showAccountList(BaseResultData data);

        void showWithdrawInfo(BaseResultData data);

        void onWithdrawResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getAccountList();

        Observable<BaseResultData> getWithdrawInfo();

        Observable<BaseResultData> withdraw(JsonObject params);
    }
}
