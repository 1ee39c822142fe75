/*
 * Creates the GatewayLanViewModelFactory for a GatewayAddLanDialog from the dialog's orgId, hvId
 * and networkId and its activity's Application, using the Default kind and an empty final
 * argument.
 */
package app.dialogs;

import android.app.Application;

import app.gateway.factory.GatewayLanViewModelFactory;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GatewayAddLanDialog fragment;

    public ViewModelFactoryProvider(GatewayAddLanDialog gatewayAddLanDialog) {
        super(0);
        this.fragment = gatewayAddLanDialog;
    }

    @Override
    public final Object invoke() {
        GatewayLanViewModelFactory.Kind.Default kind = GatewayLanViewModelFactory.Kind.Default.INSTANCE;
        GatewayAddLanDialog gatewayAddLanDialog = this.fragment;
        // The ids are read when invoke runs, so they must be set on the dialog before then.
        String orgId = gatewayAddLanDialog.orgId;
        String hvId = gatewayAddLanDialog.hvId;
        String networkId = gatewayAddLanDialog.networkId;
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only after attachment.
        Application application = gatewayAddLanDialog.requireActivity().getApplication();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "application");
        return new GatewayLanViewModelFactory(kind, application, orgId, hvId, networkId, "");
    }
}
