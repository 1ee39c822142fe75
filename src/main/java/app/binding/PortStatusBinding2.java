/*
 * Binds a port status legend whose root layout acts as a toggle: a click shows or hides the
 * panel's PoE container and turns the panel's arrow to match. The constructor maps the layout into
 * slots, passes the legend icon and two info layouts to BinderBinding, keeps the root as
 * rootLayout, and calls invalidateAll so that executeBindings attaches the single click listener.
 * handleCallback reads viewModel, a DevicePortPanel, at click time, so the panel may be set after
 * the listener is attached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsara.telrotra.R;

import app.callback.ClickHandler;
import my.binder.DevicePortPanel;

public final class PortStatusBinding2 extends BinderBinding implements ClickHandler.ClickCallback {
    /**
     * Maps view ids to slots 1 to 21. Slot 0, the root, has no entry.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 1 means the view model was set and bit 2 means listeners must be attached. Starting at
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first rebind.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    /**
     * The only handler, with source id 1. handleCallback ignores the id because no other source
     * exists.
     */
    public final ClickHandler toggleListener;

    public PortStatusBinding2(DataBindingComponent bindingComponent, View view) {
        // Fills a 22-slot array, indexes 0 to 21, from the inflated tree.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewIds));
    }

    private PortStatusBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the legend icon, and slots 2 and 15 are the two info layouts, in the order
        // BinderBinding's constructor takes them.
        super(bindingComponent, view, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[15]);
        // Views without a field are still cast to their layout types.
        ImageView icon10g = (ImageView) bindings[7];
        ImageView icon10m = (ImageView) bindings[3];
        ImageView icon10mExt = (ImageView) bindings[16];
        ImageView icon1g = (ImageView) bindings[4];
        ImageView icon1gExt = (ImageView) bindings[17];
        ImageView icon25g = (ImageView) bindings[5];
        ImageView icon5g = (ImageView) bindings[6];
        ImageView iconBlocked = (ImageView) bindings[14];
        ImageView iconDisabled = (ImageView) bindings[8];
        ImageView iconDisabledExt = (ImageView) bindings[19];
        ImageView iconDisconnected = (ImageView) bindings[10];
        ImageView iconDisconnectedExt = (ImageView) bindings[18];
        ImageView iconPdLifeguard = (ImageView) bindings[11];
        ImageView iconPoe = (ImageView) bindings[12];
        ImageView iconPoeExt = (ImageView) bindings[20];
        ImageView iconTrunk = (ImageView) bindings[9];
        ImageView iconUplink = (ImageView) bindings[13];
        ImageView iconUplinkExt = (ImageView) bindings[21];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. The data-binding tag set next is stored under
        // its own key, so the two do not clash.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.toggleListener = new ClickHandler(this, 1);
        // Replaces -1 with 2 and requests a rebind, which attaches the toggle listener to
        // rootLayout.
        this.invalidateAll();
    }

    @Override  // app.callback.ClickHandler.ClickCallback
    public final void handleCallback(int sourceId) {
        DevicePortPanel panel = this.viewModel;
        // A click before setViewModel finds a null panel and changes nothing.
        if(((panel == null) ? 0 : 1) != 0) {
            // Collapsing turns the arrow to 90 degrees and
            // expanding turns it to -90, so arrow and container always change together.
            if(panel.poeContainer.getVisibility() == View.VISIBLE) {
                panel.binding.portBinding.arrowIcon.setRotation(90f);
                panel.poeContainer.setVisibility(View.GONE);
            }
            else {
                // INVISIBLE and GONE both count as hidden, so either one opens the container. For
                // example, a GONE container becomes VISIBLE and the arrow turns to -90.
                panel.binding.portBinding.arrowIcon.setRotation(-90f);
                panel.poeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reads and zeroes the flags in one locked step, so a concurrent setViewModel or
            // invalidateAll is seen by the next pass.
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 attaches the listener. setViewModel alone sets bit 1 and needs no view change
        // here, because the panel is read on each click.
        if((dirtyFlags & 2L) != 0L) {
            this.rootLayout.setOnClickListener(this.toggleListener);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized(this) {
            // True straight after construction and false once executeBindings has run.
            pending = this.mDirtyFlags != 0L;
        }
        return pending;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. executeBindings never acts
            // on that bit, so nothing is lost.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override  // app.binding.BinderBinding
    public final void setViewModel(DevicePortPanel viewModel) {
        // The panel is stored before the flag is set, so the next click toggles this panel's
        // container and arrow.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    static {
        // These slots are the indexes the constructor casts. iv_legend in slot 1 becomes the first
        // base-constructor argument.
        sViewIds.put(R.id.iv_legend, 1);
        sViewIds.put(R.id.ll_info, 2);
        sViewIds.put(R.id.iv_10m, 3);
        sViewIds.put(R.id.iv_1g, 4);
        sViewIds.put(R.id.iv_25g, 5);
        sViewIds.put(R.id.iv_5g, 6);
        sViewIds.put(R.id.iv_10g, 7);
        sViewIds.put(R.id.iv_disabled, 8);
        sViewIds.put(R.id.iv_trunk, 9);
        sViewIds.put(R.id.iv_disconnected, 10);
        sViewIds.put(R.id.iv_pd_lifeguard, 11);
        sViewIds.put(R.id.iv_poe, 12);
        sViewIds.put(R.id.iv_uplink, 13);
        sViewIds.put(R.id.iv_blocked, 14);
        sViewIds.put(R.id.ll_info_ext, 15);
        sViewIds.put(R.id.iv_10m_ext, 16);
        sViewIds.put(R.id.iv_1g_ext, 17);
        sViewIds.put(R.id.iv_disconnected_ext, 18);
        sViewIds.put(R.id.iv_disabled_ext, 19);
        sViewIds.put(R.id.iv_poe_ext, 20);
        sViewIds.put(R.id.iv_uplink_ext, 21);
    }
}
