package unnamed;

/**
 * The app's settings, made by {@link #create()}.
 */
public final class Settings {

    public static Settings create() {
        return new Settings();
    }
}
