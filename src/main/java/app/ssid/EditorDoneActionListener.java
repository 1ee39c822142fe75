/*
 * Editor action listener that turns the keyboard's Next or Done key into a press of the fragment's
 * save control, so submitting from the keyboard acts like tapping save.
 */
package app.ssid;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {

    public final WirelessSettingsFragment fragment;

    public EditorDoneActionListener(WirelessSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            default: 
                int zeroValue = WirelessSettingsFragment.ZERO_VALUE;
                return false;
            // IME_ACTION_NEXT and IME_ACTION_DONE
            case 5: 
            case 6: 
        }
        // callOnClick runs the save view's click listener directly; returning true marks the
        // action as handled, while the false returned for other actions leaves the default
        // handling in place.
        this.fragment.saveText.callOnClick();
        return true;
    }
}
