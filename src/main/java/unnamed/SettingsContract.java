package unnamed;

/**
 * The model side that a {@link ProviderModule} provides from its remote data source.
 */
public interface SettingsContract {

    interface Callback2 extends BaseModel {
    }
}
