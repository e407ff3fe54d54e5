package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The help centre's articles: a page of one kind, and one article in detail.
 */
public interface NewsContract {

    interface View extends BaseView {
        void showPagingList(BaseResultData result);

        void showDetail(BaseResultData result);
    }

    interface Model extends BaseModel {
        /** A page of the articles of a kind ({"Data":{"Type":...},"PageIndex":...,"PageSize":...}). */
        Observable<BaseResultData> getPagingList(JsonObject params);

        /** One article ({"Data": id}). */
        Observable<BaseResultData> getDetail(JsonObject params);
    }
}
