/*
 * Shows the gatewayPeer view while an emitted Boolean is true and sets it to GONE, taking no
 * layout space, when it is false.
 */
package app.gateway.events;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteLocalNetworkFragment;

import bindings.ActivityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SiteToSiteVisibilityRenderer extends Lambda implements Function1 {
    public final SiteToSiteLocalNetworkFragment fragment;

    public SiteToSiteVisibilityRenderer(SiteToSiteLocalNetworkFragment siteToSiteLocalNetworkFragment) {
        super(1);
        this.fragment = siteToSiteLocalNetworkFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        ActivityBinding radioSettingBinding3 = this.fragment.binding;
        // binding must be set before the first emission, or UninitializedPropertyAccessException
        // is thrown.
        if (radioSettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = radioSettingBinding3.gatewayPeer;
        // A null emission throws NullPointerException instead of hiding the view.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
