package unnamed;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;

import javax.inject.Inject;

/**
 * 全是一个方便继承 {@link ta2} 的基类
 */
public abstract class DaggerDialogFragment extends DialogFragment implements ta2 {
	@Inject
	public h91<Fragment> fragmentInjector;

	@Override
	public void onAttach(Context context) {
		// jb.c runs before super.onAttach; this class uses android.app fragments, not androidx
		// ones.
		jb.c(this);
		super.onAttach(context);
	}

	@Override
	public lb<Fragment> d() {
		return this.fragmentInjector;
	}
}
