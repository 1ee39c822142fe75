/*
 * Provides one checked-change listener for two screens, with kind deciding how the stored fragment
 * is cast and handled. Kind 0 marks the splash page as changed and refreshes its controls. Other
 * kinds map the picked WAN radio to a gateway type, store its tag in the dialog's config, and run
 * validation. A fragment that does not match its kind throws ClassCastException at the cast.
 */
package app.ssid;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.binding.DialogVirtualServerAddBinding;
import app.dialogs.VirtualServerAddDialog;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmUtils;

/**
 * Kind 0 handles the splash page radio group. Any other value handles the WAN choice in
 * VirtualServerAddDialog.
 */
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public RadioGroupCheckListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int classId = this.kind;
        Fragment fragment = this.fragment;
        switch (classId) {
            case 0:
                SplashPageFragment splashPageFragment = (SplashPageFragment) fragment;
                SsidDetailPresenter ssidDetailPresenter = splashPageFragment.listener;
                // With no listener the dirty flag is skipped, but the control states are still
                // refreshed.
                if (ssidDetailPresenter != null) {
                    ssidDetailPresenter.setDirty(true);
                }
                // Runs on every change, whether it comes from the user or from code.
                splashPageFragment.updateControlStates();
                return;
            default:
                VirtualServerAddDialog virtualServerAddDialog = (VirtualServerAddDialog) fragment;
                int defaultId = VirtualServerAddDialog.DEFAULT_ID;
                // Throws NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(virtualServerAddDialog, "this$0");
                DialogVirtualServerAddBinding dialogVirtualServerAddBinding = virtualServerAddDialog.binding;
                if (dialogVirtualServerAddBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The nested checks return early unless one of the three WAN radios is currently
                // pressed. A change made with setChecked from code leaves them all unpressed and
                // is ignored.
                if (!dialogVirtualServerAddBinding.wan1Radio.isPressed()) {
                    DialogVirtualServerAddBinding dialogVirtualServerAddBinding2 = virtualServerAddDialog.binding;
                    if (dialogVirtualServerAddBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!dialogVirtualServerAddBinding2.wan2Radio.isPressed()) {
                        DialogVirtualServerAddBinding dialogVirtualServerAddBinding3 = virtualServerAddDialog.binding;
                        if (dialogVirtualServerAddBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (!dialogVirtualServerAddBinding3.allRadio.isPressed()) {
                            return;
                        }
                    }
                }
                DialogVirtualServerAddBinding dialogVirtualServerAddBinding4 = virtualServerAddDialog.binding;
                if (dialogVirtualServerAddBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EzmUtils.GwPublicType type;
                // Mapping: the WAN1 radio's id gives WAN1 and the WAN2 radio's id gives WAN2. Any
                // other id gives All, and that includes -1, which RadioGroup passes when its
                // selection is cleared.
                if (checkedId == dialogVirtualServerAddBinding4.wan1Radio.getId()) {
                    type = EzmUtils.GwPublicType.WAN1;
                } else {
                    DialogVirtualServerAddBinding dialogVirtualServerAddBinding5 = virtualServerAddDialog.binding;
                    if (dialogVirtualServerAddBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    type = checkedId == dialogVirtualServerAddBinding5.wan2Radio.getId() ? EzmUtils.GwPublicType.WAN2 : EzmUtils.GwPublicType.All;
                }
                // The config keeps the type's tag string, not the enum value.
                virtualServerAddDialog.config.setWanInterface(type.getTag());
                // Validation runs after the config update, so it checks the interface just chosen.
                virtualServerAddDialog.validateInput();
                return;
        }
    }
}
