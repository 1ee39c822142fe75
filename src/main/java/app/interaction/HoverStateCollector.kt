/*
 * Mirrors an InteractionSource's hover interactions into a MutableState<Boolean> that is true
 * while any hover Enter has no matching Exit.
 */
package app.interaction

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.runtime.MutableState

class HoverStateCollector(
    private val interactionSource: androidx.compose.foundation.interaction.InteractionSource,
    private val isHoveredState: MutableState<Boolean>
) {
    suspend fun collect() {
        // Exit removes the exact Enter object it refers to; an Exit whose Enter is not in the list
        // removes nothing.
        val hoverInteractions = mutableListOf<HoverInteraction.Enter>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> hoverInteractions.add(interaction)
                is HoverInteraction.Exit -> hoverInteractions.remove(interaction.enter)
            }
            isHoveredState.value = hoverInteractions.isNotEmpty()
        }
    }
}
