package unnamed

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** Scales sp to dp by the font scale alone, for scales that have no lookup table. */
internal class SimpleScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float) = sp * fontScale

    override fun convertDpToSp(dp: Float) = dp / fontScale
}
