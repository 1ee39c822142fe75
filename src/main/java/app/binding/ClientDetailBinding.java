/*
 * Binds the client detail layout. It finds the layout's views by slot, hands them to
 * ClientDetailBaseBinding, and wires three text views to click handlers that start editing the
 * client's name, submit it, or cancel through the attached ClientDetailController. The static
 * sViewIds table maps view ids to slots 4 to 46. The constructor builds the binding and calls
 * invalidateAll, and executeBindings later attaches the listeners. Each click comes back through
 * handleCallback with its source id, and the controller is read at that moment, so one set after
 * the listeners are attached is still used.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsara.telrotra.R;

import app.callback.ClickHandler;
import app.ui.adapter.ClientDetailController;

public final class ClientDetailBinding extends ClientDetailBaseBinding implements ClickHandler.ClickCallback {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 0 to 3 have
     * no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 2 asks executeBindings to attach the click listeners, and bit 1 records a new view
     * model. The starting value of -1 is replaced with 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each handler carries a fixed source id that handleCallback switches on: 1 for
     * cancelListener, 2 for submitListener and 3 for editListener.
     */
    public final ClickHandler editListener;
    public final ClickHandler submitListener;
    public final ClickHandler cancelListener;

    public ClientDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the inflated tree into a 47-slot array, indexes 0 to 46, before the private
        // constructor casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 47, null, sViewIds));
    }

    private ClientDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must follow the parameter order of ClientDetailBaseBinding's constructor,
        // because each argument is stored under the name at its position.
        super(bindingComponent, view, (ConstraintLayout) bindings[5], (EditText) bindings[10], (ImageView) bindings[9],
                (TextView) bindings[12], (ImageView) bindings[11], (RelativeLayout) bindings[46],
                (ConstraintLayout) bindings[37], (LinearLayout) bindings[15], (LinearLayout) bindings[20],
                (LinearLayout) bindings[41], (ConstraintLayout) bindings[4], (TextView) bindings[26],
                (TextView) bindings[1], (TextView) bindings[24], (TextView) bindings[40], (TextView) bindings[3],
                (TextView) bindings[44], (TextView) bindings[19], (TextView) bindings[31], (TextView) bindings[33],
                (TextView) bindings[45], (TextView) bindings[22], (TextView) bindings[13], (TextView) bindings[31],
                (TextView) bindings[2], (TextView) bindings[28], (TextView) bindings[42], (TextView) bindings[43],
                (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[13]);
        // The controller's names for the views it fills, mapped by what it shows in each.
        this.signalText = (TextView) bindings[23];
        this.nameLabel = (TextView) bindings[35];
        this.titleText = (TextView) bindings[7];
        // Views without a field are still cast to their layout types.
        TextView acLabel = (TextView) bindings[38];
        CardView infoCard = (CardView) bindings[29];
        CardView wirelessCard = (CardView) bindings[21];
        TextView connectedTimeLabel = (TextView) bindings[27];
        CardView accessControlCard = (CardView) bindings[36];
        View toolbarDivider = (View) bindings[8];
        TextView ipLabel = (TextView) bindings[32];
        ImageView backIcon = (ImageView) bindings[6];
        ImageView blockedIcon = (ImageView) bindings[39];
        ImageView downloadTotalIcon = (ImageView) bindings[16];
        ImageView signalIcon = (ImageView) bindings[25];
        ImageView uploadTotalIcon = (ImageView) bindings[18];
        TextView macLabel = (TextView) bindings[30];
        TextView osLabel = (TextView) bindings[34];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.cancelText.setTag(null);
        this.renameText.setTag(null);
        this.submitText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.editListener = new ClickHandler(this, 3);
        this.submitListener = new ClickHandler(this, 2);
        this.cancelListener = new ClickHandler(this, 1);
        // Sets bit 2 and schedules the first executeBindings, which attaches the three listeners.
        // Without this call the texts would not respond to clicks.
        this.invalidateAll();
    }

    @Override  // app.callback.ClickHandler.ClickCallback
    public final void handleCallback(int sourceId) {
        // Each branch checks viewModel for null first, so a click that arrives before setViewModel
        // does nothing.
        switch(sourceId) {
            case 1: {
                ClientDetailController controller = this.viewModel;
                if(((controller == null) ? 0 : 1) != 0) {
                    // Cancel runs resetSearch first and then gives the input displayName again, so
                    // the field shows the stored name whatever was typed.
                    controller.resetSearch();
                    controller.binding.nameInput.setText(controller.displayName);
                }
                break;
            }
            case 2: {
                ClientDetailController controller = this.viewModel;
                if(((controller == null) ? 0 : 1) != 0) {
                    // Submit leaves every view change to submitSearch.
                    controller.submitSearch();
                }
                break;
            }
            case 3: {
                ClientDetailController controller = this.viewModel;
                if(((controller == null) ? 0 : 1) != 0) {
                    // Edit marks the controller as searching, swaps the back area and the rename
                    // text out for the cancel text, and makes the input editable and focused, all
                    // through the controller's own binding reference.
                    controller.searching = true;
                    controller.binding.backLayout.setVisibility(View.GONE);
                    controller.binding.cancelText.setVisibility(View.VISIBLE);
                    controller.binding.renameText.setVisibility(View.GONE);
                    controller.binding.nameInput.setEnabled(true);
                    controller.binding.nameInput.requestFocus();
                    EditText nameInput = controller.binding.nameInput;
                    // Puts the caret after the last character. For a name of 6 characters, the
                    // selection index is 6.
                    nameInput.setSelection(nameInput.getText().length());
                }
                break;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change flagged while the views
        // below are updated is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 attaches listeners. A pass triggered by setViewModel alone, with only bit 1
        // set, changes no views.
        if((dirtyFlags & 2L) != 0L) {
            this.cancelText.setOnClickListener(this.cancelListener);
            this.renameText.setOnClickListener(this.editListener);
            this.submitText.setOnClickListener(this.submitListener);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized(this) {
            // Nonzero flags mean a rebind is still owed. This is true straight after construction
            // and false once executeBindings has cleared them.
            pending = this.mDirtyFlags != 0L;
        }
        return pending;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Nothing is lost, because
            // executeBindings only acts on bit 2.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override  // app.binding.ClientDetailBaseBinding
    public final void setViewModel(ClientDetailController viewModel) {
        // The controller is stored before the flag is set, so the next rebind and any click see
        // it. notifyChange then tells this binding's observers that it changed.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    static {
        // The slot numbers here are the indexes the constructor reads, so changing one means
        // changing the matching cast too.
        sViewIds.put(R.id.toolbar, 4);
        sViewIds.put(R.id.cl_back, 5);
        sViewIds.put(R.id.iv_back, 6);
        sViewIds.put(R.id.tv_title, 7);
        sViewIds.put(R.id.divider_toolbar, 8);
        sViewIds.put(R.id.iv_client_status, 9);
        sViewIds.put(R.id.et_name, 10);
        sViewIds.put(R.id.iv_rssi, 11);
        sViewIds.put(R.id.tv_radio, 12);
        sViewIds.put(R.id.vlan, 13);
        sViewIds.put(R.id.tv_vlan, 14);
        sViewIds.put(R.id.ll_data, 15);
        sViewIds.put(R.id.iv_download_total, 16);
        sViewIds.put(R.id.tv_down_total, 17);
        sViewIds.put(R.id.iv_upload_total, 18);
        sViewIds.put(R.id.tv_up_total, 19);
        sViewIds.put(R.id.ll_wireless, 20);
        sViewIds.put(R.id.cl_wireless, 21);
        sViewIds.put(R.id.tv_ssid, 22);
        sViewIds.put(R.id.tv_last_ap, 23);
        sViewIds.put(R.id.tv_model, 24);
        sViewIds.put(R.id.iv_signal, 25);
        sViewIds.put(R.id.tv_rssi, 26);
        sViewIds.put(R.id.connected_time, 27);
        sViewIds.put(R.id.tv_connected_time, 28);
        sViewIds.put(R.id.cl_info, 29);
        sViewIds.put(R.id.mac, 30);
        sViewIds.put(R.id.tv_mac, 31);
        sViewIds.put(R.id.ip, 32);
        sViewIds.put(R.id.tv_ip, 33);
        sViewIds.put(R.id.os, 34);
        sViewIds.put(R.id.iv_os, 35);
        sViewIds.put(R.id.cv_access_control, 36);
        sViewIds.put(R.id.ll_access_control, 37);
        sViewIds.put(R.id.ac, 38);
        sViewIds.put(R.id.iv_blocked, 39);
        sViewIds.put(R.id.tv_blocked, 40);
        sViewIds.put(R.id.ll_wired, 41);
        sViewIds.put(R.id.tv_switch_name, 42);
        sViewIds.put(R.id.tv_switch_number, 43);
        sViewIds.put(R.id.tv_port, 44);
        sViewIds.put(R.id.tv_more, 45);
        sViewIds.put(R.id.layout_loading, 46);
    }
}
