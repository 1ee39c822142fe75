/*
 * Mirrors an InteractionSource's press interactions into a MutableState<Boolean> that is true
 * while any Press is neither released nor cancelled.
 */
package app.interaction

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

class PressStateCollector(
    private val interactionSource: androidx.compose.foundation.interaction.InteractionSource,
    private val isPressedState: MutableState<Boolean>
) {
    suspend fun collect() {
        // Release and Cancel both end the Press they carry, so a cancelled press cannot leave the
        // state stuck at true.
        val pressInteractions = mutableListOf<PressInteraction.Press>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressInteractions.add(interaction)
                is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
            }
            isPressedState.value = pressInteractions.isNotEmpty()
        }
    }
}
