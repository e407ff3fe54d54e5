/*
 * Dagger module that provides the view holder given to its constructor and binds ViewInterface to
 * an injected ViewData, both activity-scoped.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewContractProvider {

    public ViewContract2.ViewHolder2 view;

    public ViewContractProvider(ViewContract2.ViewHolder2 view) {
       this.view = view;
    }

    @ActivityScope
    @Provides
    public ViewContract2.ViewInterface adaptView(ViewData viewData){
        return viewData;
    }

    @ActivityScope
    @Provides
    public ViewContract2.ViewHolder2 getView() {
        return view;
    }

}
