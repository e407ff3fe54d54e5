/*
 * Pairs a route type byte, passed up to BaseRoute, with a BaseActivity subclass kept in
 * targetClass.
 */
package unnamed;

import com.jess.arms.base.BaseActivity;

public class ActivityRoute extends BaseRoute {

    public final Class<? extends BaseActivity> targetClass;

    public ActivityRoute(byte type, Class<? extends BaseActivity> targetClass) {
        super(type);
        this.targetClass = targetClass;
    }
}
