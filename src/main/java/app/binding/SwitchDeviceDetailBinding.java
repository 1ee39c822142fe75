/*
 * Binds the switch device detail screen. It resolves the layout's 123 view slots, attaches
 * eighteen clickable views to ClickHandler objects and routes every click through onClick, which
 * acts on the current DevicePortPanel view model and the activity behind its listener. Clicks open
 * settings and tool screens with device ids passed as extras, show reboot or remove confirmations,
 * toggle edit mode, or save a new device name. mDirtyFlags records pending work: bit 4 from
 * invalidateAll re-attaches the listeners, and bit 2 from setViewModel pushes the view model into
 * the included binding. executeBindings consumes both bits in one pass, and every click is ignored
 * while no view model is set.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ClickActionDispatcher;
import app.dashboard.ResetClickListener;
import app.dialogs.NoteDialog;
import app.dialogs.RegularDialog;
import app.fragment.strict.TaskRunnable;
import callback.ClickHandler;
import my.binder.DevicePortPanel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchFdbClientActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchActListActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailNoteActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import java.util.ArrayList;
import java.util.Iterator;

import my.util.EzmUtils;

/**
 * Implementing ClickHandler.ClickCallback lets each ClickHandler built in the constructor call
 * back into onClick with its own number, so all click logic for the screen sits in one switch.
 */
@SuppressWarnings("unchecked")
public final class SwitchDeviceDetailBinding extends MainContentBindingBase implements ClickHandler.ClickCallback {

    /**
     * Describes the single included layout: the container in slot 7 holds switch_port_legend,
     * whose binding lands in slot 20.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 21 to 122, so mapBindings can place views by their id in the
     * array the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The TextView in slot 2, which has no superclass field; executeBindings gives it the handler
     * numbered 2, which leaves edit mode and restores the saved name.
     */
    public final TextView mboundView1;
    /**
     * The constructor gives each handler field a fixed number, and onClick's switch uses only that
     * number, so a handler's behaviour follows its number rather than its field name; for example
     * mCallbackConnectivity carries 3 and saves the typed name.
     */
    public final ClickHandler mCallbackPortDetail;
    public final ClickHandler mCallbackRebootHelp;
    public final ClickHandler mCallbackPoeSchedule;
    public final ClickHandler mCallbackNoteEdit;
    public final ClickHandler mCallbackSwitchFdb;
    public final ClickHandler mCallbackBack;
    public final ClickHandler mCallbackVlan;
    public final ClickHandler mCallbackConnectivity;
    public final ClickHandler mCallbackRemove;
    public final ClickHandler mCallbackTitle;
    public final ClickHandler mCallbackReboot;
    public final ClickHandler mCallbackCableTest;
    public final ClickHandler mCallbackMore;
    public final ClickHandler mCallbackSave;
    public final ClickHandler mCallbackDelete;
    public final ClickHandler mCallbackPhoto;
    public final ClickHandler mCallbackPortSpeed;
    public final ClickHandler mCallbackRename;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 4; afterwards
     * bit 4 means listeners must be attached and bit 2 means the view model changed.
     */
    public long mDirtyFlags = -1L;

    static {
        // The 123 slots must match the count passed to mapBindings, or the index lookups below
        // would not line up.
        sIncludes = new ViewDataBinding.IncludedLayouts(123);
        String[] layoutNames = new String[]{"switch_port_legend"};
        int[] layoutIndexes = new int[]{20};
        int[] layoutIds = new int[]{R.layout.switch_port_legend};
        // Index 7 is the slot of the LinearLayout that hosts the include, and indexes[7] places
        // the included binding at slot 20.
        sIncludes.layouts[7] = layoutNames;
        sIncludes.indexes[7] = layoutIndexes;
        sIncludes.layoutIds[7] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        // Slots 21 to 122 hold views reached only by id, so any view added to the layout with an
        // id needs a new slot here and a larger slot count.
        sViewsWithIds.put(R.id.layout_device_all, 21);
        sViewsWithIds.put(R.id.padding_topview, 22);
        sViewsWithIds.put(R.id.layout_title, 23);
        sViewsWithIds.put(R.id.layout_back, 24);
        sViewsWithIds.put(R.id.textview_title, 25);
        sViewsWithIds.put(R.id.layout_cancel, 26);
        sViewsWithIds.put(R.id.layout_info, 27);
        sViewsWithIds.put(R.id.imageview_device, 28);
        sViewsWithIds.put(R.id.layout_network, 29);
        sViewsWithIds.put(R.id.edittext_devicename, 30);
        sViewsWithIds.put(R.id.ll_status, 31);
        sViewsWithIds.put(R.id.imageview_dot, 32);
        sViewsWithIds.put(R.id.textview_online, 33);
        sViewsWithIds.put(R.id.textview_date, 34);
        sViewsWithIds.put(R.id.cv_occurred, 35);
        sViewsWithIds.put(R.id.iv_alert, 36);
        sViewsWithIds.put(R.id.tv_alert_title, 37);
        sViewsWithIds.put(R.id.tv_alert_message, 38);
        sViewsWithIds.put(R.id.tv_alert_occurred, 39);
        sViewsWithIds.put(R.id.tv_alert_date, 40);
        sViewsWithIds.put(R.id.cl_alert_message, 41);
        sViewsWithIds.put(R.id.dot, 42);
        sViewsWithIds.put(R.id.tv_alert_msg1, 43);
        sViewsWithIds.put(R.id.tv_alert_msg2, 44);
        sViewsWithIds.put(R.id.tv_alert_msg3, 45);
        sViewsWithIds.put(R.id.cv_info, 46);
        sViewsWithIds.put(R.id.tv_model_n, 47);
        sViewsWithIds.put(R.id.textview_model_n, 48);
        sViewsWithIds.put(R.id.tv_model, 49);
        sViewsWithIds.put(R.id.textview_devicemodel, 50);
        sViewsWithIds.put(R.id.tv_fw, 51);
        sViewsWithIds.put(R.id.textview_fw, 52);
        sViewsWithIds.put(R.id.tv_sn, 53);
        sViewsWithIds.put(R.id.textview_devicesn, 54);
        sViewsWithIds.put(R.id.tv_mac, 55);
        sViewsWithIds.put(R.id.textview_devicemac, 56);
        sViewsWithIds.put(R.id.configuration, 57);
        sViewsWithIds.put(R.id.tv_configuration, 58);
        sViewsWithIds.put(R.id.tv_configuration_detail, 59);
        sViewsWithIds.put(R.id.cv_port_status, 60);
        sViewsWithIds.put(R.id.tv_active, 61);
        sViewsWithIds.put(R.id.tv_total, 62);
        sViewsWithIds.put(R.id.recycler_view, 63);
        sViewsWithIds.put(R.id.cl_initial_detail_status, 64);
        sViewsWithIds.put(R.id.iv_tap, 65);
        sViewsWithIds.put(R.id.tap, 66);
        sViewsWithIds.put(R.id.cl_detail_status, 67);
        sViewsWithIds.put(R.id.tv_selected_port, 68);
        sViewsWithIds.put(R.id.iv_selected_port_speed, 69);
        sViewsWithIds.put(R.id.iv_selected_port_trunk, 70);
        sViewsWithIds.put(R.id.tv_selected_port_speed, 71);
        sViewsWithIds.put(R.id.pvid, 72);
        sViewsWithIds.put(R.id.tv_selected_port_pvid, 73);
        sViewsWithIds.put(R.id.tv_selected_port_reset, 74);
        sViewsWithIds.put(R.id.guideline_port, 75);
        sViewsWithIds.put(R.id.iv_selected_port_tagged, 76);
        sViewsWithIds.put(R.id.tv_selected_port_tagged, 77);
        sViewsWithIds.put(R.id.iv_selected_port_untagged, 78);
        sViewsWithIds.put(R.id.tv_selected_port_untagged, 79);
        sViewsWithIds.put(R.id.tv_selected_port_more, 80);
        sViewsWithIds.put(R.id.cv_vlan_port_setting, 81);
        sViewsWithIds.put(R.id.tv_vlan_setting, 82);
        sViewsWithIds.put(R.id.cv_power_consumption, 83);
        sViewsWithIds.put(R.id.layout_poe_usage, 84);
        sViewsWithIds.put(R.id.ll_poe, 85);
        sViewsWithIds.put(R.id.tv_poe_percentage, 86);
        sViewsWithIds.put(R.id.tv_poe_power, 87);
        sViewsWithIds.put(R.id.cl_poe, 88);
        sViewsWithIds.put(R.id.pb_poe, 89);
        sViewsWithIds.put(R.id.divider_poe_schedule, 90);
        sViewsWithIds.put(R.id.tv_poe_scheduling, 91);
        sViewsWithIds.put(R.id.cv_network, 92);
        sViewsWithIds.put(R.id.tv_auto_config, 93);
        sViewsWithIds.put(R.id.textview_auto_config, 94);
        sViewsWithIds.put(R.id.tv_ipv4, 95);
        sViewsWithIds.put(R.id.textview_ipv4, 96);
        sViewsWithIds.put(R.id.tv_subnet, 97);
        sViewsWithIds.put(R.id.textview_subnet, 98);
        sViewsWithIds.put(R.id.tv_gateway, 99);
        sViewsWithIds.put(R.id.textview_gateway, 100);
        sViewsWithIds.put(R.id.tv_dns1, 101);
        sViewsWithIds.put(R.id.textview_dns1, 102);
        sViewsWithIds.put(R.id.tv_dns2, 103);
        sViewsWithIds.put(R.id.textview_dns2, 104);
        sViewsWithIds.put(R.id.rl_vlan, 105);
        sViewsWithIds.put(R.id.vlan, 106);
        sViewsWithIds.put(R.id.tv_vlan, 107);
        sViewsWithIds.put(R.id.cv_tools, 108);
        sViewsWithIds.put(R.id.layout_root_led_lights, 109);
        sViewsWithIds.put(R.id.divider_led, 110);
        sViewsWithIds.put(R.id.layout_led_lights, 111);
        sViewsWithIds.put(R.id.led, 112);
        sViewsWithIds.put(R.id.tv_led, 113);
        sViewsWithIds.put(R.id.tv_led_status, 114);
        sViewsWithIds.put(R.id.cv_note, 115);
        sViewsWithIds.put(R.id.textview_devicenote, 116);
        sViewsWithIds.put(R.id.cv_photo, 117);
        sViewsWithIds.put(R.id.layout_photo, 118);
        sViewsWithIds.put(R.id.iv_no_photo, 119);
        sViewsWithIds.put(R.id.iv_photo, 120);
        sViewsWithIds.put(R.id.ll_delete, 121);
        sViewsWithIds.put(R.id.layout_loading, 122);
    }

    /**
     * Resolves all 123 slots once, then hands the array to the private constructor, which casts
     * each slot to the view type the superclass expects.
     */
    public SwitchDeviceDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 123, sIncludes, sViewsWithIds));
    }

    // The mapped views have to be resolved before the superclass constructor can take them
    private SwitchDeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments must match the superclass constructor exactly; each cast
        // must fit the view actually in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (Button) bindings[19], (Button) bindings[3], (ConstraintLayout) bindings[41], (ConstraintLayout) bindings[67], (ConstraintLayout) bindings[64], (CardView) bindings[35], (View) bindings[110], (View) bindings[90], (EditText) bindings[30], (ImageView) bindings[28], (ImageView) bindings[32], (ImageView) bindings[6], (ImageView) bindings[119], (ImageView) bindings[120], (ImageView) bindings[11], (ImageView) bindings[69], (ImageView) bindings[70], (RelativeLayout) bindings[24], (FrameLayout) bindings[0], (RelativeLayout) bindings[15], (RelativeLayout) bindings[26], (LinearLayout) bindings[13], (RelativeLayout) bindings[14], (RelativeLayout) bindings[122], (LinearLayout) bindings[12], (LinearLayout) bindings[16], (LinearLayout) bindings[121], (LinearLayout) bindings[10], (BinderBinding) bindings[20], (LinearLayout) bindings[8], (View) bindings[22], (ProgressBar) bindings[89], (RecyclerView) bindings[63], (TextView) bindings[94], (TextView) bindings[34], (TextView) bindings[56], (TextView) bindings[50], (TextView) bindings[116], (TextView) bindings[54], (TextView) bindings[102], (TextView) bindings[104], (TextView) bindings[52], (TextView) bindings[100], (TextView) bindings[96], (TextView) bindings[48], (TextView) bindings[17], (TextView) bindings[33], (TextView) bindings[18], (TextView) bindings[98], (TextView) bindings[61], (TextView) bindings[40], (TextView) bindings[5], (TextView) bindings[58], (TextView) bindings[59], (TextView) bindings[4], (TextView) bindings[114], (TextView) bindings[9], (TextView) bindings[86], (TextView) bindings[87], (TextView) bindings[68], (TextView) bindings[80], (TextView) bindings[73], (TextView) bindings[74], (TextView) bindings[71], (TextView) bindings[62], (TextView) bindings[107]);
        // Clears the tag each bound view carried so mapBindings could find it, leaving the views'
        // tags free for other uses.
        this.backImage.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.statusIcon.setTag((Object) null);
        this.arrowImage.setTag((Object) null);
        this.rowLayoutA.setTag((Object) null);
        this.frameContainer.setTag((Object) null);
        this.rowLayoutB.setTag((Object) null);
        this.listLayoutA.setTag((Object) null);
        this.rowLayoutD.setTag((Object) null);
        this.listLayoutB.setTag((Object) null);
        this.listLayoutE.setTag((Object) null);
        // Registering the included binding as contained ties its rebinding to this binding's
        // lifecycle.
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.bottomLayout.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag((Object) null);
        ((LinearLayout) bindings[7]).setTag((Object) null);
        this.detailText3.setTag((Object) null);
        this.detailText5.setTag((Object) null);
        this.detailText9.setTag((Object) null);
        this.detailText12.setTag((Object) null);
        this.detailText14.setTag((Object) null);
        // Stores this binding on the root view so it can be retrieved later from the view alone.
        root.setTag(R.id.dataBinding, this);
        // Numbers 1 to 18 are each used once, and each matches one case in onClick.
        this.mCallbackPortDetail = new ClickHandler(this, 16);
        this.mCallbackRebootHelp = new ClickHandler(this, 4);
        this.mCallbackPoeSchedule = new ClickHandler(this, 5);
        this.mCallbackNoteEdit = new ClickHandler(this, 17);
        this.mCallbackSwitchFdb = new ClickHandler(this, 14);
        this.mCallbackBack = new ClickHandler(this, 1);
        this.mCallbackVlan = new ClickHandler(this, 13);
        this.mCallbackConnectivity = new ClickHandler(this, 3);
        this.mCallbackRemove = new ClickHandler(this, 15);
        this.mCallbackTitle = new ClickHandler(this, 2);
        this.mCallbackReboot = new ClickHandler(this, 8);
        this.mCallbackCableTest = new ClickHandler(this, 11);
        this.mCallbackMore = new ClickHandler(this, 12);
        this.mCallbackSave = new ClickHandler(this, 18);
        this.mCallbackDelete = new ClickHandler(this, 6);
        this.mCallbackPhoto = new ClickHandler(this, 9);
        this.mCallbackPortSpeed = new ClickHandler(this, 7);
        this.mCallbackRename = new ClickHandler(this, 10);
        // Sets bit 4 so that the first executeBindings pass attaches all eighteen listeners and
        // hands over the view model.
        this.invalidateAll();
    }

    /**
     * Every case first copies viewModel into a local and does nothing if it is null. Most cases
     * then cast panel.listener to DashboardDeviceDetailActivity_switch, so the listener must be
     * that activity. A number outside 1 to 18 falls through with no effect.
     */
    @Override
    public final void onClick(int sourceId) {
        DevicePortPanel panel;
        boolean hasPanel;
        switch (sourceId) {
            // The back action lets the activity finish with its result.
            case 1: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        activity.finishWithResult();
                    }
                }
                break;
            }
            // Cancels a rename: edit mode is turned off and the name field is reset to
            // panel.deviceName, discarding whatever was typed.
            case 2: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    panel.setEditMode(false);
                    panel.binding.searchInput.setText(panel.deviceName);
                }
                break;
            }
            // Saves the trimmed text of the name field as the new device name.
            case 3: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    String newName = panel.binding.searchInput.getText().toString().trim();
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        // Ignores the tap while an earlier task is still running, meaning it is
                        // neither canceled nor finished, so two saves cannot overlap.
                        if (activity.currentTask != null && !activity.currentTask.isCanceled() && !activity.currentTask.isFinished()) {
                            return;
                        }

                        EzmUtils.hideKeyboard(activity, activity.getCurrentFocus());
                        // The NetworkDeviceSwitch sent to saveConfig carries only the name, with
                        // every other field left as the object's defaults.
                        NetworkDeviceSwitch deviceSwitch = new NetworkDeviceSwitch();
                        deviceSwitch.name = newName;
                        activity.saveConfig(deviceSwitch, new TaskRunnable(9, activity, newName), new androidx.activity.ScreenActionRunnable(19, activity));
                    }
                }
                break;
            }
            // Toggles edit mode from the secondary button's visibility: if the button is hidden
            // the panel enters edit mode, and if it is visible the panel leaves it.
            case 4: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    hasPanel = panel.binding.secondaryButton.getVisibility() != View.VISIBLE;
                    panel.setEditMode(hasPanel);
                }
                break;
            }
            // Cases 5 and 6 behave the same way and both flip the panel's expanded state.
            case 5: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    panel.toggleExpanded();
                }
                break;
            }
            case 6: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    panel.toggleExpanded();
                }
                break;
            }
            // Opens VLAN settings for a result under request code 10000, so the activity's result
            // handling must check that code.
            case 7: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_VLANSettings", null);
                        Intent intent = new Intent(activity, VlanSettingActivity.class);
                        intent.putExtra("PARAM_ORG_ID", activity.orgId);
                        intent.putExtra("PARAM_HV_ID", activity.hvId);
                        intent.putExtra("PARAM_NETWORK_ID", activity.networkId);
                        intent.putExtra("PARAM_DEVICE_ID", activity.deviceId);
                        intent.putExtra("PARAM_IS_READ_ONLY", activity.readOnly);
                        // The switch type tag is sent twice, under PARAMS_SWITCH_TYPE and under
                        // type, so the receiver can read either key.
                        intent.putExtra("PARAMS_SWITCH_TYPE", activity.switchType.getTag());
                        // The network setting and device detail objects travel as Gson JSON
                        // strings, and the receiver must parse them back into the same types.
                        intent.putExtra("PARAMS_NETWORK_SETTING", (new Gson()).toJson(activity.networkSetting));
                        intent.putExtra("PARAMS_DEVICE_DETAIL", (new Gson()).toJson(activity.deviceDetail));
                        intent.putExtra("PARAM_NETWORK_VLAN_MAP", activity.labelsByPort);
                        intent.putExtra("PARAM_TRUNK_LIST", activity.history);
                        intent.putExtra("type", activity.switchType.getTag());
                        activity.startActivityForResult(intent, 10000);
                    }
                }
                break;
            }
            // Shows the dialog held by the panel's poePanel, so that dialog must already exist
            // when the view is tapped.
            case 8: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    panel.poePanel.dialog.show();
                }
                break;
            }
            // Opens PoE scheduling without waiting for a result; editing is allowed only when the
            // current network info reports admin rights.
            case 9: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_PoEScheduling", null);
                        Intent intent = new Intent(activity, PoESchedulingActivity.class);
                        intent.putExtra("PARAM_ORG_ID", activity.orgId);
                        intent.putExtra("PARAM_HV_ID", activity.hvId);
                        intent.putExtra("PARAM_NETWORK_ID", activity.networkId);
                        intent.putExtra("PARAM_DEVICE_ID", activity.deviceId);
                        intent.putExtra("EDITABLE", EzmUtils.getNetworkIDInfo().isAdmin());
                        // The history list is serialized to JSON here under PARAMS_TRUNK_LIST,
                        // whereas case 7 passes the same field directly under PARAM_TRUNK_LIST.
                        intent.putExtra("PARAMS_TRUNK_LIST", (new Gson()).toJson(activity.history));
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Shows an information dialog whose message is FWSupportInfo formatted with the device
            // kind, either Switch or Switch_Extender depending on panel.switchType, followed by a
            // fixed string.
            case 10: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    String message = String.format(panel.activity.getString(R.string.FWSupportInfo), panel.activity.getString(panel.switchType == EzmUtils.SwitchType.Switch ? R.string.Switch : R.string.Switch_Extender), "v1.1.47");
                    new NoteDialog(panel.activity, panel.activity.getString(R.string.PoE_Scheduling), message, panel.activity.getString(R.string.Close), false).show();
                }
                break;
            }
            // Opens the activity list screen with the ids and mac in a Bundle and the device
            // detail as JSON under data.
            case 11: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_Activity", null);
                        Intent intent = new Intent(activity, SwitchActListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.mac);
                        intent.putExtra("data", (new Gson()).toJson(activity.deviceDetail));
                        // putExtras merges the bundle's keys into the extras that already hold
                        // data, so both reach the started activity.
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Opens the client list screen with the same extras as case 11.
            case 12: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_Clients", null);
                        Intent intent = new Intent(activity, SwitchFdbClientActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.mac);
                        intent.putExtra("data", (new Gson()).toJson(activity.deviceDetail));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Opens the connectivity test, which receives only the ids and mac and no device
            // detail JSON.
            case 13: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_ConnectivityTest", null);
                        Intent intent = new Intent(activity, SwitchConnectivityTestActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.mac);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Opens the cable test screen with the same extras as case 11.
            case 14: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_CableTest", null);
                        Intent intent = new Intent(activity, SwitchCableTestActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hvId", activity.hvId);
                        bundle.putString("networkId", activity.networkId);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("mac", activity.mac);
                        intent.putExtra("data", (new Gson()).toJson(activity.deviceDetail));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Asks for confirmation before a reboot; the Reboot button runs one handler built with
            // the activity, and Cancel runs another.
            case 15: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        String title = activity.getString(R.string.Reboot);
                        String message = activity.getString(R.string.RebootMessage);
                        // Storing the reboot dialog in confirmDialog replaces any earlier reference
                        // held there.
                        activity.confirmDialog = new RegularDialog(activity, title, message, activity.getString(R.string.Reboot), new app.signup.ClickHandler(28, activity), activity.getString(R.string.Cancel), new ClickActionDispatcher(0, activity));
                        // Being cancelable, the dialog can be dismissed by back or an outside tap
                        // without running either button handler.
                        activity.confirmDialog.setCancelable(true);
                        activity.confirmDialog.show();
                    }
                }
                break;
            }
            // Opens the note editor under request code 110, prefilled with the panel's statusNote
            // and keyed by the device id.
            case 16: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        String note = panel.statusNote;
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_Note", null);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        intent.setClass(activity, OrgTabDetailNoteActivity.class);
                        bundle.putString("deviceId", activity.deviceId);
                        bundle.putString("description", note);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 110);
                    }
                }
                break;
            }
            // Collects each photo's Uri, id and description into three parallel lists, then opens
            // the photo editor under request code 105.
            case 17: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    ArrayList imageIds = new ArrayList();
                    ArrayList imageNames = new ArrayList();
                    ArrayList uris = new ArrayList();
                    // Iterates portImageViews while holding the lock on pendingRequests, which
                    // case 17 also takes on the activity's panel before reading it.
                    synchronized (panel.pendingRequests) {
                        Iterator iterator = panel.portImageViews.keySet().iterator();

                        while (iterator.hasNext()) {
                            String imageId = (String) iterator.next();

                            try {
                                Uri uri = (Uri) panel.portImageViews.get(imageId).getTag(R.id.iv_photo);
                                Object imageName = panel.imagesById.get(imageId).description;
                                // The three lists are filled only after both lookups succeed, so
                                // index i refers to the same photo in all three lists.
                                uris.add(uri);
                                imageIds.add(imageId);
                                imageNames.add(imageName);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        // The busy check reads activity.binder rather than the local panel, so it
                        // depends on the state the activity holds.
                        DevicePortPanel activityPanel = activity.binder;
                        // The editor only opens once the photos are loaded and no request is pending
                        boolean busy = true;
                        if (activityPanel.imagesLoaded) {
                            synchronized (activityPanel.pendingRequests) {
                                busy = !activityPanel.pendingRequests.isEmpty();
                            }
                        }
                        // If photos are still loading or a request is pending, the collected lists
                        // are discarded and nothing opens; for example, one pending request means
                        // one more tap is needed once it completes.
                        if (busy) {
                            return;
                        }

                        FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_Photo", null);
                        Intent intent = new Intent(activity, OrgTabDetailPhotoEditActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAMS_ORG_ID", activity.orgId);
                        bundle.putString("PARAMS_HV_ID", activity.hvId);
                        bundle.putString("PARAMS_NETWORK_ID", activity.networkId);
                        bundle.putString("PARAMS_DEVICE_ID", activity.deviceId);
                        intent.putExtra("uriList", uris);
                        intent.putExtra("imageIDList", imageIds);
                        intent.putExtra("imageNameList", imageNames);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 105);
                    }
                }
                break;
            }
            // Asks for confirmation before removing the device, with the networkId and deviceId
            // captured now for the Remove handler.
            case 18: {
                hasPanel = false;
                panel = this.viewModel;
                if (panel != null) {
                    hasPanel = true;
                }

                if (hasPanel) {
                    DevicePortPanel.DeviceDetailListener listener = panel.listener;
                    if (listener != null) {
                        // The name in the message is the field's current text, untrimmed, so it
                        // shows an unsaved edit as typed.
                        String deviceName = panel.binding.searchInput.getText().toString();
                        DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) listener;
                        String networkId = activity.networkId;
                        String deviceId = activity.deviceId;
                        String title = activity.getString(R.string.RemoveNetworkAlertTitle);
                        String message = String.format(activity.getString(R.string.RemoveNetworkAlertMessage), deviceName);
                        // Storing the dialog in confirmDialog replaces any dialog reference kept
                        // there before.
                        activity.confirmDialog = new RegularDialog(activity, title, message, activity.getString(R.string.Remove), new ResetClickListener(activity, networkId, deviceId), activity.getString(R.string.Cancel), new app.clicks.ClickHandler(29, activity));
                        // Colours the positive Remove button red, then shows the dialog as
                        // cancelable.
                        activity.confirmDialog.setPositiveColor(R.color.textColorRed);
                        activity.confirmDialog.setCancelable(true);
                        activity.confirmDialog.show();
                    }
                }
                break;
            }
        }

    }

    /**
     * Holding the lock keeps the read consistent with writers in setViewModel and invalidateAll;
     * only when this binding has nothing pending is the included binding asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarBinding.hasPendingBindings();
    }

    /**
     * Replaces the flags with 4 rather than OR-ing them; bit 2 is not needed because
     * executeBindings' mask of 6 also matches 4.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        // Invalidates the included binding too, so both refresh in the next pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Setting bit 2 alone re-sends the view model to the included binding without re-attaching
     * listeners. For example, flags of 0 become 2, so the pass passes the test against 6 but fails
     * the test against 4.
     */
    @Override
    public final void setViewModel(DevicePortPanel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // notifyChange alerts observers of this binding, and requestRebind schedules the pass that
        // consumes the new bit.
        this.notifyChange();
        this.requestRebind();
    }

    /**
     * Runs one binding pass from a snapshot of the flags, then always lets the included binding
     * execute its own pending work.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a bit set during this pass survives
            // to the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DevicePortPanel currentViewModel = this.viewModel;
        // Listeners change only when bit 4 is set, because the handlers are final and need
        // attaching only once per invalidation. The view to number pairs here decide which onClick
        // case each view runs.
        if ((dirtyFlags & 4L) != 0L) {
            this.backImage.setOnClickListener(this.mCallbackBack);
            this.primaryButton.setOnClickListener(this.mCallbackSave);
            this.secondaryButton.setOnClickListener(this.mCallbackConnectivity);
            this.statusIcon.setOnClickListener(this.mCallbackDelete);
            this.arrowImage.setOnClickListener(this.mCallbackRename);
            this.frameContainer.setOnClickListener(this.mCallbackSwitchFdb);
            this.rowLayoutB.setOnClickListener(this.mCallbackMore);
            this.listLayoutA.setOnClickListener(this.mCallbackVlan);
            this.rowLayoutD.setOnClickListener(this.mCallbackCableTest);
            this.listLayoutB.setOnClickListener(this.mCallbackRemove);
            this.listLayoutE.setOnClickListener(this.mCallbackPhoto);
            this.bottomLayout.setOnClickListener(this.mCallbackPortSpeed);
            this.mboundView1.setOnClickListener(this.mCallbackTitle);
            this.detailText3.setOnClickListener(this.mCallbackPortDetail);
            this.detailText5.setOnClickListener(this.mCallbackNoteEdit);
            this.detailText9.setOnClickListener(this.mCallbackPoeSchedule);
            this.detailText12.setOnClickListener(this.mCallbackRebootHelp);
            this.detailText14.setOnClickListener(this.mCallbackReboot);
        }

        // A mask of 6 covers both a new view model (2) and a full invalidation (4); after the
        // constructor the flags are 4|2, so this runs on the first pass.
        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarBinding.setViewModel(currentViewModel);
        }

        executeBindingsOn(this.toolbarBinding); // the included binding runs inside this pass (its own call would re-request one)
    }
}
