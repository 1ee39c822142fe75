/*
 * Builds a ProfileViewModelFactory from the fragment's arguments when the supplier is invoked.
 * Four string keys are read: orgId, hvId, networkId and profileId. Each one falls back to "" when
 * the arguments bundle is missing or the key is absent. The factory uses the default profile mode
 * and the activity's Application.
 */
package app.ssid;

import android.app.Application;
import android.os.BaseBundle;

import app.profile.ProfileMode;
import app.profile.ProfileViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryFromArguments extends Lambda implements Function0 {
    public final SmartCastManualFragment fragment;

    public ViewModelFactoryFromArguments(SmartCastManualFragment smartCastManualFragment) {
        super(0);
        this.fragment = smartCastManualFragment;
    }

    @Override
    public final Object invoke() {
        // The arguments are fetched again for each key, and each read is null-checked on its own.
        BaseBundle arguments = this.fragment.getArguments();
        String string;
        // A missing bundle and a missing key are treated the same and give "".
        if (arguments == null || (string = arguments.getString("orgId")) == null) {
            string = "";
        }
        BaseBundle arguments2 = this.fragment.getArguments();
        String string2;
        if (arguments2 == null || (string2 = arguments2.getString("hvId")) == null) {
            string2 = "";
        }
        BaseBundle arguments3 = this.fragment.getArguments();
        String string3;
        if (arguments3 == null || (string3 = arguments3.getString("networkId")) == null) {
            string3 = "";
        }
        BaseBundle arguments4 = this.fragment.getArguments();
        String str;
        if (arguments4 == null || (str = arguments4.getString("profileId")) == null) {
            str = "";
        }
        ProfileMode.Default mode = ProfileMode.Default.INSTANCE;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be invoked once it is.
        Application application = this.fragment.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        return new ProfileViewModelFactory(mode, application, string, string2, string3, str);
    }
}
