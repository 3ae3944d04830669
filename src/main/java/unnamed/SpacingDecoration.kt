package unnamed

import androidx.lifecycle.lifecycleScope
import com.pelnotia.FsWeatherDetailActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The weather screen's banner in its container [type] (1: top, 2: bottom); [animator] is the job that shows it. */
class SpacingDecoration(private val activity: FsWeatherDetailActivity, private val type: Int = 1) {
    fun animator(): Job = activity.lifecycleScope.launch(start = CoroutineStart.LAZY) {
        showBanner(activity.getAdTag(type), activity.getPosition(), activity.getContainer(type), activity)
    }
}
