/*
 * Binds a list item with a set of detection checkboxes. Only checkBox and container, from slots 1
 * and 0, are passed to ListItemBinding2; the other views are only type-checked. A binding pass
 * after invalidateAll sets checkBox's text to the AlertOfflineTitle string formatted with the AP
 * string.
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

public final class RogueDetectBinding extends ListItemBinding2 {

    /**
     * Slots 0 and 1 are not listed here. They are filled from the views' binding tags and become
     * container and checkBox.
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
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_rogue, 8);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_evil_twins, 9);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_malicious, 10);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cb_rfjamming, 11);
    }

    public RogueDetectBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null, sViewsWithIds));
    }

    // Views are mapped once before the superclass constructor runs.
    private RogueDetectBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (AppCompatCheckBox) bindings[1], (LinearLayout) bindings[0]);
        // Not stored, but still type-checked against the layout.
        AppCompatCheckBox cbConfiguration = (AppCompatCheckBox) bindings[7];
        AppCompatCheckBox cbEvilTwins = (AppCompatCheckBox) bindings[9];
        AppCompatCheckBox cbMalicious = (AppCompatCheckBox) bindings[10];
        AppCompatCheckBox cbRfjamming = (AppCompatCheckBox) bindings[11];
        AppCompatCheckBox cbRogue = (AppCompatCheckBox) bindings[8];
        ConstraintLayout clOffline = (ConstraintLayout) bindings[2];
        View divider = (View) bindings[6];
        LinearLayout llMinute = (LinearLayout) bindings[3];
        TextView minutes = (TextView) bindings[5];
        TextView tvMinute = (TextView) bindings[4];
        // Clears the plain tags read during mapping on the two views the superclass keeps.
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
        // Bit 0x1 is set only by invalidateAll, so the text is recomputed once per invalidation,
        // not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both strings come from checkBox's own Resources, so they follow that view's context
            // configuration. String.format uses the default locale, and the AP string is the one
            // format argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, String.format(this.checkBox.getResources().getString(com.lorsara.telrotra.R.string.AlertOfflineTitle), this.checkBox.getResources().getString(com.lorsara.telrotra.R.string.AP)));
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
            // Worked case: this sets 1, the next pass copies 1 and clears the flags to 0, 1 & 0x1
            // is nonzero, and the text is set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
