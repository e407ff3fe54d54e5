package unnamed;

import android.app.DialogFragment;
import android.content.Context;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * 全是一个方便继承 {@link HasAndroidInjector} 的基类
 */
public abstract class DaggerDialogFragment extends DialogFragment implements HasAndroidInjector {
	@Inject
	public DispatchingAndroidInjector<Object> fragmentInjector;

	@Override
	public void onAttach(Context context) {
		// AndroidInjection.inject runs before super.onAttach; this class uses android.app fragments, not androidx
		// ones.
		AndroidInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public AndroidInjector<Object> androidInjector() {
		return this.fragmentInjector;
	}
}
