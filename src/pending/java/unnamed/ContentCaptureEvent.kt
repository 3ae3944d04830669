package unnamed

private data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: CaptureEventType,
    val structureCompat: StructureCompat?,
)
