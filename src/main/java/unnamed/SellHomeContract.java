package unnamed;

/**
 * The "more" filter sheet: it works on the attributes it is given and asks nothing of the server.
 */
public interface SellHomeContract {

    interface SellHomeView extends BaseView {
        void killMyself();

        /** The sheet closes through killMyself, which adds its exit animation. */
        @Override
        default void finishActivity() {
            killMyself();
        }
    }

    interface SellHomeModel extends BaseModel {
    }
}
