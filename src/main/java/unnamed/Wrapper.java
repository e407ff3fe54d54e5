package unnamed;

/**
 * Identity key held in {@link EqualsBuilder}'s registry: two keys are equal only when they wrap
 * the same object, and the hash is that object's identity hash code.
 */
public final class Wrapper {
    public final Object value;
    public final int id;

    public Wrapper(Object value) {
        this.value = value;
        this.id = System.identityHashCode(value);
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Wrapper)) {
            return false;
        }
        final Wrapper key = (Wrapper) other;
        return id == key.id && value == key.value;
    }
}
