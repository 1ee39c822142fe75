/*
 * Observer callback for error messages on the site-to-site screen: each non-empty string opens the
 * fragment's error dialog with false as its second argument, while null or empty strings are
 * skipped so a cleared message shows nothing.
 */
package app.gateway.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;

public final class SiteToSiteQueryObserver extends Lambda implements Function1 {

    public final SiteToSiteVpnFragment fragment;

    @Override
    public final Object invoke(Object value) {
        final String it = (String) value;

        boolean booleanValue = it == null || it.length() == 0;
        if (!booleanValue) {
            final int btnView = SiteToSiteVpnFragment.NO_FLAGS;
            fragment.showErrorDialog(it, false);
        }
        return Unit.INSTANCE;
    }

    public SiteToSiteQueryObserver(SiteToSiteVpnFragment siteToSiteVpnFragment) {
        super(1);
        this.fragment = siteToSiteVpnFragment;
    }
}
