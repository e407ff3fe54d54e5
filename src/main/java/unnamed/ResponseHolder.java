/*
 * Dagger module that provides, under ActivityScope, the view given to its constructor and a
 * MemberRepository bound as the OrderApi contract.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ResponseHolder {
    public OrderContracts.OrderView view;

    public ResponseHolder(OrderContracts.OrderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OrderContracts.OrderApi toResult(MemberRepository repository) {
        return repository;
    }

    @ActivityScope
    @Provides
    public OrderContracts.OrderView getBody() {
        return view;
    }
}
