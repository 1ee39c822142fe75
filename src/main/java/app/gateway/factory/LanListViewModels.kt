package app.gateway.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gateway.SupportViewModel

/** Builds the gateway LAN list page's view model (ids org, hv, network as the page passes them). */
object LanListViewModels {
    object Kind { object Factory }

    class Factory(
        private val kind: Kind.Factory,
        private val application: Application,
        private val orgId: String,
        private val hvId: String,
        private val networkId: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SupportViewModel(application, orgId, hvId, networkId) as T
    }
}
