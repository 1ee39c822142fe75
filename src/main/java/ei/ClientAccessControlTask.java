package ei;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.block.DeleteBlockListener;
import com.lorsara.telrotra.NwDashboard.block.SsidBlockController;
import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.DeleteAccessControl;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/**
 * Removes a client's access control entries (DELETE N/policy/aps/acls/clients) for the block
 * screen of one client; the listener gets the network's remaining access info.
 */
public final class ClientAccessControlTask extends EzmAsyncTask<AccessInfo> {

    public final SsidBlockController owner;
    public final DeleteAccessControl control;

    public ClientAccessControlTask(SsidBlockController owner, Handler handler, DeleteBlockListener listener,
            DeleteAccessControl control) {
        super(handler, listener);
        this.owner = owner;
        this.control = control;
    }

    @Override
    public AccessInfo getResult() throws Exception {
        return EzmGsonUtils.parseJsonResult(AccessInfo.class,
                EzmUtils.getEzmClient().deleteClientAcls(owner.orgId, owner.hvId, owner.networkId, control));
    }

    @Override
    public void setFinish() {
    }
}
