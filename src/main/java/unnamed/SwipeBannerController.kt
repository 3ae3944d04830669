/*
 * Shows an in-app banner over a container view for items collected from
 * SyncManager.observeState(). attach stores the container and lifecycle owner, builds a fling
 * detector and starts that collection. Items that pass shouldShow but are not accepted by the
 * filter go to setPendingItem. Depending on SyncManager.batchSize, setPendingItem may post through
 * NewsNotifier, then waits on ConsentHelper before calling showPending. showPending inflates the
 * banner, wires drag, swipe and tap handling, animates it in, reports it and starts the
 * auto-dismiss timer; slideView and dismissView animate it out. pendingItem is shared across
 * threads under synchronized(this); job holds the dismiss timer and permissionJob the collection.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.web.launcher.WebLauncher
import com.app.consent.ConsentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class SwipeBannerController {

    companion object {
        val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Supplies a fallback Context for the notifier and consent calls and a MainScope that is used
     * when no lifecycle owner was attached.
     */
    val contextHolder = ContextHolder()
    var container: ViewGroup? = null
    var overlayView: View? = null
    var filter: NotificationFilter? = null
    var job: Job? = null
    var permissionJob: Job? = null
    var notifier: NewsNotifier? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Written by setPendingItem and taken-and-cleared by showPending, both under
     * synchronized(this), so a stored item is displayed as a banner at most once and a newer item
     * replaces an older one that has not been shown.
     */
    private var pendingItem: PendingItem? = null
    /**
     * Holds the cleanup runnable of the lifecycle observer registered by setPendingItem; running
     * it removes that observer, so the next consent callback drops any observer still waiting from
     * an earlier item.
     */
    var pendingRunnable: Runnable? = null
    /**
     * View x at ACTION_DOWN; ACTION_UP compares the current x with it to measure how far the
     * banner was dragged.
     */
    var touchStartX: Float = 0f
    /**
     * Difference between the view's x and the finger's raw x at ACTION_DOWN, so dragging keeps the
     * grip point under the finger.
     */
    var dragOffset: Float = 0f
    var gestureDetector: GestureDetector? = null
    /**
     * Extra top margin in pixels for the banner; -1 means not yet computed, so attach computes it
     * only once even if called again.
     */
    var topOffset: Int = -1

    /**
     * Wraps a request so it can be stored as the single pending slot.
     */
    inner class PendingItem(val item: NotificationRequest)

    /**
     * Must run before items arrive, because the fling detector and the container used by
     * showPending are set here. Each call builds a new detector, launches another collection and
     * overwrites permissionJob.
     */
    fun attach(container: ViewGroup, lifecycleOwner: LifecycleOwner?) {
        this.container = container
        this.lifecycleOwner = lifecycleOwner
        if (topOffset == -1) {
            val density = container.context.resources.displayMetrics.density
            // 28 dp in pixels, e.g. density 2.75 gives 77.
            topOffset = (density * 28f).roundToInt()
        }
        val context = container.context
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    return e1?.let { startEvent ->
                        val deltaX = e2.x - startEvent.x
                        val deltaY = e2.y - startEvent.y
                        // A fling counts only when horizontal movement dominates, exceeds 100 px
                        // and is faster than 100 px/s; e.g. dx=150, dy=40, vx=800 slides the
                        // banner right, while dx=150, dy=200 is ignored and returns false.
                        if (abs(deltaX) > abs(deltaY) && abs(deltaX) > 100f && abs(velocityX) > 100f) {
                            if (deltaX > 0f) {
                                slideView(true)
                                true
                            } else if (deltaX < 0f) {
                                slideView(false)
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } ?: false
                }
            }
        )
        observeLifecycle(lifecycleOwner)
    }

    /**
     * Drops references and cancels both jobs; overlayView and pendingItem are kept, and clearing
     * notifier makes the next setPendingItem build a new one from the current context.
     */
    fun detach() {
        container = null
        lifecycleOwner = null
        notifier = null
        job?.cancel()
        job = null
        permissionJob?.cancel()
        permissionJob = null
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner?) {
        // lifecycleScope ties the collection to the owner, so it ends when the owner is destroyed;
        // with a null owner it runs on contextHolder's MainScope.
        val scope = lifecycleOwner?.let { owner ->
            owner.lifecycleScope
        } ?: contextHolder.scope
        permissionJob = scope.launch {
            SyncManager.observeState().collect { item ->
                if (!item.shouldShow()) {
                    return@collect
                }
                // A null filter counts as not accepting. Accepted items are only logged here and
                // never become a banner.
                val accept = filter?.apply(item) ?: false
                if (accept) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + item.payload.getTitle() + "]"
                    )
                } else {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + item.payload.getTitle() + "]"
                    )
                    val peekPending = PendingItem(item)
                    setPendingItem(peekPending)
                }
            }
        }
    }

    /**
     * Stores the item, optionally posts it through NewsNotifier, then asks for consent and shows
     * the banner once the screen is resumed.
     */
    fun setPendingItem(pendingItem: PendingItem) {
        synchronized(this) {
            this.pendingItem = pendingItem
        }
        val lifecycleOwner = this.lifecycleOwner
        val lifecycle = lifecycleOwner?.lifecycle
        // Without a lifecycle and without a fallback context there is nothing to build a notifier
        // from, so the item stays stored and nothing else happens.
        if (lifecycle == null && !contextHolder.hasContext()) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val bannerNotifier = notifier ?: run {
            val isThisContext = this.findContext()
            // Prefers the container's context and falls back to contextHolder.context.
            val resolvedContext = isThisContext ?: contextHolder.context!!
            val newNotifier = NewsNotifier(resolvedContext)
            notifier = newNotifier
            newNotifier
        }
        // Chooses the posting mode. With a lifecycle, 2 posts right away, 1 posts only if the
        // screen is not resumed when consent returns, and 0 never posts. Without a lifecycle, any
        // nonzero value posts right away.
        val bannerAction = SyncManager.batchSize
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + bannerAction +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + contextHolder.hasContext()
        )
        if (bannerAction == 2 || lifecycle == null && bannerAction != 0) {
            // The shown event is reported here only when there is no lifecycle, because with a
            // lifecycle showPending reports it when the banner appears.
            if (bannerNotifier.show(pendingItem.item) && lifecycle == null) {
                reportShown(pendingItem.item.payload)
            }
        }
        // Runs only if the consent request answers, and the Boolean answer is not used. The
        // earlier waiting runnable is run first so a stale observer is removed before a new one
        // may be added.
        checkPermission { hasPermission ->
            pendingRunnable?.let {
                it.run()
                pendingRunnable = null
            }
            // Without a lifecycle only the notification path applies and no in-app banner is
            // shown.
            if (lifecycle == null) return@checkPermission
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                showPending()
            } else {
                // With mode 1 the item is posted now, and the observer below still shows the
                // banner on a later resume.
                if (bannerAction == 1) {
                    bannerNotifier.show(pendingItem.item)
                }
                // Waits for the screen to resume before showing the banner; the runnable unregisters it.
                val observer = object : LifecycleEventObserver {
                    // This field shadows the controller's pendingRunnable and belongs to this
                    // observer only.
                    private var pendingRunnable: Runnable? = null

                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // On destroy the observer removes itself so the lifecycle stops holding
                        // it; the pending item stays stored for the next showPending.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            pendingRunnable?.let {
                                it.run()
                                return
                            }
                        } else if (event == Lifecycle.Event.ON_RESUME) {
                            // Removes itself before showing so this observer fires at most once.
                            pendingRunnable?.let { it.run() }
                            showPending()
                        }
                    }

                    fun setRunnable(newRunnable: Runnable) {
                        pendingRunnable = newRunnable
                    }
                }
                val cleanedUpRunnable = object : Runnable {
                    override fun run() {
                        runCatching {
                            lifecycle.removeObserver(observer)
                            // Clears the controller's field only if it still points at this
                            // runnable, so a newer runnable set by a later call is not lost.
                            if (pendingRunnable == this) {
                                pendingRunnable = null
                            }
                        }
                    }
                }
                // Set before addObserver because addObserver synchronously replays catch-up events
                // to the new observer, which may already need the cleanup runnable.
                observer.setRunnable(cleanedUpRunnable)
                pendingRunnable = cleanedUpRunnable
                lifecycle.addObserver(observer)
            }
        }
    }

    /**
     * Uses the container's context, otherwise the fallback context; if neither exists the callback
     * is never called.
     */
    fun checkPermission(callback: (Boolean) -> Unit) {
        val permissionCheck = this.findContext()
        val appContext = if (permissionCheck != null) permissionCheck else contextHolder.context
        if (appContext != null) {
            val consentKey = ConfigStore2.INSTANCE.selectValue(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            ConsentHelper.getInstance().requestConsent(appContext, consentKey, object : AdLoadListener<Boolean> {
                override fun accept(value: Boolean) {
                    // Delivers the answer through Dispatchers.Main.immediate, so it runs at once
                    // when already on the main thread and is posted to it otherwise.
                    contextHolder.scope.launch(Dispatchers.Main.immediate) {
                        val finalResult = value == true
                        callback(finalResult)
                    }
                }
            })
        }
    }

    /**
     * Moves the overlay one screen width off the chosen side while fading it out, then calls
     * dismissView; e.g. width 1080 and a left swipe animate translationX from its current value to
     * -1080.
     */
    fun slideView(isSwipeRight: Boolean) {
        overlayView?.let { view ->
            val screenWidth = view.context.resources.displayMetrics.widthPixels.toFloat()
            val swipeDistance = if (!isSwipeRight) -screenWidth else screenWidth
            val translateAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.translationX, swipeDistance)
            val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            val animatorSet = AnimatorSet().apply {
                playTogether(translateAnim, alphaAnim)
                duration = 300L
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        dismissView()
                    }
                })
            }
            animatorSet.start()
        }
    }

    /**
     * Takes the pending item atomically and returns early if there is none or no container to
     * inflate into.
     */
    fun showPending() {
        val pending = synchronized(this) {
            pendingItem?.also {
                pendingItem = null
            }
        }
        pending ?: run {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val binding = inflateBinding() ?: run {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // Any banner still attached is removed at once, without animation, so this controller
        // shows one overlay at a time.
        overlayView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            overlayView = null
        }
        val news = pending.item.payload
        binding.titleView.text = news.getTitle()
        ServiceLocator3.INSTANCE.requestManager.loadInto(
            binding.iconView,
            news.getToken(),
            0,
            0
        )
        // Each event is also passed to the gesture detector so a fling can slide the banner; DOWN,
        // UP and MOVE still return their own results.
        binding.root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (view != null && event != null) {
                    val result = gestureDetector?.onTouchEvent(event) ?: false
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchStartX = view.x
                            // E.g. view.x=48 and rawX=300 give dragOffset=-252; moving the finger
                            // to rawX=400 then sets x to 148.
                            dragOffset = view.x - event.rawX
                            return true
                        }
                        MotionEvent.ACTION_UP -> {
                            val swipeDeltaX = view.x - touchStartX
                            val swipeAbsDx = abs(swipeDeltaX)
                            return when {
                                // Release thresholds: with width 1000, a drag of 350 slides the
                                // banner out toward the drag side, 100 snaps it back over 200 ms,
                                // and 20 or less counts as a tap that opens the item and dismisses
                                // the banner.
                                swipeAbsDx > view.width.toFloat() * 0.3f -> {
                                    slideView(swipeDeltaX > 0f)
                                    true
                                }
                                swipeAbsDx > 20f -> {
                                    view.animate().x(touchStartX).setDuration(200L).start()
                                    true
                                }
                                else -> {
                                    onItemClicked(news)
                                    dismissView()
                                    true
                                }
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dragX = event.rawX + dragOffset
                            // A computed x of exactly 0 is not applied and the event is reported
                            // as not handled.
                            return if (dragX != 0f) {
                                view.animate().x(dragX).setDuration(0L).start()
                                true
                            } else {
                                false
                            }
                        }
                        else -> return result
                    }
                }
                return false
            }
        })
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + news.getTitle() + "]"
        )
        container?.let { viewGroup ->
            overlayView = binding.root
            // Full width and wrap-content height with 16 dp margins plus topOffset on top; e.g.
            // density 3 gives 48 px sides and a top margin of 132.
            val layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                val density = binding.root.resources.displayMetrics.density
                val dpMargin = (density * 16).toInt()
                setMargins(dpMargin, dpMargin + topOffset, dpMargin, dpMargin)
            }
            viewGroup.addView(binding.root, layoutParams)
            // Before the first layout the height is 0, so the start offset waits for a layout
            // pass; the listener removes itself so it runs once.
            if (!ViewCompat.isLaidOut(binding.root) || binding.root.isLayoutRequested) {
                binding.root.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            view.removeOnLayoutChangeListener(this)
                            binding.root.translationY = -binding.root.height.toFloat()
                            binding.root.alpha = 0f
                            // Posting starts the animation after the off-screen offset and zero
                            // alpha are applied, so the banner does not flash in place.
                            binding.root.post(object : Runnable {
                                override fun run() {
                                    val yAnim = ObjectAnimator.ofFloat(
                                        binding.root,
                                        View.TRANSLATION_Y,
                                        -binding.root.height.toFloat(),
                                        0f
                                    )
                                    val alphaAnim = ObjectAnimator.ofFloat(
                                        binding.root,
                                        View.ALPHA,
                                        0f,
                                        1f
                                    )
                                    val animSet = AnimatorSet().apply {
                                        playTogether(yAnim, alphaAnim)
                                        duration = 300L
                                        interpolator = DecelerateInterpolator()
                                    }
                                    animSet.start()
                                }
                            })
                        }
                    }
                )
            } else {
                binding.root.translationY = -binding.root.height.toFloat()
                binding.root.alpha = 0f
                binding.root.post(object : Runnable {
                    override fun run() {
                        val yAnim = ObjectAnimator.ofFloat(
                            binding.root,
                            View.TRANSLATION_Y,
                            -binding.root.height.toFloat(),
                            0f
                        )
                        val alphaAnim = ObjectAnimator.ofFloat(
                            binding.root,
                            View.ALPHA,
                            0f,
                            1f
                        )
                        val animSet = AnimatorSet().apply {
                            playTogether(yAnim, alphaAnim)
                            duration = 300L
                            interpolator = DecelerateInterpolator()
                        }
                        animSet.start()
                    }
                })
            }
        }
        // Reporting and the dismiss timer run even when no container was attached.
        reportShown(news)
        scheduleDismiss()
    }

    /**
     * Cancels any earlier timer so only the latest banner's timeout counts. Negative timeouts
     * clamp to 0, which disables auto-dismiss. The delay runs in WebLauncher's scope, not in the
     * lifecycle's.
     */
    fun scheduleDismiss() {
        job?.let {
            it.cancel()
            job = null
        }

        val displayTime = SyncManager.timeoutMs.coerceAtLeast(0L)
        if (displayTime > 0L) {
            val globalScope = WebLauncher.getScope()
            job = globalScope.launch(Dispatchers.Main) {
                delay(displayTime)
                dismissView()
            }
        }
    }

    /**
     * Fades the overlay and removes it from its parent when the fade ends; overlayView is not
     * reset here, as showPending resets it before adding the next banner. Also stops the
     * auto-dismiss timer.
     */
    fun dismissView() {
        overlayView?.let { view ->
            val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            AnimatorSet().apply {
                playTogether(alphaAnim)
                duration = 300L
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        (view.parent as? ViewGroup)?.let { parentGroup ->
                            parentGroup.removeView(view)
                        }
                    }
                })
                start()
            }
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }
        job?.let {
            it.cancel()
            job = null
        }
    }

    /**
     * Inflates without attaching, so showPending can add the view with its own margins; returns
     * null when no container is set.
     */
    fun inflateBinding(): SwipeBannerBinding? {
        container?.let { viewGroup ->
            viewGroup.let { nonNullViewGroup ->
                SwipeBannerBinding.inflate(LayoutInflater.from(nonNullViewGroup.context), nonNullViewGroup, false).also { binding ->
                    val textView = binding.linkView
                    SpannableStringBuilder().also { spannableString ->
                        val start = spannableString.length
                        spannableString.append(binding.linkView.text)
                        // Underlines the full inherited link text, from 0 to its length.
                        spannableString.setSpan(UnderlineSpan(), start, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        textView.text = spannableString
                    }
                    return binding
                }
            }
        }
        return null
    }

    /**
     * Sends a shown event to the state listener when one is set and pushes the payload to
     * SyncManager.
     */
    fun reportShown(payload: EventPayload) {
        ConfigStore2.INSTANCE.stateListener?.onEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            emptyMap<String, Any>()
        )
        SyncManager.pushRecord(payload)
    }

    /**
     * Reports a click and opens the consent dialog, whose callback starts the web intent built
     * from the payload. removeRecord runs right after the dialog is requested, without waiting for
     * its outcome, and is skipped when there is no container context.
     */
    fun onItemClicked(payload: EventPayload) {
        ConfigStore2.INSTANCE.stateListener?.onEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            emptyMap<String, Any>()
        )
        val currentContext = this.findContext()
        if (currentContext == null) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val consentKey = ConfigStore2.INSTANCE.selectValue(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        ConsentHelper.getInstance().showConsentDialog(
            currentContext,
            consentKey,
            true,
            null
        ) {
            val targetContext = currentContext
            val targetIntent = WebLauncher.createIntent(
                targetContext,
                payload.payload,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // A failure to start the activity is logged instead of thrown.
            runCatching {
                targetContext.startActivity(targetIntent)
            }.exceptionOrNull()?.let { throwable ->
                Logger2.w(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    throwable
                )
            }
        }
        SyncManager.removeRecord(payload)
    }

    /**
     * Returns the container's context, or null when detached.
     */
    fun findContext(): Context? {
        container?.let {
            return it.context
        }
        return null
    }

    /**
     * Keeps an optional Context and a MainScope that stays alive for the holder's lifetime.
     */
    class ContextHolder {
        var context: Context? = null
        val scope: CoroutineScope = MainScope()

        fun hasContext(): Boolean {
            return context != null
        }
    }
}
