package unnamed;

/**
 * The user that analytics reports name: the id set for the signed-in user, null when none.
 */
public final class UserSession {
    public static final UserSession instance = new UserSession();
    public volatile String userId;

    public static UserSession getInstance() {
        return instance;
    }

    public String getUserId() {
        return userId;
    }
}
