/*
 * Holds one string in a volatile field, written through setRemoteValue; the companion's
 * AtomicReference starts out holding one shared holder.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** The remote value RemoteConfigManager picks at start. */
class AppStateHolder {
    @Volatile
    private var remoteValue: String? = null

    fun setRemoteValue(value: String) {
        remoteValue = value
    }

    companion object {
        val instance: AtomicReference<AppStateHolder> = AtomicReference(AppStateHolder())
    }
}
