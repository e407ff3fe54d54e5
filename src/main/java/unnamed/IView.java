package unnamed;

/**
 * The view side that a {@link BasePresenter} holds.
 */
public interface IView {
}
