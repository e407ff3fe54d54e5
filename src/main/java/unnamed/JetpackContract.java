package unnamed;

/**
 * The model and view of JetpackService.
 */
public interface JetpackContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
    }
}
