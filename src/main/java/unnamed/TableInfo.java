package unnamed;

/**
 * The table that an entity class is stored in.
 */
public final class TableInfo<T> {
    public final Class<T> entityType;
    public final String name;

    public TableInfo(Class<T> entityType) {
        this.entityType = entityType;
        this.name = entityType.getSimpleName();
    }
}
