/*
 * Background task that asks the cloud client to create an organization named "root" with the given
 * country and time zone. It parses the JSON reply into an OrgConfig, which getResult returns as
 * the task's result.
 */
package app.network.ui;

import android.os.Handler;

import com.lorsara.telrotra.CreateOrgListener;
import com.lorsara.util.ezmcloud.model.CreateOrg;
import com.lorsara.util.ezmcloud.model.OrgConfig;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class CreateOrgTask extends EzmAsyncTask {

    @Override
    public final void setFinish() {
    }

    /**
     * s is the country and s2 the time zone. The name is fixed to "root" rather than taken from a
     * parameter.
     */
    public CreateOrgTask(Handler handler, CreateOrgListener createOrgListener, String s, String s2) {
        super(handler, createOrgListener);
        orgName = "root";
        country = s;
        timeZone = s2;
    }

    @Override
    public final Object getResult()
            throws Exception {
        CreateOrg createOrg = new CreateOrg();
        createOrg.name = orgName;
        createOrg.country = country;
        createOrg.time_zone = timeZone;
        return EzmGsonUtils.parseJsonResult(OrgConfig.class, EzmUtils.getEzmClient().createOrg(createOrg));
    }

    public final String orgName;
    public final String country;
    public final String timeZone;
}
