package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** [modifier] padded by the four sides given in dp (PaddingModifierKt's remembered padding modifier). */
class PaddedModifier(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) :
    Modifier by modifier.padding(PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom)))
