/*
 * Builds the data binding for the dashboard screen. The public constructor maps the inflated view
 * tree into a 105-slot array, passes the typed views to the base class and creates eleven
 * ClickHandler callbacks numbered 1 to 11. Each callback reports its number back to
 * handleMenuClick, which forwards the click to the listener of whatever view model is set at that
 * moment. Pending work is tracked in mDirtyFlags: setViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings later consumes those bits to attach the click listeners
 * and the pager's page change listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.R;
import util.ViewFinder;
import dashboard.DashboardHost;
import rd.LayoutDateTopnBinding;
import si.ClickHandler;

/**
 * Binds the dashboard layout to a DashboardHost view model. It wires eleven click handlers to the
 * model's listener and hands the model's page change listener to the pager.
 */
public final class DashboardBinding2 extends DashboardBindingBase implements ClickHandler.ClickCallback {
    /**
     * Maps view IDs to their slot in the bindings array. Slots 15 to 104 are filled through this
     * map, and slots below 15 are not listed in it.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-rebind bits: 1 means a new view model was set, and 2 means everything must be
     * rebound. executeBindings reads and clears them under the object's lock.
     */
    public long mDirtyFlags;
    /**
     * Click callbacks carry IDs 1 to 11, and each ID selects one case in handleMenuClick. They are
     * attached to views only when bit 2 is pending.
     */
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback10;
    public final ClickHandler mCallback11;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    public final ClickHandler mCallback4;
    public final ClickHandler mCallback5;
    public final ClickHandler mCallback6;
    public final ClickHandler mCallback7;
    public final ClickHandler mCallback8;
    public final ClickHandler mCallback9;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each put maps a layout ID to a fixed slot. A slot must be unique and below 105, the
        // array size passed in the public constructor.
        sparseIntArray.put(R.id.layout_usage_throughput, 15);
        sparseIntArray.put(R.id.layout_date_topn, 16);
        sparseIntArray.put(R.id.sw, 17);
        sparseIntArray.put(R.id.scrollview_all, 18);
        sparseIntArray.put(R.id.iv_status, 19);
        sparseIntArray.put(R.id.tv_status, 20);
        sparseIntArray.put(R.id.mask_status, 21);
        sparseIntArray.put(R.id.layout_gateway_stats, 22);
        sparseIntArray.put(R.id.cl_gateway_internet, 23);
        sparseIntArray.put(R.id.internet, 24);
        sparseIntArray.put(R.id.iv_stat_internet, 25);
        sparseIntArray.put(R.id.gateway_internet_line, 26);
        sparseIntArray.put(R.id.gateway, 27);
        sparseIntArray.put(R.id.iv_stat_gateway, 28);
        sparseIntArray.put(R.id.cl_gateway_offline, 29);
        sparseIntArray.put(R.id.iv_gateway_dot, 30);
        sparseIntArray.put(R.id.tv_gateway_status, 31);
        sparseIntArray.put(R.id.guideline, 32);
        sparseIntArray.put(R.id.guideline2, 33);
        sparseIntArray.put(R.id.gateway_divider, 34);
        sparseIntArray.put(R.id.cl_wan_detail, 35);
        sparseIntArray.put(R.id.cl_wan1, 36);
        sparseIntArray.put(R.id.wan1_view, 37);
        sparseIntArray.put(R.id.wan1, 38);
        sparseIntArray.put(R.id.tv_wan1_usage, 39);
        sparseIntArray.put(R.id.cl_wan2, 40);
        sparseIntArray.put(R.id.wan2_view, 41);
        sparseIntArray.put(R.id.wan2, 42);
        sparseIntArray.put(R.id.tv_wan2_usage, 43);
        sparseIntArray.put(R.id.vpn_peers, 44);
        sparseIntArray.put(R.id.tv_vpn_peers, 45);
        sparseIntArray.put(R.id.client_vpn, 46);
        sparseIntArray.put(R.id.tv_client_vpn, 47);
        sparseIntArray.put(R.id.divider_0, 48);
        sparseIntArray.put(R.id.divider_1, 49);
        sparseIntArray.put(R.id.divider_2, 50);
        sparseIntArray.put(R.id.guidelineVertical, 51);
        sparseIntArray.put(R.id.mask_gateway_stats, 52);
        sparseIntArray.put(R.id.layout_stats, 53);
        sparseIntArray.put(R.id.layout_stats2, 54);
        sparseIntArray.put(R.id.iv_switch, 55);
        sparseIntArray.put(R.id.switches, 56);
        sparseIntArray.put(R.id.cl_switch_on, 57);
        sparseIntArray.put(R.id.iv_switch_on, 58);
        sparseIntArray.put(R.id.tv_switch_count, 59);
        sparseIntArray.put(R.id.cl_switch_off, 60);
        sparseIntArray.put(R.id.iv_switch_off, 61);
        sparseIntArray.put(R.id.tv_switch_off_count, 62);
        sparseIntArray.put(R.id.iv_ap, 63);
        sparseIntArray.put(R.id.ap, 64);
        sparseIntArray.put(R.id.cl_ap_on, 65);
        sparseIntArray.put(R.id.iv_ap_on, 66);
        sparseIntArray.put(R.id.tv_ap_count, 67);
        sparseIntArray.put(R.id.cl_ap_off, 68);
        sparseIntArray.put(R.id.iv_ap_off, 69);
        sparseIntArray.put(R.id.tv_ap_off_count, 70);
        sparseIntArray.put(R.id.iv_switch_ext, 71);
        sparseIntArray.put(R.id.switch_exts, 72);
        sparseIntArray.put(R.id.cl_switch_ext_on, 73);
        sparseIntArray.put(R.id.iv_switch_ext_on, 74);
        sparseIntArray.put(R.id.tv_switch_ext_count, 75);
        sparseIntArray.put(R.id.cl_switch_ext_off, 76);
        sparseIntArray.put(R.id.iv_switch_ext_off, 77);
        sparseIntArray.put(R.id.tv_switch_ext_off_count, 78);
        sparseIntArray.put(R.id.iv_wireless, 79);
        sparseIntArray.put(R.id.wireless, 80);
        sparseIntArray.put(R.id.tv_wireless_count, 81);
        sparseIntArray.put(R.id.iv_vlan, 82);
        sparseIntArray.put(R.id.vlan, 83);
        sparseIntArray.put(R.id.tv_vlan_count, 84);
        sparseIntArray.put(R.id.iv_client, 85);
        sparseIntArray.put(R.id.client, 86);
        sparseIntArray.put(R.id.tv_client_count, 87);
        sparseIntArray.put(R.id.mask_stats, 88);
        sparseIntArray.put(R.id.layout_throughput, 89);
        sparseIntArray.put(R.id.tv_throughput, 90);
        sparseIntArray.put(R.id.mask_throughput_title, 91);
        sparseIntArray.put(R.id.mask_throughput_filter, 92);
        sparseIntArray.put(R.id.tv_throughput_ssid, 93);
        sparseIntArray.put(R.id.iv_throughput_spinner, 94);
        sparseIntArray.put(R.id.wv_throughput, 95);
        sparseIntArray.put(R.id.tv_throughput_nodata, 96);
        sparseIntArray.put(R.id.tv_usage_message, 97);
        sparseIntArray.put(R.id.mask_throughput, 98);
        sparseIntArray.put(R.id.layout_topn, 99);
        sparseIntArray.put(R.id.tv_topn_report, 100);
        sparseIntArray.put(R.id.mask_topn_title, 101);
        sparseIntArray.put(R.id.cv_top_n, 102);
        sparseIntArray.put(R.id.mask_topn, 103);
        sparseIntArray.put(R.id.dots_topn, 104);
    }

    public DashboardBinding2(DataBindingComponent bindingComponent, View view) {
        // 105 is the total slot count, one past the highest slot (104) in viewIdMap. The null
        // include table means the date and chart includes are bound by hand from their slots, 16
        // and 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 105, null, viewIdMap));
    }

    private DashboardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects at that position, so the
        // argument order must match the base signature exactly. A slot with no matching view stays
        // null.
        super(bindingComponent, view, (View) bindings[4], (View) bindings[3], (View) bindings[5],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[68], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[76], (ConstraintLayout) bindings[60], (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[35],
                (ConstraintLayout) bindings[9], (CardView) bindings[102], (LinearLayout) bindings[104],
                (View) bindings[34], (View) bindings[26], (ImageView) bindings[19], (ImageView) bindings[94],
                bindDateTopn(bindings[16]), (CardView) bindings[22], (ConstraintLayout) bindings[2],
                ChartLayoutBinding.bind((View) bindings[15]), (LinearLayout) bindings[1], (View) bindings[52],
                (View) bindings[88], (View) bindings[21], (View) bindings[98], (View) bindings[92],
                (View) bindings[91], (View) bindings[103], (View) bindings[101], (ViewPager) bindings[14],
                (SwipeRefreshLayout) bindings[17], (TextView) bindings[67], (TextView) bindings[70],
                (TextView) bindings[87], (TextView) bindings[47], (TextView) bindings[20], (TextView) bindings[59],
                (TextView) bindings[75], (TextView) bindings[78], (TextView) bindings[62], (TextView) bindings[90],
                (LinearLayout) bindings[96], (TextView) bindings[93], (TextView) bindings[100],
                (TextView) bindings[97], (TextView) bindings[84], (TextView) bindings[45], (TextView) bindings[39],
                (TextView) bindings[43], (TextView) bindings[81], (TextView) bindings[38], (TextView) bindings[42],
                (WebView) bindings[95]);
        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites the value
        // with 2.
        this.mDirtyFlags = -1;
        // Clears the tag on each view this binding touches, including the root RelativeLayout in
        // slot 0, once the views are held in fields.
        this.headerView.setTag(null);
        this.dividerView.setTag(null);
        this.footerView.setTag(null);
        this.cardContainer.setTag(null);
        this.wanStatusContainer.setTag(null);
        this.lanContainer.setTag(null);
        this.wifiContainer.setTag(null);
        this.deviceContainer.setTag(null);
        this.alertContainer.setTag(null);
        this.settingsContainer.setTag(null);
        this.summaryContainer.setTag(null);
        this.detailContainer.setTag(null);
        this.chartLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.pager.setTag(null);
        // Lets the root view be traced back to this binding through the dataBinding tag key, as
        // DataBindingUtil.getBinding does.
        view.setTag(R.id.dataBinding, this);
        // Creation order does not matter. Only the number passed to each handler decides which
        // handleMenuClick case it reaches; for example, mCallback9 reaches case 9.
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback10 = new ClickHandler(this, 10);
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback11 = new ClickHandler(this, 11);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        // Sets bit 2 and requests a rebind, so the first executeBindings attaches all click
        // listeners and the pager listener even before any view model is set.
        invalidateAll();
    }

    // Binds the included date filter layout; a missing required child view is reported by its resource name.
    private static LayoutDateTopnBinding bindDateTopn(Object o) {
        // A null slot yields a null binding instead of an exception.
        if (o == null) {
            return null;
        }
        View root = (View) o;
        // id always holds the resource ID currently being looked up, so a failed lookup falls
        // through to the throw with that ID. For example, if mask_12h and mask_6h are found but
        // mask_day is not, the message names mask_day.
        int id = R.id.mask_12h;
        View mask12h = ViewFinder.findChildViewById(R.id.mask_12h, root);
        if (mask12h != null) {
            id = R.id.mask_6h;
            View mask6h = ViewFinder.findChildViewById(R.id.mask_6h, root);
            if (mask6h != null) {
                id = R.id.mask_day;
                View maskDay = ViewFinder.findChildViewById(R.id.mask_day, root);
                if (maskDay != null) {
                    id = R.id.tv_12h;
                    // The TextView casts assume tv_12h, tv_6h and tv_day are TextViews. A view of
                    // another type fails with ClassCastException rather than the missing-view
                    // message.
                    TextView tv12h = (TextView) ViewFinder.findChildViewById(R.id.tv_12h, root);
                    if (tv12h != null) {
                        id = R.id.tv_6h;
                        TextView tv6h = (TextView) ViewFinder.findChildViewById(R.id.tv_6h, root);
                        if (tv6h != null) {
                            id = R.id.tv_day;
                            TextView tvDay = (TextView) ViewFinder.findChildViewById(R.id.tv_day, root);
                            if (tvDay != null) {
                                // The include root is cast to ConstraintLayout, so the included
                                // layout's root must be one.
                                return new LayoutDateTopnBinding((ConstraintLayout) root, mask12h, mask6h, maskDay,
                                        tv12h, tv6h, tvDay, 3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID into its full
        // package:type/entry name for the message.
        String resourceName = root.getResources().getResourceName(id);
        // The exception propagates out of the binding constructor, so no binding is created while
        // a required child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Binds the included usage/throughput layout; a missing required child view is reported by its resource name.
    private static UsageThroughputBinding bindUsageThroughput(Object o) {
        if (o == null) {
            return null;
        }
        View root = (View) o;
        int id = R.id.ll_client;
        LinearLayout llClient = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_client, root);
        if (llClient != null) {
            id = R.id.ll_download;
            LinearLayout llDownload = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_download, root);
            if (llDownload != null) {
                id = R.id.ll_upload;
                LinearLayout llUpload = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_upload, root);
                if (llUpload != null) {
                    id = R.id.mask_client;
                    View maskClient = ViewFinder.findChildViewById(R.id.mask_client, root);
                    if (maskClient != null) {
                        id = R.id.mask_download;
                        View maskDownload = ViewFinder.findChildViewById(R.id.mask_download, root);
                        if (maskDownload != null) {
                            id = R.id.mask_upload;
                            View maskUpload = ViewFinder.findChildViewById(R.id.mask_upload, root);
                            if (maskUpload != null) {
                                id = R.id.tv_client;
                                TextView tvClient = (TextView) ViewFinder.findChildViewById(R.id.tv_client, root);
                                if (tvClient != null) {
                                    id = R.id.tv_download;
                                    TextView tvDownload = (TextView) ViewFinder.findChildViewById(R.id.tv_download,
                                            root);
                                    if (tvDownload != null) {
                                        id = R.id.tv_upload;
                                        TextView tvUpload = (TextView) ViewFinder.findChildViewById(R.id.tv_upload,
                                                root);
                                        if (tvUpload != null) {
                                            return new UsageThroughputBinding((ConstraintLayout) root, llClient,
                                                    llDownload, llUpload, maskClient, maskDownload, maskUpload,
                                                    tvClient, tvDownload, tvUpload);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs for each click delivered through a ClickHandler. The model is read at click time, so a
     * click after setViewModel reaches the new model even if executeBindings has not yet run.
     */
    @Override
    public final void handleMenuClick(int callbackId) {
        // enabled records only whether a model is set; with none set, the click is dropped
        // silently. The model's listener field is used without its own null check, so a set model
        // needs a non-null listener.
        boolean enabled;
        switch (callbackId) {
            // Callback IDs map to views as wired in executeBindings: 1 chartLayout, 2
            // detailContainer, 3 dividerView, 4 headerView, 5 footerView, 6 lanContainer, 7
            // cardContainer, 8 wifiContainer, 9 summaryContainer, 10 settingsContainer, 11
            // wanStatusContainer.
            case 1:
                DashboardHost topnDashboard1 = this.mViewModel;
                if (topnDashboard1 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard1.listener.onPeerGatewayClicked();
                    return;
                }
                return;
            case 2:
                DashboardHost topnDashboard2 = this.mViewModel;
                if (topnDashboard2 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard2.listener.onLoadStart();
                    return;
                }
                return;
            case 3:
                DashboardHost topnDashboard3 = this.mViewModel;
                if (topnDashboard3 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard3.listener.onClose();
                    return;
                }
                return;
            case 4:
                DashboardHost topnDashboard4 = this.mViewModel;
                if (topnDashboard4 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard4.listener.onMoreClicked();
                    return;
                }
                return;
            case 5:
                DashboardHost topnDashboard5 = this.mViewModel;
                if (topnDashboard5 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard5.listener.onNetworkChanged();
                    return;
                }
                return;
            case 6:
                DashboardHost topnDashboard6 = this.mViewModel;
                if (topnDashboard6 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard6.listener.onNext();
                    return;
                }
                return;
            case 7:
                DashboardHost topnDashboard7 = this.mViewModel;
                if (topnDashboard7 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard7.listener.onApsClicked();
                    return;
                }
                return;
            case 8:
                DashboardHost topnDashboard8 = this.mViewModel;
                if (topnDashboard8 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard8.listener.onRetry();
                    return;
                }
                return;
            case 9:
                DashboardHost topnDashboard9 = this.mViewModel;
                if (topnDashboard9 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard9.listener.onRefresh();
                    return;
                }
                return;
            case 10:
                DashboardHost topnDashboard10 = this.mViewModel;
                if (topnDashboard10 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard10.listener.onFilterClicked();
                    return;
                }
                return;
            case 11:
                DashboardHost topnDashboard11 = this.mViewModel;
                if (topnDashboard11 != null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if (enabled) {
                    topnDashboard11.listener.onOpenSettings();
                    return;
                }
                return;
            // IDs outside 1 to 11 are ignored, and none of the handlers built in the constructor
            // carries one.
            default:
                return;
        }
    }

    /**
     * Applies only the work flagged since the last pass; it runs after requestRebind has scheduled
     * it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset in one locked step. A setViewModel that lands during the
        // rest of this method sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read outside the lock. Its page change listener is taken only when a
        // relevant bit is set and a model exists; otherwise it stays null.
        DashboardHost topnDashboard = this.mViewModel;
        ViewPager.OnPageChangeListener pageChangeListener = null;
        // Mask 3 covers both bits, so a full invalidation (2) and a new model (1) both reattach
        // the pager listener. For example, after construction plus one setViewModel the flags are
        // 3, so both blocks below run; a later setViewModel alone leaves 1, so only the pager is
        // updated.
        long viewModelDirty = dirtyFlags & 3;
        if (viewModelDirty != 0 && topnDashboard != null) {
            pageChangeListener = topnDashboard.pageChangeListener;
        }
        // Click listeners are set only on a full invalidation, because the handlers are final and
        // read the model themselves at click time. deviceContainer and alertContainer receive no
        // listener here.
        if ((dirtyFlags & 2) != 0) {
            this.headerView.setOnClickListener(this.mCallback4);
            this.dividerView.setOnClickListener(this.mCallback3);
            this.footerView.setOnClickListener(this.mCallback5);
            this.cardContainer.setOnClickListener(this.mCallback7);
            this.wanStatusContainer.setOnClickListener(this.mCallback11);
            this.lanContainer.setOnClickListener(this.mCallback6);
            this.wifiContainer.setOnClickListener(this.mCallback8);
            this.settingsContainer.setOnClickListener(this.mCallback10);
            this.summaryContainer.setOnClickListener(this.mCallback9);
            this.detailContainer.setOnClickListener(this.mCallback2);
            this.chartLayout.setOnClickListener(this.mCallback1);
        }
        if (viewModelDirty != 0) {
            // Clearing first keeps the previous model's listener from staying attached alongside
            // the new one. With no model set, the value passed here is null.
            this.pager.clearOnPageChangeListeners();
            this.pager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * True from any invalidateAll or setViewModel until the next executeBindings clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending bit 1, which loses nothing because bit 2 also
            // triggers the pager update in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Stores the model without a null check. Null is accepted, and clicks are then dropped by
     * handleMenuClick.
     */
    @Override
    public final void setViewModel(DashboardHost topnDashboard) {
        this.mViewModel = topnDashboard;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // notifyChange alerts observers of this binding as a whole. requestRebind schedules
        // executeBindings, so repeated calls before it runs share one pass.
        notifyChange();
        requestRebind();
    }
}
