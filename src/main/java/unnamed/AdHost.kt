package unnamed

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

/** A screen that shows a message ad: the view it goes in, the lifecycle it lives by, where it stands and how it looks. */
interface AdHost {
    fun getMsgView(): ViewGroup?
    fun getOwnerLifecycle(): Lifecycle
    fun getPosition(): String
    fun getEntrance(): String

    /** Milliseconds between two refreshes of the ad, as the stored settings say. */
    fun getRefreshTime(): Long = PrefsStore.getRefreshTime()

    fun getRender(): AdDisplayOptions = AdMessageView()
}
