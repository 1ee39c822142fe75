/*
 * Builds the binding for one SSID row by handing its divider, VLAN icon, row layout, switch and
 * two texts to SwitchRowBinding; the icon in slot 1 is only type-checked. Its binding pass sets
 * nothing and only clears the pending flag that invalidateAll raises.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SsidItemBinding extends SwitchRowBinding {

    /**
     * Ids for slots 1 to 6; slot 0 comes from its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_icon, 1);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_ssid, 2);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_vlan, 3);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_vlan, 4);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.sw_ssid, 5);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.divider_end, 6);
    }

    public SsidItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, sViewsWithIds));
    }

    // Views are mapped once before the superclass constructor runs.
    private SsidItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order: slot 6 goes first and slot 0
        // third, so a change to either list must keep them matched.
        super(dataBindingComponent, root, (View) bindings[6], (ImageView) bindings[3], (LinearLayout) bindings[0], (SwitchCompat) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        // Not stored, but still type-checked against the layout.
        ImageView ivIcon = (ImageView) bindings[1];
        this.row.setTag(null);
        root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bits are tested, so calling this just ends the pending state reported by
            // hasPendingBindings.
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
