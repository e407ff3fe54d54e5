package unnamed;

/**
 * Provides the profile screen (or its edit screen) as the view, and its model.
 */
public final class UserInfoModule {
    public final UserInfoContract.View view;

    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    public UserInfoContract.View provideView() {
        return view;
    }

    public UserInfoContract.Model provideModel(UserInfoModel model) {
        return model;
    }
}
