/*
 * Click handler shared by two unrelated buttons and chosen by kind. Kind 0 builds a partial user
 * from the edit sheet's password and description and starts a patch request for the edited user's
 * id; any other kind starts the speed test activity for a device, with its ids and MAC in the
 * extras. The four Object fields are cast per branch, so callers must pass them in the order the
 * chosen kind expects, or the click fails with ClassCastException.
 */
package app.gateway.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import base.BaseFragment;
import app.binding.DialogManageVpnUserBinding;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.dialogs.RoundBottomSheetDialog;
import androidx.lifecycle.ViewModelKt;
import app.ui.adapter.DeviceListAdapter;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.NwDashboard.DeviceListCallback;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;
import com.lorsara.util.ezmcloud.model.EsgUserConfig;

import java.util.Objects;

/**
 * kind 0 applies the edited VPN user from the dialog input,
 * any other kind opens the speed test screen for a device.
 */
public final class VpnUserActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * For kind 0: first is the sheet binding, second the fragment, config the user being edited
     * and extra the sheet; otherwise first is a device row holder, second the network id, config
     * the hvId and extra the MAC.
     */
    public final Object first;
    public final Object second;
    public final Object config;
    public final Object extra;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final DialogManageVpnUserBinding binding = (DialogManageVpnUserBinding) first;
                final ManageVpnUsersFragment hostFragment = (ManageVpnUsersFragment) second;
                final EsgUserConfig config = (EsgUserConfig) VpnUserActionClickListener.this.config;
                final RoundBottomSheetDialog bottomDialog = (RoundBottomSheetDialog) extra;
                final int btnView = ManageVpnUsersFragment.DEFAULT_INDEX;

                // Username is left unset; only password and description are filled in, each
                // trimmed and passed through String.valueOf, so a null text becomes "null".
                final EsgUserConfig data = new EsgUserConfig();
                CharSequence text = binding.etPassword.getText();
                text = text != null ? StringsKt.trim(text) : null;
                data.setPassword(String.valueOf(text));
                text = binding.etDescription.getText();
                text = text != null ? StringsKt.trim(text) : null;
                data.setDescription(String.valueOf(text));
                final VpnFormValidator viewModel = hostFragment.getViewModel();
                final String id = config.getId();
                // Throws NullPointerException before any state flag is set when the user has no
                // id.
                Objects.requireNonNull(id);
                // Set on the main thread before the IO coroutine launches in the view model scope;
                // the sheet is dismissed right after, without waiting for the result.
                viewModel.patchingState.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PatchVpnUserContinuation(data, viewModel, id, null));
                bottomDialog.dismiss();
                break;
            }
            default: {
                final DeviceListAdapter.DeviceViewHolder holder = (DeviceListAdapter.DeviceViewHolder) VpnUserActionClickListener.this.first;
                final String networkId = (String) VpnUserActionClickListener.this.second;
                final String hvId = (String) VpnUserActionClickListener.this.config;
                final String mac = (String) VpnUserActionClickListener.this.extra;
                // The holder's adapter listener must be a DeviceListCallback and the fragment's
                // host activity a DashboardActivity, or these casts throw.
                final BaseFragment hostFragment = ((DeviceListCallback) holder.adapter.listener).fragment;
                final Handler handler = DeviceListFragment.mainHandler;
                final Context context = (DashboardActivity) hostFragment.getHostActivity();
                final Intent intent = new Intent(context, DolphinSpeedTestActivity.class);
                final Bundle bundle = new Bundle();
                // Keys hvId, networkId and mac carry the stored strings; isSwitch is fixed to
                // false on this path.
                bundle.putString("hvId", hvId);
                bundle.putString("networkId", networkId);
                bundle.putString("mac", mac);
                bundle.putBoolean("isSwitch", false);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
        }
    }

    /**
     * kind is the last parameter here, whereas ManageVpnUsersClickListener takes it first.
     */
    public VpnUserActionClickListener(Object first, Object second, Object config, Object extra, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.config = config;
        this.extra = extra;
    }
}
