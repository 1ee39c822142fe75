/*
 * Contract between the SSID detail screens and their controller, covering validity, change
 * tracking, display, refresh, loading and edit state.
 */
package app.ssid;

import com.lorsara.util.ezmcloud.model.SsidDetails;

/**
 * SSID Details view controller.
 */
public interface SsidDetailPresenter {
    boolean isValid();

    void setDirty(boolean b);

    boolean hasChanges();

    void showSsid(SsidDetails details);

    void refresh();

    void setLoading(boolean loading);

    boolean isEditing();
}
