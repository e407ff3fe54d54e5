/*
 * Stand-in for the RongCloud IM kit's language setting (io.rong.imkit.utils.language
 * .RongConfigurationManager), which the registry does not serve. No kit language is chosen here,
 * so screens keep the system's.
 */
package io.rong.imkit.utils.language;

import android.content.Context;

public class RongConfigurationManager {
    private static final RongConfigurationManager INSTANCE = new RongConfigurationManager();

    public static RongConfigurationManager getInstance() {
        return INSTANCE;
    }

    /** The context to use for a screen: the given one, as the system language applies. */
    public Context getConfigurationContext(Context newBase) {
        return newBase;
    }
}
