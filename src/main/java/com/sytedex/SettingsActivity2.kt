/*
 * Shows a one-column settings list whose rows carry their own click actions, and keeps the sign-in
 * row's title in step with the sign-in state. initView tracks an event, wires the toolbar and
 * RecyclerView, subscribes to sign-in events, then fills the adapter in a coroutine with rows from
 * createSettingItems. The adapter and rate helper are lazy and are created on first use through
 * the companion's factory functions. Row clicks reach onItemClick, which runs the row's onClick.
 * Sign-in events arrive through SignInStateCollector and rewrite the type-3 row's title in place.
 */
package com.sytedex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.prinevik.SignInActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.launch
import unnamed.PrayerSettingBinding
import unnamed.RateProvider
import unnamed.AppContext
import unnamed.StringResources
import unnamed.BaseActivity
import unnamed.BindingBase
import unnamed.BibleSettingAdapter
import unnamed.DelegatingAdsFacade
import unnamed.DrawableIds
import unnamed.FeatureFlags
import unnamed.LayoutResources
import unnamed.Logger2
import unnamed.ServiceLocator2
import unnamed.SettingItem
import unnamed.SignInRepository
import unnamed.SpacingItemDecoration
import unnamed.StringResourceIds
import unnamed.XorCipher

class SettingsActivity2 : BaseActivity<BindingBase>(LayoutResources.activity_bible_setting_page), OnItemClickListener {
    /**
     * Created on first access by createAdapter, which calls attach with this activity before the
     * adapter is used.
     */
    private val adapter: BibleSettingAdapter by lazy { createAdapter(this) }
    /**
     * Looked up from ServiceLocator2 on first access and may be null; the rate row is added only
     * when it is non-null, which is what the !! in requestRate relies on for that path.
     */
    private val rateHelper: RateProvider? by lazy { createRateHelper() }

    override fun initView(savedInstanceState: Bundle?) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf<String, String>()
        )
        setupToolbar()
        setupRecyclerView()
        observeSignInState()
        // Rows are built once here, so the rate decision is fixed for this screen; later sign-in
        // changes only retitle a row through refreshSignInItem.
        lifecycleScope.launch {
            peekAdapter(this@SettingsActivity2).setItems(peekItems(this@SettingsActivity2))
        }
    }

    fun requestRate() {
        // A ready helper only shows a thanks toast; otherwise the showAd flow is collected and any
        // failed Result is logged by LoggingCollector.
        if (peekRateHelper(this)!!.isReady()) {
            AppContext.showToast(getString(StringResources.setting_thank_rate))
        } else {
            lifecycleScope.launch {
                peekRateHelper(this@SettingsActivity2)!!.showAd(
                    this@SettingsActivity2,
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                ).collect(LoggingCollector)
            }
        }
    }

    /**
     * Rows come in a fixed order: privacy (type 1), rate (type 4, only if shouldShowRateItem),
     * sign-in (type 3); with rate hidden there are two rows and sign-in sits at index 1.
     */
    fun createSettingItems(): MutableList<SettingItem> = mutableListOf<SettingItem>().also { list ->
        list.add(SettingItem(iconRes = 0, type = 1, title = getString(StringResourceIds.tb_splash_desc_privacy), onClick = {
            onPrivacyClicked(this)
        }))
        if (shouldShowRateItem()) {
            list.add(SettingItem(iconRes = 0, type = 4, title = getString(StringResourceIds.tb_setting_rate_us), onClick = {
                onRateClicked(this)
            }))
        }
        list.add(SettingItem(type = 3, iconRes = DrawableIds.ic_google_sign, title = getSignInTitle(), onClick = {
            openSecondaryPage(this)
        }))
    }

    private fun shouldShowRateItem(): Boolean {
        // A missing FeatureFlags counts as hidden and a missing rate helper as unavailable, so
        // both services must be present; isRateHidden false with isAvailable true gives true.
        val hideRate = ServiceLocator2.get(FeatureFlags::class.java)?.isRateHidden() ?: true
        val rateAvailable = peekRateHelper(this)?.isAvailable() ?: false
        val decision = !hideRate && rateAvailable
        Logger2.debug(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            "[$decision${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$hideRate${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$rateAvailable"
        )
        return decision
    }

    // Updates the title of the first sign-in row (type 3) after the sign-in state changes.
    private fun refreshSignInItem() {
        val list = adapter.getItems()
        if (list.isNotEmpty()) {
            // withIndex keeps the row's position so only that row is rebound; with no type-3 row
            // nothing changes.
            list.withIndex().firstOrNull { it.value.type == 3 }?.let { entry ->
                entry.value.setTitle(getSignInTitle())
                adapter.notifyItemChanged(entry.index)
            }
        }
    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, clickedItemIndex: Int) {
        val item = quickAdapter.getItem(clickedItemIndex) as? SettingItem
        // Type-2 rows never act; a non-SettingItem or a null onClick also does nothing.
        if (item != null && item.type != 2) {
            item.onClick?.invoke()
        }
    }

    fun getSignInTitle(): String = if (SignInRepository.isSignedIn()) {
        getString(StringResourceIds.tb_sign_out_with_google)
    } else {
        getString(StringResourceIds.tb_sign_in_with_google)
    }

    private fun setupRecyclerView() {
        val recycler = (binding as PrayerSettingBinding).recyclerView
        recycler.adapter = adapter
        // A span count of 1 lays the grid out as a single column.
        recycler.layoutManager = GridLayoutManager(recycler.context, 1)
        recycler.addItemDecoration(SpacingItemDecoration(recycler.context, 0, 16))
    }

    private fun observeSignInState() {
        // Each value from observeSignInEvents, whatever it holds, refreshes the sign-in row while
        // lifecycleScope is active.
        SignInRepository.addListener(this)
        lifecycleScope.launch {
            SignInRepository.observeSignInEvents().collect(SignInStateCollector(this@SettingsActivity2))
        }
    }

    private fun setupToolbar() {
        (binding as PrayerSettingBinding).titleBar.setTitle(
            getString(StringResourceIds.tb_setting)
        ).setLeftIconClickListener {
            onBackClicked(this)
        }
    }

    /**
     * Static helpers reach the private members and hold the row, toolbar and event actions used by
     * lambdas and SignInStateCollector.
     */
    companion object {
        fun peekItems(activity: SettingsActivity2) = activity.createSettingItems()

        fun peekRateHelper(activity: SettingsActivity2) = activity.rateHelper

        fun peekAdapter(activity: SettingsActivity2) = activity.adapter

        fun onSignInChanged(activity: SettingsActivity2) {
            activity.refreshSignInItem()
        }

        fun openSecondaryPage(activity: SettingsActivity2) {
            // The sign-in row opens SignInActivity whether its title reads sign-in or sign-out.
            activity.startActivity(Intent(activity, SignInActivity::class.java))
        }

        fun onPrivacyClicked(activity: SettingsActivity2) {
            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            // Without FeatureFlags the event is still tracked but no privacy page opens.
            ServiceLocator2.get(FeatureFlags::class.java)?.openPrivacy(activity)
        }

        fun onRateClicked(activity: SettingsActivity2) {
            activity.requestRate()
        }

        fun onBackClicked(activity: SettingsActivity2) {
            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            activity.finish()
        }

        fun createAdapter(activity: SettingsActivity2) = BibleSettingAdapter()
            .also { it.attach(activity) }

        fun createRateHelper() = ServiceLocator2.get(RateProvider::class.java)
    }
}
