package unnamed;

/**
 * Provides the member record screen as the view and TescoMemberModel as its model.
 */
public final class TescoMemberModule {
    public final TescoMemberContract.View view;

    public TescoMemberModule(TescoMemberContract.View view) {
        this.view = view;
    }

    public TescoMemberContract.View provideView() {
        return view;
    }

    public TescoMemberContract.Model provideModel(TescoMemberModel model) {
        return model;
    }
}
