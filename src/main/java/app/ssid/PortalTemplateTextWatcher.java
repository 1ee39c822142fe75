/*
 * Text watcher that refreshes the portal template activity's preview on each text change; only
 * onTextChanged does any work, and the before and after callbacks are empty.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;

public final class PortalTemplateTextWatcher implements TextWatcher {

    public final SSIDDetailPortalTemplateActivity activity;

    public PortalTemplateTextWatcher(SSIDDetailPortalTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        SSIDDetailPortalTemplateActivity portalTemplateActivity = this.activity;
        int defaultIndex = SSIDDetailPortalTemplateActivity.defaultIndex;
        // No focus check guards this call, so programmatic text changes refresh the preview just
        // as typing does, once per change.
        portalTemplateActivity.updatePreview();
    }
}
