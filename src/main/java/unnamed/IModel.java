package unnamed;

/**
 * The model side that a {@link BasePresenter} holds.
 */
public interface IModel {
}
