/*
 * A second shared click listener holds a kind code and three captured objects, and onClick casts
 * owner, arg and extra to the types that kind expects. The kinds resend an admin invite, pick a
 * speed-test server result, open a confirmation for deleting a VPN user, forward a click to
 * VideoFile.b, and report a ping row click. Any kind above 3 takes the ping path. Kinds 0 and 1
 * close their bottom sheet as soon as their action has started.
 */
package app.telrotra.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.EsgUserConfig;
import com.lorsara.util.ezmcloud.model.MembershipInfo;

import app.connectivity.ConnectivityViewModel;
import app.dialogs.RegularDialog;
import app.dialogs.RoundBottomSheetDialog;
import app.gateway.events.ManageVpnUsersClickListener;
import app.switches.ui.ActionClickListener;
import app.ui.adapter.PingListAdapter;
import app.ui.adapter.SpeedTestAdapter;

import io.intercom.android.sdk.blocks.VideoFile;

import my.data.PingInformation;
import my.data.SpeedTestRecord;
import my.util.EzmUtils;

import app.connectivity.ServerEntry;

public final class MultiDialogClickListener implements View.OnClickListener {
    public final Object arg;
    public final Object extra;
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View v) {
        int id = kind;
        // selected stays null unless the speed-test branch finds an item at the adapter's selected
        // position.
        ServerEntry selected = null;
        switch (id) {
            case 0: {
                AdminUsersActivity activity = (AdminUsersActivity) owner;
                MembershipInfo info = (MembershipInfo) arg;
                RoundBottomSheetDialog dialog = (RoundBottomSheetDialog) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                AdminUsersViewModel vm = activity.getViewModel();
                String userId = info.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
                // Loading is flagged before the job starts. ResendInviteJob then runs on the IO
                // dispatcher in the view model's scope, which cancels it when the view model is
                // cleared, and the dialog closes without waiting for it.
                vm.loadingData.setValue(Boolean.TRUE);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm)
                        , kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendInviteJob(vm, userId, null));
                dialog.dismiss();
                break;
            }

            case 1: {
                DolphinSpeedTestActivity activity = (DolphinSpeedTestActivity) owner;
                SpeedTestAdapter adapter = (SpeedTestAdapter) arg;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ConnectivityViewModel vm = activity.getViewModel();
                // The position must lie in [0, itemCount). With 3 servers, a selectedPosition of
                // -1 or 3 leaves selected null, so neither the result nor the latest record
                // changes, but the dialog still closes.
                if (adapter.selectedPosition < adapter.getItemCount()) {
                    int position = adapter.selectedPosition;
                    if (position >= 0) {
                        selected = (ServerEntry) adapter.getCurrentList().get(position);
                    }
                }
                if (selected != null) {
                    vm.getSelectedResult().setValue(selected);
                    // The latest record is looked up by the selected entry's recordId for this
                    // view model's MAC.
                    SpeedTestRecord speedTestRecord = EzmUtils.getSpeedTestRecord(vm.getRepository(), vm.getMac(), selected.recordId);
                    vm.getLatestSpeedRecord().setValue(speedTestRecord);
                }
                dialog.dismiss();
                break;
            }

            case 2: {
                ManageVpnUsersFragment fragment = (ManageVpnUsersFragment) owner;
                EsgUserConfig config = (EsgUserConfig) arg;
                RoundBottomSheetDialog dialog = (RoundBottomSheetDialog) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String vpnUserId = config.getId();
                // checkNotNull throws if the VPN user has no id, before any dialog is built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(vpnUserId);
                String title = fragment.getString(R.string.Delete_VPN_User);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Delete_VPN_User)");
                String msg = fragment.getString(R.string.DeleteVPNUserMessage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.DeleteVPNUserMessage)");
                String cancelLabel = fragment.getString(R.string.Cancel);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(R.string.Cancel)");
                String deleteLabel = fragment.getString(R.string.Delete);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteLabel, "getString(R.string.Delete)");
                (fragment.mDeleteDialog = new RegularDialog(fragment.requireContext(), title, msg, deleteLabel, new ManageVpnUsersClickListener(fragment, vpnUserId, dialog), cancelLabel, new ActionClickListener(24, fragment))).setPositiveColor(R.color.textColorRed);
                // The confirmation is stored in the fragment's mDeleteDialog field and read back
                // from it, with its positive colour set to red. The delete label's listener holds
                // the fragment, the user id and the original bottom sheet, while the cancel label
                // gets an ActionClickListener with the fragment.
                RegularDialog deleteDialog = fragment.mDeleteDialog;
                if (deleteDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDeleteDialog");
                    throw null;
                }
                deleteDialog.show();
                break;
            }

            // Passes the clicked view along with the three captured objects, and this branch does
            // nothing else.
            case 3: VideoFile.b((ImageView) owner, (WebView) arg, (String) extra, v);
                break;
            default: {
                PingListAdapter.PingViewHolder holder = (PingListAdapter.PingViewHolder) owner;
                PingListAdapter.OnPingClickListener listener = (PingListAdapter.OnPingClickListener) arg;
                PingInformation clicked = (PingInformation) extra;
                // getBindingAdapterPosition gives the holder's position at click time. It can be
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                listener.onPingClick(holder.getBindingAdapterPosition(), clicked);
                break;
            }
        }
    }

    /**
     * id becomes kind, and initial, adapter and dialog fill owner, arg and extra in that order,
     * whatever their real types.
     */
    public MultiDialogClickListener(int id, Object initial, Object adapter, Object dialog) {
        kind = id;
        owner = initial;
        arg = adapter;
        extra = dialog;
    }
}
