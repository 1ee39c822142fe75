/*
 * Routes a view click to one of four behaviours, picked by kind, and casts owner and data to the
 * types that behaviour expects. Kind 0 deletes a photo in the photo edit screen. Kind 1 records a
 * network toggle and marks the subscription screen modified. Kind 2 reports a port-forwarding row
 * to the adapter's listener. Any other kind flips the selection of a gateway port and recolours
 * its icon.
 */
package app.photo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import app.binding.ItemPortBinding;
import app.callbacks.RefreshListener;
import app.dialogs.GatewayAddLanDialog;
import sh.NetworkSubscriptionFragment;
import androidx.core.content.ContextCompat;
import app.ui.adapter.NetworkSelectAdapter;
import app.ui.adapter.PortForwardingAdapter;
import androidx.core.widget.ImageViewCompat;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.PortForwardingConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Payload for the chosen branch: a photo id string, a view holder, a PortForwardingConfig or
     * an ItemPortBinding.
     */
    public final Object data;
    public final Object owner;
    /**
     * Row or port index the click refers to; each branch uses it as an index into the owner's own
     * collection.
     */
    public final int position;
    /**
     * Picks the switch branch; values above 2 all go to the port branch.
     */
    public final int kind;

    public ActionClickListener(int position, int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrgTabDetailPhotoEditActivity orgTabDetailPhotoEditActivity = (OrgTabDetailPhotoEditActivity) this.owner;
                int i = this.position;
                String str = (String) this.data;
                // A task is built only when none is pending, so a second tap during a delete
                // starts no second delete. The helper is dismissed in either case.
                if (orgTabDetailPhotoEditActivity.asyncTask == null) {
                    DeletePhotoTask asyncTask = new DeletePhotoTask(orgTabDetailPhotoEditActivity, OrgTabDetailPhotoEditActivity.handler, new PhotoDeleteListener(orgTabDetailPhotoEditActivity, i, str), str);
                    orgTabDetailPhotoEditActivity.presenter.setLoading(true);
                    orgTabDetailPhotoEditActivity.asyncTask = asyncTask;
                }
                orgTabDetailPhotoEditActivity.helper.dismiss();
                return;
            case 1:
                NetworkSelectAdapter networkSelectAdapter = (NetworkSelectAdapter) this.owner;
                int checkedIndex = this.position;
                NetworkSelectAdapter.NetworkViewHolder networkViewHolder = (NetworkSelectAdapter.NetworkViewHolder) this.data;
                // Stores the toggle's checked state at this row's index, so checkedStates must
                // already hold at least position + 1 entries.
                networkSelectAdapter.checkedStates.set(checkedIndex, networkViewHolder.toggle.isChecked());
                NetworkSubscriptionFragment fragment = (NetworkSubscriptionFragment) ((RefreshListener) networkSelectAdapter.listener).owner;
                fragment.modified = true;
                fragment.requireParentScreen().setModified(true);
                return;
            case 2:
                PortForwardingAdapter portForwardingAdapter = (PortForwardingAdapter) this.owner;
                int itemIndex = this.position;
                PortForwardingConfig portForwardingConfig = (PortForwardingConfig) this.data;
                // These Kotlin checks throw a NullPointerException when the adapter or the config
                // is null, before the listener is called.
                Intrinsics.checkNotNullParameter(portForwardingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(portForwardingConfig, "$data");
                portForwardingAdapter.listener.onConfigClick(itemIndex, portForwardingConfig);
                return;
            default:
                GatewayAddLanDialog gatewayAddLanDialog = (GatewayAddLanDialog) this.owner;
                int portIndex = this.position;
                ItemPortBinding itemPortBinding = (ItemPortBinding) this.data;
                Intrinsics.checkNotNullParameter(gatewayAddLanDialog, "this$0");
                Intrinsics.checkNotNullParameter(itemPortBinding, "$_binding");
                // The view model owns this array, and portIndex must be within its bounds. Tapping
                // port 2 twice sets portSelected[2] to true and then back to false.
                boolean[] portSelected = gatewayAddLanDialog.getViewModel().portSelected;
                if (portSelected[portIndex]) {
                    portSelected[portIndex] = false;
                    ((ImageView) itemPortBinding.ivPort).setImageTintList(null);
                    return;
                }
                portSelected[portIndex] = true;
                ImageView imageView = (ImageView) itemPortBinding.ivPort;
                Context context = gatewayAddLanDialog.requireContext();
                Object lock = androidx.core.content.ContextCompat.class;
                // A selected port is tinted with the bluePrimary colour resolved from the dialog's
                // context.
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bluePrimary)));
                return;
        }
    }
}
