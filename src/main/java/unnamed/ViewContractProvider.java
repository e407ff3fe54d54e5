package unnamed;

@xk3
public class ViewContractProvider {

    public ViewContract2.ViewHolder2 view;

    public ViewContractProvider(ViewContract2.ViewHolder2 view) {
       this.view = view;
    }

    @ActivityScope
    @mq4
    public ViewContract2.ViewInterface adaptView(ViewData viewData){
        return viewData;
    }

    @ActivityScope
    @mq4
    public ViewContract2.ViewHolder2 getView() {
        return view;
    }

}
