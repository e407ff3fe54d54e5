/*
 * Stand-in for the RongCloud IM kit's chat plugin (io.rong.imkit.conversation.extension.component
 * .plugin.IPluginModule), which the registry does not serve: a button in the chat's plugin bar.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface IPluginModule {

    String obtainTitle(Context context);

    /** Runs when the button is tapped in the chat fragment; index is its place in the bar. */
    void onClick(Fragment currentFragment, int index);
}
