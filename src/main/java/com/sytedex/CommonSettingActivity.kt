/*
 * Shows a settings screen as a one-column list of rows, each carrying its own click action. On
 * creation it logs an event, initializes the rate provider fetched from ServiceLocator2, sets up
 * the title bar and list, then fills the adapter from buildItems. Taps reach onItemClick through
 * the ViewBinder interface the adapter is attached to, and that method runs the tapped row's
 * onClick lambda. The lazily resolved rateManager is shared state: buildItems adds the rate row
 * only when it is non-null, and onRateClick relies on that.
 */
package com.sytedex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import unnamed.ActivityCommonSettingPageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.BibleSettingAdapter
import unnamed.DelegatingAdsFacade
import unnamed.RateProvider
import unnamed.showToast
import unnamed.StringResources
import unnamed.BaseActivity
import unnamed.DimenIds
import unnamed.DrawableRes
import unnamed.FeatureFlags
import unnamed.LayoutIds
import unnamed.Logger2
import unnamed.ServiceLocator2
import unnamed.SettingItem
import unnamed.SpacingItemDecoration
import unnamed.ViewBinder
import unnamed.XorCipher

class CommonSettingActivity : BaseActivity<ActivityCommonSettingPageBinding>(LayoutIds.activity_common_setting_page), ViewBinder {

    /**
     * Resolved once, on first access; may be null when ServiceLocator2 has no RateProvider, and
     * then the rate row is never built.
     */
    private val rateManager by lazy {
        createRateManager()
    }

    /**
     * Attached to this activity so that item clicks arrive at onItemClick.
     */
    private val adapter by lazy {
        this.createAdapter()
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf<String, String>())
        // Skipped when no RateProvider is registered.
        rateManager?.initialize(this)

        this.setupTitleBar()
        this.setupRecyclerView()
        // Rows are built after the list is wired up; buildItems reads rateManager, which is
        // already resolved by the line above.
        this.adapter.setList(buildItems())
    }

    //---------------------------------
    // item
    //---------------------------------
    private fun buildItems(): List<SettingItem> {
        // The privacy row is always added first; the rate row is conditional.
        val items = mutableListOf<SettingItem>()

        items.add(
            SettingItem(
                DrawableRes.ic_setting_page_language,
                getString(StringResources.bl_splash_desc_privacy),
            ) {
                onPrivacyClick()
            },
        )

        // A missing FeatureFlags counts as privacy enabled, so with no flags registered
        // isPrivacyEnabled is true, showRate is false and the rate row is hidden.
        val isPrivacyEnabled = ServiceLocator2.get(FeatureFlags::class.java)?.isPrivacyEnabled ?: true
        val showRate = !isPrivacyEnabled

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ServiceLocator2.get(FeatureFlags::class.java)?.isPrivacyEnabled +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + showRate +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + this.rateManager
        )

        // Both conditions are needed; the non-null assertion in onRateClick depends on this row
        // existing only when rateManager is non-null.
        if (showRate && this.rateManager != null) {
            items.add(
                SettingItem(
                    DrawableRes.ic_setting_page_rate,
                    getString(StringResources.setting_rate_us),
                ) {
                    onRateClick()
                },
            )
        }
        return items
    }


    private fun onPrivacyClick() {
        ServiceLocator2.get(FeatureFlags::class.java)?.showPrivacy(this)
    }


    private fun onRateClick() {
        // Non-null here because the rate row is only added when rateManager is non-null.
        val manager = this.rateManager!!

        // When the manager reports ready, only a thank-you toast is shown; otherwise showAd runs
        // in lifecycleScope, so collection stops when the activity is destroyed.
        if (manager.isReady()) {
            showToast(getString(StringResources.setting_thank_rate))
        } else {
            this.lifecycleScope.launch {
                val result = manager.showAd(this@CommonSettingActivity, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Each emitted Result is checked; failures are logged with their exception, and
                // successes are ignored.
                result.collect {
                    if (it.isFailure) {
                        Logger2.d(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + it.exceptionOrNull()
                        )
                    }
                }
            }
        }
    }

    //---------------------------------
    // views
    //---------------------------------
    private fun setupRecyclerView() {
        binding.list.apply {
            adapter = this@CommonSettingActivity.adapter
            // A grid with one column, which lays rows out like a vertical list.
            layoutManager = GridLayoutManager(context, 1)

            // Both spacings are read as integer resources and passed to SpacingItemDecoration as
            // they are.
            val horizontalSpace = this@CommonSettingActivity.resources.getInteger(DimenIds.settings_space_horizontal)
            val verticalSpace = this@CommonSettingActivity.resources.getInteger(DimenIds.settings_space_vertical)
            addItemDecoration(SpacingItemDecoration(context, horizontalSpace, verticalSpace))
        }
    }

    private fun setupTitleBar() {
        binding.header.setTitle(this.getString(StringResources.setting_setting)).setLeftIconClickListener { onBackClick() }
    }

    //-------------------------
    // action
    //-------------------------
    private fun onBackClick() {
        finish()
    }

    private fun createRateManager() = ServiceLocator2.get(RateProvider::class.java)

    private fun createAdapter() = BibleSettingAdapter().apply {
        attach(this@CommonSettingActivity)
    }

    //-------------------------
    // ViewBinder
    //-------------------------
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not a SettingItem are ignored, and a row whose onClick is null does
        // nothing.
        val setting = adapter.getItem(position) as? SettingItem ?: return

        setting.onClick?.invoke()
    }
}
