/*
 * DownloadEvent that carries the StartMode it was created with as a read-only start property.
 */
package unnamed

class StartEvent(val start: StartMode) : DownloadEvent
