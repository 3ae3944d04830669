package unnamed

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The splash screens' model: ProgressViewModel's loading progress over one onboarding page, and the state the
// splash reaches (its host follows `splashStates`).
class SplashViewModel(application: Application) : ProgressViewModel(application) {
    override val defaultItem = Page(0)
    override val lastPage = Page(1)

    override fun pageForIndex(index: Int): Page? = if (index == defaultItem.index) defaultItem else null

    private val splashState = MutableStateFlow<SplashState?>(null)
    val splashStates: StateFlow<SplashState?> = splashState

    val progressFlow: StateFlow<Int> get() = getProgressState()
    val readyFlow: StateFlow<Boolean> get() = getFinishedState()

    fun maxProgress(): Int = maxProgress

    fun setState(state: SplashState) {
        splashState.value = state
    }

    fun startLoading() = loadData()

    fun runLoad(ifNotReady: () -> Unit) = loadOrRun(ifNotReady)

    fun isOnboardingDone(): Boolean = isCompleted()

    // The app was opened for a screen: the onboarding is passed over.
    fun prepareNavigation() = markCompleted()

    fun currentDestination(): String = Navigation.destination

    private val destination = MutableStateFlow<SplashDestination?>(null)
    // Where the start screen sends the user; its host follows it.
    val destinations: StateFlow<SplashDestination?> = destination

    private val closed = MutableStateFlow(false)
    // Set once the user dismissed the start screen's reminder.
    val closedState: StateFlow<Boolean> = closed

    // The code of the start's last failure, set by whoever reports one (no file of this build does).
    var lastErrorCode: String? = null

    fun navigateTo(next: SplashDestination) {
        destination.value = next
    }

    fun close() {
        closed.value = true
    }

    fun errorCode(): String? = lastErrorCode
}
