package unnamed;

import dagger.Component;

/**
 * Activity-scoped component whose only injection target is ConversationListFragment.
 */
@ActivityScope
@Component(dependencies = AppComponent2.class, modules = ConversationListModule.class)
public interface ArticleComponent {
    void inject(ConversationListFragment fragment);
}
