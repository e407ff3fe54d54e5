package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

public interface ApiContract {
    /**
     * Service contract that queries a member by the given string.
     */
    interface ApiService extends BaseModel {
        Observable<BaseResultData> queryMember(String s);
    }


    /**
     * View callback that receives the member query result.
     */
    interface ResultCallback extends BaseView {
        void onResult(BaseResultData baseData);
    }
}
