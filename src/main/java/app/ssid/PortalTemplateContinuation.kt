package app.ssid

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Loads the saved portal template and then the splash page template for [ssidId], each on the IO
 * dispatcher, then sets [publishTemplate] and selects the default template.
 */
suspend fun SsidDetailViewModel.getPortalTemplate(scope: CoroutineScope) {
    // Awaiting right after async makes the two loads sequential. The splash page load starts only
    // after the saved template arrives.
    scope.async {
        withContext(Dispatchers.IO) { getSavedPortalTemplate(this) }
    }.await()

    scope.async {
        val templateId = ssidId
        withContext(Dispatchers.IO) { getSplashPageTemplate(this, templateId) }
    }.await()

    // Reached only if both loads return. An exception skips it.
    publishTemplate = true
    selectDefaultTemplate()
}
