package nw.general;

import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;

import app.binding.NetworkGeneralSettingBinding;

public final class VisibilityToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NetworkGeneralSettingActivity activity;

    public VisibilityToggle(NetworkGeneralSettingActivity networkGeneralSettingActivity) {
        super(1);
        this.activity = networkGeneralSettingActivity;
    }

    public final void invoke(boolean z) {
        NetworkGeneralSettingBinding binding = this.activity.binding;
        // 0 and 8 are View.VISIBLE and View.GONE, so false removes the content layout from layout
        // instead of only hiding it.
        binding.contentLayout.setVisibility(z ? 0 : 8);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
