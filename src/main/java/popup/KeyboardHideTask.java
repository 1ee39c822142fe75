package popup;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.R;

import my.util.EzmUtils;

/**
 * One Runnable class for several delayed screen tasks. kind picks the branch and target is the
 * screen it works on. Kind 6 hides the soft keyboard on the login screen shortly after it starts.
 */
public final class KeyboardHideTask implements Runnable {
    public final int kind;
    public final Object target;

    public KeyboardHideTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                EzmUtils.hideKeypad((Activity) this.target);
                return;
            case 10: {
                // Profile: after a new language or dark mode, the caller is told to rebuild its screens.
                Activity activity = (Activity) this.target;
                activity.setResult(Activity.RESULT_OK, new android.content.Intent().putExtra("onSystemSettingsChanged", true));
                activity.finish();
                return;
            }
            case 19:
                // Local IPv4 settings: no field focused any more, the room made for the keyboard goes.
                ((Activity) this.target).findViewById(R.id.ll_content).setPadding(0, 0, 0, 0);
                return;
            case 21:
                // Local QR code scan page: the keyboard of the manual input page is hidden.
                EzmUtils.hideKeypad(((Fragment) this.target).requireActivity());
                return;
            default:
                // The other kinds belong to their own screens and are added with them.
                return;
        }
    }
}
