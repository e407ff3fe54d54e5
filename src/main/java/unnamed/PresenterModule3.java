/*
 * Dagger module that supplies the Binding given to its constructor and exposes the injected
 * ViewImpl as ViewContract.View, both bound within ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule3 {

    public ViewContract.Binding viewBinding;

    public PresenterModule3(ViewContract.Binding viewBinding) {
        this.viewBinding = viewBinding;
    }

    /**
     * 提供视图接口.
     */
    @ActivityScope
    @Provides
    public ViewContract.View provideView(ViewImpl view) {
        return view;
    }

    /**
     * 提供绑定接口.
     */
    @ActivityScope
    @Provides
    public ViewContract.Binding provideViewBinding() {
        return viewBinding;
    }
}
