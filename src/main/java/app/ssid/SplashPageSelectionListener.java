/*
 * Turns an index chosen in an option dialog into a splash page type and stores it in the
 * fragment's view model. The index picks a display tag from pageTypeTags, and that tag is mapped
 * back to the enum through the fragment's context. The list must therefore hold tags in the same
 * order the dialog shows them.
 */
package app.ssid;

import java.util.List;

import app.dialogs.OptionDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmUtils;

public final class SplashPageSelectionListener implements OptionDialog.IndexOptionListener {
    public final SsidDetailFragment owner;
    public final List<String> pageTypeTags;

    public SplashPageSelectionListener(SsidDetailFragment ssidDetailFragment, List pageTypeTags) {
        this.owner = ssidDetailFragment;
        this.pageTypeTags = pageTypeTags;
    }

    @Override // app.dialogs.OptionDialog.IndexOptionListener
    public final void onIndexSelected(int i) {
        SsidDetailFragment ssidDetailFragment = this.owner;
        // An index outside pageTypeTags throws IndexOutOfBoundsException. If the lookup returns
        // null, the check below throws before setSplashPageType runs.
        EzmUtils.SplashPageType splashPageType = EzmUtils.getEnumItemByDisplayTag(ssidDetailFragment.getContext(), EzmUtils.SplashPageType.class, this.pageTypeTags.get(i));
        SsidDetailViewModel viewModel = ssidDetailFragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(splashPageType, "value");
        viewModel.setSplashPageType(splashPageType);
    }
}
