package base;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments; A is the activity that hosts the fragment. */
public class BaseFragment<A extends BaseActivity> extends Fragment implements BaseActivity.FragmentCallback {

    /** Touch hook of BaseActivity.FragmentCallback; a fragment that handles touches overrides it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /** The hosting activity, or null while the fragment is not attached. */
    @SuppressWarnings("unchecked")
    public final A getHostActivity() {
        return (A) getActivity();
    }
}
