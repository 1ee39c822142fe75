/*
 * Text watcher that writes the typed SSID name into the SsidDetails held in the view model's live
 * data and marks the activity as changed.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FormViews;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class SsidNameTextWatcher implements TextWatcher {

    public final SSIDDetailActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        FormViews formViews = this.activity.binding;
        // Only edits made by the user, not programmatic updates
        if (formViews.phoneInput.hasFocus()) {
            SsidDetailViewModel ssidDetailViewModel = this.activity.getViewModel();
            String ssidName = String.valueOf(text);
            SsidDetails ssidDetails = ssidDetailViewModel.ssidDetailsLiveData.getValue();
            if (ssidDetails != null) {
                // The object inside the live data is edited in place without setValue, so
                // observers are not notified; if no details are loaded, the name is dropped, but
                // the form is still marked updated.
                ssidDetails.ssid_name = ssidName;
            }
            this.activity.markUpdated();
        }
    }

    public SsidNameTextWatcher(SSIDDetailActivity activity) {
        this.activity = activity;
    }
}
