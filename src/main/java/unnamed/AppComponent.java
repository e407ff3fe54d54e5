/*
 * Dagger component using AppComponent2's bindings and AppModule to inject
 * ConversationListFragment.
 */
package unnamed;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent2.class,
        modules = AppModule.class)
public interface AppComponent {

    void inject(ConversationListFragment fragment_conversation);
}
