/*
 * Turns the bands picked in a multi-choice dialog into the SSID's radio-type list. It stores that
 * list on the view model's current details and reposts them so observers redraw.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidTypeList;

import java.util.ArrayList;

import app.dialogs.RadioOptionDialog;
import my.util.EzmUtils;

public final class RadioTypeListener implements RadioOptionDialog.RadioOptionCallback {
    public final SsidDetailFragment host;
    @Override
    public final void onOptionsSelected(ArrayList selectedOptions) {
        final ArrayList<SsidTypeList.SsidType> ssidTypes = new ArrayList<>();
        // All three bands are always written, in a fixed order with ids 0, 1 and 2. Each flag
        // shows whether that band was picked, so an empty selection gives three entries that are
        // all false, not an empty list.
        ssidTypes.add(new SsidTypeList.SsidType(0, "2_4G", selectedOptions.contains(EzmUtils.RadioType.RADIO_24G)));
        ssidTypes.add(new SsidTypeList.SsidType(1, "5G", selectedOptions.contains(EzmUtils.RadioType.RADIO_5G)));
        ssidTypes.add(new SsidTypeList.SsidType(2, "6G", selectedOptions.contains(EzmUtils.RadioType.RADIO_6G)));
        final SsidDetailViewModel viewModel = host.getViewModel();
        final SsidDetails details = viewModel.ssidDetailsLiveData.getValue();
        // If no details are loaded yet, the new list is dropped, but the value below is still
        // reposted.
        if (details != null) {
            details.ssid_types = ssidTypes;
        }
        final androidx.lifecycle.MutableLiveData ssidDetailsLiveData = viewModel.ssidDetailsLiveData;
        // Reposting the same object tells observers about the change made in place. postValue
        // delivers later on the main thread.
        ssidDetailsLiveData.postValue(ssidDetailsLiveData.getValue());
    }

    public RadioTypeListener(SsidDetailFragment host) {
        this.host = host;
    }
}
