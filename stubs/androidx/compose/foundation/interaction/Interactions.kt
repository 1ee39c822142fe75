// Stand-in for the interaction types of Jetpack Compose foundation (not served here), with just the
// members app/interaction's Press/Hover/FocusStateCollector use.
package androidx.compose.foundation.interaction

import kotlinx.coroutines.flow.Flow

interface Interaction

/** A stream of the interactions a component emits. */
interface InteractionSource {
    val interactions: Flow<Interaction>
}

interface PressInteraction : Interaction {
    class Press : PressInteraction
    class Release(val press: Press) : PressInteraction
    class Cancel(val press: Press) : PressInteraction
}

interface HoverInteraction : Interaction {
    class Enter : HoverInteraction
    class Exit(val enter: Enter) : HoverInteraction
}

interface FocusInteraction : Interaction {
    class Focus : FocusInteraction
    class Unfocus(val focus: Focus) : FocusInteraction
}
