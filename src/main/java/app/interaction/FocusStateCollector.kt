/*
 * Mirrors an InteractionSource's focus interactions into a MutableState<Boolean> that is true
 * while any focus is open.
 */
package app.interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.runtime.MutableState

class FocusStateCollector(
    private val interactionSource: androidx.compose.foundation.interaction.InteractionSource,
    private val isFocusedState: MutableState<Boolean>
) {
    suspend fun collect() {
        // Holds each Focus not yet ended by its Unfocus; e.g. two Focus then one Unfocus leaves
        // one entry, so the state stays true.
        val focusInteractions = mutableListOf<FocusInteraction.Focus>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focusInteractions.add(interaction)
                is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
            }
            isFocusedState.value = focusInteractions.isNotEmpty()
        }
    }
}
