package app.clicks

import android.widget.EditText

/** A screen whose password field ClickDispatcher case 0 masks/unmasks, then refreshes. */
interface PasswordToggleHolder {
    val passwordEdit: EditText?
    fun refresh()
}
