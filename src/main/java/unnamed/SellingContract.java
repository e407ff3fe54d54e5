package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The seller's listings on sale: the games they sell, their listings page by page, and taking
 * one off the shelf.
 */
public interface SellingContract {

    interface SellView extends BaseView {
        void onCategoriesLoaded(BaseResultData data);

        void onProductsLoaded(BaseResultData data);

        void onOffShelfResult(BaseResultData data);

        void onRelistResult(BaseResultData data);

        void onDeleteResult(BaseResultData data);

        void closePage();

        /** The list closes through closePage, which reports its result to the caller. */
        @Override
        default void finishActivity() {
            closePage();
        }
    }

    /**
     * The requests about the seller's own listings; the list of listings off the shelf uses it too.
     */
    interface Model extends BaseModel {
        /** The games the seller has listings in. */
        Observable<BaseResultData> getCategories();

        /** One page of the seller's listings: "type" 1 on sale, 2 off the shelf. */
        Observable<BaseResultData> getProducts(JsonObject params);

        Observable<BaseResultData> offShelf(String id);

        Observable<BaseResultData> relist(String id);

        Observable<BaseResultData> delete(String id);
    }
}
