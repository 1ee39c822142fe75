package app.util

/** A running task that app.util.ClickHandler case 0 cancels on a click. */
interface CancelableTask {
    fun cancel()
}
