/*
 * Holds a Class object, exposed both as a public final field and through a getter.
 */
package unnamed;

public class ClassReference<T> {

    public final Class<T> type;

    public ClassReference(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
