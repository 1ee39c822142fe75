/*
 * Opens the smart-cast edit dialog for the tapped item. The dialog comes from the host's
 * primaryViewModel holder, gets the item as its data, and is shown on the host's fragment manager.
 */
package app.ssid;

import androidx.fragment.app.FragmentManager;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.net.ui.SmartCastEditDialog;
import app.ui.adapter.SmartCastAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SmartCastListener implements SmartCastAdapter.SmartCastClickListener {
    public final SmartCastActivity host;
    @Override
    public final void onSmartCastSelected(SsidDetails.SmartCastInfo item) {
        final SmartCastEditDialog smartCastEditDialog = (SmartCastEditDialog)host.primaryViewModel.getValue();
        final FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        smartCastEditDialog.getClass();
        // The item is set before show, and show uses the dialog's own TAG so the fragment manager
        // can find it by that tag.
        smartCastEditDialog.data = item;
        smartCastEditDialog.show(supportFragmentManager, smartCastEditDialog.TAG);
    }

    public SmartCastListener(SmartCastActivity host) {
        this.host = host;
    }
}
