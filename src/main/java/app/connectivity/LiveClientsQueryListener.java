/*
 * Passes search box text to the live clients view model as the user types. Each change is trimmed,
 * lower-cased with the root locale and handed to onSearchQueryChanged, while submits are left to
 * the SearchView.
 */
package app.connectivity;

import androidx.appcompat.widget.SearchView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagLiveClientsFragment;

import java.util.Locale;

public final class LiveClientsQueryListener implements SearchView.OnQueryTextListener {
    public final DiagLiveClientsFragment fragment;

    public LiveClientsQueryListener(DiagLiveClientsFragment diagLiveClientsFragment) {
        this.fragment = diagLiveClientsFragment;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String newText) {
        DiagLiveClientsFragment diagLiveClientsFragment = this.fragment;
        int i = DiagLiveClientsFragment.DEFAULT_INDEX;
        LiveClientsViewModel viewModel = diagLiveClientsFragment.getViewModel();
        // Example: "  Phone " becomes "phone", and a null text becomes the empty string, which is
        // still sent as a query.
        String lowerCase = newText != null ? kotlin.text.StringsKt.trim(newText).toString().toLowerCase(Locale.ROOT) : null;
        if (lowerCase == null) {
            lowerCase = "";
        }
        viewModel.onSearchQueryChanged(lowerCase);
        // Returning true marks the text change as handled by this listener.
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }
}
