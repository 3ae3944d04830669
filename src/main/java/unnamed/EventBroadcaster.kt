package unnamed

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor

/** window's WindowBackend (Kotlin-internal there): hands an activity's layout changes to the listeners added. */
interface EventBroadcaster {
    fun addListener(activity: Activity, executor: Executor, listener: Consumer<WindowLayoutInfo>)

    fun removeListener(listener: Consumer<WindowLayoutInfo>)
}
