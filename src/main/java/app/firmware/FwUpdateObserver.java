/*
 * Observes firmware data for the upgrade activity and pushes each NetworkFW into the fragments at
 * pages 1 and 0. Each fragment gets its own new NetworkFW built from the value in networkFw, and
 * is bound with the delivered value. On a delivery that finds the view model's checking flag set,
 * it clears the flag, moves the pager to waitCount and attaches the tab listener, so later
 * deliveries only rebind.
 */
package app.firmware;

import databinding.FwUpgradeBindingHolder;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class FwUpdateObserver extends Lambda implements Function1, androidx.lifecycle.Observer {
    // LiveData hands each value to invoke.
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    public final NetworkFwUpgradeAdvanceActivity activity;

    public FwUpdateObserver(NetworkFwUpgradeAdvanceActivity host_activity) {
        super(1);
        activity = host_activity;
    }

    @Override
    public Object invoke(Object value) {
        NetworkFW fw = (NetworkFW) value;
        NetworkFwUpgradeAdvanceActivity host = activity;
        // Pages 1 and 0 must both hold a FwAdvanceVersionFragment, or these casts throw
        // ClassCastException.
        FwAdvanceVersionFragment fragment = (FwAdvanceVersionFragment) host.fragmentAt(1);
        fragment.networkFw = new NetworkFW(fw);
        fragment.bindFwData(fw);
        host.getViewModel();
        FwAdvanceVersionFragment firstFragment = (FwAdvanceVersionFragment) host.fragmentAt(0);
        firstFragment.networkFw = new NetworkFW(fw);
        firstFragment.bindFwData(fw);
        // Restores the selected page once, then attaches the tab listener
        if (activity.getViewModel().checking) {
            // Clearing checking before the page change makes this block run once. SettingObserver
            // tests the same flag, so whichever of the two observers delivers first restores the
            // page and adds the listener.
            activity.getViewModel().checking = false;
            FwUpgradeBindingHolder binding = activity.binding;
            binding.viewPager.setCurrentItem(activity.getViewModel().waitCount);
            FwUpgradeBindingHolder tabBinding = activity.binding;
            tabBinding.tab.addOnTabSelectedListener(activity.getTabListener());
        }

        return Unit.INSTANCE;
    }
}
