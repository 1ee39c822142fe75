/*
 * Copies text typed into the first DNS server field into the activity's custom DNS settings as the
 * primary server on each change; the before and after callbacks do nothing.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity;

import app.binding.ZenvaRiaWanBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryDnsWatcher implements TextWatcher {
    public final SSIDDetailNetworkAddressingActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        ZenvaRiaWanBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The focus check limits updates to typing in this field, so text set on it while another
        // view holds focus does not overwrite the stored value.
        if (binding.server1Input.hasFocus()) {
            this.activity.settings.clientCustomDnsServer.primary_dns = String.valueOf(sequence);
        }
    }

    public PrimaryDnsWatcher(SSIDDetailNetworkAddressingActivity activity) {
        this.activity = activity;
    }
}
