/*
 * Observes firmware settings for the upgrade activity and binds each one into the fragment at page
 * 2. Each FWSetting is wrapped in a new NetworkFW, which is bound, and a second NetworkFW built
 * from it is stored in the fragment's networkFw. Like FwUpdateObserver, it restores the pager to
 * waitCount and attaches the tab listener on the first delivery that finds checking set.
 */
package app.firmware;

import databinding.FwUpgradeBindingHolder;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class SettingObserver extends Lambda implements Function1, androidx.lifecycle.Observer {
    // LiveData hands each value to invoke.
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    public final NetworkFwUpgradeAdvanceActivity activity;

    public SettingObserver(NetworkFwUpgradeAdvanceActivity host_activity) {
        super(1);
        activity = host_activity;
    }

    @Override
    public Object invoke(Object value) {
        NetworkFW.FWSetting setting = (NetworkFW.FWSetting) value;
        NetworkFwUpgradeAdvanceActivity host = activity;
        // Page 2 must hold a FwAdvanceVersionFragment, or the cast throws ClassCastException.
        FwAdvanceVersionFragment fragment = (FwAdvanceVersionFragment) host.fragmentAt(2);
        NetworkFW fw = new NetworkFW(setting);
        fragment.networkFw = new NetworkFW(fw);
        fragment.bindFwData(fw);
        // Restores the selected page once, then attaches the tab listener
        if (activity.getViewModel().checking) {
            // Once checking is cleared, neither this observer nor FwUpdateObserver moves the pager
            // or adds the listener again until checking is set once more.
            activity.getViewModel().checking = false;
            FwUpgradeBindingHolder binding = activity.binding;
            binding.viewPager.setCurrentItem(activity.getViewModel().waitCount);
            FwUpgradeBindingHolder tabBinding = activity.binding;
            tabBinding.tab.addOnTabSelectedListener(activity.getTabListener());
        }

        return Unit.INSTANCE;
    }
}
