package unnamed;

/**
 * The account model that the graph hands the screens' models, on the data store.
 */
public final class AccountModel2 implements IModel {
    public final DataStore dataStore;

    public AccountModel2(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
