package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the conversation list being injected, for the presenter that ArticleDetailsComponent
 * builds.
 */
@Module
public class ConversationListModule {
    public final ConversationListContract.View view;

    public ConversationListModule(ConversationListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ConversationListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ConversationListContract.Model provideModel(ConversationListModel model) {
        return model;
    }
}
