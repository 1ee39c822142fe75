/*
 * Search box listener for the live clients screen. Every text change passes a trimmed, lower-cased
 * query to the LiveClientsViewModel, while submitting does nothing extra.
 */
package app.ui;

import androidx.appcompat.widget.SearchView;

import app.connectivity.LiveClientsViewModel;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class LiveClientsQueryListener implements SearchView.OnQueryTextListener {
    public final DolphinLiveClientsActivity activity;

    public LiveClientsQueryListener(DolphinLiveClientsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false leaves submit to the SearchView's default handling.
        return false;
    }

    // Filters the clients by the trimmed, lower-cased query.
    @Override
    public final boolean onQueryTextChange(String str) {
        String query;
        String trimmed;
        LiveClientsViewModel viewModel = this.activity.getViewModel();
        // A null query is sent to the view model as an empty string.
        if (str != null && (trimmed = StringsKt.trim(str).toString()) != null) {
            // Locale.ROOT makes the lower-casing the same under every device locale, so ' Phone '
            // becomes 'phone'.
            query = trimmed.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        } else {
            query = "";
        }
        viewModel.onSearchQueryChanged(query);
        // Returning true marks the change as handled by this listener.
        return true;
    }
}
