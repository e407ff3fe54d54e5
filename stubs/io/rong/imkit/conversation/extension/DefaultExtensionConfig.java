/*
 * Stand-in for the RongCloud IM kit's plugin settings (io.rong.imkit.conversation.extension
 * .DefaultExtensionConfig), which the registry does not serve.
 */
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {

    /** The plugins of a chat's plugin bar, in a new list the caller may change. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new FilePlugin());
        return modules;
    }
}
