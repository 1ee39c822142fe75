/*
 * Click handler for two actions of the network settings screen, chosen by actionId at
 * construction. Action 0 navigates to the country picker. Any other id clears the error message,
 * launches a DeleteNetworkJob on the IO dispatcher within the view model scope, and dismisses the
 * fragment's delete dialog, which must already exist.
 */
package app.network.settings;

import android.view.View;

import app.dialogs.RegularDialog;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick; only 0 is treated specially.
     */
    public final int actionId;
    public final TabNetworkSettingsFragment fragment;

    public NetworkActionClickListener(TabNetworkSettingsFragment tabNetworkSettingsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = tabNetworkSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 opens the country selection, any other id deletes the network
        switch (this.actionId) {
            case 0:
                TabNetworkSettingsFragment tabNetworkSettingsFragment = this.fragment;
                int i = TabNetworkSettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tabNetworkSettingsFragment, "this$0");
                tabNetworkSettingsFragment.navigateToCountry();
                return;
            default:
                TabNetworkSettingsFragment tabNetworkSettingsFragment2 = this.fragment;
                int i2 = TabNetworkSettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tabNetworkSettingsFragment2, "this$0");
                NetworkSettingsViewModel viewModel = tabNetworkSettingsFragment2.getViewModel();
                // The error message is reset to an empty string before the job starts, so an
                // earlier error is cleared before deletion begins.
                viewModel.errorMessage.postValue("");
                // launch returns at once, and the job is cancelled with the view model scope. The
                // dialog below is therefore dismissed without waiting for the deletion.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteNetworkJob(viewModel, null));
                RegularDialog regularDialog = tabNetworkSettingsFragment2.mDeleteDialog;
                if (regularDialog != null) {
                    regularDialog.dismiss();
                    return;
                } else {
                    // If mDeleteDialog was never assigned, the delete job has already been
                    // launched when this exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("mDeleteDialog");
                    throw null;
                }
        }
    }
}
