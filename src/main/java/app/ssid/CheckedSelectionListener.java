/*
 * Handles checked-state changes that SsidListAdapter reports for a SmartCastFragment. Checking
 * marks the fragment's checkbox and reports enabled to statusListener. Unchecking calls onConfirm
 * when the adapter still has selected items; otherwise it clears the checkbox and reports
 * disabled. Both paths need the fragment's mAdapter and binding to be set, otherwise
 * UninitializedPropertyAccessException is thrown naming the missing property.
 */
package app.ssid;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.ui.adapter.SsidListAdapter;
import app.binding.ItemPortBinding;

import java.util.ArrayList;
import java.util.Iterator;

public final class CheckedSelectionListener implements SsidListAdapter.CheckedChangeListener {
    public final SmartCastFragment owner;

    @Override
    public final void onCheckedChanged(boolean checked) {
        // Only the unchecked branch sets this, and it becomes true once one selected item is
        // found.
        boolean hasSelection = false;
        if (checked) {
            SsidListAdapter adapter = owner.mAdapter;
            if (adapter != null) {
                ArrayList<SsidDetails.SmartCastInfo> selected = (ArrayList<SsidDetails.SmartCastInfo>) adapter.getSelectedItems();
                if (!selected.isEmpty()) {
                    for (SsidDetails.SmartCastInfo info : selected) {
                    }
                }
                // dividerRight is cast to AppCompatCheckBox, so the bound view must be a checkbox
                // or a ClassCastException is thrown; the checkbox is updated before statusListener
                // hears of the change.
                ItemPortBinding binding = owner.binding;
                if (binding != null) {
                    ((AppCompatCheckBox) binding.dividerRight).setChecked(true);
                    owner.statusListener.onEnabledChanged(true);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        } else {
            SsidListAdapter adapter = owner.mAdapter;
            if (adapter != null) {
                ArrayList<SsidDetails.SmartCastInfo> selected = (ArrayList<SsidDetails.SmartCastInfo>) adapter.getSelectedItems();
                // An empty selection gives no iterator and leaves hasSelection false; only the
                // first item is taken, just to learn that one exists.
                Iterator<SsidDetails.SmartCastInfo> iterator = selected.isEmpty() ? null : selected.iterator();
                if (iterator != null && iterator.hasNext()) {
                    SsidDetails.SmartCastInfo info = iterator.next();
                    hasSelection = true;
                }

                SmartCastFragment smartCastFragment = owner;
                // Example: unchecking while two items are still selected gives hasSelection true,
                // so onConfirm runs and neither the checkbox nor statusListener is touched here.
                if (hasSelection) {
                    smartCastFragment.onConfirm();
                    return;
                } else {
                    ItemPortBinding binding = smartCastFragment.binding;
                    if (binding != null) {
                        ((AppCompatCheckBox) binding.dividerRight).setChecked(false);
                        owner.statusListener.onEnabledChanged(false);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    public CheckedSelectionListener(SmartCastFragment smartCastFragment) {
        this.owner = smartCastFragment;
    }
}
