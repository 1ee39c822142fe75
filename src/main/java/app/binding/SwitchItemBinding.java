/*
 * Binds a settings row whose network label, switch and end divider are found by ID. It binds no
 * variables, so a pass only clears dirtyFlags and updateViewModel does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorsara.telrotra.R;

public final class SwitchItemBinding extends SwitchItemBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root container, which the constructor casts without an entry here.
        VIEW_IDS.put(R.id.tv_network, 1);
        VIEW_IDS.put(R.id.switch_mobile_app, 2);
        VIEW_IDS.put(R.id.divider_end, 3);
    }

    public SwitchItemBinding(DataBindingComponent component, View v) {
        this(component, v, mapBindings(component, v, 4, null, VIEW_IDS));
    }

    private SwitchItemBinding(DataBindingComponent component, View v, Object[] bindings) {
        super(component, v
                , (View) bindings[3]
                , (LinearLayout) bindings[0]
                , (Switch) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the root container's binding tag after mapBindings has used it.
        this.settingsContainer.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, so hasPendingBindings reports true until the next pass clears it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void updateViewModel() {
    }
}
