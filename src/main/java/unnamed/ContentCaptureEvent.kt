/*
 * Record pairing an id and timestamp with an event type and optional view structure.
 */
package unnamed

import androidx.compose.ui.platform.coreshims.ViewStructureCompat

private data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: CaptureEventType,
    val structureCompat: ViewStructureCompat?,
)
