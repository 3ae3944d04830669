/*
 * Wraps a Focus value so it can travel as a DownloadEvent.
 */
package unnamed

class FocusWrapper(val focus: Focus) : DownloadEvent
