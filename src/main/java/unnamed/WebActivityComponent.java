/*
 * Activity-scoped Dagger component that injects WebviewActivity and WebActivity from ConfigHolder2
 * and the objects AppComponent2 exposes.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.WebActivity;
import com.account.sell.mvp.ui.activity.WebviewActivity;

import dagger.Component;

@ActivityScope
@Component(
		modules = { ConfigHolder2.class },
		dependencies = { AppComponent2.class }
)
public interface WebActivityComponent {
	void injectWebviewActivity(WebviewActivity webviewActivity);

	void injectWebActivity(WebActivity webActivity);
}
