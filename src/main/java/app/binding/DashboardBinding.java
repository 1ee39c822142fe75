/*
 * Binds the navigation drawer layout and turns taps on its entries into screen launches from the
 * host DashboardActivity. The constructor maps 28 view slots and hands most of them to
 * DrawerNavigationBinding. It then creates one ClickHandler per entry and calls invalidateAll, so
 * the first rebind attaches those handlers. A tap on an entry reaches handleMenuClick with that
 * entry's id. handleMenuClick closes the drawer if it is open, then starts an activity, logs an
 * analytics event for most entries, and passes along org, hv and network ids where needed. The
 * DashboardNavigator given to setPresenter is pushed to the included toolbar binding, and
 * handleMenuClick reads the host activity and drawer views from it.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.NetworkTab.SupportActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.NetworkTab.WebViewActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;
import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;
import com.lorsara.telrotra.OrgTab.OrgTabSupportActivity;
import com.lorsara.telrotra.R;

import app.ui.adapter.DashboardNavigator;
import si.ClickHandler;

import java.io.Serializable;

/**
 * Drawer screen binding. It wires the ten drawer entries to handleMenuClick through ClickHandler
 * ids 1 to 10, and passes the navigator on to the included toolbar binding.
 */
public final class DashboardBinding extends DrawerNavigationBinding implements ClickHandler.ClickCallback {
  /**
   * Says which slot holds a view that contains an included layout, and which binding slot that
   * included layout fills. mapBindings reads it while building the bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Maps a resource id to the bindings slot of the view with that id, for views found by id rather
   * than by layout tag.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Bit 0x2 means the navigator changed and bit 0x4 means a full rebind is needed. Every read and
   * write goes through synchronized(this).
   */
  public long mDirtyFlags;

  public DashboardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 28 slots cover the highest index used, which is 27.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, INCLUDES, VIEWS_WITH_IDS));
  }

  /**
   * Receives the array built by mapBindings. Each cast below must match the view type at that
   * slot, or a ClassCastException is thrown when the screen is inflated.
   */
  private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slot 0 is the DrawerLayout root and slot 10 is the toolbar binding created from INCLUDES.
    // Slots 11, 17, 18, 21, 23, 24 and 25 come from VIEWS_WITH_IDS (drawer_options, drawer_title,
    // iv_select_org, tv_usericon, tv_name, tv_email, tv_role). Slots 3 to 9 are the tagged drawer
    // entry views.
    super(bindingComponent, root_
        , (MainActivityBindingBase) bindings[10]
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[11]
        , (TextView) bindings[17]
        , (ImageView) bindings[18]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[6]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[24]
        , (TextView) bindings[23]
        , (ImageView) bindings[25]
        , (TextView) bindings[21]
        );
    // All bits set marks everything dirty until invalidateAll replaces the value with 0x4 at the
    // end of the constructor.
    this.mDirtyFlags = -1L;
    // Makes the toolbar's rebind requests go through this binding. The null check covers a layout
    // where the include did not produce a binding.
    ViewDataBinding toolbar = this.toolbarBinding;
    if (toolbar != null) {setContainedBinding(toolbar);}
    // Clears the layout tags that mapBindings used to find these views, now that bindings[]
    // already holds them.
    this.drawerLayout.setTag(null);
    this.aboutContainer.setTag(null);
    this.alertsContainer.setTag(null);
    this.adminUsersContainer.setTag(null);
    this.networkSettingsContainer.setTag(null);
    this.webViewContainer.setTag(null);
    this.supportContainer.setTag(null);
    this.accountContainer.setTag(null);
    // Slots 26 and 27 are declared in this class rather than in the base class, so they are
    // assigned here before their tags are cleared.
    this.networkBackupContainer = (LinearLayout) bindings[26];
    this.networkBackupContainer.setTag(null);
    this.orgProfileContainer = (LinearLayout) bindings[27];
    this.orgProfileContainer.setTag(null);
    // The coordinator at slot 1 is the parent of the include registered in INCLUDES. It is only
    // untagged and is not kept in a field.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
    coordinatorLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[2];
    this.rootLayout.setTag(null);
    // Tagging the root with this binding lets the data binding library find the binding again from
    // the root view.
    root_.setTag(R.id.dataBinding, this);
    // Each handler keeps this binding and a fixed id, and a click calls handleMenuClick with that
    // id. The ids are: 1 rootLayout, 2 network settings, 3 alerts, 4 admin users, 5 support, 6 web
    // view, 7 about, 8 account, 9 network backup and 10 org profile.
    webViewListener = new ClickHandler(this, 6);
    adminUsersListener = new ClickHandler(this, 4);
    networkSettingsListener = new ClickHandler(this, 2);
    accountListener = new ClickHandler(this, 8);
    aboutListener = new ClickHandler(this, 7);
    supportListener = new ClickHandler(this, 5);
    alertsListener = new ClickHandler(this, 3);
    drawerToggleListener = new ClickHandler(this, 1);
    networkBackupListener = new ClickHandler(this, 9);
    orgProfileListener = new ClickHandler(this, 10);
    // Called last, because it requests a rebind and the 0x4 pass reads every listener field
    // assigned above.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Takes a snapshot of the flags and clears them under the lock. A setPresenter call that
    // arrives later in this method sets a fresh bit, which causes another pass instead of being
    // lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    DashboardNavigator viewModel = this.navigator;
    // 0x6 is 0x2 or 0x4. After setPresenter alone the flags are 0x2, so 0x6 & 0x2 is nonzero and
    // the toolbar gets the navigator. After invalidateAll the flags are 0x4, which also matches.
    if (((0x6L & dirtyFlags) != 0)) {
      this.toolbarBinding.setViewModel(viewModel);
    }
    // The listeners never change, so they are attached only on a full invalidation. With flags at
    // 0x2, 0x4 & 0x2 is zero and this block is skipped.
    if (((dirtyFlags & 0x4L) != 0)) {
    this.aboutContainer.setOnClickListener(this.aboutListener);
    this.alertsContainer.setOnClickListener(this.alertsListener);
    this.adminUsersContainer.setOnClickListener(this.adminUsersListener);
    this.networkSettingsContainer.setOnClickListener(this.networkSettingsListener);
    this.webViewContainer.setOnClickListener(this.webViewListener);
    this.supportContainer.setOnClickListener(this.supportListener);
    this.accountContainer.setOnClickListener(this.accountListener);
    this.rootLayout.setOnClickListener(this.drawerToggleListener);
    this.networkBackupContainer.setOnClickListener(this.networkBackupListener);
    this.orgProfileContainer.setOnClickListener(this.orgProfileListener);
    }
      // Runs the toolbar's own pending bindings on every pass, whatever this binding's flags are.
      executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Checks this binding's flags first, then the included toolbar's.
    synchronized(this) {
      { if (mDirtyFlags != 0) { return true; } }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    // Plain assignment drops any pending 0x2 bit. No work is lost, because executeBindings treats
    // 0x4 as covering the navigator update through the 0x6 mask.
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so both are fully rebound together.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void handleMenuClick(int sourceId) {
    // localize variables for thread safety
    switch(sourceId) {
      // Triggered by rootLayout. After closing the drawer, org selection opens only while
      // networkButton is visible.
      case 1: {
        DashboardNavigator navigator = this.navigator;
        // Before setPresenter the navigator is null, and every case then ignores the click. Each
        // case also casts navigator.host to DashboardActivity, so the host must be that type or
        // the cast throws.
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          if (navigator.binding.networkButton.getVisibility() == View.VISIBLE) {
            ((DashboardActivity) navigator.host).openOrgSelection();
          }
        }
        break;
      }
      case 2: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          // Logs the analytics event with no parameters before starting the screen.
          FirebaseAnalytics.getInstance(activity).logEvent("Menu_NetworkSettings", null);
          Intent intent = new Intent(activity, TabNetworkSettingActivity.class);
          intent.putExtra("orgId", activity.orgId);
          intent.putExtra("hvId", activity.hvId);
          intent.putExtra("networkId", activity.networkId);
          // The result comes back to the activity's onActivityResult with request code 1005.
          activity.startActivityForResult(intent, 1005);
        }
        break;
      }
      case 3: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          FirebaseAnalytics.getInstance(activity).logEvent("Menu_Alerts", null);
          Intent intent = new Intent(activity, AlertsActivity.class);
          // putExtra with null still adds the key. A hasExtra check on the other side is true,
          // while getStringExtra returns null.
          intent.putExtra("notificationId", (String) null);
          intent.putExtra("date", (Serializable) null);
          intent.putExtra("body", (String) null);
          // The org id is sent under both PARAMS_ORG_ID and orgId, and the timezone is sent under
          // PARAMS_TIMESTAMP.
          intent.putExtra("PARAMS_ORG_ID", activity.orgId);
          intent.putExtra("PARAMS_HV_ID", activity.hvId);
          intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
          intent.putExtra("PARAMS_TIMESTAMP", activity.timezone);
          intent.putExtra("orgId", activity.orgId);
          activity.startActivity(intent);
        }
        break;
      }
      case 4: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          FirebaseAnalytics.getInstance(activity).logEvent("Menu_AdminUser", null);
          Intent intent = new Intent(activity, AdminUsersActivity.class);
          intent.putExtra("orgId", activity.orgId);
          intent.putExtra("hvId", activity.hvId);
          intent.putExtra("networkId", activity.networkId);
          // The result comes back to onActivityResult with request code 1006.
          activity.startActivityForResult(intent, 1006);
        }
        break;
      }
      case 5: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          FirebaseAnalytics.getInstance(activity).logEvent("Menu_Support", null);
          Intent intent = new Intent(activity, SupportActivity.class);
          intent.putExtra("PARAMS_ORG_ID", activity.orgId);
          intent.putExtra("PARAMS_HV_ID", activity.hvId);
          intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
          intent.putExtra("PARAMS_TIMESTAMP", activity.timezone);
          activity.startActivity(intent);
        }
        break;
      }
      case 6: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          // No analytics event is logged for this entry. The page address is a fixed string extra.
          Intent intent = new Intent(activity, WebViewActivity.class);
          intent.putExtra("WEBVIEW_URL", "https://docs.vendor.example/release-note/mobile-app");
          intent.putExtra("networkId", activity.networkId);
          activity.startActivity(intent);
        }
        break;
      }
      case 7: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          FirebaseAnalytics.getInstance(activity).logEvent("Menu_About", null);
          // The About entry reuses OrgTabSupportActivity and sets the isAbout flag to true.
          Intent intent = new Intent(activity, OrgTabSupportActivity.class);
          intent.putExtra("isAbout", true);
          activity.startActivity(intent);
        }
        break;
      }
      case 8: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          FirebaseAnalytics.getInstance(activity).logEvent("Menu_Account", null);
          // Launched through the activity's registered launcher, so the result goes to that
          // launcher's callback instead of onActivityResult.
          activity.activityResultLauncher.launch(new Intent(activity, UserProfileActivity.class));
        }
        break;
      }
      case 9: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          DashboardActivity activity = (DashboardActivity) navigator.host;
          // Only the org id is passed, and no analytics event is logged.
          Intent intent = new Intent(activity, OrgTabNetworkBackupActivity.class);
          intent.putExtra("PARAMS_ORG_ID", activity.orgId);
          activity.startActivity(intent);
        }
        break;
      }
      case 10: {
        DashboardNavigator navigator = this.navigator;
        if (navigator != null) {
          if (navigator.binding.drawerLayout.isDrawerOpen(navigator.binding.navigationView)) {
            navigator.binding.drawerLayout.closeDrawer(navigator.binding.navigationView);
          }
          // The profile shows the open network's org (EzmUtils.getNetworkIDInfo()); isSingleOrg keeps its default.
          DashboardActivity activity = (DashboardActivity) navigator.host;
          // Started with no extras and no analytics event.
          activity.startActivity(new Intent(activity, OrgTabOrgProfileActivity.class));
        }
        break;
      }
      // Ids outside 1 to 10 are ignored.
      default:
        break;
    }
  }

  @Override
  public final void setPresenter(DashboardNavigator navigator) {
    // The field is set before the flag, so the rebind triggered by requestRebind reads the new
    // navigator.
    this.navigator = navigator;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that it changed. requestRebind then schedules
    // executeBindings.
    notifyChange();
    requestRebind();
  }

  static {
    // The drawer content includes activity_dashboard at binding index 10.
    INCLUDES = new ViewDataBinding.IncludedLayouts(28);
    // Index 1 is the coordinator's slot. Its included activity_dashboard layout is inflated as a
    // binding into slot 10.
    INCLUDES.layouts[1] = new String[] {"activity_dashboard"};
    INCLUDES.indexes[1] = new int[] {10};
    INCLUDES.layoutIds[1] = new int[] {R.layout.activity_dashboard};
    VIEWS_WITH_IDS = new SparseIntArray();
    // These ids fill slots 11 to 25. Slots 26 and 27 are not listed here.
    VIEWS_WITH_IDS.put(R.id.drawer_options, 11);
    VIEWS_WITH_IDS.put(R.id.ll_main, 12);
    VIEWS_WITH_IDS.put(R.id.imageView_title, 13);
    VIEWS_WITH_IDS.put(R.id.iv_title, 14);
    VIEWS_WITH_IDS.put(R.id.iv_header, 15);
    VIEWS_WITH_IDS.put(R.id.ll_title, 16);
    VIEWS_WITH_IDS.put(R.id.drawer_title, 17);
    VIEWS_WITH_IDS.put(R.id.iv_select_org, 18);
    VIEWS_WITH_IDS.put(R.id.iv_pro, 19);
    VIEWS_WITH_IDS.put(R.id.tv_menu_notification, 20);
    VIEWS_WITH_IDS.put(R.id.tv_usericon, 21);
    VIEWS_WITH_IDS.put(R.id.layout_user, 22);
    VIEWS_WITH_IDS.put(R.id.tv_name, 23);
    VIEWS_WITH_IDS.put(R.id.tv_email, 24);
    VIEWS_WITH_IDS.put(R.id.tv_role, 25);
  }

  /**
   * Assigned in this class's constructor from slots 2, 26 and 27.
   */
  public final ConstraintLayout rootLayout;
  public final LinearLayout networkBackupContainer, orgProfileContainer;

  /**
   * Created once per binding in the constructor and attached during the first full rebind.
   */
  public final ClickHandler webViewListener;
  public final ClickHandler adminUsersListener;
  public final ClickHandler networkSettingsListener;
  public final ClickHandler accountListener;
  public final ClickHandler aboutListener;
  public final ClickHandler supportListener;
  public final ClickHandler alertsListener;
  public final ClickHandler drawerToggleListener;
  public final ClickHandler networkBackupListener, orgProfileListener;
}
