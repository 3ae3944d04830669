/*
 * Runs a startup screen that waits for shared app state while animating a progress value, and
 * tracks a page whose index is persisted through PageRepository. loadData starts loadSuspend,
 * which ramps the bar during loading and then completes it so the whole run lasts at least three
 * seconds. The UI observes page, progress and finished state plus a one-shot event that fires once
 * the repository is marked finished.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Application
import android.view.animation.LinearInterpolator
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

abstract class ProgressViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Decoded once at construction and reused as the tag for every log call in loadSuspend.
     */
    private val logTag: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    
    // State for current item
    private val _state = MutableStateFlow<Page?>(null)
    private val state: StateFlow<Page?> = _state.asStateFlow()
    
    // Event channel for UI events (like finish)
    private val eventChannel = Channel<Unit>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, and the buffered channel lets send
     * return without waiting while buffer space remains.
     */
    private val events: Flow<Unit> = eventChannel.receiveAsFlow()
    
    // Repository for persistence
    open val repository: PageRepository by lazy {
        PageRepository(application)
    }
    
    // Progress state
    private val _progress = MutableStateFlow(0)
    private val progressState: StateFlow<Int> = _progress.asStateFlow()
    
    // Finished state
    private val _finished = MutableStateFlow(false)
    private val finishedState: StateFlow<Boolean> = _finished.asStateFlow()
    
    // Timing values subclasses may override
    open val maxProgress: Int = 1000
    /**
     * timeoutMillis is both the first ramp's duration and the limit on waiting for data;
     * maxProgress is where the bar finally ends.
     */
    open val timeoutMillis: Long = 15000

    abstract val lastPage: Page
    abstract fun pageForIndex(index: Int): Page?
    abstract val defaultItem: Page

    /**
     * Emits the finish event if the repository is already finished, otherwise restores
     * the stored page or executes the fallback
     * @param runIfNotReady Fallback callback to execute if no stored page can be restored
     */
    fun loadOrRun(runIfNotReady: () -> Unit) {
        // A finished repository wins over any saved index. The let block returns Unit, so
        // runIfNotReady runs only when resolveCurrentPage returns null.
        if (repository.isFinished()) {
            // Repository is finished
            emitEvent()
        } else {
            // Try to restore from storage or fallback
            resolveCurrentPage() ?.let { _state.value = it } ?: runIfNotReady()
        }
    }

    open suspend fun loadSuspend() {
        Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        
        var startProgress = 0
        val minLoadingTime = 3000 // 3 seconds minimum
        val startTime = System.currentTimeMillis()

        var animator: ValueAnimator? = null
        // Ramps the bar from 0 to 960 over timeoutMillis, pushing each frame into _progress,
        // stopping short of the default maxProgress of 1000.
        val innerBarAnimateJob = viewModelScope.launch {
            animator = ValueAnimator.ofInt(startProgress, 960).apply {
                duration = timeoutMillis
                interpolator = ProgressBarInterpolator()
                addUpdateListener { updateProgress(it) }
                start()
            }
        }

        // runCatching absorbs the timeout and any other failure, so the bar is completed whether
        // or not loading succeeded.
        runCatching {
            withTimeout(timeoutMillis) {
                val loadedMap = AppState.mapFlow().first { it.isNotEmpty() }
                Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + loadedMap)

                val loadedConfig = AppState.configFlow().first { it != null }
                Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + loadedConfig)

                val interceptor = ServiceLocator2.get(StartupInterceptor::class.java)

                // Skipped when no interceptor is registered; otherwise waits for its first ready
                // emission, or for the flow to end without one.
                interceptor?.readyFlow()?.firstOrNull()

                Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
        }
        
        val elapsedTime = System.currentTimeMillis() - startTime
        // Stops the first ramp before _progress is read below, so it cannot overwrite the value
        // the second ramp starts from.
        animator?.cancel()
        innerBarAnimateJob.cancel()
        // E.g. loading done in 1200 ms leaves 1800 ms, so the bar moves linearly from its current
        // value, say 400, to maxProgress over 1800 ms; a 15000 ms timeout leaves nothing and
        // finishes at once.
        val remainingTime = minLoadingTime - elapsedTime

        if (remainingTime > 0) {
            startProgress = _progress.value
            ValueAnimator.ofInt(startProgress, maxProgress).apply {
                duration = remainingTime
                interpolator = LinearInterpolator()
                addUpdateListener { updateProgress(it) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finishProgress()
                    }
                })
                start()
            }
        } else {
            finishProgress()
        }
    }

    /**
     * Updates the progress value based on the animation
     */
    private fun updateProgress(animator: ValueAnimator) {
        _progress.value = (animator.animatedValue as Int)
    }

    open fun finishProgress() {
        // Progress is set to full before finished flips, so an observer reacting to finished reads
        // maxProgress.
        _progress.value = maxProgress
        _finished.value = true
    }

    /**
     * Emits an empty event
     */
    fun emitEvent() {
        viewModelScope.launch {
            eventChannel.send(Unit)
        }
    }

    /**
     * Shows the default item
     */
    fun showDefault() {
        _state.value = defaultItem
    }

    /**
     * Sets the current page
     * @param page The page to display
     */
    fun setCurrentPage(page: Page) {
        // Reselecting the shown page neither re-saves its index nor re-emits.
        if (_state.value == page) {
            return
        }
        // lastPage is never stored as an index or shown; it marks the repository finished so later
        // loadOrRun calls emit the event directly.
        if (page != lastPage) {
            repository.saveIndex(page.index)
            _state.value = page
        } else {
            repository.markFinished()
            emitEvent()
        }
    }

    /**
     * Resolves the current page based on stored index
     * @return Resolved page or null
     */
    fun resolveCurrentPage(): Page? {
        // A null from pageForIndex, such as for a saved index with no page, sends loadOrRun to its
        // fallback.
        return pageForIndex(repository.getSavedIndex())
    }

    fun isCompleted(): Boolean {
        return repository.isFinished()
    }

    fun markCompleted() {
        repository.markFinished()
    }

    fun loadData() {
        viewModelScope.launch {
            loadSuspend()
        }
    }

    fun getState(): StateFlow<Page?> {
        return state
    }

    fun getEvents(): Flow<Unit> {
        return events
    }

    fun getFinishedState(): StateFlow<Boolean> {
        return finishedState
    }

    fun getProgressState(): StateFlow<Int> {
        return progressState
    }

    fun getLogTag(): String {
        return logTag
    }
}
