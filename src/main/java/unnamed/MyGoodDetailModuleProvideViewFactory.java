/*
 * Supplies the listing detail screen as the presenter's view, reading it from the module on each
 * get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The listing detail's view, from the module.
 */
public final class MyGoodDetailModuleProvideViewFactory implements Factory<MyGoodDetailContract.View> {
    public final MyGoodDetailModule module;

    public MyGoodDetailModuleProvideViewFactory(MyGoodDetailModule module) {
        this.module = module;
    }

    @Override
    public MyGoodDetailContract.View get() {
        // A null view in the module fails here with a NullPointerException instead of later inside
        // the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyGoodDetailContract.View> create(MyGoodDetailModule module) {
        return new MyGoodDetailModuleProvideViewFactory(module);
    }
}
