/*
 * Drives the dashboard screen's navigation: the bottom tab bar, the ViewPager2 pages, the toolbar
 * icons, the side drawer and the role badge. The constructor takes its views from the drawer
 * binding, sets the first filter visibility, adds a drawer listener and shows a server label on
 * dev targets. selectTab is the main entry point: it records the tab, updates the icon visibility,
 * moves the pager, sets the title, logs an analytics event, refreshes lists for the clients tab
 * and closes the drawer. canEdit, selectedTab and showFab are mutable shared state, so
 * updateFilterVisibility or updateAddButton must be called again after they change.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SsidListFragment;
import com.lorsara.telrotra.R;

import java.util.ArrayList;

import app.binding.DrawerNavigationBinding;
import androidx.core.content.ContextCompat;
import my.util.EzmConfigs;
import app.base.BasePresenter;

public final class DashboardNavigator extends BasePresenter {
    public final BottomNavigationView bottomNav;
    public final DrawerNavigationBinding binding;
    /**
     * Edit permission; together with the selected tab and the host's admin flag, it decides which
     * toolbar icons appear.
     */
    public boolean canEdit;
    public final ImageView filterButton;
    public final DashboardHost host;
    /**
     * Off until set from outside; updateAddButton shows the add button only while this is true.
     */
    public boolean showFab = false;
    public final ViewPager2 viewPager;
    /**
     * Starts at -1 so that the first selectTab call, even for tab 0, is never skipped as a repeat.
     */
    public int selectedTab = -1;
    public final ImageView addButton;
    public final Context context;

    public interface DashboardHost {
        int getSelectedTabIndex();
    }

    public DashboardNavigator(Context context, DrawerNavigationBinding drawerNavigationBinding, boolean canEdit, DashboardHost dashboardHost) {
        ViewPager2 viewPager2 = drawerNavigationBinding.toolbarBinding.viewPager;
        this.viewPager = viewPager2;
        ImageView imageView = drawerNavigationBinding.toolbarBinding.toolBarBinding.menuIconOne;
        this.addButton = imageView;
        ImageView imageView2 = drawerNavigationBinding.toolbarBinding.toolBarBinding.menuIconFive;
        this.filterButton = imageView2;
        BottomNavigationView bottomNavigationView = drawerNavigationBinding.toolbarBinding.bottomNavigation;
        this.bottomNav = bottomNavigationView;
        // A null tint list keeps the bottom bar from recoloring its icons, so their own drawable
        // colors show.
        bottomNavigationView.setItemIconTintList(null);
        this.binding = drawerNavigationBinding;
        this.canEdit = canEdit;
        this.host = dashboardHost;
        this.context = context;
        // selectedTab is still -1 here, so the filter button always starts hidden.
        updateFilterVisibility();
        drawerNavigationBinding.drawerLayout.setFitsSystemWindows(true);
        drawerNavigationBinding.drawerLayout.setClipToPadding(false);
        // Register the drawer listener on the layout's listener list
        DrawerLayout drawerLayout = drawerNavigationBinding.drawerLayout;
        RadioPagerAdapter drawerListener = new RadioPagerAdapter();
        drawerLayout.addDrawerListener(drawerListener);
        if (EzmConfigs.isTargetDev()) {
            // The staging check comes first, so a target that is both staging and mini cloud shows
            // "STAGING".
            drawerNavigationBinding.toolbarBinding.toolBarBinding.serverText.setText(EzmConfigs.isTargetStaging() ? "STAGING" : EzmConfigs.isTargetMiniCloud() ? "Mini" : "DEV");
            drawerNavigationBinding.toolbarBinding.toolBarBinding.serverText.setVisibility(View.VISIBLE);
        } else {
            drawerNavigationBinding.toolbarBinding.toolBarBinding.serverText.setVisibility(View.GONE);
        }
    }

    /**
     * The filter button shows only for editors on tab 1; every other case hides it, and so does
     * any exception.
     */
    public final void updateFilterVisibility() {
        try {
            if (this.canEdit) {
                if (this.selectedTab == 1) {
                    this.filterButton.setVisibility(View.VISIBLE);
                } else {
                    this.filterButton.setVisibility(View.GONE);
                }
            } else {
                this.filterButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.filterButton.setVisibility(View.GONE);
        }
    }

    public final void selectTab(int tabIndex) {
        // Re-selecting the current tab returns at once, so it neither logs analytics again nor
        // reloads the client lists.
        if (this.selectedTab == tabIndex) {
            return;
        }
        this.selectedTab = tabIndex;
        boolean hideClientMenu = true;
        // host is cast to DashboardActivity, so the host passed in must be that activity, or this
        // line throws ClassCastException.
        boolean adminEditor = this.canEdit && ((DashboardActivity) this.host).isAdmin;
        if (tabIndex == 2 && adminEditor) {
            hideClientMenu = false;
        }
        // Each toolbar icon belongs to one tab and needs admin plus edit rights: menuIconThree to
        // tab 2, menuIconTwo to tab 4.
        this.binding.toolbarBinding.toolBarBinding.menuIconThree.setVisibility(hideClientMenu ? View.GONE : View.VISIBLE);
        this.binding.toolbarBinding.toolBarBinding.menuIconTwo.setVisibility((tabIndex == 4 && adminEditor) ? View.VISIBLE : View.GONE);
        // Runs after selectedTab is updated, because updateFilterVisibility reads the new value.
        updateFilterVisibility();
        this.viewPager.setCurrentItem(tabIndex);
        // The add button follows the page: shown on the Wi-Fi tab (see updateAddButton), hidden elsewhere.
        updateAddButton();
        // The title comes from the menu item at the same index, so the menu order must match the
        // page order; the concatenation turns a null title into "null".
        this.binding.toolbarBinding.toolBarBinding.titleText.setText(((Object) this.bottomNav.getMenu().getItem(tabIndex).getTitle()) + "");
        if (tabIndex != 0) {
            if (tabIndex != 1) {
                if (tabIndex == 2) {
                    // On the clients tab the host's lists are refreshed twice in a row, first with
                    // true and then with false.
                    FirebaseAnalytics.getInstance(this.context).logEvent("Clients", null);
                    DashboardHost dashboardHost = this.host;
                    ((DashboardActivity) dashboardHost).refreshLists(true);
                    ((DashboardActivity) dashboardHost).refreshLists(false);
                } else if (tabIndex == 3) {
                    // The WiFi event is logged only once the fragment at page 3 exists and is an
                    // SsidListFragment.
                    if (findFragmentAt(3) instanceof SsidListFragment) {
                        FirebaseAnalytics.getInstance(this.context).logEvent("WiFis", null);
                    }
                } else if (tabIndex == 4) {
                    FirebaseAnalytics.getInstance(this.context).logEvent("Wireds", null);
                }
            } else {
                FirebaseAnalytics.getInstance(this.context).logEvent("Devices", null);
            }
        } else {
            FirebaseAnalytics.getInstance(this.context).logEvent("Dashboard", null);
        }
        NavigationView navigationView = this.binding.navigationView;
        // Closing the drawer returns the user to the selected page when the tab was picked from
        // the drawer.
        if (this.binding.drawerLayout.isDrawerOpen(navigationView)) {
            this.binding.drawerLayout.closeDrawer(this.binding.navigationView);
        }
    }

    public final void setRoleIcon(Boolean isOwner, Boolean isAdmin) {
        // Owner wins over admin, and anyone who is neither gets the viewer badge; unboxing a null
        // Boolean throws NullPointerException.
        if (isOwner.booleanValue()) {
            this.binding.roleBadge.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_owner));
            this.binding.roleBadge.setVisibility(View.VISIBLE);
        } else if (isAdmin.booleanValue()) {
            this.binding.roleBadge.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_permission_admin));
            this.binding.roleBadge.setVisibility(View.VISIBLE);
        } else {
            if (isAdmin.booleanValue()) {
                this.binding.roleBadge.setVisibility(View.GONE);
                return;
            }
            this.binding.roleBadge.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_viewer));
            this.binding.roleBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a tab index to its bottom menu item ID; 0 and any value outside 1 to 4 fall back to the
     * dashboard, so 2 gives navigation_client and 7 gives navigation_dashboard.
     */
    public static int getNavigationId(int selectedNavId) {
        if (selectedNavId == 1) {
            return R.id.navigation_device;
        }
        if (selectedNavId == 2) {
            return R.id.navigation_client;
        }
        if (selectedNavId == 3) {
            return R.id.navigation_ssid;
        }
        if (selectedNavId != 4) {
            return R.id.navigation_dashboard;
        }
        return R.id.navigation_wired;
    }

    public final void updateAddButton() {
        // Reads the pager's current page rather than selectedTab, so the button follows the page
        // that is actually shown.
        if ((findFragmentAt(this.viewPager.getCurrentItem()) instanceof SsidListFragment) && this.showFab) {
            this.addButton.setVisibility(View.VISIBLE);
        } else {
            this.addButton.setVisibility(View.GONE);
        }
    }

    public final Fragment findFragmentAt(int position) {
        try {
            // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item ID, which
            // equals the position under default IDs; this gives null before the page is created,
            // and also when the context is not an AppCompatActivity, since the cast failure is
            // caught.
            return ((AppCompatActivity) this.context).getSupportFragmentManager().findFragmentByTag("f" + position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
