package unnamed;

/**
 * Provides the company screen as the view and its model.
 */
public final class AddComMemberModule {
    public final AddComMemberContract.View view;

    public AddComMemberModule(AddComMemberContract.View view) {
        this.view = view;
    }

    public AddComMemberContract.View provideView() {
        return view;
    }

    public AddComMemberContract.Model provideModel(AddComMemberModel model) {
        return model;
    }
}
