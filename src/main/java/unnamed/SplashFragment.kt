/*
 * Runs a splash screen that loads before navigating on. onViewReady checks whether onboarding is
 * needed, prepares the progress bar and registers an update listener. It then starts collecting
 * the view model's progress and ready flows, and suspends until the notification permission
 * question is settled. Only after that does it stamp the start time, set readyFlag and start
 * loading. When readyFlow emits true, the flag is cleared and handleLoadResult reports the load
 * latency, then either finishes or runs a load whose completion picks the next state. readyFlag
 * links the update callback to this window: latency is reported only between loading start and the
 * ready emission.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.UiHelpersKt.requestNotificationPermission
import unnamed.XorCipher.decodeToString as decodeString

class SplashFragment : BaseFragment<SplashLoadingBinding>(R.layout.fragment_splash_loading) {

    private val logTag = decodeString(byteArrayOf(), byteArrayOf())

    private val viewModel by activityViewModels<SplashViewModel>()

    /**
     * Evaluates to null if the fragment has no context on first access. checkForUpdates then
     * registers no listener.
     */
    private val updater by lazy { createUpdater() }

    private var startTimeMillis = 0L
    /**
     * Set true once loading starts and false when readyFlow reports ready. The update listener
     * reads it to decide whether to track latency.
     */
    private val readyFlag = AtomicBoolean(false)

    /**
     * Written by checkOnboardingNeeded before awaitPermissions and the ready collector read it.
     */
    private var needsOnboarding = false

    private fun createUpdater(): Updater? {
        return context?.let { Updater(it, this) }
    }

    private fun setupProgress() {
        binding.progressBar.max = viewModel.maxProgress()
        binding.progressBar.isEnabled = false
    }

    private fun checkForUpdates() {
        updater?.setListener(object : Updater.Listener {
            override fun onResult(intent: Intent) {
                Logger2.d(
                    decodeString(byteArrayOf(), byteArrayOf()),
                    decodeString(byteArrayOf(), byteArrayOf())
                )
                // True only after startLoading has been called and before the ready emission
                // arrives.
                if (readyFlag.get()) {
                    Logger2.d(
                        decodeString(
                            byteArrayOf(115, -125, 79, 29, -119, -127, -41, 6, 113, -109, 66, 58, -120),
                            byteArrayOf()
                        ),
                        decodeString(byteArrayOf(), byteArrayOf())
                    )
                    val elapsed = System.currentTimeMillis() - startTimeMillis
                    // abs keeps the tracked value non-negative if the clock moved backwards since
                    // startTimeMillis was set.
                    val latencyMs = abs(elapsed)
                    NotificationPermissionTracker.INSTANCE.trackLong(latencyMs)
                } else {
                    Logger2.d(
                        decodeString(
                            byteArrayOf(74, -22, 1, 2, 120, 56, 40, 27, 72, -6, 12, 37, 121),
                            byteArrayOf()
                        ),
                        decodeString(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        })
    }

    private fun navigateNext() {
        val destination = Navigation.destination
        if (destination in arrayOf<String>() && ThemeHelper.isFeatureEnabled(requireContext())) {
            Logger2.d(
                logTag,
                decodeString(byteArrayOf(), byteArrayOf()) + destination + decodeString(byteArrayOf(), byteArrayOf())
            )
            viewModel.prepareNavigation()
            viewModel.setState(SplashState.FINISHED)
            return
        }
        Logger2.d(
            logTag,
            decodeString(byteArrayOf(), byteArrayOf()) + destination + decodeString(byteArrayOf(), byteArrayOf()) +
                    ThemeHelper.isFeatureEnabled(requireContext()) + " "
        )
        // The next state comes from the view model's current destination: a match gives
        // ONBOARDING, anything else gives MAIN.
        val state = if (viewModel.currentDestination() == decodeString(byteArrayOf(), byteArrayOf())) {
            SplashState.ONBOARDING
        } else {
            SplashState.MAIN
        }
        viewModel.setState(state)
    }

    private fun checkOnboardingNeeded() {
        needsOnboarding = !viewModel.isOnboardingDone()
    }

    private fun observeFlows() {
        lifecycleScope.launch {
            viewModel.progressFlow.collect {
                binding.progressBar.progress = it
            }
        }
        lifecycleScope.launch {
            viewModel.readyFlow.collect {
                if (it) {
                    // Cleared before handling so update results arriving after the load stop
                    // reporting latency.
                    readyFlag.set(false)
                    handleLoadResult(needsOnboarding)
                }
            }
        }
    }

    private fun handleLoadResult(needOnboarding: Boolean) {
        // For example, a start at 1000 and a ready at 3500 track 2500 ms.
        val latencyMs = System.currentTimeMillis() - startTimeMillis
        val latencyAbs = abs(latencyMs)
        NotificationPermissionTracker.INSTANCE.trackNullableLong(latencyAbs)
        val storedValue = DelegatingAdsFacade.INSTANCE.savedList.value
        val facadeValue = DelegatingAdsFacade.INSTANCE.settings.value
        Logger2.d(
            logTag,
            decodeString(byteArrayOf(), byteArrayOf()) + storedValue +
                    decodeString(byteArrayOf(), byteArrayOf()) + facadeValue + "\n"
        )
        // Without onboarding, the splash finishes at once. Otherwise navigateNext runs only after
        // runLoad calls back.
        if (!needOnboarding) {
            viewModel.setState(SplashState.FINISHED)
            return
        }
        viewModel.runLoad {
            navigateNext()
        }
    }

    // Resumes once the permission is already granted, not needed, or the prompt has been answered.
    private suspend fun awaitPermissions() = suspendCancellableCoroutine<Unit> { cont ->
        if (!needsOnboarding) {
            // No onboarding means no permission prompt, so the caller continues immediately.
            cont.resume(Unit)
            return@suspendCancellableCoroutine
        }
        val granted = PermissionChecker.isGranted(
            requireContext(),
            decodeString(byteArrayOf(), byteArrayOf())
        )
        Logger2.d(
            logTag,
            decodeString(byteArrayOf(), byteArrayOf()) + granted
        )
        if (granted) {
            cont.resume(Unit)
            return@suspendCancellableCoroutine
        }
        // Records that the prompt was requested before it is shown.
        PromptFlags.setRequested(true)
        val ctx = requireContext()
        requestNotificationPermission(
            ctx,
            {
                Logger2.d(
                    logTag,
                    decodeString(byteArrayOf(), byteArrayOf())
                )
                // Both outcome callbacks resume, so loading proceeds whether the prompt is
                // accepted or declined.
                cont.resume(Unit)
            },
            { shown, ever ->
                Logger2.d(
                    logTag,
                    decodeString(byteArrayOf(), byteArrayOf()) + shown
                )
                cont.resume(Unit)
            }
        )
    }

    override fun onViewReady() {
        NotificationPermissionTracker.INSTANCE.trackScreenView()
        // Must run first, because awaitPermissions and the ready collector depend on
        // needsOnboarding.
        checkOnboardingNeeded()
        setupProgress()
        checkForUpdates()
        observeFlows()
        lifecycleScope.launch {
            awaitPermissions()
            val now = System.currentTimeMillis()
            // Stamped after the permission wait, so measured latency excludes time spent on the
            // prompt.
            startTimeMillis = now
            // Set before startLoading so an update result arriving during loading is already
            // counted.
            readyFlag.set(true)
            viewModel.startLoading()
        }
    }
}
