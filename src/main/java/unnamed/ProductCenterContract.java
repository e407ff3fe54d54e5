package unnamed;

/**
 * The product centre: its tabs of product lists. It sends no request of its own.
 */
public interface ProductCenterContract {

    interface ProductCenterView extends BaseView {
        void showLoading4();

        void hideLoading4();
    }

    interface Model extends BaseModel {
    }
}
