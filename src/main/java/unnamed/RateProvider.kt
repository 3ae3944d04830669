package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

/**
 * The in-app rating service, looked up through ServiceLocator2 (DefaultAdProvider implements it):
 * whether a rating prompt may show, whether the user has rated, and the prompt's result.
 */
interface RateProvider {
    fun initialize(context: Context)

    fun isAvailable(): Boolean

    fun isReady(): Boolean

    fun showAd(activity: FragmentActivity, placement: String): Flow<Result<Boolean>>
}
