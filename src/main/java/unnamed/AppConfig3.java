package unnamed;

/**
 * Holds the binder that loads images into views.
 */
public final class AppConfig3 {
    public final ContextBinder binder;

    public AppConfig3(ContextBinder binder) {
        this.binder = binder;
    }
}
