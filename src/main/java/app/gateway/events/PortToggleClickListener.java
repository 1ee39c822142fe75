/*
 * Handles a tap on one LAN port item. It flips that port's flag in the view model's portSelected
 * array, retints the item's icon to match, and rebuilds the LAN config's port list from every
 * flag.
 */
package app.gateway.events;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;

import java.util.ArrayList;

import app.binding.ItemPortBinding;

public final class PortToggleClickListener implements View.OnClickListener {
    public final ItemPortBinding itemBinding;
    public final int index;
    public final GatewayLanSettingFragment fragment;

    public PortToggleClickListener(GatewayLanSettingFragment fragment, int index, ItemPortBinding itemBinding) {
        this.fragment = fragment;
        this.index = index;
        this.itemBinding = itemBinding;
    }

    @Override
    public void onClick(View view) {
        GatewayLanSettingFragment gatewayLanSettingFragment = this.fragment;
        int index = this.index;
        ItemPortBinding itemPortBinding = this.itemBinding;
        int defaultIndex = GatewayLanSettingFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gatewayLanSettingFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemPortBinding, "$_binding");
        // ^= true flips the stored flag in place and yields the new value, which is used for the
        // tint.
        boolean selected = (gatewayLanSettingFragment.getViewModel().portSelected[index] ^= true);
        gatewayLanSettingFragment.setIconTint(itemPortBinding, selected);
        // The list is rebuilt from the whole array on each tap, so it always matches the flags;
        // for flags {true, false, true} it becomes ["1", "3"], in ascending order.
        ArrayList arrayList = new ArrayList();
        int position = 0;
        boolean[] banks = gatewayLanSettingFragment.getViewModel().portSelected;
        int length = banks.length;
        // Port numbers are 1-based.
        int portNumber = 0;
        while (position < length) {
            boolean isSelected = banks[position];
            position++;
            portNumber++;
            if (isSelected) {
                arrayList.add(String.valueOf(portNumber));
            }
        }
        // Replaces the previous port list outright.
        gatewayLanSettingFragment.getViewModel().getLanConfig().setPorts(arrayList);
    }
}
