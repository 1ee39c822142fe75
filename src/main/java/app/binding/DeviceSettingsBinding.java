/*
 * Builds the view binding for a device settings screen and wires one click handler into it. The
 * static map gives each view ID a slot in the array that mapBindings fills; the private
 * constructor hands those slots to the ContentBinding base class, binding nested include layouts
 * along the way. invalidateAll, setViewModel and executeBindings share dirtyFlags under the
 * instance lock: the setters mark bits and call requestRebind, and executeBindings takes the bits
 * and acts on them. When renew_layout is clicked, ClickHandler calls back into onClick, which
 * flips the view model's loading value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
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

import callback.ClickHandler;
import com.lorsara.telrotra.R;
import app.ui.adapter.NetworkViewModel;

public final class DeviceSettingsBinding extends ContentBinding implements ClickHandler.ClickCallback {
    /**
     * Maps each view ID to its index in the 116-slot array built by mapBindings; indices 0 to 4
     * are absent, so those slots are found through the layout's binding tags rather than by ID.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Shared listener that routes clicks back to onClick with source id 1; it is attached to
     * renew_layout in executeBindings.
     */
    public final ClickHandler clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 2. Bit value 1
     * marks a view model change and bit value 2 a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        // Filled once when the class loads, before any instance looks up views by slot.
        SparseIntArray excludes = new SparseIntArray();
        viewIndices = excludes;
        excludes.put(R.id.cl_wan1, 5);
        excludes.put(R.id.cl_wan2, 6);
        excludes.put(R.id.layout_latency_filter, 7);
        excludes.put(R.id.layout_throughput_filter, 8);
        excludes.put(R.id.layout_device_all, 9);
        excludes.put(R.id.padding_topview, 10);
        excludes.put(R.id.layout_title, 11);
        excludes.put(R.id.btn_back, 12);
        excludes.put(R.id.textview_title, 13);
        excludes.put(R.id.layout_cancel, 14);
        excludes.put(R.id.btn_save, 15);
        excludes.put(R.id.layout_info, 16);
        excludes.put(R.id.imageview_device, 17);
        excludes.put(R.id.edittext_devicename, 18);
        excludes.put(R.id.tv_edit, 19);
        excludes.put(R.id.ll_status, 20);
        excludes.put(R.id.cl_status, 21);
        excludes.put(R.id.iv_client_vpn, 22);
        excludes.put(R.id.tv_client_vpn, 23);
        excludes.put(R.id.iv_s2s_vpn, 24);
        excludes.put(R.id.tv_s2s_vpn, 25);
        excludes.put(R.id.ll_online, 26);
        excludes.put(R.id.imageview_dot, 27);
        excludes.put(R.id.textview_online, 28);
        excludes.put(R.id.textview_date, 29);
        excludes.put(R.id.cv_occurred, 30);
        excludes.put(R.id.iv_alert, 31);
        excludes.put(R.id.tv_alert_title, 32);
        excludes.put(R.id.tv_alert_message, 33);
        excludes.put(R.id.tv_alert_occurred, 34);
        excludes.put(R.id.tv_alert_date, 35);
        excludes.put(R.id.tv_alert_recommend, 36);
        excludes.put(R.id.iv_alert_recommend, 37);
        excludes.put(R.id.cl_alert_message, 38);
        excludes.put(R.id.tv_alert_msg1, 39);
        excludes.put(R.id.tv_alert_msg2, 40);
        excludes.put(R.id.tv_alert_msg3, 41);
        excludes.put(R.id.cv_info, 42);
        excludes.put(R.id.tv_model_n, 43);
        excludes.put(R.id.textview_model_n, 44);
        excludes.put(R.id.tv_model, 45);
        excludes.put(R.id.textview_devicemodel, 46);
        excludes.put(R.id.tv_fw, 47);
        excludes.put(R.id.textview_fw, 48);
        excludes.put(R.id.tv_sn, 49);
        excludes.put(R.id.textview_devicesn, 50);
        excludes.put(R.id.tv_mac, 51);
        excludes.put(R.id.textview_devicemac, 52);
        excludes.put(R.id.configuration, 53);
        excludes.put(R.id.tv_configuration, 54);
        excludes.put(R.id.tv_configuration_detail, 55);
        excludes.put(R.id.tv_lan_ip, 56);
        excludes.put(R.id.tv_wan_edit, 57);
        excludes.put(R.id.cv_wan_info, 58);
        excludes.put(R.id.rl_wan_preference, 59);
        excludes.put(R.id.tv_dual_wan_preference, 60);
        excludes.put(R.id.textview_dual_wan_preference, 61);
        excludes.put(R.id.iv_dual_wan_preference, 62);
        excludes.put(R.id.cv_port_status, 63);
        excludes.put(R.id.ll_port, 64);
        excludes.put(R.id.rv, 65);
        excludes.put(R.id.ll_port_legend, 66);
        excludes.put(R.id.iv_legend, 67);
        excludes.put(R.id.ll_port_legend_info, 68);
        excludes.put(R.id.iv_10m, 69);
        excludes.put(R.id.iv_1g, 70);
        excludes.put(R.id.tv_1g, 71);
        excludes.put(R.id.iv_25g, 72);
        excludes.put(R.id.iv_5g, 73);
        excludes.put(R.id.ll_vlan_port_setting, 74);
        excludes.put(R.id.cv_latency, 75);
        excludes.put(R.id.tv_title_latency, 76);
        excludes.put(R.id.cl_latency_wan, 77);
        excludes.put(R.id.iv_latency_wan, 78);
        excludes.put(R.id.tv_latency_wan, 79);
        excludes.put(R.id.wv_latency, 80);
        excludes.put(R.id.tv_latency_nodata, 81);
        excludes.put(R.id.mask_latency, 82);
        excludes.put(R.id.progress_latency, 83);
        excludes.put(R.id.cv_throughput, 84);
        excludes.put(R.id.tv_title_throughput, 85);
        excludes.put(R.id.cl_throughput_wan, 86);
        excludes.put(R.id.iv_throughput_wan, 87);
        excludes.put(R.id.tv_throughput_wan, 88);
        excludes.put(R.id.wv_throughput, 89);
        excludes.put(R.id.tv_throughput_nodata, 90);
        excludes.put(R.id.mask_throughput, 91);
        excludes.put(R.id.progress_throughput, 92);
        excludes.put(R.id.cv_vpn, 93);
        excludes.put(R.id.ll_engenious_peer, 94);
        excludes.put(R.id.ll_client_vpn, 95);
        excludes.put(R.id.cv_tools, 96);
        excludes.put(R.id.layout_root_reboot, 97);
        excludes.put(R.id.divider_reboot, 98);
        excludes.put(R.id.layout_root_reset, 99);
        excludes.put(R.id.divider_reset, 100);
        excludes.put(R.id.layout_root_led_blinking, 101);
        excludes.put(R.id.layout_led_blinking, 102);
        excludes.put(R.id.im_led_blinking, 103);
        excludes.put(R.id.textview_led_blinking, 104);
        excludes.put(R.id.btn_led_blinking, 105);
        excludes.put(R.id.layout_root_led_lights, 106);
        excludes.put(R.id.layout_led_lights, 107);
        excludes.put(R.id.led, 108);
        excludes.put(R.id.tv_led, 109);
        excludes.put(R.id.tv_led_status, 110);
        excludes.put(R.id.divider_led, 111);
        excludes.put(R.id.layout_led_behavior, 112);
        excludes.put(R.id.ll_delete, 113);
        excludes.put(R.id.btn_delete_network, 114);
        excludes.put(R.id.layout_loading, 115);
    }

    public DeviceSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 116 is one more than the highest index in viewIndices, 115, so every mapped slot fits in
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 116, null, viewIndices));
    }

    private DeviceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] viewSpec) {
        // Slots 5 to 8 hold include layouts and are wrapped in their own bindings only when
        // mapBindings found a view there; otherwise the base class gets null. Slot 2 is not passed
        // to the base constructor.
        super(bindingComponent, root, (Button) viewSpec[114], (Button) viewSpec[105], (Button) viewSpec[15], (ConstraintLayout) viewSpec[38], (ConstraintLayout) viewSpec[3], (ConstraintLayout) viewSpec[77], (ConstraintLayout) viewSpec[4], (ConstraintLayout) viewSpec[86], viewSpec[5] != null ? WanInfoBinding.bind((View) viewSpec[5]) : null, viewSpec[6] != null ? WanInfoBinding.bind((View) viewSpec[6]) : null, (CardView) viewSpec[30], (EditText) viewSpec[18], (ImageView) viewSpec[17], (ImageView) viewSpec[27], (ImageView) viewSpec[37], (ImageView) viewSpec[22], (ImageView) viewSpec[67], (ImageView) viewSpec[24], (RelativeLayout) viewSpec[1], (FrameLayout) viewSpec[0], (RelativeLayout) viewSpec[14], viewSpec[7] != null ? CalendarBinding.bind((View) viewSpec[7]) : null, (LinearLayout) viewSpec[112], (RelativeLayout) viewSpec[115], (LinearLayout) viewSpec[101], viewSpec[8] != null ? CalendarBinding.bind((View) viewSpec[8]) : null, (LinearLayout) viewSpec[95], (LinearLayout) viewSpec[94], (LinearLayout) viewSpec[66], (LinearLayout) viewSpec[68], (View) viewSpec[10], (ProgressBar) viewSpec[83], (ProgressBar) viewSpec[92], (RecyclerView) viewSpec[65], (TextView) viewSpec[29], (TextView) viewSpec[52], (TextView) viewSpec[46], (TextView) viewSpec[50], (TextView) viewSpec[61], (TextView) viewSpec[48], (TextView) viewSpec[44], (TextView) viewSpec[28], (TextView) viewSpec[35], (TextView) viewSpec[36], (TextView) viewSpec[23], (TextView) viewSpec[54], (TextView) viewSpec[55], (TextView) viewSpec[19], (TextView) viewSpec[56], (TextView) viewSpec[81], (TextView) viewSpec[110], (TextView) viewSpec[25], (TextView) viewSpec[90], (TextView) viewSpec[57], (WebView) viewSpec[80], (WebView) viewSpec[89]);

        // Clears the marker tags from the tagged views after mapBindings has used them to fill
        // their slots.
        this.device_type.setTag(null);
        this.layout_incValue.setTag(null);
        this.renew_layout.setTag(null);
        this.frame_home.setTag(null);
        ((LinearLayout) viewSpec[2]).setTag(null);
        // Stores this binding on the root view, so the root alone is enough to look the binding up
        // later.
        root.setTag(R.id.dataBinding, this);
        // Must be created before invalidateAll, because the rebind it schedules attaches this
        // listener.
        clickListener = new ClickHandler(this, 1);
        // Schedules the first executeBindings pass with bit value 2 set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending view model bit is dropped; the full rebind
            // covers it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags in one locked step. A setViewModel call that lands during the
        // rest of the pass sets bits in the new value and gets its own rebind, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so the listener is attached on the first bind.
        if ((dirtyFlags & 2L) != 0L) {
            renew_layout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // setter call until the next pass.
            return dirtyFlags != 0L;
        }
    }


    @Override
    public final void setViewModel(NetworkViewModel viewModel) {
        // Assigned outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings tests only bit value 2, so a pass triggered only by this bit changes
            // no views.
            dirtyFlags |= 1L;
        }
        // Tells property listeners on this binding that its data has changed, before the rebind is
        // queued.
        notifyChange();
        requestRebind();
    }

    // Flips the view model's flag, treating a missing value as false.
    @Override
    public final void onClick(int sourceIntValue) {
        var vm = viewModel;
        if (vm != null) {
            var loading = vm.loading;
            var current = loading.getValue();
            var value = false;
            // With no value yet, false is posted first and then true below. Example: null gives
            // false and then true; a current true gives value true, so false is posted.
            if (current == null) {
                loading.postValue(value);
            } else {
                // Reads the value again instead of reusing current.
                value = loading.getValue();
            }
            // XOR with true negates value, so the posted value is always the opposite of value.
            loading.postValue((value ^ true));
        }
    }
}
