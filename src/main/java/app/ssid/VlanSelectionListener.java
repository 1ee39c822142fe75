/*
 * Answers the VLAN dialog's callbacks for an SSID detail screen. Adding a VLAN starts a background
 * creation job on the view model. An ID counts as taken when the given map already has it as a
 * key. Deletions and edits are ignored.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import java.util.ArrayList;
import java.util.Map;

public final class VlanSelectionListener implements NetworkVlanDialog.VlanCallback {

    public final Map<Integer, String> selectedNames;
    public final SSIDDetailActivity activity;

    public VlanSelectionListener(SSIDDetailActivity activity, Map<Integer, String> selectedNames) {
        this.activity = activity;
        this.selectedNames = selectedNames;
    }

    @Override
    public void onVlanDeleted(int vlanId) {}

    @Override
    public void onVlanEdited(int vlanId, String name, ArrayList list, ArrayList unCheckedList) {}

    @Override
    public void onVlanAdded(int i, String name, ArrayList list) {
        SsidDetailViewModel viewModel = activity.getViewModel();
        // setValue must run on the main thread, and it shows loading before the job starts. The
        // job runs on the IO dispatcher in viewModelScope, which is cancelled when the view model
        // is cleared.
        viewModel.loadingLiveData.setValue(Boolean.TRUE);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateVlanIdCoroutine(i, name, viewModel, null));
    }

    @Override
    public boolean isVlanIdTaken(int idToCheck) {
        return selectedNames.containsKey(idToCheck);
    }
}
