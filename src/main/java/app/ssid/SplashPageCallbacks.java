/*
 * Callbacks for a splash page screen: read or apply a template, show or hide loading, restore
 * Bundle state.
 */
package app.ssid;

import android.os.Bundle;

import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

public interface SplashPageCallbacks {
    SplashPageTemplate currentTemplate();
    void hideLoading();
    void showLoading();

    void applyTemplate(SplashPageTemplate splashPageTemplate);

    void restoreState(Bundle bundle);
}
