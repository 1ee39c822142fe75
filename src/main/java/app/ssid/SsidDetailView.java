/*
 * Screen-side callbacks for showing SSID details, finishing a save, reporting save availability
 * and hiding progress.
 */
package app.ssid;

import com.lorsara.util.ezmcloud.model.SsidDetails;

public interface SsidDetailView {
    void showDetails(SsidDetails details);

    void onSaved();

    boolean isSaveEnabled();

    void hideProgress();
}
