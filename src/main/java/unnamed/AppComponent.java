package unnamed;

@ActivityScope
@gn0(
        dependencies = AppComponent2.class,
        modules = AppModule.class)
public interface AppComponent {

    void inject(ConversationListFragment fragment_conversation);
}
