/*
 * Binds the device detail screen's views to a DeviceDetailController view model and turns taps on
 * them into actions of DashboardDeviceDetailActivity. The constructor resolves the layout's views
 * into an indexed array through the sViewsWithIds table and passes most of them to
 * ConfigBaseBinding. It also creates one ClickHandler per action, each given a number that matches
 * a case label in handleClick. executeBindings attaches those handlers to their views whenever
 * dirty bit 0x2 is set, which invalidateAll does from the constructor. When a tap arrives, the
 * case reads the current view model, reaches the activity through its listener field, and then
 * opens a dialog, starts a screen or changes view model state; with no view model bound, every
 * click does nothing.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailNoteActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import java.util.ArrayList;

import app.fragment.strict.ActionRunnable;
import connectivity.RemoveNetworkListener;
import app.ui.adapter.DeviceDetailController;
import app.dashboard.DeviceDetailActionClickListener;
import app.dashboard.DeviceDetailClickListener3;
import app.dashboard.DeviceDetailClickListener2;
import app.dashboard.DeviceDetailLocationClickListener;
import app.dashboard.DeviceMacClickListener;
import app.dashboard.LedBlinkListener;
import app.dashboard.LedBlinkTask;
import app.dialogs.RegularDialog;
import listeners.CheckChangeHandler;
import listeners.ClickHandler;
import my.util.EzmUtils;
import wifi.connect.WifiConnector;

/**
 * Implements ClickHandler.ClickCallback, whose handleClick receives the index of the handler that
 * fired, and CheckChangeHandler.CheckChangeCallback for the single checkbox handler. The viewModel
 * field and most view fields are inherited from ConfigBaseBinding; only tvEditNameAction and
 * layoutRadio are declared here.
 */
public final class ActivityDashboardDeviceDetailBinding extends ConfigBaseBinding implements ClickHandler.ClickCallback, CheckChangeHandler.CheckChangeCallback  {

    /**
     * Maps each layout id to its slot in the array that mapBindings builds. Slots 20 to 115 are
     * found by id through this table, while slots 0 to 19 do not appear in it. The table is filled
     * once in the static block and is not changed anywhere else in this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: the view with id layout_device_all goes to bindings[20], and layout_loading,
        // the last entry, goes to bindings[115]. This is why the array size passed to mapBindings
        // is 116.
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_device_all, 20);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.padding_topview, 21);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_title, 22);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_back, 23);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_title, 24);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_cancel, 25);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_info, 26);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.imageview_device, 27);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_network, 28);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.edittext_devicename, 29);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_status, 30);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.imageview_dot, 31);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_online, 32);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_date, 33);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cv_occurred, 34);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_alert, 35);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_alert_title, 36);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_alert_message, 37);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_alert_occurred, 38);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_alert_date, 39);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cl_alert_message, 40);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_alert_msg1, 41);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_alert_msg2, 42);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_alert_msg3, 43);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cv_info, 44);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_model_n, 45);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_model_n, 46);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_model, 47);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_devicemodel, 48);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_fw, 49);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_fw, 50);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_sn, 51);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_devicesn, 52);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_mac, 53);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_devicemac, 54);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.configuration, 55);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_configuration, 56);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_configuration_detail, 57);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cv_radio, 58);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_radio, 59);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.radio_next, 60);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.radio_divider, 61);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cl_layout24g, 62);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_24g, 63);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_radio24g, 64);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_radio24g_tx, 65);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cl_layout5g, 66);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_5g, 67);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_radio5g, 68);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_radio5g_tx, 69);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cl_layout6g, 70);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_6g, 71);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_radio6g, 72);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_radio6g_tx, 73);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.divider_mesh, 74);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cl_mesh, 75);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.mesh, 76);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_none, 77);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_network_mesh, 78);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cv_network, 79);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_auto_config, 80);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_auto_config, 81);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_ipv4, 82);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_ipv4, 83);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_subnet, 84);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_subnet, 85);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_gateway, 86);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_gateway, 87);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_dns1, 88);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_dns1, 89);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_dns2, 90);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_dns2, 91);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.rl_vlan, 92);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.vlan, 93);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_vlan, 94);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cv_tools, 95);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.divider_reboot, 96);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.divider_reset, 97);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_root_led_lights, 98);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_led_lights, 99);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.led, 100);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_led, 101);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.tv_led_status, 102);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.divider_led, 103);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_root_led_blinking, 104);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_led_blinking, 105);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.im_led_blinking, 106);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_led_blinking, 107);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cv_note, 108);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.textview_devicenote, 109);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.cv_photo, 110);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_photo, 111);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_no_photo, 112);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.iv_photo, 113);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.ll_delete, 114);
        sViewsWithIds.put(com.lorsara.telrotra.R.id.layout_loading, 115);
    }
    /**
     * Dirty bits read by executeBindings: 0x2 means the click and check listeners must be
     * attached, and 0x1 records that a view model was bound. The initial -1 has every bit set, but
     * invalidateAll in the constructor overwrites it with 0x2. Every access in the methods below
     * holds the lock on this binding.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView tvEditNameAction;
    /**
     * layoutRadio comes from bindings[7] and tvEditNameAction from bindings[2]. They are the only
     * two views held by fields of this class rather than passed to ConfigBaseBinding.
     */
    @NonNull
    public final ConstraintLayout layoutRadio;
    // listeners
    @Nullable
    public final ClickHandler mOnPhotoClick;
    /**
     * Index 12. Attached to llAdvanced, it opens DolphinLiveClientsActivity without a request
     * code.
     */
    @Nullable
    public final ClickHandler mOnLiveClientsClick;
    /**
     * Index 19. Attached to btnDelete, it shows the remove-network confirmation dialog.
     */
    @Nullable
    public final ClickHandler mOnRemoveNetworkClick;
    /**
     * Index 1. Attached to backIcon, it calls the activity's goBack.
     */
    @Nullable
    public final ClickHandler mOnBackClick;
    /**
     * Index 13. Attached to llRowAaaServerAddress, it shows the reboot confirmation dialog.
     */
    @Nullable
    public final ClickHandler mOnRebootClick;
    /**
     * Index 7. Attached to layoutRadio, it opens the radio settings screen with request code 108,
     * but only when the activity's device is non-null.
     */
    @Nullable
    public final ClickHandler mOnRadioSettingClick;
    /**
     * Index 10. Attached to llRowAaaServerType, it opens DolphinSpeedTestActivity.
     */
    @Nullable
    public final ClickHandler mOnSpeedTestClick;
    /**
     * Index 11. Attached to llReBackup, it opens DolphinConnectivityTestActivity.
     */
    @Nullable
    public final ClickHandler mOnConnectivityTestClick;
    /**
     * Index 5. Attached to tvRowAaaServerTypeValue, it shares its branch with index 6 and calls
     * toggleAdvanced on the view model.
     */
    @Nullable
    public final ClickHandler mOnActionClick;
    /**
     * Index 17. Attached to tvClrxThresholdLabel, it opens the note editor unless the view model
     * is read-only.
     */
    @Nullable
    public final ClickHandler mOnNoteClick;
    /**
     * Index 4. Attached to tvEdit, it switches the view model into edit mode unless it is
     * read-only.
     */
    @Nullable
    public final ClickHandler mOnEditClick;
    /**
     * The only handler built without an index. It is set as the checked-change listener of
     * cbProtect, so its callback goes through CheckChangeHandler.CheckChangeCallback rather than
     * handleClick.
     */
    @Nullable
    public final CheckChangeHandler mOnCheckedChange;
    /**
     * Index 6. Attached to statusIcon, it calls toggleAdvanced, exactly as index 5 does.
     */
    @Nullable
    public final ClickHandler mOnDeviceClick;
    /**
     * Index 9. Attached to llAddIpd, it opens DolphinActActivity.
     */
    @Nullable
    public final ClickHandler mOnDolphinActClick;
    /**
     * Index 14. Attached to llRowAaaServerManagePort, it runs the location, permission, Wi-Fi and
     * MAC checks before offering the reset-to-default dialog.
     */
    @Nullable
    public final ClickHandler mOnLocationCheckClick;
    /**
     * Index 2. Attached to tvEditNameAction, it leaves edit mode and puts currentName back into
     * nameInput.
     */
    @Nullable
    public final ClickHandler mOnEditNameCancelClick;
    /**
     * Index 16. Attached to llDelete, it opens the LED behaviour screen.
     */
    @Nullable
    public final ClickHandler mOnLedBehaviorClick;
    /**
     * Index 3. Attached to the cancel view, it saves the typed name through applyDeviceConfig.
     */
    @Nullable
    public final ClickHandler mOnSaveNameClick;
    /**
     * Index 15. Attached to btnSave, it disables the reboot button and queues an LED blink task.
     */
    @Nullable
    public final ClickHandler mOnRefreshClick;

    /**
     * Public entry point. mapBindings walks the view tree under root and returns an array with 116
     * slots, indices 0 to 115, which the private constructor unpacks.
     */
    public ActivityDashboardDeviceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 116, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to the view type expected at that argument position of ConfigBaseBinding.
     * If the view at a slot has a different class, construction fails here with
     * ClassCastException. The argument order, not the slot order, decides which base field
     * receives which view: for example, bindings[40], the cl_alert_message view, is the sixth
     * argument.
     */
    private ActivityDashboardDeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (Button) bindings[19],
                (Button) bindings[15],
                (Button) bindings[3],
                (AppCompatCheckBox) bindings[8],
                (ConstraintLayout) bindings[40],
                (ConstraintLayout) bindings[66],
                (ConstraintLayout) bindings[70],
                (ConstraintLayout) bindings[75],
                (CardView) bindings[34],
                (View) bindings[103],
                (View) bindings[74],
                (EditText) bindings[29],
                (ImageView) bindings[27],
                (ImageView) bindings[31],
                (ImageView) bindings[6],
                (ImageView) bindings[112],
                (ImageView) bindings[113],
                (RelativeLayout) bindings[23],
                (FrameLayout) bindings[0],
                (RelativeLayout) bindings[25],
                (RelativeLayout) bindings[11],
                (LinearLayout) bindings[16],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[115],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[104],
                (LinearLayout) bindings[98],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[114],
                (View) bindings[21],
                (LinearLayout) bindings[92],
                (TextView) bindings[81],
                (TextView) bindings[33],
                (TextView) bindings[54],
                (TextView) bindings[48],
                (TextView) bindings[109],
                (TextView) bindings[52],
                (TextView) bindings[89],
                (TextView) bindings[91],
                (TextView) bindings[50],
                (TextView) bindings[87],
                (TextView) bindings[83],
                (TextView) bindings[46],
                (TextView) bindings[17],
                (TextView) bindings[32],
                (TextView) bindings[18],
                (TextView) bindings[64],
                (TextView) bindings[68],
                (TextView) bindings[72],
                (TextView) bindings[85],
                (TextView) bindings[39],
                (TextView) bindings[5],
                (TextView) bindings[56],
                (TextView) bindings[57],
                (TextView) bindings[4],
                (TextView) bindings[102],
                (TextView) bindings[78],
                (TextView) bindings[77],
                (TextView) bindings[65],
                (TextView) bindings[69],
                (TextView) bindings[73],
                (TextView) bindings[94]);
        // Resets the plain view tag of each captured view to null. Keyed tags, such as the
        // R.id.iv_photo tag read in handleClick, are stored separately and are not affected.
        this.backIcon.setTag(null);
        this.btnDelete.setTag(null);
        this.btnSave.setTag(null);
        this.cancel.setTag(null);
        this.cbProtect.setTag(null);
        this.statusIcon.setTag(null);
        this.ll_loading.setTag(null);
        this.llReBackup.setTag(null);
        this.llDelete.setTag(null);
        this.llAdvanced.setTag(null);
        this.llAddIpd.setTag(null);
        this.llRowAaaServerAddress.setTag(null);
        this.llRowAaaServerManagePort.setTag(null);
        this.llRowAaaServerType.setTag(null);
        // These two views are assigned here because they are fields of this class, not arguments
        // of ConfigBaseBinding.
        this.tvEditNameAction = (TextView) bindings[2];
        this.tvEditNameAction.setTag(null);
        this.layoutRadio = (ConstraintLayout) bindings[7];
        this.layoutRadio.setTag(null);
        this.tvClrxThresholdLabel.setTag(null);
        this.tvRxThresholdLabel.setTag(null);
        this.tvRowAaaServerTypeValue.setTag(null);
        this.tvEdit.setTag(null);
        // Stores this binding on root under the R.id.dataBinding key, so code that holds only the
        // root view can get the binding back.
        root.setTag(com.lorsara.telrotra.R.id.dataBinding, this);
        // listeners
        this.mOnPhotoClick = new ClickHandler(this, 18);
        this.mOnLiveClientsClick = new ClickHandler(this, 12);
        this.mOnRemoveNetworkClick = new ClickHandler(this, 19);
        this.mOnBackClick = new ClickHandler(this, 1);
        this.mOnRebootClick = new ClickHandler(this, 13);
        this.mOnRadioSettingClick = new ClickHandler(this, 7);
        this.mOnSpeedTestClick = new ClickHandler(this, 10);
        this.mOnConnectivityTestClick = new ClickHandler(this, 11);
        this.mOnActionClick = new ClickHandler(this, 5);
        this.mOnNoteClick = new ClickHandler(this, 17);
        this.mOnEditClick = new ClickHandler(this, 4);
        this.mOnCheckedChange = new CheckChangeHandler(this);
        this.mOnDeviceClick = new ClickHandler(this, 6);
        this.mOnDolphinActClick = new ClickHandler(this, 9);
        this.mOnLocationCheckClick = new ClickHandler(this, 14);
        this.mOnEditNameCancelClick = new ClickHandler(this, 2);
        this.mOnLedBehaviorClick = new ClickHandler(this, 16);
        this.mOnSaveNameClick = new ClickHandler(this, 3);
        this.mOnRefreshClick = new ClickHandler(this, 15);
        // Sets the flags to 0x2 and requests a rebind, so the first executeBindings attaches the
        // listeners. It must run after every handler field is assigned, because executeBindings
        // reads those fields.
        invalidateAll();
    }

    /**
     * Runs the action chosen by the index of the ClickHandler that fired. Each case reads
     * this.viewModel at click time, so a view model bound later is used without reattaching
     * listeners. A null view model makes the click do nothing, and so does a null listener in
     * every case that uses it. Wherever the listener is used it is cast to
     * DashboardDeviceDetailActivity, so any other listener type raises ClassCastException.
     */
    @Override
    public final void handleClick(int index) {
        switch (index) {
            // Remove-network confirmation. The current text of nameInput, not the saved
            // currentName, is inserted into the message format, so unsaved edits appear in the
            // prompt.
            case 19: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        java.lang.String name = viewModel.nameInput.getText().toString();
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        String networkId = activity.networkId;
                        String deviceId = activity.deviceId;
                        String title = activity.getString(com.lorsara.telrotra.R.string.RemoveNetworkAlertTitle);
                        String message = String.format(activity.getString(com.lorsara.telrotra.R.string.RemoveNetworkAlertMessage),
                                name);
                        // The positive button carries RemoveNetworkListener with the network and
                        // device ids read above, and Cancel carries DeviceDetailClickListener2.
                        // The dialog is stored in activity.dialog, replacing whatever reference
                        // was there.
                        activity.dialog = new RegularDialog(activity, title, message,
                                activity.getString(com.lorsara.telrotra.R.string.Remove),
                                new RemoveNetworkListener(1, activity, networkId, deviceId),
                                activity.getString(com.lorsara.telrotra.R.string.Cancel),
                                new DeviceDetailClickListener2(activity, 1));
                        activity.dialog.setPositiveColor(com.lorsara.telrotra.R.color.textColorRed);
                        activity.dialog.setCancelable(true);
                        activity.dialog.show();
                    }
                }
                break;
            }
            // Save name, ignored in read-only mode. A fresh NetworkDeviceAp with only name set is
            // passed to applyDeviceConfig, so its other fields keep their defaults. ActionRunnable
            // receives the same name.
            case 3: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (!viewModel.readOnly) {
                        // The name is read before the listener check, so nameInput must be
                        // non-null even when no listener is set.
                        String name = viewModel.nameInput.getText().toString();
                        if (viewModel.listener != null) {
                            DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                            ActionRunnable callback = new ActionRunnable(activity, name);
                            NetworkDeviceAp ap = new NetworkDeviceAp();
                            ap.name = name;
                            activity.applyDeviceConfig(ap, callback);
                        }
                    }
                }
                break;
            }
            // Cancel name edit. The view model leaves edit mode first, then currentName is written
            // back into nameInput, which discards whatever was typed.
            case 2: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (!viewModel.readOnly) {
                        viewModel.setEditMode(false);
                        viewModel.nameInput.setText(viewModel.currentName);
                    }
                }
                break;
            }
            // Two views share this branch: tvRowAaaServerTypeValue (5) and statusIcon (6). Neither
            // is blocked by read-only mode or needs a listener.
            case 5: 
            case 6: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    viewModel.toggleAdvanced();
                }
                break;
            }
            // Enter edit mode. Read-only mode blocks it, as it blocks the save and cancel cases.
            case 4: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (!viewModel.readOnly) {
                        viewModel.setEditMode(true);
                    }
                }
                break;
            }
            // Photo editor. For every image view in the view model, one loop adds its URI, its id
            // and its description to three lists, so index i of each list describes the same
            // photo.
            case 18: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (!viewModel.readOnly) {
                        ArrayList<String> imageIds = new ArrayList<>();
                        ArrayList<String> imageNames = new ArrayList<>();
                        ArrayList<Uri> uris = new ArrayList<>();
                        // Iterates imageViewsById while holding the view model's pendingRequests
                        // lock. Every key must also be present in imagesById, because its
                        // description is read without a null check. A view whose R.id.iv_photo tag
                        // is unset adds null to uris.
                        synchronized (viewModel.pendingRequests) {
                            for (String id : viewModel.imageViewsById.keySet()) {
                                Uri uri = (Uri) viewModel.imageViewsById.get(id).getTag(com.lorsara.telrotra.R.id.iv_photo);
                                uris.add(uri);
                                imageIds.add(id);
                                imageNames.add(viewModel.imagesById.get(id).description);
                            }
                        }
                        if (viewModel.listener != null) {
                            DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                            // When checkEditable returns false the tap ends here, and the lists
                            // built above are dropped.
                            if (!activity.checkEditable()) {
                                break;
                            }
                            // The busy check uses activity.dashboardView under its own
                            // pendingRequests lock, not this.viewModel.
                            DeviceDetailController controller = activity.dashboardView;
                            // Photos can only be edited once loaded and with no request still pending
                            boolean busy = true;
                            // busy starts true, so images that are not yet loaded also block. For
                            // example, imagesLoaded true with two pending requests still gives
                            // busy true; only loaded images with an empty set give false.
                            if (controller.imagesLoaded) {
                                synchronized (controller.pendingRequests) {
                                    busy = !controller.pendingRequests.isEmpty();
                                }
                            }
                            if (busy) {
                                break;
                            }
                            FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_Photo", null);
                            // The three lists go in as separate intent extras, and the ids of
                            // device, hv, network and org go in a bundle under PARAMS_ keys.
                            // Request code 105 identifies the result.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(activity, OrgTabDetailPhotoEditActivity.class);
                            intent.putExtra("uriList", uris);
                            intent.putExtra("imageIDList", imageIds);
                            intent.putExtra("imageNameList", imageNames);
                            bundle.putString("PARAMS_DEVICE_ID", activity.deviceId);
                            bundle.putString("PARAMS_HV_ID", activity.hvId);
                            bundle.putString("PARAMS_NETWORK_ID", activity.networkId);
                            bundle.putString("PARAMS_ORG_ID", activity.orgId);
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent, 105);
                        }
                    }
                }
                break;
            }
            // Opens the note editor with the view model's description (the shown note).
            // Request code 110 identifies its result. This does nothing in read-only mode.
            case 17: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (!viewModel.readOnly) {
                        if (viewModel.listener != null) {
                            String description = viewModel.description;
                            DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                            FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_Note", null);
                            Intent intent = new Intent(activity, OrgTabDetailNoteActivity.class);
                            Bundle bundle = new Bundle();
                            // Uses the keys deviceId and description, unlike the PARAMS_ keys used
                            // by the photo and radio screens.
                            bundle.putString("deviceId", activity.deviceId);
                            bundle.putString("description", description);
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent, 110);
                        }
                    }
                }
                break;
            }
            // Radio settings. This case needs activity.device: its model, band, category,
            // dfsSupportTypes, config and maxTxPowerLimit feed the bundle.
            case 7: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        if (activity.device == null) {
                            break;
                        }
                        Intent intent = new Intent(activity, DashboardDeviceDetailActivity_RadioSetting.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAMS_HV_ID", activity.hvId);
                        bundle.putString("PARAMS_NETWORK_ID", activity.networkId);
                        bundle.putString("PARAMS_DEVICE_ID", activity.deviceId);
                        // PARAMS_IS_ADMIN comes from the global network info held by EzmUtils, not
                        // from the device.
                        bundle.putBoolean("PARAMS_IS_ADMIN", EzmUtils.getNetworkIDInfo().isAdmin());
                        bundle.putString("model", activity.device.model);
                        // support6g is true when the band string contains "6G", for example a band
                        // of "2.4G/5G/6G". is_indoor needs a category exactly equal to "indoor".
                        // Both fields must be non-null.
                        bundle.putBoolean("support6g", activity.device.band.contains("6G"));
                        bundle.putBoolean("is_indoor", activity.device.category.equals("indoor"));
                        // dfsSupportEtsi is added only when the list exists, so the receiver sees
                        // no key rather than an empty list.
                        if (activity.device.dfsSupportTypes != null) {
                            bundle.putStringArrayList("dfsSupportEtsi", new ArrayList<>(activity.device.dfsSupportTypes));
                        }
                        // Lists are copied into new ArrayLists, which are Serializable, before
                        // going into the bundle. networkRadios must be non-null for the copy.
                        bundle.putSerializable("network_radios", new ArrayList<>(activity.networkRadios));
                        NetworkDeviceAp.NetworksConfig config = activity.device.config;
                        ArrayList radios;
                        // With no config, mesh is reported off and radios is empty. With a config
                        // whose is_mesh_enable is null, the key is left out instead of defaulting
                        // to false.
                        if (config == null) {
                            bundle.putBoolean("is_mesh_enable", false);
                            radios = new ArrayList<>();
                        } else {
                            Boolean meshEnabled = config.is_mesh_enable;
                            if (meshEnabled != null) {
                                bundle.putBoolean("is_mesh_enable", meshEnabled);
                            }
                            // A config with null radios also yields an empty list, so
                            // device_radios is always present in the bundle.
                            radios = activity.device.config.radios == null ? new ArrayList<>()
                                    : new ArrayList<>(activity.device.config.radios);
                        }
                        bundle.putSerializable("device_radios", radios);
                        // max_tx_power_limit is put in only when the device has one.
                        NetworkDeviceAp.RadioItem maxTxPowerLimit = activity.device.maxTxPowerLimit;
                        if (maxTxPowerLimit != null) {
                            bundle.putSerializable("max_tx_power_limit", maxTxPowerLimit);
                        }
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 108);
                    }
                }
                break;
            }
            // Reboot confirmation. The positive button gets DeviceDetailClickListener3 and Cancel
            // gets DeviceDetailActionClickListener, both built with 0. Case 14 builds the same
            // classes with 1 for the Wi-Fi dialog and uses the action listener with 2 for Cancel
            // in the reset dialog.
            case 13: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        String title = activity.getString(com.lorsara.telrotra.R.string.Reboot);
                        String message = activity.getString(com.lorsara.telrotra.R.string.RebootMessage);
                        activity.dialog = new RegularDialog(activity, title, message,
                                activity.getString(com.lorsara.telrotra.R.string.Reboot),
                                new DeviceDetailClickListener3(activity, 0),
                                activity.getString(com.lorsara.telrotra.R.string.Cancel),
                                new DeviceDetailActionClickListener(activity, 0));
                        activity.dialog.setPositiveColor(com.lorsara.telrotra.R.color.textColorRed);
                        activity.dialog.setCancelable(true);
                        activity.dialog.show();
                    }
                }
                break;
            }
            // Live clients, speed test, connectivity test and activity (cases 12, 10, 11 and 9)
            // follow one pattern. Each logs an analytics event, passes hvId, networkId, deviceId
            // and the device MAC with isSwitch false, and starts its screen without a request
            // code.
            case 12: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_LiveClients", null);
                        Intent intent = new Intent(activity, DolphinLiveClientsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.deviceMac);
                        bundle.putBoolean("isSwitch", false);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Same bundle as case 12; only the event name and the target screen differ.
            case 10: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_SpeedTest", null);
                        Intent intent = new Intent(activity, DolphinSpeedTestActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.deviceMac);
                        bundle.putBoolean("isSwitch", false);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Same bundle as case 12; only the event name and the target screen differ.
            case 11: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_ConnectivityTest", null);
                        Intent intent = new Intent(activity, DolphinConnectivityTestActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.deviceMac);
                        bundle.putBoolean("isSwitch", false);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Same bundle as case 12; only the event name and the target screen differ.
            case 9: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_Activity", null);
                        Intent intent = new Intent(activity, DolphinActActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.deviceMac);
                        bundle.putBoolean("isSwitch", false);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // LED behaviour screen. It is skipped while the activity has no device, and only the
            // model is passed, as the PARAMS_MODEL extra.
            case 16: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        if (activity.device == null) {
                            break;
                        }
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_Led_Behavior", null);
                        Intent intent = new Intent(activity, DashboardDeviceDetailActivity_LEDBehavior.class);
                        intent.putExtra("PARAMS_MODEL", activity.device.model);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Reset to default, with four gates checked in order: location services on, both
            // location permissions granted, Wi-Fi enabled, and a MAC of 12 characters once colons
            // are removed. Each failed gate shows its own dialog, message or permission request
            // and stops, so the reset dialog appears only when all four pass.
            case 14: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        // currentSerial is uppercased before any check, so it must be non-null
                        // even when location turns out to be off.
                        String mac = viewModel.currentSerial.toUpperCase();
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        int locationMode;
                        // location_mode 0 is the platform's LOCATION_MODE_OFF, and a missing
                        // setting is also treated as 0, that is, as off.
                        try {
                            locationMode = Settings.Secure.getInt(activity.getContentResolver(), "location_mode");
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                            locationMode = 0;
                        }
                        if (locationMode == 0) {
                            String title = activity.getString(com.lorsara.telrotra.R.string.title_settings_gps);
                            String message = activity.getString(com.lorsara.telrotra.R.string.rationale_ask_settings_gps);
                            // The GPS prompt is kept in gpsDialog, separate from activity.dialog.
                            // Its OK button gets DeviceDetailLocationClickListener, and Cancel
                            // only dismisses this dialog.
                            activity.gpsDialog = new RegularDialog(activity, title, message,
                                    activity.getString(com.lorsara.telrotra.R.string.OK),
                                    new DeviceDetailLocationClickListener(activity, 0),
                                    activity.getString(com.lorsara.telrotra.R.string.Cancel),
                                    v -> activity.gpsDialog.dismiss());
                            activity.gpsDialog.setCancelable(true);
                            activity.gpsDialog.show();
                            break;
                        }
                        // 0 is PackageManager.PERMISSION_GRANTED, and both fine and coarse
                        // location must be granted. If either is missing, the request at the end
                        // of this case asks only for the fine permission.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                                && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            // The WifiConnector is created on the first tap that gets this far and
                            // reused on later taps.
                            if (activity.wifiConnector == null) {
                                activity.wifiConnector = new WifiConnector(activity);
                            }
                            if (!activity.wifiConnector.wifiManager.isWifiEnabled()) {
                                String title = activity.getString(com.lorsara.telrotra.R.string.title_settings_wifi);
                                String message = activity.getString(com.lorsara.telrotra.R.string.rationale_ask_settings_wifi);
                                activity.wifiDialog = new RegularDialog(activity, title, message,
                                        activity.getString(com.lorsara.telrotra.R.string.OK),
                                        new DeviceDetailClickListener3(activity, 1),
                                        activity.getString(com.lorsara.telrotra.R.string.Cancel),
                                        new DeviceDetailActionClickListener(activity, 1));
                                activity.wifiDialog.show();
                                break;
                            }
                            if (mac == null) {
                                break;
                            }
                            // Example: "aa:bb:cc:dd:ee:ff" becomes "AA:BB:CC:DD:EE:FF", then
                            // "AABBCCDDEEFF", which is 12 characters, so the reset dialog opens
                            // with the uppercased MAC. "AA:BB:CC" leaves 6 characters and shows
                            // the failure message instead.
                            if (mac.replace(":", "").length() == 12) {
                                String title = activity.getString(com.lorsara.telrotra.R.string.ResetToDefaultTitle);
                                String message = activity.getString(com.lorsara.telrotra.R.string.ResetToDefaultMessage);
                                activity.dialog = new RegularDialog(activity, title, message,
                                        activity.getString(com.lorsara.telrotra.R.string.YES),
                                        new DeviceMacClickListener(activity, mac),
                                        activity.getString(com.lorsara.telrotra.R.string.Cancel),
                                        new DeviceDetailActionClickListener(activity, 2));
                                activity.dialog.setCancelable(true);
                                activity.dialog.show();
                                break;
                            }
                            // Any other length ends the tap with the reset-failure message and no
                            // dialog.
                            activity.showMessage(activity.getString(com.lorsara.telrotra.R.string.dashboard_device_message_reset_fail_mac),
                                    null);
                            break;
                        }
                        // Request code 112 identifies the answer to this permission request.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 112);
                    }
                }
                break;
            }
            // Back. It has no read-only check and only delegates to the activity's goBack.
            case 1: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null)
                        ((DashboardDeviceDetailActivity) viewModel.listener).goBack();
                }
                break;
            }
            // LED blink request. The reboot button is disabled and greyed before the task is
            // queued, and nothing in this case re-enables it. The task is added to
            // activity.pendingTasks under that list's lock rather than run here, and the loading
            // indicator is shown at the same time.
            case 15: {
                DeviceDetailController viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);

                if (viewModelNonNull) {
                    if (viewModel.listener != null) {
                        viewModel.rebootButton.setEnabled(false);
                        TextView rebootButton = viewModel.rebootButton;
                        // The text colour is resolved through the application context of the view
                        // model's appContext.
                        Context applicationContext = viewModel.appContext.getApplicationContext();
                        rebootButton.setTextColor(ContextCompat.getColor(applicationContext,
                                com.lorsara.telrotra.R.color.background_layout_selected));
                        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) viewModel.listener;
                        LedBlinkListener blinkListener = new LedBlinkListener(activity);
                        // LedBlinkTask gets the activity's static mainHandler and a
                        // LedBlinkListener for the same activity.
                        LedBlinkTask blinkTask = new LedBlinkTask(activity, DashboardDeviceDetailActivity.mainHandler, blinkListener);
                        activity.showLoading(true);
                        synchronized (activity.pendingTasks) {
                            activity.pendingTasks.add(blinkTask);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Takes and clears the dirty flags under the lock, then works outside it, so a change made
     * during the work sets new bits for the next pass instead of being lost. Only bit 0x2 triggers
     * work, attaching each handler created in the constructor to its view. Bit 0x1 from
     * bindViewModel is cleared without any view update, since clicks read the view model when they
     * fire.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Views are paired with handlers by field, not by name: for example, btnSave gets
        // mOnRefreshClick (index 15), cancel gets mOnSaveNameClick (index 3), and llDelete gets
        // mOnLedBehaviorClick (index 16).
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(mOnBackClick);
            this.btnDelete.setOnClickListener(mOnRemoveNetworkClick);
            this.btnSave.setOnClickListener(mOnRefreshClick);
            this.cancel.setOnClickListener(mOnSaveNameClick);
            this.cbProtect.setOnCheckedChangeListener(mOnCheckedChange);
            this.statusIcon.setOnClickListener(mOnDeviceClick);
            this.llReBackup.setOnClickListener(mOnConnectivityTestClick);
            this.llDelete.setOnClickListener(mOnLedBehaviorClick);
            this.llAdvanced.setOnClickListener(mOnLiveClientsClick);
            this.llAddIpd.setOnClickListener(mOnDolphinActClick);
            this.llRowAaaServerAddress.setOnClickListener(mOnRebootClick);
            this.llRowAaaServerManagePort.setOnClickListener(mOnLocationCheckClick);
            this.llRowAaaServerType.setOnClickListener(mOnSpeedTestClick);
            this.tvEditNameAction.setOnClickListener(mOnEditNameCancelClick);
            this.layoutRadio.setOnClickListener(mOnRadioSettingClick);
            this.tvClrxThresholdLabel.setOnClickListener(mOnNoteClick);
            this.tvRxThresholdLabel.setOnClickListener(mOnPhotoClick);
            this.tvRowAaaServerTypeValue.setOnClickListener(mOnActionClick);
            this.tvEdit.setOnClickListener(mOnEditClick);
        }
    }

    /**
     * Returns true while any dirty bit is set, for example right after bindViewModel sets 0x1 and
     * before executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x2 rather than ORing it in, which drops a pending 0x1 bit that
     * executeBindings would not act on anyway. It then requests a rebind so the listeners are
     * attached again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the view model that handleClick reads, sets bit 0x1, notifies observers of this
     * binding and requests a rebind. Passing null turns every click into a no-op until another
     * model is bound. The field is written outside the lock, while the flag update happens inside
     * it.
     */
    @Override
    public final void bindViewModel(@Nullable DeviceDetailController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
