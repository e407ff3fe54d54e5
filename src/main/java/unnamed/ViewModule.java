package unnamed;

@xk3
public class ViewModule {
  public SellContract.View view;

  /**
   * Keeps the given view so that provideView returns this same instance.
   */
  public ViewModule(SellContract.View view){
      this.view = view;
  }

    @mq4 @ActivityScope
    public SellContract.Model provideModel(SellViewModel model) {
        return model;
    }

    @mq4 @ActivityScope
    public SellContract.View provideView(){
        return view;
    }
}
