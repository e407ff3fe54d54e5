package unnamed;

import com.account.sell.bean.BaseResultData;

public interface ApiContract {
    /**
     * Service contract that queries a member by the given string.
     */
    interface ApiService extends BaseModel {
        Observable2<BaseResultData> queryMember(String s);
    }


    /**
     * View callback that receives the member query result.
     */
    interface ResultCallback extends BaseView {
        void onResult(BaseResultData baseData);
    }
}
