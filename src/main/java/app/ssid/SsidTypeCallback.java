/*
 * Receives the bands picked in the radio option dialog and writes them into the SSID details held
 * by the view model, then marks the activity as changed.
 */
package app.ssid;

import androidx.lifecycle.MutableLiveData;

import app.dialogs.RadioOptionDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidTypeList;

import java.util.ArrayList;

import my.util.EzmUtils;

public final class SsidTypeCallback implements RadioOptionDialog.RadioOptionCallback {
    public final SSIDDetailActivity activity;

    public SsidTypeCallback(SSIDDetailActivity sSIDDetailActivity) {
        this.activity = sSIDDetailActivity;
    }

    @Override // app.dialogs.RadioOptionDialog.RadioOptionCallback
    public final void onOptionsSelected(ArrayList arrayList) {
        // Always three entries, with ids 0, 1 and 2 for the three bands. Each enabled flag depends
        // only on whether that band was picked: picking only 5G gives false, true, false.
        ArrayList<SsidTypeList.SsidType> arrayList2 = new ArrayList<>();
        arrayList2.add(new SsidTypeList.SsidType(0, "2_4G", Boolean.valueOf(arrayList.contains(EzmUtils.RadioType.RADIO_24G))));
        arrayList2.add(new SsidTypeList.SsidType(1, "5G", Boolean.valueOf(arrayList.contains(EzmUtils.RadioType.RADIO_5G))));
        arrayList2.add(new SsidTypeList.SsidType(2, "6G", Boolean.valueOf(arrayList.contains(EzmUtils.RadioType.RADIO_6G))));
        SsidDetailViewModel viewModel = this.activity.getViewModel();
        SsidDetails value = viewModel.ssidDetailsLiveData.getValue();
        // With no details loaded, the new list is dropped, but the steps below still run.
        if (value != null) {
            value.ssid_types = arrayList2;
        }
        MutableLiveData<SsidDetails> ssidDetailsLiveData = viewModel.ssidDetailsLiveData;
        // The same object is set back after being changed in place, so observers are notified even
        // though the reference has not changed.
        ssidDetailsLiveData.setValue(ssidDetailsLiveData.getValue());
        this.activity.markUpdated();
    }
}
