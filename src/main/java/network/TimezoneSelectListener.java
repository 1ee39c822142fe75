package network;

import android.content.DialogInterface;

import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;

import java.util.List;

/**
 * Time-zone list of the organization profile: the picked display text is shown, and its id is
 * what Save sends.
 */
public final class TimezoneSelectListener implements DialogInterface.OnClickListener {
    public final OrgTabOrgProfileActivity activity;
    public final List timezoneList;

    public TimezoneSelectListener(OrgTabOrgProfileActivity activity, List timezoneList) {
        this.activity = activity;
        this.timezoneList = timezoneList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String display = (String) timezoneList.get(i);
        activity.timezone = activity.timezoneUtil.convertDisplay(display).getId();
        activity.timezoneText.setText(display);
    }
}
