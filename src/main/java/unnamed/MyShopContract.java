package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The owner's view of their shop: its header, the games it lists, their trade types and
 * attributes, and its listings on sale.
 */
public interface MyShopContract {

    interface View extends BaseView {
        void onHotProductsLoaded(BaseResultData baseResultData);

        void onCategoryLoaded(BaseResultData baseResultData);

        void onAttributesLoaded(BaseResultData baseResultData);

        void onTradeTypesLoaded(BaseResultData baseResultData);

        void onShopInfoLoaded(BaseResultData baseResultData);
    }

    interface Model extends BaseModel {
        /** The signed-in user's shop. */
        Observable<BaseResultData> getShopInfo();

        /** The games the shop has listings of. */
        Observable<BaseResultData> getGameCategories();

        Observable<BaseResultData> getTradeTypes(String gameCateId);

        Observable<BaseResultData> getAttributes(Map<String, Object> params);

        /** A page of the shop's listings that match the filters. */
        Observable<BaseResultData> getHotProducts(JsonObject params);
    }
}
