package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The fragment that the app's fragments build on.
 */
public class SupportFragment extends Fragment {
}
