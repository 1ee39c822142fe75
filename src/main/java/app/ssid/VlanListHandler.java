/*
 * Receives the network's VLAN list. When SSID details are loaded, it finds the VLAN whose id
 * equals the SSID's vlan_id and writes a label for it into the activity's footer text. Nothing
 * changes when details are missing or no VLAN matches. The activity's binding must be set once a
 * match is found, or the call throws.
 */
package app.ssid;

import android.widget.TextView;

import app.binding.FormViews;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VlanListHandler extends Lambda implements Function1 {
    public final SSIDDetailActivity activity;

    public VlanListHandler(SSIDDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        SSIDDetailActivity a;
        NetworkVLAN networkVLAN;
        List<NetworkVLAN> list = (List) obj;
        a = this.activity;
        int i = SSIDDetailActivity.DEFAULT_INDEX;
        if (a.getViewModel().ssidDetailsView.getValue() != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            a = this.activity;
            Iterator<NetworkVLAN> _it_ = list.iterator();
            // Linear search that stops at the first VLAN with an equal id; areEqual compares the
            // boxed Integer ids by value, not by reference.
            do {
                networkVLAN = null;
                if (_it_.hasNext()) {
                    NetworkVLAN next = _it_.next();
                    Integer id_ = next.id;
                    // The details are read again for each element, and checkNotNull throws if they
                    // became null after the check above.
                    SsidDetails ssidDetails = a.getViewModel().ssidDetailsView.getValue();
                    Intrinsics.checkNotNull(ssidDetails);
                    if (Intrinsics.areEqual(id_, ssidDetails.vlan_id)) {
                        networkVLAN = next;
                        break;
                    }
                } else {
                    break;
                }
            } while (true);
            if (networkVLAN != null) {
                a = this.activity;
                FormViews formViews = a.binding;
                if (formViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView footerText = formViews.footerText;
                SsidDetails ssidDetails_isNull = a.getViewModel().ssidDetailsView.getValue();
                // Isolation counts as on only when is_vlan_isolation is exactly TRUE; null, or
                // details that are missing, count as off.
                boolean bool_T = ssidDetails_isNull != null ? Intrinsics.areEqual(ssidDetails_isNull.is_vlan_isolation, Boolean.TRUE) : false;
                Intrinsics.checkNotNull(networkVLAN.id);
                // Builds the footer text from the isolation flag and the matched VLAN's id and
                // name.
                CharSequence footerText_ = SSIDDetailActivity.formatSettingLabel(a, bool_T, networkVLAN.id.intValue(), networkVLAN.name);
                footerText.setText(footerText_);
            } else {
                return Unit.INSTANCE;
            }
        } else {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
