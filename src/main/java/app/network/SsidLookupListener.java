/*
 * Picks one SSID out of the loaded list by name and opens the detail tabs with its raw JSON. It
 * shows an operation-failed dialog instead when the name is not found or the request failed. The
 * match is made on the typed list, but the JSON handed to initTabs is read from pendingJson at the
 * same position, so both must be in one order.
 */
package app.network;

import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;

import org.json.JSONException;

import app.dialogs.RegularDialog;

import app.listeners2.ActionClickListener;

public final class SsidLookupListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabSSIDDetail ssidDetail;
    public final String ssidName;

    public SsidLookupListener(OrgTabSSIDDetail ssidDetail, String ssidName) {
        this.ssidDetail = ssidDetail;
        this.ssidName = ssidName;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        EzmResultList ezmResultList = (EzmResultList) obj;
        String str2 = null;
        // A JSON error ends the search and is reported as a failure.
        try {
            for (int i = 0; i < ezmResultList.list.size(); i++) {
                // The first equal name wins; an empty list or no match leaves str2 null.
                if (ssidName.equals(((SsidDetails) ezmResultList.list.get(i)).ssid_name)) {
                    str2 = this.ssidDetail.pendingJson.get(i).toString();
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (str2 != null) {
            int i2 = OrgTabSSIDDetail.DEFAULT_TAB_INDEX;
            this.ssidDetail.initTabs(str2);
        } else {
            // Loading is switched off only on this branch; the found branch calls initTabs and
            // does not change the loading state here.
            this.ssidDetail.setLoading(false);
            String string = this.ssidDetail.getString(R.string.OperationFailTitle);
            str = this.ssidDetail.getString(R.string.OperationFailMessage);
            OrgTabSSIDDetail orgTabSSIDDetail = this.ssidDetail;
            // OK here uses ActionClickListener with code 10, while a failed request uses
            // ClickHandler with code 2.
            RegularDialog regularDialog = new RegularDialog(orgTabSSIDDetail, string, str, orgTabSSIDDetail.getString(R.string.OK), new ActionClickListener(10, this));
            orgTabSSIDDetail.secondaryDialog = regularDialog;
            regularDialog.show();
        }
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        // Same texts as the not-found case, and the dialog again replaces secondaryDialog.
        this.ssidDetail.setLoading(false);
        String string = this.ssidDetail.getString(R.string.OperationFailTitle);
        String string2 = this.ssidDetail.getString(R.string.OperationFailMessage);
        OrgTabSSIDDetail orgTabSSIDDetail = this.ssidDetail;
        RegularDialog regularDialog = new RegularDialog(orgTabSSIDDetail, string, string2, orgTabSSIDDetail.getString(R.string.OK), new ClickHandler(2, this));
        orgTabSSIDDetail.secondaryDialog = regularDialog;
        regularDialog.show();
    }
}
