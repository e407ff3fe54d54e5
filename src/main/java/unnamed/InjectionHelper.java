package unnamed;

import dagger.MembersInjector;

/**
 * Injects an instance's members and hands the instance back.
 */
public final class InjectionHelper {

    public static <T> T inject(MembersInjector<T> membersInjector, T instance) {
        membersInjector.injectMembers(instance);
        return instance;
    }
}
