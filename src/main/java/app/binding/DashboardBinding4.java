/*
 * Binds the dashboard header. It maps the toolbar views into slots, passes five menu icons and two
 * texts to DashboardBaseBinding, and wires each icon to a ClickHandler whose source id picks a
 * branch of handleCallback. The branches toggle the navigation drawer, open an add dialog on the
 * pager fragment at index 3 or 4, open the blocked-clients screen, or show the network-wide
 * settings dialog. Every branch reads viewModel and its host at click time. Listeners are attached
 * by executeBindings once invalidateAll has set bit 2.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;
import com.lorsara.telrotra.NwDashboard.SsidListFragment;
import com.lorsara.telrotra.NwDashboard.block.BlockedClientActivity;
import com.lorsara.telrotra.R;

import app.actions.DialogAction;
import app.callback.ClickHandler;
import app.dialogs.NetworkWideSettingDialog;
import app.ui.adapter.DashboardNavigator;

public final class DashboardBinding4 extends DashboardBaseBinding implements ClickHandler.ClickCallback {
    /**
     * Maps view ids to slots 6 to 11. Slots 0 to 5 hold the root AppBarLayout and the five icons,
     * which have no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 2 asks for the listeners to be attached and bit 1 marks a new navigator. The
     * constructor's call to invalidateAll turns -1 into 2.
     */
    public long mDirtyFlags = -1L;
    public final ClickHandler drawerListener;
    public final ClickHandler networkSettingsListener;
    public final ClickHandler pageFourListener;
    public final ClickHandler blockedListener;
    public final ClickHandler pageThreeListener;

    public DashboardBinding4(DataBindingComponent bindingComponent, View view) {
        // Fills a 12-slot array, indexes 0 to 11, from the inflated tree.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewIds));
    }

    private DashboardBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots follow the base constructor's parameter order, so menuIconOne is slot 4 and
        // menuIconFour is slot 1.
        super(bindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[8], (TextView) bindings[9]);
        // Views without a field are still cast to their layout types.
        ConstraintLayout overviewLayout = (ConstraintLayout) bindings[7];
        LinearLayout headerLayout = (LinearLayout) bindings[10];
        LinearLayout menuLayout = (LinearLayout) bindings[11];
        Toolbar toolbar = (Toolbar) bindings[6];
        this.menuIconOne.setTag(null);
        this.menuIconTwo.setTag(null);
        this.menuIconThree.setTag(null);
        this.menuIconFour.setTag(null);
        this.menuIconFive.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each source id equals the slot index of the icon it is attached to in executeBindings(). For example,
        // menuIconFour is slot 1 and gets id 1, the drawer toggle.
        this.drawerListener = new ClickHandler(this, 1);
        this.networkSettingsListener = new ClickHandler(this, 5);
        this.pageFourListener = new ClickHandler(this, 2);
        this.blockedListener = new ClickHandler(this, 3);
        this.pageThreeListener = new ClickHandler(this, 4);
        // Sets bit 2 and requests the first rebind, which attaches all five listeners.
        this.invalidateAll();
    }

    @Override  // app.callback.ClickHandler.ClickCallback
    public final void handleCallback(int sourceId) {
        switch(sourceId) {
            case 1: {
                DashboardNavigator navigator = this.viewModel;
                // Every branch does nothing while viewModel is null. Branches 2 to 5 also do
                // nothing while the navigator has no host.
                if(((navigator == null) ? 0 : 1) != 0) {
                    // Toggles the navigation drawer.
                    if(navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
                        navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
                    }
                    else {
                        navigator.binding.drawerLayout.openDrawer(navigator.binding.navigationView);
                    }
                }
                break;
            }
            case 2: {
                DashboardNavigator navigator = this.viewModel;
                if(((navigator == null) ? 0 : 1) != 0) {
                    DashboardNavigator.DashboardHost host = navigator.host;
                    if(host != null) {
                        // The host must be a DashboardActivity, because this cast runs outside the
                        // try. Inside the try, a missing fragment at index 4, or one of another
                        // type, ends in a printed stack trace instead of a dialog.
                        DashboardActivity activity = (DashboardActivity) host;
                        try {
                            ((com.lorsara.telrotra.NwDashboard.WiredDashboardFragment) activity.pagerAdapter.fragments.get(4)).showAddVlanDialog(); // the wired page's action: add a VLAN
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 3: {
                DashboardNavigator navigator = this.viewModel;
                if(((navigator == null) ? 0 : 1) != 0) {
                    DashboardNavigator.DashboardHost host = navigator.host;
                    if(host != null) {
                        Context context = (DashboardActivity) host;
                        // Logs the event with no parameters, then starts the blocked-clients
                        // activity with an empty extras bundle.
                        FirebaseAnalytics.getInstance(context).logEvent("Clients_BlockedList", null);
                        Intent intent = new Intent(context, BlockedClientActivity.class);
                        intent.putExtras(new Bundle());
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 4: {
                DashboardNavigator navigator = this.viewModel;
                if(((navigator == null) ? 0 : 1) != 0) {
                    DashboardNavigator.DashboardHost host = navigator.host;
                    if(host != null) {
                        // Uses the same guard as branch 2, but with the fragment at index 3 and
                        // its add-Wi-Fi dialog.
                        DashboardActivity activity = (DashboardActivity) host;
                        try {
                            ((SsidListFragment) activity.pagerAdapter.fragments.get(3)).showAddWifiDialog();
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 5: {
                DashboardNavigator navigator = this.viewModel;
                if(((navigator == null) ? 0 : 1) != 0) {
                    DashboardNavigator.DashboardHost host = navigator.host;
                    if(host != null) {
                        DashboardActivity activity = (DashboardActivity) host;
                        // The intent is not used for navigation here. It carries the org, hv and
                        // network ids and the network name, under PARAMS_ keys, to the dialog
                        // through DialogAction.
                        Intent intent = new Intent();
                        intent.putExtra("PARAMS_ORG_ID", activity.orgId);
                        intent.putExtra("PARAMS_HV_ID", activity.hvId);
                        intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
                        intent.putExtra("PARAMS_NETWORK_NAME", activity.network.getName());
                        new NetworkWideSettingDialog(activity, new DialogAction(2, activity, intent)).dialog.show();
                    }
                }
                break;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flags under the lock, so a flag set while listeners are being
        // attached is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every icon gets its listener in one pass. A pass set off only by setViewModel skips this
        // block.
        if((dirtyFlags & 2L) != 0L) {
            this.menuIconOne.setOnClickListener(this.pageThreeListener);
            this.menuIconTwo.setOnClickListener(this.pageFourListener);
            this.menuIconThree.setOnClickListener(this.blockedListener);
            this.menuIconFour.setOnClickListener(this.drawerListener);
            this.menuIconFive.setOnClickListener(this.networkSettingsListener);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            pending = this.mDirtyFlags != 0L;
        }
        return pending;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 1. That is harmless, because only bit 2 drives
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override  // app.binding.DashboardBaseBinding
    public final void setViewModel(DashboardNavigator viewModel) {
        // The navigator is stored before the flag and the rebind request, so any click after this
        // returns uses it.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    static {
        // tv_server and tv_title land in slots 8 and 9, which are the two text arguments of the
        // base constructor.
        sViewIds.put(R.id.tool_bar_dashboard, 6);
        sViewIds.put(R.id.cl_overview, 7);
        sViewIds.put(R.id.tv_server, 8);
        sViewIds.put(R.id.tv_title, 9);
        sViewIds.put(R.id.layout_header, 10);
        sViewIds.put(R.id.ll_menu, 11);
    }
}
