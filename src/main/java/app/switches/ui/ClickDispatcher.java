/*
 * Routes taps from several screens through one View.OnClickListener, choosing the behaviour by the
 * integer action and casting target and argument to the types that branch expects. Actions 0 to 6
 * cover host deletion, a gateway device task, applying a portal template, resetting a radio's
 * transmit power, a LAN row tap, a permission pick in a hierarchy list and a toggle in a radio
 * badge list. Any other action schedules a delayed task for a site screen. Each branch casts
 * without checking, so pairing an action with the wrong objects raises ClassCastException, and
 * most branches end by dismissing the dialog the tap came from.
 */
package app.switches.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ApplyTemplateTask;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateErrorListener;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;
import com.lorsara.util.ezmcloud.model.GatewayLan;

import my.dialog.NetworkSiteActivity;
import my.util.EzmUtils;
import my.util.RadioSettingUtil;

import app.ui.adapter.DeviceTask;
import app.ui.adapter.DeviceTaskListener;
import app.ui.adapter.NetworkHierarchyAdapter;
import app.ui.adapter.NetworkViewModel;
import app.ui.adapter.LanListAdapter;
import app.ui.adapter.RadioBadgeAdapter;

import app.syromex.CallbackDispatcher;

import app.client.Channel6PickListener;

import app.fragment.strict.TaskRunnable;

import app.dialogs.RegularDialog;
import kotlin.NoWhenBranchMatchedException;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 6 fall to the default branch.
     */
    public final int action;
    public final Object argument;
    public final Object target;

    public ClickDispatcher(int action, Object argument, Object target) {
        this.action = action;
        this.target = argument;
        this.argument = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Extract values from captured variables
                SwitchConnectivityTestActivity.HostEditListener callback = (SwitchConnectivityTestActivity.HostEditListener) this.target;
                androidx.appcompat.app.AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.argument;
                int index2 = SwitchConnectivityTestActivity.NO_POSITION;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");

                // The callback is told first and the bottom sheet closed after, so the sheet stays
                // open if the callback throws.
                callback.onHostDeleted();
                dialog.dismiss();
                return;
            }

            case 1: {
                NetworkViewModel viewModel = ((DashboardDeviceDetailActivity_gateway) this.target).viewModel;
                // The view model is marked busy before the DeviceTask is created with the model's
                // own handler and a DeviceTaskListener on the same model.
                viewModel.busy.setValue(Boolean.TRUE);
                DeviceTaskListener responseObserver = new DeviceTaskListener(viewModel);
                new DeviceTask(viewModel, viewModel.handler, responseObserver);
                ((DashboardDeviceDetailActivity_gateway) this.target).confirmDialog.dismiss();
                return;
            }

            case 2: {
                // Extract values from captured variables
                PortalTemplateFragment fragment = (PortalTemplateFragment) this.target;
                String ssid = (String) this.argument;
                int defaultIndex = PortalTemplateFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                TemplatePresenter networkHelper = fragment.getNetworkHelper();
                // The error listener and the apply task both get the fragment's TemplatePresenter
                // and the same ssid, and the task gets a new Handler bound to the calling thread's
                // looper.
                TemplateErrorListener error = new TemplateErrorListener(networkHelper, ssid);
                new ApplyTemplateTask(networkHelper, new Handler(), error, ssid);
                TemplateImageDialog templateImageDialog = fragment.getPresenter();

                String toTest = ssid;
                templateImageDialog.removeImage(toTest);

                RegularDialog regularDialog = fragment.regularDialog;
                // An unset regularDialog raises UninitializedPropertyAccessException, and by then
                // the task has been created and the image removed.
                if (regularDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                    throw null;
                }
                regularDialog.dismiss();

                return;
            }

            case 3: {
                // Extract values from captured variables
                NetworkRadioFragment fragment = (NetworkRadioFragment) this.target;
                EzmUtils.RadioType type = (EzmUtils.RadioType) this.argument;
                int value = NetworkRadioFragment.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "$type");

                RadioSettingUtil radioConf = fragment.getRadioViewModel().getRadioSetting().getValue();
                // If no radio setting has been posted yet, nothing is changed, but the channel
                // sheet below is still closed.
                if (radioConf != null) {
                    RadioSettingUtil.Radio radio;
                    // Maps the EzmUtils radio band to the matching RadioSettingUtil band; any
                    // other band throws NoWhenBranchMatchedException before any setting is
                    // written.
                    switch (type) {
                        case RADIO_24G:
                            radio = RadioSettingUtil.Radio.RADIO_24G;
                            break;
                        case RADIO_5G:
                            radio = RadioSettingUtil.Radio.RADIO_5G;
                            break;
                        case RADIO_6G:
                            radio = RadioSettingUtil.Radio.RADIO_6G;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String toTest = "0";
                    // Writes the transmit power as the string "0" for the chosen band, then pushes
                    // the whole setting back to the radio view model and flags the dashboard view
                    // model as changed.
                    radioConf.setCurrentTxPower(radio, toTest);
                    fragment.getRadioViewModel().updateRadioSetting(radioConf);
                    fragment.getDashboardViewModel().markSettingChanged();
                }

                RegularDialog dialog = fragment.channelSheet;
                // checkNotNull throws if channelSheet is null, so this branch needs the sheet to
                // have been assigned.
                kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
                dialog.dismiss();

                return;
            }

            case 4: {
                // Extract values from captured variables
                LanListAdapter adapter = (LanListAdapter) this.target;
                GatewayLan item = (GatewayLan) this.argument;
                int viewType = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");

                // Passes the tapped GatewayLan straight to the adapter's listener; this branch
                // closes no dialog.
                adapter.listener.onLanClick(item);

                return;
            }

            case 5: {
                // Extract values from captured variables
                RecyclerView.ViewHolder holder = (NetworkHierarchyAdapter.PermissionViewHolder) this.target;
                NetworkHierarchyAdapter.PermissionCallback event = (NetworkHierarchyAdapter.PermissionCallback) this.argument;
                int defaultValue = NetworkHierarchyAdapter.PermissionViewHolder.DEFAULT_VALUE;

                // The holder's current adapter position becomes the new selection.
                int position = holder.getAdapterPosition();
                CallbackDispatcher callback = (CallbackDispatcher) event;

                NetworkHierarchyAdapter adapter = (NetworkHierarchyAdapter) callback.target;
                int index = adapter.selectedPosition;
                adapter.selectedPosition = position;
                // Both the old and the new row are rebound with the new selectedPosition; for
                // example, moving from row 2 to row 5 redraws rows 2 and 5.
                adapter.notifyItemChanged(index);
                adapter.notifyItemChanged(adapter.selectedPosition);

                NetworkHierarchyAdapter.PermissionListener listener = adapter.listener;
                String permission = adapter.getSelectedItem().getId();

                Channel6PickListener channelListener = (Channel6PickListener) listener;

                // The adapter's listener is cast to Channel6PickListener, which holds the backup
                // activity, a bottom sheet and an EditText. The trimmed text and the id of the
                // newly selected item go to updateApplyButton.
                OrgTabNetworkBackupActivity activity = (OrgTabNetworkBackupActivity) channelListener.activity;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) channelListener.channels;
                TextView htMode = (EditText) channelListener.htMode;
                int initialIndex = OrgTabNetworkBackupActivity.INITIAL_INDEX;

                // getClass() only forces a null check on activity; it has no other effect.
                activity.getClass();
                activity.updateApplyButton(dialog, htMode.getEditableText().toString().trim(), permission);

                return;
            }

            case 6: {
                // Extract values from captured variables
                RadioBadgeAdapter adapter = (RadioBadgeAdapter) this.target;
                RecyclerView.ViewHolder viewHolder = (RadioBadgeAdapter.RadioViewHolder) this.argument;
                int viewType = RadioBadgeAdapter.RadioViewHolder.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$1");

                // The row's position within this adapter is the key stored in checkedPositions.
                int itemPosState = viewHolder.getBindingAdapterPosition();

                int index;

                // Tapping a checked row unchecks it, except that with multiSelect false the last
                // checked row is put back, so one row stays checked. Tapping an unchecked row when
                // allowSelection is false first clears the previous choice and redraws its row.
                // Example with allowSelection false: with [2] checked, tapping 5 gives [5] and
                // redraws rows 2 and 5; tapping 5 again with multiSelect false leaves [5].
                if (!adapter.checkedPositions.isEmpty()) {
                    if (adapter.checkedPositions.contains(itemPosState)) {
                        // Integer.valueOf makes remove match by value; passing the int would
                        // remove by index instead.
                        adapter.checkedPositions.remove(Integer.valueOf(itemPosState));
                        if (adapter.checkedPositions.isEmpty()) {
                            if (!adapter.multiSelect) {
                                adapter.checkedPositions.add(Integer.valueOf(itemPosState));
                            }
                        }
                    } else {
                        if (!adapter.allowSelection) {
                            // The first checked position is read before clearing, so its row can
                            // be redrawn as unchecked.
                            index = ((Number) adapter.checkedPositions.get(0)).intValue();
                            adapter.checkedPositions.clear();
                            adapter.notifyItemChanged(index);
                        }
                        adapter.checkedPositions.add(Integer.valueOf(itemPosState));
                    }
                } else {
                    adapter.checkedPositions.add(Integer.valueOf(itemPosState));
                }

                adapter.notifyItemChanged(itemPosState);

                return;
            }

            default: {
                // Extract values from captured variables
                NetworkSiteActivity activity = (NetworkSiteActivity) this.target;
                EditText text = (EditText) this.argument;
                int result = NetworkSiteActivity.DEFAULT_RESULT;

                // getClass() is a null check on activity. The work is a TaskRunnable built with
                // 14, the activity and the EditText, posted on a new Handler to run after 100 ms.
                activity.getClass();
                Handler handler = new Handler();
                long delayMillis = 100;
                boolean success = handler.postDelayed(new TaskRunnable(14, activity, text), delayMillis);

                return;
            }
        }
    }
}
