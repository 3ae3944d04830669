/*
 * Turns an InteractionSource's stream of focus interactions into a Compose State that is true
 * while at least one focus is still open. The state is remembered across recompositions, and a
 * coroutine keyed on the source collects interactions and updates it.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Represents the hosting [Composable]'s current focus state.
 *
 * @param interactionSource the [InteractionSource] representing the stream of interactions for
 * this component.
 */
@Composable
fun collectIsFocusedAsState(interactionSource: InteractionSource): State<Boolean> {
    val isFocused = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        // Counts open Focus events: each Unfocus removes the Focus it ends, so after Focus A,
        // Focus B and Unfocus A, B remains and the state stays true.
        val focuses = mutableListOf<FocusInteraction.Focus>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focuses.add(interaction)
                is FocusInteraction.Unfocus -> focuses.remove(interaction.focus)
            }
            // Runs after every interaction, including kinds the when ignores, which leave the list
            // and the value unchanged.
            isFocused.value = focuses.isNotEmpty()
        }
    }
    return isFocused
}
