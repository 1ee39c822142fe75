/*
 * Binds a port status legend row. The constructor checks the types of its title, legend icon and
 * status icons across two info groups, keeps only the root LinearLayout, and creates a
 * ClickHandler with this as its listener. The one dirty bit, 0x2, is set by invalidateAll and
 * makes executeBindings attach that handler as the root's click listener. Clicks on the row
 * therefore reach the handler only after the first binding pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;

public final class PortStatusBinding extends BaseViewBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The row root from slot 0. It is the only view kept, because executeBindings needs it to
     * attach the click listener.
     */
    public final LinearLayout root2;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 at the end of
     * construction.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once with this as the listener and 1 as its id. It must be a View.OnClickListener,
     * since it is passed to setOnClickListener.
     */
    public final ClickHandler mClick1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_title, 1);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_legend, 2);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_info, 3);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_10m, 4);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_1g, 5);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_25g, 6);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_5g, 7);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_10g, 8);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_disabled, 9);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_trunk, 10);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_disconnected, 11);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_pd_lifeguard, 12);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_poe, 13);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_uplink, 14);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_blocked, 15);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_info_ext, 16);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_10m_ext, 17);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_1g_ext, 18);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_disconnected_ext, 19);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_disabled_ext, 20);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_poe_ext, 21);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_uplink_ext, 22);
    }

    public PortStatusBinding(DataBindingComponent dataBindingComponent, View root) {
        // 23 slots cover indices 0 to 22 of the id table.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 23, null, sViewsWithIds));
    }

    // Views are mapped once before the superclass constructor runs.
    private PortStatusBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root);
        // Not stored, but still type-checked against the layout.
        ImageView iv10g = (ImageView) objects[8];
        ImageView iv10m = (ImageView) objects[4];
        ImageView iv10mExt = (ImageView) objects[17];
        ImageView iv1g = (ImageView) objects[5];
        ImageView iv1gExt = (ImageView) objects[18];
        ImageView iv25g = (ImageView) objects[6];
        ImageView iv5g = (ImageView) objects[7];
        ImageView ivBlocked = (ImageView) objects[15];
        ImageView ivDisabled = (ImageView) objects[9];
        ImageView ivDisabledExt = (ImageView) objects[20];
        ImageView ivDisconnected = (ImageView) objects[11];
        ImageView ivDisconnectedExt = (ImageView) objects[19];
        ImageView ivLegend = (ImageView) objects[2];
        ImageView ivPdLifeguard = (ImageView) objects[12];
        ImageView ivPoe = (ImageView) objects[13];
        ImageView ivPoeExt = (ImageView) objects[21];
        ImageView ivTrunk = (ImageView) objects[10];
        ImageView ivUplink = (ImageView) objects[14];
        ImageView ivUplinkExt = (ImageView) objects[22];
        LinearLayout llInfo = (LinearLayout) objects[3];
        LinearLayout llInfoExt = (LinearLayout) objects[16];
        TextView tvTitle = (TextView) objects[1];

        this.root2 = (LinearLayout) objects[0];
        this.root2.setTag(null);

        root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);
        // Assigned before invalidateAll so the handler already exists when the requested pass runs
        // executeBindings.
        this.mClick1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPortClick(int action) {

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll made while the views are
            // being updated is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after invalidateAll the flags are 2, and 2 & 0x2 is nonzero, so the
        // listener is set. A later pass that finds 0 skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.root2.setOnClickListener(this.mClick1);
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
            // Sets only the bit that executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
