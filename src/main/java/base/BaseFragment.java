package base;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments; A is the activity that hosts the fragment. */
public class BaseFragment<A extends BaseActivity> extends Fragment {

    /** The hosting activity, or null while the fragment is not attached. */
    @SuppressWarnings("unchecked")
    public final A getHostActivity() {
        return (A) getActivity();
    }
}
