/*
 * Hosts a two-page tab screen (a TodayFragment and a BibleMainFragment) and connects it to
 * app-wide state, permission prompts, ads and a notification service. setupViews builds the page
 * list and tags the two tab views 0 and 1, so each tag is both the tabViews index and the pager
 * position. Every tab click goes through tabClickListener and selectTab. Outside events also
 * switch tabs: StateHolder states collected in observeState, page results handled by loadData, and
 * a pendingPosition replayed in onResume. initialTab decides which tab is clicked first, whether
 * the tab bar shows and whether backCallback may be enabled; several paths act only when
 * isTargetActivity() holds.
 */
package unnamed

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.app.callbacks.LifecycleCallbacks
import com.veldator.home.MainActivity
import com.app.ui.MoodHomeActivity
import com.app.ui.RedPointNotification
import com.ng.keepalive.KeepAliveService
import com.welnonex.PrepareBiblePrayerActivity
import kotlinx.coroutines.launch

class HomeFragment : PermissionFragment(R.layout.fragment_main) {

    /**
     * Index of the highlighted tab; it is null until the first selection, so the first valid click
     * always goes through.
     */
    private var selectedTab: Int? = null
    /**
     * Tab views indexed by their tag; null until setupViews, and while null the click listener
     * rejects every tag because the size falls back to 0.
     */
    private var tabViews: Array<View?>? = null
    /**
     * Mode passed to both pages. With the value 1 set here, setup clicks the Today tab and shows
     * the tab bar; the value 2 would hide the bar and let state events enable backCallback.
     */
    private var initialTab = 1

    /**
     * Tab index to click on the next onResume, or -1 for none; while it is set,
     * showPermissionPrompt returns before trying an ad.
     */
    private var pendingPosition: Int = -1

    /**
     * Pages in pager order. The adapter reads this list directly, so index 0 is Today and 1 is
     * Bible, matching the tab tags.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Starts disabled; once enabled it absorbs exactly one back press, because its handler
     * disables it again.
     */
    private val backCallback = BackPressCallback()

    /**
     * The cast throws ClassCastException if getBinding returns anything other than a BaseBinding.
     */
    fun getRootLayout(): ViewGroup {
        val b2 = getBinding() as BaseBinding
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return b2.rootLayout
    }

    override fun getTargetActivityClass(): Class<*> {
        return MainActivity::class.java
    }

    /**
     * Inside the target activity the root padding is reset to zero; elsewhere the status bar
     * height becomes the bottom padding, e.g. a height of 72 gives setPadding(0, 0, 0, 72). Both
     * branches set all four sides, so repeated calls do not accumulate padding.
     */
    fun applyWindowInsets() {
        if (isTargetActivity()) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            val binding = getBinding() as BaseBinding
            binding.root.setPadding(0, 0, 0, 0)
            return
        }
        val context = (getBinding() as BaseBinding).root.context
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val statusBarHeight = UiHelpersKt.getStatusBarHeight(context)
        Logger2.d(XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        ), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + statusBarHeight)
        val b2 = getBinding() as BaseBinding
        b2.root.setPadding(0, 0, 0, statusBarHeight)
    }

    /**
     * Order matters: the tab tags, tabViews and click listeners must all exist before
     * performClick, because the listener reads the tag and range-checks it against tabViews.
     */
    override fun setupViews() {
        super.setupViews()
        PermissionPromptState.prepare()
        // Stays true when no FeatureFlags service is registered; this flag and savedTime are used
        // only in the log lines below.
        var isFeatureEnabled = true
        val featureFlags = ServiceLocator2.getService(
            FeatureFlags::class.java
        ) as FeatureFlags?
        if (featureFlags != null) {
            isFeatureEnabled = featureFlags.isEnabled()
        }
        val savedTime = PrefsStore.getSavedTime()

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ) + isFeatureEnabled
        )
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ) + savedTime
        )

        this.applyWindowInsets()

        // Clearing first keeps the list at two pages if setupViews runs again for a new view.
        this.fragments.clear()
        val todayFragment = TodayFragment()
        this.fragments.add(todayFragment.setMode(this.initialTab))

        val bibleFragment = BibleMainFragment()
        this.fragments.add(bibleFragment.setLayoutMode(this.initialTab))

        val b2 = getBinding() as BaseBinding
        // These tags double as tabViews indices and pager positions, so they must match the order
        // of the pages added above.
        b2.tabToday.tag = 0
        val b5 = getBinding() as BaseBinding
        b5.tabBible.tag = 1
        val b6 = getBinding() as BaseBinding
        this.tabViews = arrayOf(b6.tabToday, (getBinding() as BaseBinding).tabBible)

        val b8 = getBinding() as BaseBinding
        // A limit of 3 exceeds the two pages, so both pages stay attached while switching.
        b8.viewPager.offscreenPageLimit = 3
        val b9 = getBinding() as BaseBinding
        val fragmentManager: FragmentManager = this.childFragmentManager
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        b9.viewPager.adapter =
            TabPagerAdapter(fragmentManager)

        val b11 = getBinding() as BaseBinding
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        setDebouncedClickListener(
            b11.tabToday,
            tabClickListener
        )
        val b13 = getBinding() as BaseBinding
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        setDebouncedClickListener(
            b13.tabBible,
            tabClickListener
        )

        Logger2.d(XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        ), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + this.initialTab)

        // With initialTab 1 this clicks Today, so tabClickListener selects index 0 and moves the
        // pager there; the back callback is also forced off.
        if (this.initialTab != 2) {
            val b16 = getBinding() as BaseBinding
            b16.tabToday.performClick()
            this.backCallback.isEnabled = false
        }

        val b18 = getBinding() as BaseBinding
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        // Only mode 1 shows the tab bar.
        val tabVisibility = this.initialTab == 1
        b18.tabBar.setVisibility(if (tabVisibility) View.VISIBLE else View.GONE)

        val liveData = BibleStateSource.getLiveData<String?>(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        // The !! makes a null value posted to this LiveData throw NullPointerException; each
        // non-null value starts a new loadData collection.
        liveData.observe(this.viewLifecycleOwner) { tab ->
            this.onDataChanged(tab!!) }

        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and added again by the next setupViews.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            this.backCallback
        )
        this.observeState()
    }

    /**
     * Does nothing outside the target activity. The collector runs in the fragment's
     * lifecycleScope. Every non-null state calls StateHolder.reset() before acting: Stopped opens
     * PrepareBiblePrayerActivity, Paused opens MoodHomeActivity, Started clicks the Bible tab and
     * Failed clicks the Today tab. The last two enable backCallback only in mode 2.
     */
    fun observeState() {
        if (!isTargetActivity()) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        lifecycleScope.launch {
            StateHolder.state.collect { state ->
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + state
                )

                // withResumed suspends until the fragment is resumed, so tab clicks and activity
                // launches happen only while it is in the foreground.
                this@HomeFragment.withResumed {
                    when (state) {
                        is StateHolder.State.Stopped -> {
                            StateHolder.reset()
                            // context?.let skips the launch when the fragment is detached.
                            context?.let { ctx ->
                                ctx.startActivity(Intent(ctx, PrepareBiblePrayerActivity::class.java))
                            }
                        }
                        is StateHolder.State.Paused -> {
                            StateHolder.reset()
                            context?.let { ctx ->
                                ctx.startActivity(Intent(ctx, MoodHomeActivity::class.java))
                            }
                        }
                        is StateHolder.State.Started -> {
                            StateHolder.reset()
                            (getBinding() as BaseBinding).tabBible.performClick()
                            if (initialTab == 2) {
                                backCallback.isEnabled = true
                            }
                        }
                        is StateHolder.State.Failed -> {
                            StateHolder.reset()
                            (getBinding() as BaseBinding).tabToday.performClick()
                            if (initialTab == 2) {
                                backCallback.isEnabled = true
                            }
                        }
                        null -> {}
                    }
                }
            }
        }
    }

    /**
     * Turns off the one-shot back interception without waiting for a back press.
     */
    fun disableBackCallback() {
        this.backCallback.isEnabled = false
    }

    /**
     * Each call launches a new collector on the view lifecycle scope, which ends when the view is
     * destroyed. Only successful results with non-null data act: the data's endTime is posted to a
     * shared LiveData and the Bible tab is clicked. Failures and null data are ignored.
     */
    fun loadData(tab: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            LibraryRepository.observePage(tab).collect { result ->
                val data = result.getOrNull()

                if (data != null) {
                    val charSequence =
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    BibleStateSource.getLiveData<Any?>(charSequence.toString()).postValue(data.endTime)
                    (getBinding() as BaseBinding).tabBible.performClick()
                }
            }
        }
    }

    private fun onDataChanged(tab: String) {
        this.loadData(tab)
    }

    override fun onResume() {
        super.onResume()
        // getOrNull yields null for -1 or an out-of-range index, so nothing is clicked and
        // pendingPosition is kept; e.g. after setPendingPosition(1) this clicks the Bible tab once
        // and resets the value to -1.
        tabViews?.getOrNull(pendingPosition)?.let { it.performClick(); pendingPosition = -1 }
        val context = context
        // Without a context, notifications count as disabled, so no service is started.
        val notificationsEnabled = if (context != null) UiHelpersKt.areNotificationsEnabled(context) else false
        if (notificationsEnabled) {
            if (!KeepAliveService.isRunning()) {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                // Exceptions from starting the service are printed and swallowed, so onResume
                // still completes.
                try {
                    startServiceIfNotRunning()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Looks up a system service by name and uses it only if it is an ActivityManager. If none is
     * available, or no running service has RedPointNotification's class name, isServiceRunning
     * stays false. RedPointNotification is then started as a foreground service, provided
     * AppSettings reports foreground mode. Without an activity nothing happens.
     */
    override fun startServiceIfNotRunning() {
        var isServiceRunning = false
        val activity = activity
        if (activity != null) {
            val serviceName =
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val systemService: Any? = activity.getSystemService(serviceName)
            var activityManager: ActivityManager? = null
            if (systemService is ActivityManager) {
                activityManager = systemService
            }
            if (activityManager != null) {
                // Int.MAX_VALUE puts no cap on how many entries are returned.
                val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                val collection = runningServices

                // An empty list skips the scan and leaves isServiceRunning false.
                if (!(collection is Collection<*> && collection.isEmpty())) {
                    val iterator = collection.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as ActivityManager.RunningServiceInfo).service.className == RedPointNotification::class.java.name) {
                            isServiceRunning = true
                            break
                        }
                    }
                }
            }
            if (!isServiceRunning && AppSettings.instance.isForeground()) {
                ContextColors2.startForegroundService(
                    activity,
                    Intent(activity, RedPointNotification::class.java)
                )
            }
        }
    }

    /**
     * A null context counts as true. The service is therefore stopped only when a context exists,
     * isAdAllowed returns false and this is the target activity.
     */
    override fun stopService() {
        val shouldDisableAds = context?.let { isAdAllowed(it) } ?: true
        if (!shouldDisableAds && isTargetActivity()) {
            val activity = activity
            if (activity != null) {
                activity.stopService(Intent(activity, RedPointNotification::class.java))
            }
        }
    }

    /**
     * Shared by both tabs. A tag that is not an Int, or lies outside 0 until tabViews.size, is
     * ignored, and so is a click on the tab already selected. For example, with selectedTab 0,
     * clicking Bible (tag 1) selects index 1 and jumps the pager to page 1 without animation.
     */
    private val tabClickListener: (View) -> Unit = { view ->
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val tab = view.tag as? Int

        if (tab != null && tab.toInt() >= 0 && tab.toInt() < (tabViews?.size ?: 0)) {
            if (this.selectedTab == null || this.selectedTab != tab) {
                this.selectTab(tab)
                val b5 = this.getBinding() as BaseBinding
                b5.viewPager.setCurrentItem(tab, false)
            }
        }
    }

    /**
     * Opens notification settings unless suppressed, then always clears the suppression, so
     * suppression skips only a single call.
     */
    override fun requestPermission() {
        if (!PermissionPromptState.isSuppressed()) {
            context?.let { ctx ->
                openNotificationSettings(ctx)
            }
        }
        PermissionPromptState.setSuppressed(false)
    }

    override fun createDialog(): ActionDialogBase {
        return LauncherPromptFragment()
    }

    /**
     * In the target activity this tracks an event and, unless a tab click is pending, tries to
     * show the HOME ad. onPermissionsDone runs directly when no ad is ready or an exception
     * occurs; otherwise it runs from the ad callbacks. Outside the target activity, each emission
     * of a Boolean LiveData calls onPermissionsDone. The prompt count is incremented only when
     * neither early return is taken.
     */
    override fun showPermissionPrompt() {
        if (isTargetActivity()) {
            val eventName =
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val eventParams = mapOf(Pair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ))
            DelegatingAdsFacade.INSTANCE.trackEvent(eventName, eventParams)

            // A pending tab switch skips the ad and also the prompt-count increment at the end.
            if (this.pendingPosition != -1) {
                Logger2.d(XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                ), XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) + this.pendingPosition + XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                return
            }

            val adId = AdPlacement.HOME.getAdId()
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adId
            )
            // runCatching turns exceptions, including the IllegalStateException requireActivity
            // throws when detached, into a failed result handled below.
            val result = runCatching {
                val activity = this.requireActivity()
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (DelegatingAdsFacade.INSTANCE.hasAd(adId)) {
                        Logger2.d(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            adId + XorCipher.decodeToString(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                        // The same activity is passed for both activity parameters;
                        // onPermissionsDone runs when the ad reports a pause or a message.
                        DelegatingAdsFacade.INSTANCE.presentAd(
                            adId,
                            activity,
                            activity,
                            object : LifecycleCallbacks {
                                override fun onPaused() {
                                    super.onPaused()
                                    onPermissionsDone()
                                }

                                override fun onMessage(
                                    code: Int,
                                    message: String?
                                ) {
                                    XorCipher.decodeToString(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                    super.onMessage(
                                        code,
                                        message
                                    )
                                    onPermissionsDone()
                                }
                            }
                        )
                    } else {
                        Logger2.d(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            adId + XorCipher.decodeToString(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                        // With no ad ready the flow continues at once, and requestAd is then
                        // called for this placement.
                        this.onPermissionsDone()
                        DelegatingAdsFacade.INSTANCE.requestAd(activity, adId, true, null)
                    }
                } else {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + activity + XorCipher.decodeToString(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    // Leaves the whole method, so the tracker below is not reached
                    return
                }
            }

            val exception = result.exceptionOrNull()
            if (exception != null) {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + adId + XorCipher.decodeToString(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + exception
                )
                this.onPermissionsDone()
            }
        } else {
            // Outside the target activity the flow waits for this LiveData, and
            // onServiceStateChanged ignores the value it carries.
            val tab = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val liveData = BibleStateSource.getLiveData<Boolean?>(tab)
            liveData.observe(this.viewLifecycleOwner) { state ->
                this.onServiceStateChanged(
                    state
                )
            }
        }
        UiHelpersKt.incrementPromptCount()
    }

    /**
     * Stores the tab to click on the next onResume.
     */
    fun setPendingPosition(position: Int) {
        this.pendingPosition = position
    }

    /**
     * Deselects the previous tab (index 0 when none was selected), then selects index and records
     * it. The index is not range-checked here, so an index outside tabViews throws; if tabViews is
     * null, only selectedTab changes. For example, from selectedTab null, selectTab(1) clears
     * tabs[0] and marks tabs[1].
     */
    fun selectTab(index: Int) {
        val previousIndex = selectedTab
        tabViews?.let { tabs ->
            val view = tabs[previousIndex ?: 0]
            if (view != null) {
                view.setSelected(false)
            }
        }
        tabViews?.let { tabs ->
            val view = tabs[index]
            if (view != null) {
                view.setSelected(true)
            }
        }
        selectedTab = index
    }

    private fun onServiceStateChanged(isActive: Boolean?) {
        this.onPermissionsDone()
    }

    /**
     * Behavior 1 of FragmentPagerAdapter resumes only the current page; the other page is held at
     * STARTED.
     */
    inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, 1) {
        init {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

        /**
         * Reads the outer fragments list live, so that list's order defines the pager positions.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    companion object
}
