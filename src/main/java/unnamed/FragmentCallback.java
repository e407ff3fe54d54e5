/*
 * Callback through which a fragment reports an integer result code.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * fragment callback
 */
public interface FragmentCallback {

	public void onFragmentResult(Fragment fragment, int resultCode);
}
