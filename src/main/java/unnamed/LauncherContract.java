package unnamed;

/**
 * The launch screen: it asks the server for nothing through its presenter.
 */
public interface LauncherContract {

    interface LauncherView extends BaseView {
    }

    interface Model extends BaseModel {
    }
}
