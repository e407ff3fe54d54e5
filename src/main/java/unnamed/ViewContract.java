package unnamed;

/**
 * What PresenterModule3 provides: the binding given to it, and a ViewImpl as the view.
 */
public interface ViewContract {

    interface Binding {
    }

    interface View {
    }
}
