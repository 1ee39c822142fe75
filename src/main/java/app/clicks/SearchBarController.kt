package app.clicks

import android.widget.EditText

/**
 * A screen with a search bar, as ClickHandler case 0 (clear button) and FocusHandler case 0 use
 * it: the search field, clearing the search, and the clear button shown while there is a query.
 */
interface SearchBarController {
    val searchField: EditText?
    fun clearSearch()
    fun hasQuery(): Boolean
    fun updateClearButton(visible: Boolean)
}
