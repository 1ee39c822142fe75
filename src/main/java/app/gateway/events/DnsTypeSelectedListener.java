/*
 * Handles a pick in the DNS-type picker for one WAN. It shows the chosen label and records the
 * matching GatewayDnsType tag on WAN1 or WAN2 in the fragment's view model. It then sets
 * pendingSave, calls setDnsTypeVisibility and closes the picker.
 */
package app.gateway.events;

import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.util.ezmcloud.model.Wan;

import my.util.EzmUtils;

public final class DnsTypeSelectedListener implements PickerDialog.OnValuePickedListener {
    public final String[] display;
    public final EzmUtils.GatewayDnsType[] dnsTypes;
    public final boolean isWan1;
    public final TextView textView;
    public final InterfaceWanFragment fragment;

    public DnsTypeSelectedListener(TextView textView, String[] display, EzmUtils.GatewayDnsType[] dnsTypes, InterfaceWanFragment fragment, boolean isWan1) {
        this.textView = textView;
        this.display = display;
        this.dnsTypes = dnsTypes;
        this.fragment = fragment;
        this.isWan1 = isWan1;
    }

    @Override
    public void onRegionSelected(int index) {
        TextView textView = this.textView;
        String[] display = this.display;
        EzmUtils.GatewayDnsType[] dnsTypes = this.dnsTypes;
        InterfaceWanFragment interfaceWanFragment = this.fragment;
        boolean isWan1 = this.isWan1;
        int defaultIndex = InterfaceWanFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$textView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(display, "$display");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dnsTypes, "$array");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interfaceWanFragment, "this$0");
        // index comes from the picker and must fit both arrays; a value past the end of display
        // throws ArrayIndexOutOfBoundsException before anything changes.
        textView.setText(display[index]);
        // display and dnsTypes share the index, so they must line up one to one.
        EzmUtils.GatewayDnsType type = dnsTypes[index];
        InterfaceWanViewModel viewModel = interfaceWanFragment.getViewModel();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        // isWan1 chooses which Wan gets the tag; for example, false writes to getWan2().
        Wan wan = isWan1 ? viewModel.getWan1() : viewModel.getWan2();
        viewModel.pendingSave = true;
        wan.setDnsType(type.getTag());
        interfaceWanFragment.setDnsTypeVisibility(isWan1, type);
        PickerDialog pickerDialog = interfaceWanFragment.optionDialog;
        // The fragment must have created optionDialog before the picker calls back. If it is null,
        // the Kotlin uninitialized-property exception for mOptionDialog is thrown, after the model
        // and views were already updated.
        if (pickerDialog != null) {
            pickerDialog.dismissDialog();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mOptionDialog");
            throw null;
        }
    }
}
