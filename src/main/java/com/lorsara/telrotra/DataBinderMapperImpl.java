/*
 * Maps layout resource ids to the ViewDataBinding classes built for them, for the data binding
 * framework to call when it inflates or binds a layout. A static table turns each of the 26 known
 * layout ids into a small index, and getDataBinder switches on that index. Before building a
 * binding it checks that the root view's tag equals the expected "layout/<name>_0" string.
 * getLayoutId goes the other way, from such a tag back to a layout id, and accepts only ids found
 * in the same table. collectDependencies hands the framework one further mapper from the library's
 * base adapters package.
 */
package com.lorsara.telrotra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityCountdownBinding;
import app.binding.ActivityDashboardDeviceDetailBinding;
import app.binding.SwitchDeviceDetailBinding;
import app.binding.ActivitySupportBinding;
import app.binding.BackupItemBinding;
import app.binding.ClientDetailBinding;
import app.binding.CreateAccountBinding;
import app.binding.DashboardBinding;
import app.binding.DashboardBinding2;
import app.binding.DashboardBinding4;
import app.binding.DeviceSettingsBinding;
import app.binding.EditDetailBinding;
import app.binding.ListScreenBinding;
import app.binding.LoginBinding2;
import app.binding.MainActivityBinding;
import app.binding.PhotoEditBindingImpl;
import app.binding.PhotoNoteEditBindingImpl;
import app.binding.PortStatusBinding;
import app.binding.PortStatusBinding2;
import app.binding.RogueDetectBinding;
import app.binding.SignupBindingImpl;
import app.binding.SmartCastBinding;
import app.binding.SsidItemBinding;
import app.binding.SwitchFeatureBinding;
import app.binding.SwitchItemBinding;
import app.binding.UserProfileBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds layout id → index 1..26; the capacity of 26 matches the number of entries put in the
     * static block. SparseIntArray.get returns 0 for a missing key, so indices start at 1 and 0
     * means "not a layout this mapper knows".
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(26);

    static {
        // Each index must match a case label in getDataBinder's switch; adding a layout means
        // adding an entry here and a case there with the same number.
        layoutIdToIndex.put(R.layout.activity_backup_restore, 1);
        layoutIdToIndex.put(R.layout.activity_backup_restore_setting, 2);
        layoutIdToIndex.put(R.layout.activity_create_account2, 3);
        layoutIdToIndex.put(R.layout.activity_create_account_oauth2, 4);
        layoutIdToIndex.put(R.layout.activity_dashboard, 5);
        layoutIdToIndex.put(R.layout.activity_dashboard_client_detail, 6);
        layoutIdToIndex.put(R.layout.activity_dashboard_dashboard, 7);
        layoutIdToIndex.put(R.layout.activity_dashboard_device_detail, 8);
        layoutIdToIndex.put(R.layout.activity_dashboard_device_detail_gateway, 9);
        layoutIdToIndex.put(R.layout.activity_dashboard_device_detail_switch, 10);
        layoutIdToIndex.put(R.layout.activity_login, 11);
        layoutIdToIndex.put(R.layout.activity_org_tab_detail_photo_edit, 12);
        layoutIdToIndex.put(R.layout.activity_org_tab_detail_photo_note_edit, 13);
        layoutIdToIndex.put(R.layout.activity_org_tab_support, 14);
        layoutIdToIndex.put(R.layout.activity_smart_cast, 15);
        layoutIdToIndex.put(R.layout.activity_switch_diag, 16);
        layoutIdToIndex.put(R.layout.activity_user_profile, 17);
        layoutIdToIndex.put(R.layout.drawer_dashboard, 18);
        layoutIdToIndex.put(R.layout.fragment_network_alert_settings_ap, 19);
        layoutIdToIndex.put(R.layout.fragment_network_alert_settings_switch, 20);
        layoutIdToIndex.put(R.layout.item_network_backup, 21);
        layoutIdToIndex.put(R.layout.item_notification_network, 22);
        layoutIdToIndex.put(R.layout.item_vlan_ssid, 23);
        layoutIdToIndex.put(R.layout.ll_info_ext, 24);
        layoutIdToIndex.put(R.layout.switch_port_legend, 25);
        layoutIdToIndex.put(R.layout.tool_bar_dashboard, 26);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example R.layout.activity_login yields 11, while an id not in the table yields 0 and
        // falls straight through to the final return.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is only read once the layout is known to be handled here, so views from
            // other layouts never reach the null-tag exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case builds its binding only when the tag is exactly "layout/<layout name>_0"
            // and otherwise throws IllegalArgumentException naming the layout and the tag it got.
            // The binding class names do not follow the layout names, so the case number is the
            // only link between them.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the string literal, so a non-String tag simply fails the
                    // comparison and reaches the throw below.
                    if ("layout/activity_backup_restore_0".equals(tag)) {
                        return new ListScreenBinding(component, view);
                    }
                    // A tag that is present but different, for example
                    // "layout/activity_backup_restore_1", ends up here rather than returning null.
                    throw new IllegalArgumentException("The tag for activity_backup_restore is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_backup_restore_setting_0".equals(tag)) {
                        return new EditDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_backup_restore_setting is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_create_account2_0".equals(tag)) {
                        return new CreateAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_account2 is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_create_account_oauth2_0".equals(tag)) {
                        return new SignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_account_oauth2 is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_dashboard_client_detail_0".equals(tag)) {
                        return new ClientDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard_client_detail is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_dashboard_dashboard_0".equals(tag)) {
                        return new DashboardBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard_dashboard is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_dashboard_device_detail_0".equals(tag)) {
                        return new ActivityDashboardDeviceDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard_device_detail is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_dashboard_device_detail_gateway_0".equals(tag)) {
                        return new DeviceSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard_device_detail_gateway is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_dashboard_device_detail_switch_0".equals(tag)) {
                        return new SwitchDeviceDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard_device_detail_switch is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_org_tab_detail_photo_edit_0".equals(tag)) {
                        return new PhotoEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_org_tab_detail_photo_edit is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_org_tab_detail_photo_note_edit_0".equals(tag)) {
                        return new PhotoNoteEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_org_tab_detail_photo_note_edit is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_org_tab_support_0".equals(tag)) {
                        return new ActivitySupportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_org_tab_support is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_smart_cast_0".equals(tag)) {
                        return new SmartCastBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart_cast is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_switch_diag_0".equals(tag)) {
                        return new ActivityCountdownBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch_diag is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_user_profile_0".equals(tag)) {
                        return new UserProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/drawer_dashboard_0".equals(tag)) {
                        return new DashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_dashboard is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_network_alert_settings_ap_0".equals(tag)) {
                        return new RogueDetectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_network_alert_settings_ap is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_network_alert_settings_switch_0".equals(tag)) {
                        return new SwitchFeatureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_network_alert_settings_switch is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_network_backup_0".equals(tag)) {
                        return new BackupItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_network_backup is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_notification_network_0".equals(tag)) {
                        return new SwitchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification_network is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/item_vlan_ssid_0".equals(tag)) {
                        return new SsidItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vlan_ssid is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/ll_info_ext_0".equals(tag)) {
                        return new PortStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ll_info_ext is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/switch_port_legend_0".equals(tag)) {
                        return new PortStatusBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for switch_port_legend is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/tool_bar_dashboard_0".equals(tag)) {
                        return new DashboardBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_bar_dashboard is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is missing from the table; an index from 1 to 26 always
        // either returns a binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With an empty array there is no first view whose tag could be read, so it returns before
        // the lookup.
        if(views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload, with the same 0-means-unknown rule.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only that it is not null; its value is not
            // compared with any layout name.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case here builds a binding, so once the tag check passes every input returns null.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh instance is created on each call, and no state is kept in this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a root tag such as "layout/activity_login_0" into the layout id, for the layouts listed
     * in layoutIdToIndex; 0 for any other tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The prefix "layout/" is 7 characters long, so an underscore at index 7 or later is
        // needed for the name to run from index 7 up to the last underscore. "layout_x" fails the
        // prefix test, and "layout/abc" has no underscore after the prefix, so both return 0.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            return 0;
        }
        try {
            // Tracing "layout/activity_login_0": the last underscore is the one before "0", so the
            // substring is "activity_login". That name is looked up as a field of R.layout and
            // read with getInt(null), which works because the field is static. A name with no such
            // field, such as the empty name left by "layout/_0", throws NoSuchFieldException.
            int id = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            // The reflected id only counts if it is also a key in layoutIdToIndex, so a real
            // layout that has no binding here still gives 0.
            return layoutIdToIndex.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // Covers a missing field as well as a field that cannot be read as an int; both give
            // 0, the same result as a malformed tag.
            return 0;
        }
    }

    // The layouts bind no variables by BR id.
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
