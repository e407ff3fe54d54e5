package unnamed;

/**
 * get() calls create() every time, so each call returns whatever new Presenter create() builds.
 */
public abstract class ObjectProvider extends BaseFactory<Presenter> implements Provider2 {
    @Override
    public Presenter get() {
        return create();
    }

    public abstract Presenter create();
}
