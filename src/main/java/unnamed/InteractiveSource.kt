/*
 * Marker interface that adds no members to IndicationInstance.
 */
@file:Suppress("DEPRECATION_ERROR")

package unnamed

import androidx.compose.foundation.IndicationInstance

interface InteractiveSource : IndicationInstance
