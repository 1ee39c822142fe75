package app.net.ui

/**
 * Fragment-result keys of the smart-cast edit sheet: delete the entry, or save it under the
 * typed name.
 */
object BundleKeys {
    const val KEY_DELETE_SMART_CAST = "key_delete_smart_cast"
    const val KEY_USE_SMART_CAST = "key_use_smart_cast"
}
