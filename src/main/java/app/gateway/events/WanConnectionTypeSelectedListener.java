/*
 * Handles a pick in the connection-type picker for WAN1 or WAN2. It shows the chosen label and
 * maps the index to a GatewayConnectionType. If static IP is chosen while the WAN's DNS field
 * shows the ISP label, it first switches that WAN's DNS type to google_dns. It then records the
 * connection type tag on the matching Wan, sets pendingSave, calls setConnectionTypeVisibility and
 * closes the picker.
 */
package app.gateway.events;

import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.util.ezmcloud.model.Wan;

import app.binding.InterfaceWanBinding;
import app.binding.WanDetailBinding;
import my.util.EzmUtils;

public final class WanConnectionTypeSelectedListener implements PickerDialog.OnValuePickedListener {
    public final String[] display;
    public final boolean isWan1;
    public final TextView textView;
    public final InterfaceWanFragment fragment;

    public WanConnectionTypeSelectedListener(TextView textView, String[] display, boolean isWan1, InterfaceWanFragment fragment) {
        this.textView = textView;
        this.display = display;
        this.isWan1 = isWan1;
        this.fragment = fragment;
    }

    @Override
    public void onRegionSelected(int index) {
        TextView textView = this.textView;
        String[] display = this.display;
        boolean isWan1 = this.isWan1;
        InterfaceWanFragment interfaceWanFragment = this.fragment;
        int defaultIndex = InterfaceWanFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$textView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(display, "$display");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interfaceWanFragment, "this$0");
        // An index outside the range of display throws here, before the model is touched.
        textView.setText(display[index]);
        // The index is used directly as the enum ordinal, so display must list the types in
        // GatewayConnectionType order.
        EzmUtils.GatewayConnectionType connectionType = EzmUtils.GatewayConnectionType.values()[index];
        // binding must exist; each branch checks it and throws the Kotlin uninitialized-property
        // exception when it is null.
        InterfaceWanBinding interfaceWanBinding = interfaceWanFragment.binding;
        WanDetailBinding wanDetailBinding;
        if (isWan1) {
            if (interfaceWanBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            wanDetailBinding = interfaceWanBinding.wan1Detail;
        } else {
            if (interfaceWanBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            wanDetailBinding = interfaceWanBinding.wan2Detail;
        }
        // The DNS choice is read from the on-screen label of the chosen WAN, not from the Wan
        // model, and is compared with the ISP display text built from the fragment's context.
        TextView dnsServerText = wanDetailBinding.dnsServerText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dnsServerText, "if (isWan1) binding.layo…outWan2Detail.tvDnsServer");
        // A static IP cannot keep the ISP DNS, so switch it to Google DNS.
        if (connectionType == EzmUtils.GatewayConnectionType.static_ip && kotlin.jvm.internal.Intrinsics.areEqual(dnsServerText.getText(), EzmUtils.GatewayDnsType.isp.getDisplayTag(interfaceWanFragment.requireContext()))) {
            // Example: if WAN2 shows the ISP label and static_ip is picked, getWan2() gets the
            // google_dns tag and setDnsTypeVisibility is called, all before the connection type is
            // written below.
            InterfaceWanViewModel viewModel = interfaceWanFragment.getViewModel();
            EzmUtils.GatewayDnsType type = EzmUtils.GatewayDnsType.google_dns;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
            Wan wan = isWan1 ? viewModel.getWan1() : viewModel.getWan2();
            viewModel.pendingSave = true;
            wan.setDnsType(type.getTag());
            interfaceWanFragment.setDnsTypeVisibility(isWan1, type);
        }
        InterfaceWanViewModel viewModel2 = interfaceWanFragment.getViewModel();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionType, "type");
        Wan wan2 = isWan1 ? viewModel2.getWan1() : viewModel2.getWan2();
        // pendingSave is set even when the same type is picked again.
        viewModel2.pendingSave = true;
        wan2.setConnectionType(connectionType.getTag());
        interfaceWanFragment.setConnectionTypeVisibility(isWan1, connectionType);
        // A null optionDialog throws only after the Wan and the views have been updated.
        PickerDialog pickerDialog = interfaceWanFragment.optionDialog;
        if (pickerDialog != null) {
            pickerDialog.dismissDialog();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mOptionDialog");
            throw null;
        }
    }
}
