/*
 * Base class for androidx fragments: it injects itself through dagger.android when attached and
 * then exposes the injected DispatchingAndroidInjector for child fragments.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * 全是一个方便继承 {@link HasAndroidInjector} 的基类
 */
public abstract class DaggerSupportFragment extends Fragment implements HasAndroidInjector {
	@Inject
	public DispatchingAndroidInjector<Object> fragmentInjector;

	@Override
	public void onAttach(Context context) {
		// AndroidSupportInjection.inject runs before super.onAttach; keep this order when overriding onAttach.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public AndroidInjector<Object> androidInjector() {
		// Stays null until onAttach has run the injection.
		return this.fragmentInjector;
	}
}
