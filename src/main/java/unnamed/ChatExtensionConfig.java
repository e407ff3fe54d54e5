/*
 * Adjusts the chat input's plugin list: it takes the default list for the conversation type and
 * target, drops each FilePlugin, and appends PrimaryChatPlugin then SecondaryChatPlugin, so these
 * two come last.
 */
package unnamed;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class ChatExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while (iterator.hasNext()) {
            IPluginModule module = iterator.next();
            if (module instanceof FilePlugin) {
                // Removing through the iterator keeps the loop from throwing
                // ConcurrentModificationException, which removing from the list itself inside the
                // loop would cause.
                iterator.remove();
            }
        }
        pluginModules.add(new PrimaryChatPlugin());
        pluginModules.add(new SecondaryChatPlugin());
        return pluginModules;
    }
}
