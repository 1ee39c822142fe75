package app.presenter;

import com.lorsara.telrotra.NwDashboard.block.BlockedClientActivity;
import com.lorsara.util.ezmcloud.model.AccessInfo;

import app.ui.adapter.BlockedClientAdapter;

/**
 * Row callbacks of the blocked-client list: a row's unblock action removes that client's block.
 */
public final class BlockedClientPresenter implements BlockedClientAdapter.BlockedClientListener {
    public final BlockedClientActivity activity;

    public BlockedClientPresenter(BlockedClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(AccessInfo.ClientAccessInfo clientAccessInfo) {
        activity.unblock(clientAccessInfo);
    }

    @Override
    public void onSsidClicked(String mac) {
        // the row's Unblock panel: unblock the listed client with that MAC
        for (Object client : activity.adapter.clients)
            if (((AccessInfo.ClientAccessInfo) client).getMac().equals(mac)) activity.unblock((AccessInfo.ClientAccessInfo) client);
    }
}
