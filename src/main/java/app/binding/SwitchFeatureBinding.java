/*
 * Binds the switch variant of the offline alert list item. It passes the checkbox from slot 1 and
 * the container from slot 0 to ListItemBinding2, and type-checks the port link, STP and LBD
 * checkboxes and the other views. On a pass after invalidateAll it sets the checkbox text to
 * AlertOfflineTitle formatted with the Switch string. It differs from RogueDetectBinding only in
 * these checkboxes, its 11 slots and the string argument.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwitchFeatureBinding extends ListItemBinding2 {

    /**
     * Ids for slots 2 to 10; slots 0 and 1 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cl_offline, 2);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_minute, 3);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_minute, 4);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.minutes, 5);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.divider, 6);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_configuration, 7);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_switch_port_link, 8);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_switch_stp, 9);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_switch_lbd, 10);
    }

    public SwitchFeatureBinding(DataBindingComponent dataBindingComponent, View root) {
        // 11 slots cover indices 0 to 10.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, sViewsWithIds));
    }

    // Views are mapped once before the superclass constructor runs.
    private SwitchFeatureBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (AppCompatCheckBox) bindings[1], (LinearLayout) bindings[0]);
        // Not stored, but still type-checked against the layout.
        AppCompatCheckBox cbConfiguration = (AppCompatCheckBox) bindings[7];
        AppCompatCheckBox cbSwitchLbd = (AppCompatCheckBox) bindings[10];
        AppCompatCheckBox cbSwitchPortLink = (AppCompatCheckBox) bindings[8];
        AppCompatCheckBox cbSwitchStp = (AppCompatCheckBox) bindings[9];
        ConstraintLayout clOffline = (ConstraintLayout) bindings[2];
        View divider = (View) bindings[6];
        LinearLayout llMinute = (LinearLayout) bindings[3];
        TextView minutes = (TextView) bindings[5];
        TextView tvMinute = (TextView) bindings[4];
        // Clears the mapping tags on the two views kept by the superclass before the root is
        // tagged with this binding.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses the same format as the AP item, with the Switch string as the argument.
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, String.format(this.checkBox.getResources().getString(com.lorsara.telrotra.R.string.AlertOfflineTitle), this.checkBox.getResources().getString(com.lorsara.telrotra.R.string.Switch)));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Worked case: this sets 1, executeBindings copies 1 and clears the flags to 0, and 1
            // & 0x1 is nonzero, so the text is set. A pass without a new invalidation finds 0 and
            // leaves the text as it is.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
