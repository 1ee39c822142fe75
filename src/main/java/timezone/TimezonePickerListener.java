package timezone;

import com.lorsara.telrotra.CreateNetworkActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

import java.util.List;

/**
 * Picker callback of the time-zone list. kind 1: the create-network form; the picked entry of
 * options becomes the shown time zone and the form is checked again.
 */
public final class TimezonePickerListener implements PickerDialog.OnValuePickedListener {
    public final int kind;
    public final List<String> options;
    public final Object target;

    public TimezonePickerListener(int kind, List<String> options, Object target) {
        this.kind = kind;
        this.options = options;
        this.target = target;
    }

    @Override
    public final void onRegionSelected(int position) {
        CreateNetworkActivity activity = (CreateNetworkActivity) target;
        activity.binding.timezoneText.setText(options.get(position));
        activity.updateNextButtonState();
    }
}
