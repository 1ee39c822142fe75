/*
 * Reacts to radio group changes on two SSID screens, chosen by mode. Mode 0 enables the specified
 * URL field unless the origin option is checked, and modes 0 and 1 both report the captive portal
 * switch state as the dirty flag. Other modes map the staff or guest choice to an SSID role on the
 * view model. They then rewrite the stored SSID details with that role and its L2 isolation flag.
 */
package app.ssid;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.FragmentSsidDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmUtils;

public final class RoleRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Modes 0 and 1 expect a CaptivePortalFragment and any other value expects an
     * SsidDetailFragment; a mismatch fails the cast.
     */
    public final int mode;
    public final Fragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = this.mode;
        boolean enabled = true;
        switch (mode) {
            case 0:
                {
                    CaptivePortalFragment portalFragment = (CaptivePortalFragment) this.fragment;
                    // Checking the origin radio disables the URL field; any other checked id
                    // enables it.
                    portalFragment.specifiedUrlField.setEnabled(checkedId == portalFragment.originRadio.getId() ? false : enabled);
                    SsidDetailPresenter listener = portalFragment.callback;
                    // With no callback the change is not reported. Otherwise dirty is set to the
                    // switch's checked state, so a change made with the portal switched off
                    // reports false.
                    if (listener != null) {
                        listener.setDirty(portalFragment.captivePortalSwitch.isChecked());
                    }
                    return;
                }
            case 1:
                {
                    CaptivePortalFragment portalFragment = (CaptivePortalFragment) this.fragment;
                    SsidDetailPresenter listener = portalFragment.callback;
                    if (listener != null) {
                        listener.setDirty(portalFragment.captivePortalSwitch.isChecked());
                    }
                    return;
                }
            default:
                {
                    SsidDetailFragment detailFragment = (SsidDetailFragment) this.fragment;
                    int zero = SsidDetailFragment.ZERO;
                    Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                    FragmentSsidDetailBinding binding = detailFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only react to changes made by the user
                    if (!binding.staffRadio.isPressed()) {
                        FragmentSsidDetailBinding pressedBinding = detailFragment.binding;
                        if (pressedBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (!pressedBinding.guestRadio.isPressed()) {
                            return;
                        }
                    }
                    FragmentSsidDetailBinding currentBinding = detailFragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EzmUtils.SSIDRoleType roleType;
                    // Any checked id other than the staff radio's maps to GUEST.
                    if (checkedId == currentBinding.staffRadio.getId()) {
                        roleType = EzmUtils.SSIDRoleType.STAFF;
                    } else {
                        roleType = EzmUtils.SSIDRoleType.GUEST;
                    }
                    SsidDetailViewModel viewModel = detailFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(roleType, "roleType");
                    // The role is stored on the view model even when the details LiveData holds no
                    // value yet.
                    viewModel.ssidRole = roleType;
                    SsidDetails details = viewModel.ssidDetailsLiveData.getValue();
                    if (details != null) {
                        details.ssid_role = roleType.getTag();
                        // Guest turns L2 isolation on and staff turns it off, overwriting whatever
                        // the details held.
                        details.is_l2_isolation = roleType != EzmUtils.SSIDRoleType.GUEST ? false : enabled;
                        // The same object is set again so observers are notified of the edit;
                        // setValue must run on the main thread, where radio callbacks are
                        // delivered.
                        viewModel.ssidDetailsLiveData.setValue(details);
                    }
                    return;
                }
        }
    }

    public RoleRadioListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
