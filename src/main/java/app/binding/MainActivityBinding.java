/*
 * Binds the dashboard activity's layout. It finds the view pager and the bottom navigation by ID,
 * receives the included tool_bar_dashboard as a DashboardBaseBinding, and forwards its
 * DashboardNavigator to that toolbar binding. Invalidation and pending-binding checks are passed
 * down to the toolbar binding, and each executeBindings pass also runs the toolbar's bindings. Bit
 * 1 of dirtyFlags marks a new view model and bit 2 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapter.DashboardNavigator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorsara.telrotra.R;

/**
 * includes DashboardBaseBinding toolBarBinding
 */
public final class MainActivityBinding extends MainActivityBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        // The include is declared on the view in slot 0, the root, and its binding goes into slot
        // 1 of the 4-slot array that mapBindings fills.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        String[] layouts = {"tool_bar_dashboard"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.tool_bar_dashboard};
        INCLUDES.layouts[0] = layouts;
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.myViewPager, 2);
        VIEW_IDS.put(R.id.act_bottom, 3);
    }

    public MainActivityBinding(DataBindingComponent b, View v) {
        this(b, v, mapBindings(b, v, 4, INCLUDES, VIEW_IDS));
    }

    private MainActivityBinding(DataBindingComponent b, View v, Object[] objects) {
        super(b, v, (BottomNavigationView) objects[3]
                , (RelativeLayout) objects[0]
                , (ViewPager2) objects[2]
                , (DashboardBaseBinding) objects[1]);
        this.container.setTag(null);
        // the included toolbar binding reports to this binding as its container
        ViewDataBinding toolBar = this.toolBarBinding;
        if (toolBar != null) {
            setContainedBinding(toolBar);
        }
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        DashboardNavigator viewModel;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        viewModel = this.viewModel;

        // Mask 6 matches bit 1 (setViewModel) or bit 2 (invalidateAll), and the model, null
        // included, is handed to the toolbar.
        if ((flags & 0x6L) != 0) {
            this.toolBarBinding.setViewModel(viewModel);
        }

        // Runs the toolbar binding's pending work inside this pass, even when this binding has
        // nothing of its own to do.
        executeBindingsOn(toolBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // This binding counts as pending while the included toolbar still has work, even if its
        // own flags are zero.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; bit 2 still makes the next
            // pass hand the current model to the toolbar.
            dirtyFlags = 0x4L;
        }

        toolBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setViewModel(DashboardNavigator v) {
        this.viewModel = v;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
}
