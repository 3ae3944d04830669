/*
 * Gates and runs an app-rating prompt. A process-wide singleton holds the application context, a
 * lazily created Play ReviewManager, adjustable ReviewLimits and a rating threshold, and keeps its
 * counters in PrefsHolder.instance. observeDialog checks the limits in a fixed order, waits for
 * the activity to reach RESUMED, shows RewardDialogFragment, records the show time and count, and
 * waits for the user's rating. A rating that passes the threshold goes first to
 * VendorReviewLauncher on matching devices, and otherwise to the Play flow built from
 * checkStatusFlow and requestPermissionFlow. init must run before any Play call, because the
 * ReviewManager is built from the stored context.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Решает, можно ли показать запрос оценки приложения, и проводит пользователя
 * через собственный диалог оценки и Play In-App Review.
 */
class FrequencyCapManager {

    // ─────────────────────────────────────────────────────────────────────────────
    // DI/инфра
    // ─────────────────────────────────────────────────────────────────────────────

    private var appContext: Context? = null
    /**
     * Throws NullPointerException until init has stored a context, and every Play review call
     * reaches it through dataStore.
     */
    fun getAppContext(): Context = appContext!!

    /**
     * Built on the first use of dataStore rather than at construction, so the singleton can exist
     * before init. Once created, the same ReviewManager serves all later requests.
     */
    private val dataStoreLazy = lazy { ReviewManagerFactory.create(getAppContext()) }

    private val dataStore: ReviewManager get() = dataStoreLazy.value

    // ─────────────────────────────────────────────────────────────────────────────
    // Состояние
    // ─────────────────────────────────────────────────────────────────────────────

    private var limits: ReviewLimits =
        ReviewLimits(1, 1, 1440, 50)

    /**
     * A rating passes only when it is strictly above 4, so a progress of 5 passes and 4 does not.
     * observeDialog reads this through getCountPredicateFn to decide whether to go on to a store
     * review.
     */
    private var countPredicate: (Int) -> Boolean = { value ->
        val threshold = 4
        value > threshold
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Инициализация
    // ─────────────────────────────────────────────────────────────────────────────

    fun init(context: Context) {
        // Only the first call does anything, so PrefsHolder is cleared at most once for this
        // instance and later calls keep the first context.
        if (appContext != null) {
            return
        }

        // The application context is kept instead of the given one, so an Activity passed in here
        // is not held for the life of the singleton.
        val applicationContext = if (context is Application) {
            context
        } else {
            context.applicationContext
        }

        appContext = applicationContext

        // Runs after the context is stored, and only on the first init of this singleton.
        PrefsHolder.instance.clear()
    }

    // ──────────────────────────────────────────────────────────────────────────────
    // Проверки условий
    // ──────────────────────────────────────────────────────────────────────────────

    fun safeIsEnabled(): Boolean = limits.enabled == 1

    /**
     * True when the user's persistent bucket (1..100, from getSessionCount) is above
     * samplePercent. With samplePercent 50, bucket 50 is in the sample and bucket 51 is out. The
     * first call also creates and stores the bucket.
     */
    fun safeExceedsSession(): Boolean {
        val currentCount = getSessionCount()
        val maxCount = limits.samplePercent
        return currentCount > maxCount
    }

    /**
     * A stored value of 0 or below counts as absent. canShow does not consult this check.
     */
    fun safeExistenceOfStoredCount(): Boolean {
        val storedCount = getStoredCount()
        return storedCount > 0
    }

    /**
     * Uses >=, so reaching the limit already blocks. With maxShowCount 1, one recorded show is
     * enough to return true.
     */
    fun safeExceedsDaily(): Boolean {
        val stored = getStoredDailyCount()
        val daily = limits.maxShowCount
        val isExceeded = stored >= daily
        return isExceeded
    }

    // ──────────────────────────────────────────────────────────────────────────────
    // Публичные проверки
    // ──────────────────────────────────────────────────────────────────────────────

    fun canShow(): Boolean {
        // Covers only the enabled flag, the sample bucket and the show count. observeDialog also
        // checks the stored rating, the PrefsHolder disable flag, the interval since the last show
        // and the activity state, so true here does not guarantee that the dialog appears.
        val canShow = safeIsEnabled() && !safeExceedsSession() && !safeExceedsDaily()
        return canShow
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Основная логика (Play In-App Review)
    // ─────────────────────────────────────────────────────────────────────────────

    fun showIfAllowed(activity: Activity): Flow<Result<Boolean>> =
        checkStatusFlow().flatMapConcat { status ->
            if (status.isSuccess) {
                // checkStatusFlow emits once, so flatMapConcat starts at most one launch flow, and
                // only with a ReviewInfo that was actually obtained.
                requestPermissionFlow(activity, status.getOrThrow())
            } else {
                // A failed status is passed on as the result, and the launch flow is not started.
                val exception = status.exceptionOrNull() ?: Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                flowOf(Result.failure<Boolean>(exception))
            }
        }

    /**
     * A cold flow: each collection asks the ReviewManager again for a new ReviewInfo and emits
     * exactly one Result.
     */
    fun checkStatusFlow() = flow<Result<ReviewInfo>> {
        // requestReview suspends until Play answers. Any thrown exception becomes a failure Result
        // instead of ending the flow with an error.
        val result = runCatching {
            val info = dataStore.requestReview()
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            info
        }

        // For a ReviewException the Play error code is appended to the log message; for any other
        // exception the text null is appended.
        result.onFailure { e ->
            val flag = if (e is ReviewException) e.errorCode else null
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + flag)
        }
        emit(result)
    }

    /**
     * Emits true once launchReview returns normally. The Play In-App Review API does not report
     * whether the user left a review, so true means only that the flow was launched and finished.
     */
    fun requestPermissionFlow(activity: Activity, info: ReviewInfo) = flow<Result<Boolean>> {
        val result = runCatching {
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            // Needs the ReviewInfo from checkStatusFlow and a live activity to host the Play
            // review UI.
            dataStore.launchReview(activity, info)
            true
        }

        result.onFailure { e ->
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), e)
        }
        // Logged for both outcomes, after the failure warning if there was one.
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        emit(result)
    }

    companion object {
        /**
         * An eager singleton created when the companion is initialized. getInstance always returns
         * this same object, so the limits and the context are shared by all callers.
         */
        private val instance = FrequencyCapManager()
        fun getInstance() = instance

        // ─────────────────────────────────────────────────────────────────────────────
        // Строки, декодируемые при загрузке класса
        // ─────────────────────────────────────────────────────────────────────────────
        private val stringKeyOne = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private val stringKeyTwo = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private val stringKeyThree = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private val stringKeyFour = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private val stringKeyFive = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Доступ к настройкам и сохранённым значениям
    // ─────────────────────────────────────────────────────────────────────────────

    fun getCountPredicateFn(): (Int) -> Boolean = countPredicate
    /**
     * Replaces the limits for every later check. An observeDialog call already running keeps the
     * snapshot it read at its start.
     */
    fun setLimits(newLimits: ReviewLimits) {
        limits = newLimits
    }

    fun getSessionLimits(): ReviewLimits = limits

    // Случайное число от 1 до 100, сохраняется при первом обращении
    fun getSessionCount(): Int {
        val prefs = PrefsHolder.instance
        val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        // A positive stored value is the user's bucket and is reused, so a user stays in or out of
        // the sample across sessions.
        val currentValue = prefs.getInt(key)
        if (currentValue > 0) {
            return currentValue
        }

        val random = Math.random()
        // Math.random is in [0, 1), so random * 100 truncates to 0..99 and the +1 shifts it to
        // 1..100. For example, 0.734 gives 73 + 1 = 74. Starting at 1 keeps a new bucket distinct
        // from the unset value checked above.
        val newValue = (random * 100).toInt() + 1
        prefs.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), newValue)
        return newValue
    }

    /**
     * observeDialog treats a positive value here as a reason to stop before showing the dialog.
     * After a show, the dialog's submitted rating is written with putInt.
     */
    fun getStoredCount(): Int {
        val prefs = PrefsHolder.instance
        val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return prefs.getInt(key)
    }

    /**
     * The time of the last show in milliseconds since the epoch, written by observeDialog right
     * after the dialog is shown.
     */
    fun getStoredTimestamp(): Long {
        val prefs = PrefsHolder.instance
        val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return prefs.getLong(key)
    }

    /**
     * The number of times the dialog has been shown. observeDialog increments it right after a
     * successful show and compares it with maxShowCount.
     */
    fun getStoredDailyCount(): Int {
        val prefs = PrefsHolder.instance
        val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return prefs.getInt(key)
    }

    /**
     * Emits exactly one Result. It is a failure carrying the reason if any gate fails, the
     * activity is destroyed, the dialog cannot be shown or the rating is not submitted. Otherwise
     * it is the store review outcome, or false for a rating below the threshold. Collect it on the
     * main thread, because after withContext the code adds a lifecycle observer and shows a
     * fragment in the collector's context.
     */
    fun observeDialog(
        activity: FragmentActivity,
        source: String
    ): Flow<Result<Boolean>> = flow {
        // Every gate reports by throwing, so the first failing check ends the block and becomes
        // the emitted failure, and later checks are skipped.
        val outcome: Result<Boolean> = runCatching {
            val currentLimits = getSessionLimits()
            // The gates read PrefsHolder off the main thread, and execution returns to the
            // collector's context afterwards.
            withContext(Dispatchers.Default) {
                // 1) Показ включён?
                if (currentLimits.enabled != 1) {
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }

                // 2) Уже сохранённое значение
                val storedCount = getStoredCount()
                // Any positive stored value stops the dialog, and it is included in both the log
                // line and the exception message.
                if (storedCount > 0) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + storedCount)
                    throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + storedCount)
                }

                // 3) Запрет из хранилища
                if (PrefsHolder.instance.isReviewDisabled()) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }

                // 4) Лимит показов
                val shownCount = getStoredDailyCount()
                // For example, with maxShowCount 1 and one earlier show, 1 >= 1 stops here.
                if (shownCount >= currentLimits.maxShowCount) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + shownCount + "/" + currentLimits.maxShowCount + "]"
                    )
                    throw Exception(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + shownCount + "/" + currentLimits.maxShowCount + "]"
                    )
                }

                // 5) Интервал после последнего показа
                val lastShown = getStoredTimestamp()
                // Both values are milliseconds since the epoch. If no show was ever stored and the
                // read returns 0, elapsed is the whole current time and this gate passes. The log
                // shows elapsed in whole minutes: 150000 ms gives 150000/1000/60 = 2.
                val elapsed = System.currentTimeMillis() - lastShown
                // minInterval is compared with elapsed directly, so it is taken in milliseconds.
                if (elapsed < currentLimits.minInterval) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + elapsed / 1000L / 60L + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }

                // 6) Случайная выборка пользователей
                val bucket = getSessionCount()
                // Same rule as safeExceedsSession. This call creates the bucket if it is still
                // unset.
                if (bucket > currentLimits.samplePercent) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + bucket + "/" + currentLimits.samplePercent + "]"
                    )
                    throw Exception(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + bucket + "/" + currentLimits.samplePercent + "]"
                    )
                }
            }

            val lifecycle = activity.lifecycle
            // The wait below would never reach onResume on a destroyed activity. This case is
            // therefore logged, reported as an event with the source, and failed at once.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                PrefsHolder.instance.logEvent(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    mapOf(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source
                    )
                )
                throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }

            // Runs the wait for the dialog's result. It is separate from the flow's own coroutine,
            // which is suspended below.
            val scope = MainScope()
            // Created before the wait, so the same instance is shown in onResume and then read
            // through resultFlow.
            val dialog = RewardDialogFragment.create()

            // Диалог показывается, когда активность перейдёт в RESUMED
            suspendCancellableCoroutine<Boolean> { continuation ->
                // a cancelled caller (the activity's own scope ends at destroy) stops the wait for the rating
                continuation.invokeOnCancellation { scope.cancel() }
                // A newly added observer is moved up to the lifecycle's current state. On an
                // already resumed activity onResume therefore runs at once; otherwise it runs at
                // the next resume.
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        // Removing itself keeps the observer from running twice. onDestroy fires
                        // only if onResume never did, because onResume removes the observer first.
                        lifecycle.removeObserver(this)
                        Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                        PrefsHolder.instance.logEvent(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            mapOf(
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source
                            )
                        )
                        // Ends the wait with a failure, so the collector gets a result instead of
                        // waiting forever.
                        continuation.resumeWith(Result.failure(Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))))
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        // Removed before anything else, so a later resume of the same activity
                        // cannot show a second dialog or resume the continuation again.
                        lifecycle.removeObserver(this)
                        val fragmentManager = activity.supportFragmentManager
                        // A fragment already attached under the dialog tag means a dialog is on
                        // screen, so no new one is added and the call fails.
                        if (fragmentManager.findFragmentByTag(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) != null) {
                            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                            continuation.resumeWith(Result.failure(Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))))
                            return
                        }

                        // DialogFragment.show can throw, for example after the activity's state
                        // has been saved. The error is then passed through as the result, and no
                        // show is counted.
                        val shown = runCatching {
                            dialog.show(fragmentManager, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                        }
                        val error = shown.exceptionOrNull()
                        if (error != null) {
                            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), error)
                            continuation.resumeWith(Result.failure(error))
                            return
                        }

                        val prefs = PrefsHolder.instance
                        prefs.logEvent(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            mapOf(
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source
                            )
                        )
                        prefs.logEvent(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source)
                        )
                        // The timestamp and the incremented count are written as soon as the
                        // dialog is shown, before any answer. A dismissed dialog therefore still
                        // counts toward maxShowCount and restarts minInterval.
                        prefs.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                        // Reads, then writes: with 0 stored shows this stores 1, which blocks the
                        // next call when maxShowCount is 1.
                        prefs.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), getStoredDailyCount() + 1)

                        scope.launch {
                            // Only the first rating the dialog emits is used. The coroutine waits
                            // here until the user answers, and it is cancelled with scope if the
                            // caller is cancelled.
                            val rating = dialog.resultFlow().first()
                            // bing marks a submitted rating. Its progress is stored and logged
                            // before the code decides on a store review.
                            if (rating.bing) {
                                prefs.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), rating.progress)
                                prefs.logEvent(
                                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                    mapOf(
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to rating.progress.toString(),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source
                                    )
                                )
                                prefs.logEvent(
                                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                    mapOf(
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to rating.progress.toString(),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source
                                    )
                                )
                                Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + rating.progress)

                                // With the default predicate, only a progress above 4 goes on to a
                                // store review. Lower ratings end the wait with false, after being
                                // stored and logged.
                                if (getCountPredicateFn()(rating.progress)) {
                                    // На отдельных производителях сначала пробуем их собственный механизм оценки
                                    val vendorResult: Result<Boolean>? =
                                        if (Build.BRAND.equals(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), true)
                                            || Build.MANUFACTURER.equals(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), true)
                                        ) {
                                            Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                                            // Tried only on devices whose brand or manufacturer
                                            // matches, taking the vendor launcher's first result.
                                            // On other devices vendorResult stays null.
                                            VendorReviewLauncher.launch(activity).first()
                                        } else {
                                            null
                                        }

                                    // A null or failed vendor result becomes a failure, so the
                                    // check below sends the user to Play instead.
                                    var result: Result<Boolean> =
                                        if (vendorResult != null && vendorResult.isSuccess) {
                                            vendorResult
                                        } else {
                                            Result.failure(Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
                                        }
                                    // Иначе — Play In-App Review
                                    if (!result.isSuccess) {
                                        // Runs the full Play sequence, requesting a ReviewInfo and
                                        // launching the flow, and takes its single result.
                                        result = showIfAllowed(activity).first()
                                    }
                                    continuation.resumeWith(result)
                                } else {
                                    continuation.resume(false)
                                }
                            } else {
                                // A rating that was not submitted is logged with its progress and
                                // ends the wait with a failure. Nothing is stored for it.
                                prefs.logEvent(
                                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                    mapOf(
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to rating.progress.toString(),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source
                                    )
                                )
                                prefs.logEvent(
                                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                    mapOf(
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to rating.progress.toString(),
                                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to source
                                    )
                                )
                                continuation.resumeWith(Result.failure(Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))))
                            }
                        }
                    }
                })
            }
        }

        // Emitted after the wait ends, whichever path resumed the continuation.
        emit(outcome)
    }

}
