package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The product detail screen: the product, the notices shown before buying, the companies the
 * buyer can order for, and whether the buyer may buy.
 */
public interface ModuleContract {

    interface ModuleView extends BaseView {
        void onSelectCompany(BaseResultData baseResultData);

        void onNewsDetail(BaseResultData baseResultData);

        void onPagingNews(BaseResultData baseResultData);

        void onDetailLoaded(BaseResultData baseResultData);

        void onCanBuyResult(BaseResultData baseResultData);
    }

    interface ModuleResult extends BaseModel {
        Observable<BaseResultData> getSelectCompany(JsonObject params);

        Observable<BaseResultData> getProductDetail(JsonObject params);

        Observable<BaseResultData> getPagingNews(JsonObject params);

        Observable<BaseResultData> getNewsDetail(JsonObject params);

        Observable<BaseResultData> checkCanBuy(JsonObject params);
    }
}
