package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

/**
 * 全是一个方便继承 {@link xa2} 的基类
 */
public abstract class DaggerSupportFragment extends je implements xa2 {
	@Inject
	public h91<Fragment> fragmentInjector;

	@Override
	public void onAttach(Context context) {
		// rb.b runs before super.onAttach; keep this order when overriding onAttach.
		rb.b(this);
		super.onAttach(context);
	}

	@Override
	public lb<Fragment> D() {
		return this.fragmentInjector;
	}
}
