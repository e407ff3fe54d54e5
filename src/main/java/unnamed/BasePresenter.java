/*
 * Base presenter holding the view and model passed to its constructor; onDestroy sets both fields
 * to null, so subclass code that reads them after it runs gets null.
 */
package unnamed;

public class BasePresenter<S extends IView,C extends IModel> implements BaseModel {
    public S view;
    public C model;

    public BasePresenter(S view, C model) {
        this.view = view;
        this.model = model;
    }

    /**
     * 解除view对presenter的引用防止内存泄漏
     */
    @Override
    public void onDestroy() {
        if (view != null) {

            view = null;
        }
        if (model != null) {

            model = null;
        }
    }
}
