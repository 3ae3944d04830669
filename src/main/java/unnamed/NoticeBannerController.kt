/*
 * Shows a fixed-height banner that cycles item titles in an animated text switcher and can expand
 * into a list of the same items. attachTo sizes and attaches the pager, whose inflate callback
 * builds the views, the adapter and the shared Ticker. It then collects the provider's flow on the
 * activity's lifecycle scope, and each emitted list is moved to the main thread and pushed into
 * both the adapter and the ticker. The sheet state listener starts the ticker when collapsed and
 * stops it when expanded, and a lifecycle observer stops it on destroy. The ticker must exist
 * (first inflate) before setItems or either listener calls getTicker.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class NoticeBannerController(
    val activity: ComponentActivity,
    val itemsProvider: () -> Flow<List<ListItem>>
) : ItemBannerOwner {

    companion object {
        /**
         * Decoded once when the class loads and shared by every instance.
         */
        private val logTag: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private val analyticsTag: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Pixels per dp of the activity's display, used for the switcher text margins.
     */
    private val density = activity.resources.displayMetrics.density
    /**
     * Set only by the first attachTo; later calls resize the pager but keep this first height.
     */
    var bannerHeight = 0
        private set

    // When set, the activity finishes once it stops after an item has been opened
    var showBanner = false

    // When set, the ticker starts at a random item
    var isEnabled = false

    /**
     * Created on the first inflate and reused on later inflates, so its started, reported and
     * index state survive a rebuilt view.
     */
    private var ticker: Ticker? = null
    /**
     * Main-looper handler, so ticker runs and their view updates always happen on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each emitted list is moved onto Dispatchers.Main before setItems, because setItems touches
     * the adapter and views.
     */
    private inner class ItemCollector : FlowCollector<List<ListItem>> {
        override suspend fun emit(value: List<ListItem>) {
            collectItems(value)
        }

        private suspend fun collectItems(list: List<ListItem>) {
            withContext(Dispatchers.Main) {
                setItems(list)
            }
        }
    }

    /**
     * The pager calls this lambda whenever it needs the banner content view.
     */
    private val pager = ViewPagerHelper(activity) {
        inflateBanner(it)
    }

    /**
     * Replaced on every inflate; while null, setItems skips submitList.
     */
    private var adapter: ItemListAdapter? = null

    /**
     * Always returns the activity; the nullable type only drives the safe calls in attachTo.
     */
    private val lifecycleOwner: LifecycleOwner? get() = activity

    /**
     * Reports an event, navigates, and if showBanner is set adds a one-shot observer that removes
     * itself before finishing, so finish runs once.
     */
    override fun openItem(item: ListItem, value: String) {
        ConfigStore2.INSTANCE.stateListener?.onEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to value
            )
        )
        Navigator.open(activity, item, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        if (showBanner) {
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        activity.finish()
                    }
                }
            })
        }
    }

    /**
     * Height is 80 dp in the group's density, e.g. 2.75 gives 220 px; each call starts another
     * collection and adds another observer.
     */
    fun attachTo(group: ViewGroup) {
        val groupDensity = group.getContext().getResources().getDisplayMetrics().density
        val height = (80.0f * groupDensity).roundToInt()
        if (bannerHeight == 0) bannerHeight = height
        pager.setHeight(height)
        pager.attach(group)

        val owner = lifecycleOwner
        owner?.lifecycleScope?.launch {
            // Any throwable from the provider or collection is logged and not rethrown, so the
            // banner keeps its last items.
            try {
                itemsProvider().collect(ItemCollector())
            } catch (error: Throwable) {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), error)
            }
        }

        owner?.lifecycle?.addObserver(TickerLifecycleObserver(owner, this))
    }

    private fun inflateBanner(group: ViewGroup): View {
        val binding = BannerBinding.inflate(
            LayoutInflater.from(group.getContext()),
            group,
            false
        )

        // The factory must be set before the switcher is shown, since the switcher asks it for its
        // child views.
        binding.tickerSwitcher.setFactory(TextViewFactory(binding, this))
        val switcher = binding.tickerSwitcher
        applyAnimations(switcher)

        val recyclerView = binding.recyclerView
        val context = group.getContext()
        recyclerView.setLayoutManager(LinearLayoutManager(context, 1, false))
        val decorationContext = group.getContext()
        val divider: DividerItemDecoration = DividerDecoration(decorationContext)
        divider.setDrawable(DividerDrawable())
        recyclerView.addItemDecoration(divider)
        adapter = ItemListAdapter(this)
        recyclerView.setAdapter(adapter)

        // On reinflation the existing ticker is pointed at the new switcher and its titles cleared
        // until the next setItems.
        if (ticker == null) {
            ticker = Ticker(binding.tickerSwitcher, emptyList())
        } else {
            getTicker().switcher = binding.tickerSwitcher
            getTicker().items = emptyList()
        }
        getTicker().indicator = binding.indicator

        val stateListener = SheetStateListener(binding, this)
        pager.setStateListener(stateListener)
        // Puts the new view in its collapsed layout and starts the ticker; with no titles yet,
        // start only marks it running so setItems restarts it.
        stateListener.onStateChanged(4)

        val layout: ConstraintLayout = binding.root
        return layout
    }

    private fun getTicker(): Ticker = ticker!!

    /**
     * Titles are mapped in item order, so the ticker's currentIndex indexes straight into items;
     * rotation restarts only while running, so an expanded sheet stays still.
     */
    private fun setItems(items: List<ListItem>) {
        adapter?.submitList(items)
        getTicker().items = items.map { it.title }
        if (getTicker().running.get()) getTicker().start()
        // Rebound for each list and captures that list; the range check skips a currentIndex left
        // from a longer earlier list, e.g. 5 after a three-item list arrives.
        getTicker().switcher.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val index = getTicker().currentIndex
                if (index in items.indices) {
                    val item = items.get(index)
                    openItem(item, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    private class TextViewFactory(
        private val binding: BannerBinding,
        private val banner: NoticeBannerController
    ) : ViewSwitcher.ViewFactory {
        /**
         * Called by the switcher for each of its children; every child gets the same size, colour,
         * three-line cap and margins.
         */
        override fun makeView(): View {
            val view = TextView(binding.tickerSwitcher.getContext())
            val controller: NoticeBannerController = banner
            view.setTextSize(16.0f)
            view.setTextColor(-394759)
            view.setMaxLines(3)
            val params = FrameLayout.LayoutParams(-1, -1)
            // Eight dp per side, e.g. density 3.0 gives 24 px.
            val margin = (8.0f * controller.density).roundToInt()
            params.setMargins(margin, margin, margin, margin)
            params.setMarginStart(margin)
            params.setMarginEnd(margin)
            view.setLayoutParams(params)
            view.setGravity(16)
            return view
        }
    }

    /**
     * Incoming text slides up from one own height below while fading in; outgoing slides up by its
     * own height while fading out; 300 ms each, well inside the 3200 ms step.
     */
    private fun applyAnimations(switcher: ViewSwitcher) {
        val in1 = AnimationSet(true)
        val inTrans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = 300 }
        val inAlpha = AlphaAnimation(0f, 1f).apply { duration = 300 }
        in1.addAnimation(inTrans)
        in1.addAnimation(inAlpha)

        val out1 = AnimationSet(true)
        val outTrans = android.view.animation.TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        ).apply { duration = 300 }
        val outAlpha = AlphaAnimation(1f, 0f).apply { duration = 300 }
        out1.addAnimation(outTrans)
        out1.addAnimation(outAlpha)

        switcher.setInAnimation(in1)
        switcher.setOutAnimation(out1)
    }

    /**
     * Runnable that shows the title at index, then reposts itself every delayMillis until stopped.
     */
    private inner class Ticker(
        var switcher: ViewSwitcher,
        var items: List<String>
    ) : Runnable {

        private val delayMillis = 3200L
        private var index = 0
        private var started = false
        var currentIndex = 0
            private set
        val running = AtomicBoolean()
        private var reported = false
        var indicator: View? = null

        /**
         * Callbacks are removed before posting so at most one run is pending; with no titles it
         * only marks itself running.
         */
        fun start() {
            running.compareAndSet(false, true)
            handler.removeCallbacks(this)
            if (items.isEmpty()) return
            if (!started) {
                started = true
                if (isEnabled) {
                    // Random start from 0 to size minus one, only on the first start that has
                    // titles.
                    index = (0 until items.size).random()
                }
                // The first title appears after 500 ms; later starts wait a full step.
                handler.postDelayed(this, 500L)
            } else {
                handler.postDelayed(this, delayMillis)
            }
        }

        fun stop() {
            running.compareAndSet(true, false)
            handler.removeCallbacks(this)
        }

        override fun run() {
            handler.removeCallbacks(this)
            if (items.isEmpty()) return
            // Wraps to the first title, e.g. three titles show 0, 1, 2, 0, and also covers a list
            // that shrank.
            if (index >= items.size) index = 0
            // Text goes on the hidden next view before showNext, so the view animating in carries
            // the new title.
            val nextView = switcher.nextView
            val view = nextView as? TextView
            view?.let {
                val s = items.get(index)
                val builder = SpannableStringBuilder()
                val span = UnderlineSpan()
                val length = builder.length
                builder.append(s)
                // Underlines the whole title; length is 0 because the builder is fresh.
                builder.setSpan(span, length, builder.length, 17)
                it.text = builder
                currentIndex = index
            }
            switcher.showNext()
            val indicator = indicator
            if (indicator != null && indicator.visibility != View.VISIBLE) {
                indicator.visibility = View.VISIBLE
            }
            // Fires once per Ticker instance, on its first shown title.
            if (!reported) {
                reported = true
                ConfigStore2.INSTANCE.stateListener?.onEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, Any>())
            }
            index++
            handler.postDelayed(this, delayMillis)
        }
    }

    private class TickerLifecycleObserver(
        private val owner: LifecycleOwner,
        private val banner: NoticeBannerController
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Removes itself, then stops the ticker so no run stays posted after destroy.
            if (event == Lifecycle.Event.ON_DESTROY) {
                owner.lifecycle.removeObserver(this)
                banner.getTicker().stop()
            }
        }
    }

    /**
     * Reports 2 px both ways, so dividers are 2 px thick at any density.
     */
    private class DividerDrawable : ColorDrawable(-2039584) {
        override fun getIntrinsicHeight(): Int {
            return 2
        }

        override fun getIntrinsicWidth(): Int {
            return 2
        }
    }

    private class DividerDecoration(context: Context) : DividerItemDecoration(context, 1)

    private class SheetStateListener(
        private val binding: BannerBinding,
        private val banner: NoticeBannerController
    ) : ViewPagerHelper.StateListener {
        override fun onStateChanged(state: Int) {
            when (state) {
                // Expanded: shows the list view, hides the ticker and indicator, and stops
                // rotation.
                3 -> {
                    binding.expandedView.setVisibility(View.VISIBLE)
                    binding.tickerSwitcher.setVisibility(View.GONE)
                    binding.collapsedView.setVisibility(View.GONE)
                    binding.indicator.setVisibility(View.GONE)
                    binding.toggleView.setSelected(true)
                    banner.getTicker().stop()
                }
                4 -> {
                    binding.expandedView.setVisibility(View.GONE)
                    binding.tickerSwitcher.setVisibility(View.VISIBLE)
                    binding.collapsedView.setVisibility(View.VISIBLE)
                    // Indicator stays hidden while there are no titles; run shows it at the first
                    // switch.
                    binding.indicator.setVisibility(if (banner.getTicker().items.isEmpty()) View.GONE else View.VISIBLE)
                    binding.toggleView.setSelected(false)
                    banner.getTicker().start()
                }
            }
        }
    }

}
