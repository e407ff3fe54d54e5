package unnamed;

/**
 * Provides the data store, which is told of objects at the end of their life.
 */
public final class ConfigModule {

    public DataStore provideDataStore(Storage storage) {
        return NoOpLogger.instance;
    }
}
