package unnamed;

public class ValueWrapper extends k0<bb4<?>> {
    /**
     * Fixed so serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public bb4<?> c(Object value) {
        return bb4.t(value);
    }
}
