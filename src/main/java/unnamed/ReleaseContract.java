package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * Choosing how to sell: the sheet and the selling home show the games that can be sold.
 */
public interface ReleaseContract {

    interface View2 extends BaseView {
        /** The games, as a GameCategoryBean answer. */
        void onCategoriesLoaded(BaseResultData data);

        void closeActivity();

        /** The screens close through closeActivity, which may add their exit animation. */
        @Override
        default void finishActivity() {
            closeActivity();
        }
    }

    interface Model extends BaseModel {
        /** The games offered for the given trade type; empty means all. */
        Observable<BaseResultData> searchByKeyword(String tradeType);
    }
}
