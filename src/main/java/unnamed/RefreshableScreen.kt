package unnamed

import androidx.lifecycle.Lifecycle

/** A screen that loads its content when shown and tells when, where and from which entry it was refreshed. */
interface RefreshableScreen {
    fun getRefreshTime(): Long
    fun getPosition(): String
    fun getEntrance(): String
    fun getOwnerLifecycle(): Lifecycle
    fun loadContent()
}
