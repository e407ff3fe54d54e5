package unnamed;

import dagger.Module;

/**
 * Module that feeds the binding given at construction into the graph.
 */
@xk3
public class PresenterModule3 {

    public ViewContract.Binding viewBinding;

    public PresenterModule3(ViewContract.Binding viewBinding) {
        this.viewBinding = viewBinding;
    }

    /**
     * 提供视图接口.
     */
    @ActivityScope
    @mq4
    public ViewContract.View provideView(ViewImpl view) {
        // Exposes the injected ViewImpl under its interface type.
        return view;
    }

    /**
     * 提供绑定接口.
     */
    @ActivityScope
    @mq4
    public ViewContract.Binding provideViewBinding() {
        return viewBinding;
    }
}
