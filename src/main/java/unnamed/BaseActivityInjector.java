/*
 * Sets a screen's presenter field directly. The three other static methods only delegate to
 * inject, and the class is never instantiated.
 */
package unnamed;

import com.jess.arms.base.BaseActivity;

/**
 * Hands a screen the presenter that its component built.
 */
public final class BaseActivityInjector {

    public BaseActivityInjector() {
        // Throwing here keeps the class static-only, since any new BaseActivityInjector() fails.
        throw new AssertionError("No instances.");
    }

    public static <P extends BasePresenter3> void inject(BaseActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }

    public static <P extends BasePresenter3> void injectPresenter(BaseActivity<P> instance, P presenter) {
        inject(instance, presenter);
    }

    public static <P extends BasePresenter3> void injectMember(BaseActivity<P> instance, P presenter) {
        inject(instance, presenter);
    }

    public static <P extends BasePresenter3> void injectMembers(BaseActivity<P> instance, P presenter) {
        inject(instance, presenter);
    }
}
