package unnamed;

public final class EmptyCallable extends jb3<Object> implements ke5<Object> {

    /**
     * Singleton instance of this stateless callable.
     */
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public Object call() {
        // Always returns null. The instance holds no state, so INSTANCE can be shared.
        return null;
    }

    @Override
    public void o1(jd3<? super Object> observer) {
        td1.l(observer);
    }

}
