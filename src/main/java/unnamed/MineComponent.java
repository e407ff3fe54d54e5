/*
 * Dagger component with activity scope that draws bindings from MineModule and from what
 * AppComponent2 exposes, and fills the injected members of the two activities and three fragments
 * named in its methods.
 */
package unnamed;

import com.account.sell.mine.ui.activity.SignProtocolActivity;
import com.account.sell.mvp.ui.activity.HomeActivityActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MineModule.class, dependencies = AppComponent2.class)
public interface MineComponent {
        void injectMain3(HomeActivityActivity main3Activity);
        void injectSignAuthVideo(SignAuthVideoFragment signAuthVideoFragment);
        void injectSignProtocolDetail(SignProtocolDetailFragment signProtocolDetailFragment);
        void injectIdCard(IdCardFragment idCardFragment);
        void injectSignProtocol(SignProtocolActivity signProtocolActivity);
}
