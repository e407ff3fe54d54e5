package unnamed;

/**
 * The screen that a {@link ProviderModule} hands out as its bound view.
 */
public interface Binding extends BaseView {
}
