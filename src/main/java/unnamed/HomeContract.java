package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The home screen (HomeView, HomeModel: version check, chat user and group info, the update
 * download) and its home tab (View2, Model: search words, home page, games, filters, listings).
 */
public interface HomeContract {

    interface HomeView extends BaseView {
        void onVersionInfo(BaseResultData data);

        void onShopInfo(BaseResultData data);

        void onGroupInfo(BaseResultData data);

        void onResponseBody(ResponseBody body);
    }

    interface HomeModel extends BaseModel {
        Observable<BaseResultData> getShopInfoByUid(String uid);

        Observable<BaseResultData> getGroupInfo(String groupId);

        Observable<BaseResultData> getVersion(Map<String, Object> params);

        Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener);
    }

    interface View2 extends BaseView {
        void onHomeInfoLoaded(BaseResultData data);

        void onHotKeywordsLoaded(BaseResultData data);

        void onGameCategoriesLoaded(BaseResultData data);

        void onAttributesLoaded(BaseResultData data);

        void onProductsLoaded(BaseResultData data);
    }

    interface Model extends BaseModel {
        /** The listings of a query. */
        Observable<BaseResultData> requestObject(JsonObject query);

        /** The home page: banners, notices, game entries. */
        Observable<BaseResultData> requestLoad();

        /** The hot search words. */
        Observable<BaseResultData> requestRefresh();

        /** The filter attributes of a game. */
        Observable<BaseResultData> requestMap(Map<String, Object> params);

        /** The games of a trade type. */
        Observable<BaseResultData> requestQuery(Map<String, Object> params);
    }
}
