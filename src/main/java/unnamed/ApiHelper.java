package unnamed;

/**
 * The helper that PresenterFactory hands to each Presenter it builds.
 */
public class ApiHelper {
}
