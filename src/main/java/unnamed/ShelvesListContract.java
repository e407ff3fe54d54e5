package unnamed;

import com.account.sell.bean.BaseResultData;

/**
 * The seller's listings taken off the shelf, with relisting and deleting; its requests are those
 * of {@link SellingContract.Model}.
 */
public interface ShelvesListContract {

    interface View extends BaseView {
        void onCategoriesLoaded(BaseResultData data);

        void onProductListLoaded(BaseResultData data);

        void onRemoveResult(BaseResultData data);

        void onSaveResult(BaseResultData data);

        void onUpdateResult(BaseResultData data);

        void closePage();

        /** The list closes through closePage, which reports its result to the caller. */
        @Override
        default void finishActivity() {
            closePage();
        }
    }
}
