/*
 * Radio group listener shared by two screens, with kind deciding what owner is. Kind 0 treats
 * owner as an SSIDDetailActivity and maps the auth radio buttons to an SsidAuthMode on its view
 * model. Any other kind treats owner as a VirtualServerAddDialog and maps tcp or udp to a protocol
 * tag on its config. Both branches act only when one of their buttons reports isPressed, so a
 * check made while no button is pressed, such as one set from code, is ignored. Each read that
 * finds binding null throws UninitializedPropertyAccessException.
 */
package app.ssid;

import android.widget.RadioGroup;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import app.binding.DialogVirtualServerAddBinding;
import app.binding.FormViews;
import app.dialogs.VirtualServerAddDialog;
import my.util.EzmUtils;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; a mismatched kind and owner throws
     * ClassCastException on the first callback.
     */
    public final Object owner;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SsidDetailViewModel.SsidAuthMode mode;
        switch (kind) {
            case 0: {
                SSIDDetailActivity activity = (SSIDDetailActivity) owner;
                int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                FormViews binding = activity.binding;
                if (binding != null) {
                    // maleRadio, femaleRadio and otherRadio are tested in turn, and the method
                    // returns early only when none of the three is pressed.
                    if (!binding.maleRadio.isPressed()) {
                        FormViews binding1 = activity.binding;
                        if (binding1 != null) {
                            if (!binding1.femaleRadio.isPressed()) {
                                FormViews binding2 = activity.binding;
                                if (binding2 != null) {
                                    if (!binding2.otherRadio.isPressed()) {
                                        return;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    FormViews binding3 = activity.binding;
                    if (binding3 != null) {
                        // Example: a checkedId equal to maleRadio's id gives Open, femaleRadio's
                        // id gives Password, and any other id, otherRadio's included, falls
                        // through to PortalOrRadius.
                        if (checkedId == binding3.maleRadio.getId()) {
                            mode = SsidDetailViewModel.SsidAuthMode.Open;
                        } else {
                            FormViews binding4 = activity.binding;
                            if (binding4 != null) {
                                if (checkedId == binding4.femaleRadio.getId()) {
                                    mode = SsidDetailViewModel.SsidAuthMode.Password;
                                } else {
                                    mode = SsidDetailViewModel.SsidAuthMode.PortalOrRadius;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }

                        // The view model gets the mode first and markUpdated runs after it; both
                        // are reached only for a pressed button.
                        activity.getViewModel().setAuthMode(mode);

                        activity.markUpdated();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                VirtualServerAddDialog dialog = (VirtualServerAddDialog) owner;
                int defaultId = VirtualServerAddDialog.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                DialogVirtualServerAddBinding binding = dialog.binding;
                if (binding != null) {
                    // Only tcpRadio and udpRadio are tested here; with neither pressed the method
                    // returns without changing the config.
                    if (!binding.tcpRadio.isPressed()) {
                        DialogVirtualServerAddBinding binding5 = dialog.binding;
                        if (binding5 != null) {
                            if (!binding5.udpRadio.isPressed()) {
                                return;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    DialogVirtualServerAddBinding binding6 = dialog.binding;
                    if (binding6 != null) {
                        EzmUtils.ProtocolType type;
                        // Any id other than tcpRadio's, not only udpRadio's, yields UDP.
                        if (checkedId == binding6.tcpRadio.getId()) {
                            type = EzmUtils.ProtocolType.TCP;
                        } else {
                            type = EzmUtils.ProtocolType.UDP;
                        }
                        // The protocol tag is written to dialog.config before validateInput runs,
                        // so validation sees the new protocol.
                        dialog.config.setProtocol(type.getTag());
                        dialog.validateInput();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * The argument order is kind first, then owner, the reverse of the other listeners in this
     * package, which take their owner first.
     */
    public RadioCheckedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
