package setup

import app.registration.RegisterCallbacks

/** A setup page as app.clicks.ClickHandler case 8 uses it: a pending flag and the controller it marks busy. */
interface SetupHost {
    var pending: Boolean
    val controller: RegisterCallbacks
}
