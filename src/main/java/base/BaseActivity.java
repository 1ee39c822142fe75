package base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the app's screens. A screen that sets edgeToEdgeEnabled before super.onCreate draws
 * behind the system bars; setupToolbar keeps its top bar clear of the status bar.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean edgeToEdgeEnabled = false;

    /** The fragments a screen registers with its base activity; changed under its own lock. */
    public final ArrayList<Fragment> registeredFragments = new ArrayList<>();

    /** A fragment that sees each touch of its screen first (see dispatchTouchEvent). */
    public interface FragmentCallback {
        boolean onInterceptTouchEvent(MotionEvent ev);
    }

    /** The fragment callbacks a screen registers; changed under its own lock. */
    public final ArrayList<FragmentCallback> fragmentCallbacks = new ArrayList<>();

    /** A touch a registered fragment handles (returns true for) goes no further. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        synchronized (fragmentCallbacks) {
            for (FragmentCallback callback : fragmentCallbacks) {
                if (callback.onInterceptTouchEvent(ev)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Each screen shows in the language picked in the profile. */
    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(new ln.ContextWrapperBuilder(base).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (edgeToEdgeEnabled) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
    }

    /** Shows or hides a screen's loading layout. */
    public final void showLoading(View loadingView, boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the given top view below the status bar: as extra top padding when asPadding is true,
     * otherwise as extra top margin.
     */
    public final void setupToolbar(View view, boolean asPadding) {
        final int paddingTop = view.getPaddingTop();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        final int marginTop = params instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            if (asPadding) {
                v.setPadding(v.getPaddingLeft(), paddingTop + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            } else if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = marginTop + bars.top;
                v.requestLayout();
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
