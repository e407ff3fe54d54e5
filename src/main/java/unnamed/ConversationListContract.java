package unnamed;

/**
 * The conversation list tab: its list comes from the IM kit, not from the server.
 */
public interface ConversationListContract {

    interface View extends BaseView {
        void loadData();

        void reloadData();
    }

    interface Model extends BaseModel {
    }
}
