// Stand-in for Jetpack Compose runtime's MutableState (not served here): a value holder that
// app/interaction's state collectors write.
package androidx.compose.runtime

interface MutableState<T> {
    var value: T
}
