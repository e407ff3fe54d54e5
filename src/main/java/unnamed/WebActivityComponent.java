package unnamed;

import com.account.sell.mvp.ui.activity.WebActivity;
import com.account.sell.mvp.ui.activity.WebviewActivity;

import dagger.Component;

@l5
@Component(
		modules = { ConfigHolder2.class },
		dependencies = { we.class }
)
public interface WebActivityComponent {
	void injectWebviewActivity(WebviewActivity webviewActivity);

	void injectWebActivity(WebActivity webActivity);
}
