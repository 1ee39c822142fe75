/*
 * Fills the country picker list. It stores the received list in the fragment's TextListAdapter,
 * marks the country passed under the "data" argument as selected, and submits the list for
 * display. The adapter must be set before this runs.
 */
package app.network.settings;

import android.os.BaseBundle;

import app.ui.adapter.TextListAdapter;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkCountryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CountryListCallback extends Lambda implements Function1 {

    public final TabNetworkCountryFragment fragment;

    public CountryListCallback(TabNetworkCountryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        List list = (List) obj;
        // With no arguments bundle, string stays null and both selection indexes become -1.
        BaseBundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            string = bundle.getString("data");
        } else {
            string = null;
        }
        TextListAdapter tmp = this.fragment.adapter;
        if (tmp != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // toList copies the received list into originalList, so that field is not the list
            // handed to submitList.
            tmp.originalList = kotlin.collections.CollectionsKt.toList(list);
            // indexOf gives -1 when the passed country is not in the list, so arguments naming an
            // absent country select nothing.
            tmp.selectedIndex = string != null ? list.indexOf(string) : -1;
            // preselect the country passed in the arguments
            tmp.filteredSelectedIndex = string != null ? list.indexOf(string) : -1;
            tmp.submitList(list);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
