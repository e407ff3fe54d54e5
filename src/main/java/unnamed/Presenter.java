package unnamed;

/**
 * The presenter that PresenterFactory builds on an ApiHelper.
 */
public class Presenter {
    public ApiHelper apiHelper;

    public Presenter(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }
}
