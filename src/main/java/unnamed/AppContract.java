package unnamed;

/**
 * The app-wide model, which makes no requests of its own.
 */
public interface AppContract {

    interface Model extends BaseModel {
    }
}
