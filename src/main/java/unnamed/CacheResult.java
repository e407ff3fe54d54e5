package unnamed;

/**
 * A fetched value together with where it came from and the request's tag.
 */
public class CacheResult {
    public final Object value;
    public final StorageLocation location;
    public final boolean tag;

    public CacheResult(Object value, StorageLocation location, boolean tag) {
        this.value = value;
        this.location = location;
        this.tag = tag;
    }

    public Object getValue() {
        return value;
    }

    public StorageLocation getLocation() {
        return location;
    }
}
