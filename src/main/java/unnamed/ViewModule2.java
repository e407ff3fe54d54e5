/*
 * Dagger module that keeps the view passed to its constructor. It exposes that view, and an
 * AppRequestService returned unchanged as the model, through two activity-scoped methods.
 */
package unnamed;

import dagger.Module;

@Module
public class ViewModule2 {
    public SellContract3.SellView view;

    public ViewModule2(SellContract3.SellView view) {
        this.view = view;
    }


    //生命周期保持与Activity一样 创建一个Model
    @ActivityScope
    @MethodAnnotation
    public SellContract3.SellModel provideModel(AppRequestService userModel){
        return userModel;
    }


    //生命周期保持与Activity一样 创建一个View
    @ActivityScope
    @MethodAnnotation
    public SellContract3.SellView provideView(){
        return view;
    }
}
