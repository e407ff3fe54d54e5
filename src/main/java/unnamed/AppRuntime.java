package unnamed;

/**
 * The analytics runtime of the app, holding its settings.
 */
public final class AppRuntime {
    public static final AppRuntime instance = new AppRuntime();
    public final Settings settings = new Settings();

    public static AppRuntime getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    /** The user identifier and the version id that visit events carry. */
    public static class Settings {
        public String userIdentifier;
        public String versionId;

        public String getUserIdentifier() {
            return userIdentifier;
        }

        public String getVersionId() {
            return versionId;
        }
    }
}
