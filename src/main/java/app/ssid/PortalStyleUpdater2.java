/*
 * Sets the portal template label on the SSID detail screen when a splash page template arrives:
 * the staff label for the staff SSID role, the guest label for every other role.
 */
package app.ssid;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import my.util.EzmUtils;

public final class PortalStyleUpdater2 extends Lambda implements Function1 {
    public final SsidDetailFragment fragment;

    public PortalStyleUpdater2(SsidDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        // A null template, or one without a style, shows the Classic template name in either
        // branch. For example, a template with a null style under the staff role shows Classic in
        // the staff label.
        SplashPageTemplate splashPageTemplate = (SplashPageTemplate)object;

        if (this.fragment.getViewModel().ssidRole == EzmUtils.SSIDRoleType.STAFF) {
            TextView textView = this.fragment.binding.staffTemplateView;
            if (splashPageTemplate != null) {
                String style = splashPageTemplate.style;
                if (style == null) {
                    style = EzmUtils.PortalTemplate.Classic.name();
                }
                textView.setText(style);
            } else {
                textView.setText(EzmUtils.PortalTemplate.Classic.name());
            }
        } else {
            // Any role other than staff lands here, so only the guest label changes.
            TextView guestTextView = this.fragment.binding.guestTemplateView;
            if (splashPageTemplate != null) {
                String guestStyle = splashPageTemplate.style;
                if (guestStyle == null) {
                    guestStyle = EzmUtils.PortalTemplate.Classic.name();
                }
                guestTextView.setText(guestStyle);
            } else {
                guestTextView.setText(EzmUtils.PortalTemplate.Classic.name());
            }
        }

        return Unit.INSTANCE;
    }
}
