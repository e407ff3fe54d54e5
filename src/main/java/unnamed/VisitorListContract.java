package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The visitors of the user's shop: the counts of today and yesterday, and a page of visitors.
 */
public interface VisitorListContract {

    interface View extends BaseView {
        void onVisitorNumLoaded(BaseResultData data);

        void onVisitorListLoaded(BaseResultData data);
    }

    interface Model extends BaseModel {
        /** The visitor counts of today and yesterday. */
        Observable<BaseResultData> getInfo();

        /** A page of visitors (limit, page, scene). */
        Observable<BaseResultData> updateProfile(Map<String, Object> params);
    }
}
