/*
 * One checkbox listener shared by three screens and chosen by mode. Mode 0 writes the new state
 * into an IgmpVlanDialog item and shows its save button. Mode 1 forwards a VPN toggle from
 * LanConfigAdapter. Any other mode records the state in SsidListAdapter and notifies its listener.
 * The target is cast according to mode, so a mismatched pair throws ClassCastException.
 */
package app.ui.popup;

import android.view.View;
import android.widget.CompoundButton;

import com.lorsara.util.ezmcloud.model.SwitchSetting;

import app.ui.adapter.LanConfigAdapter;
import app.ui.adapter.SsidListAdapter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;
    public final int index;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                IgmpVlanDialog dialog = (IgmpVlanDialog) target;
                int index = this.index;
                ((SwitchSetting.VlanItem) dialog.items.get(index)).isEnable = isChecked;
                dialog.saveButton.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                LanConfigAdapter adapter = (LanConfigAdapter) target;
                int index = this.index;

                int i = LanConfigAdapter.LanViewHolder.VIEW_TYPE;
                // isPressed is false for changes made through setChecked in code, such as when a
                // row is bound, so only touches reach onVpnToggled.
                if (compoundButton.isPressed()) {
                    adapter.listener.onVpnToggled(index, isChecked);
                    return;
                }
                return;
            }
            default: {
                SsidListAdapter adapter = (SsidListAdapter) target;
                int index = this.index;

                int i2 = SsidListAdapter.SsidViewHolder.TYPE_ITEM;
                // The per-row state is stored before the listener is told, so the listener sees
                // the updated list.
                adapter.checkedStates.set(index, Boolean.valueOf(isChecked));
                adapter.listener.onCheckedChanged(isChecked);
                return;
            }
        }
    }

    /**
     * Argument order is index, then mode, then target; IgmpVlanDialog passes its row position and
     * mode 0.
     */
    public CheckedChangeListener(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }
}
