package unnamed;

/**
 * The view that PresenterModule3 provides.
 */
public class ViewImpl implements ViewContract.View {
}
