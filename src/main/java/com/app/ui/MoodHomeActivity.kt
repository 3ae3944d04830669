/*
 * Shows one of two fragments in the layout's container and swaps between them as state changes.
 * setupViews refreshes the view model, places the first fragment, then observes a BibleStateSource
 * channel so that each emission re-runs showFragment. The view model's cache check picks the
 * fragment, and currentPage records the choice. The toolbar's left icon reads currentPage to send
 * one of two tracking events, then closes the screen.
 */
package com.app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import unnamed.replaceFragment
import unnamed.BaseActivity
import unnamed.BindingBase
import unnamed.BibleStateSource
import unnamed.DelegatingAdsFacade
import unnamed.LayoutResources
import unnamed.MoodFeelingFragment
import unnamed.MoodSelectFragment
import unnamed.MoodHomeBinding
import unnamed.PageListViewModel
import unnamed.XorCipher

class MoodHomeActivity : BaseActivity<BindingBase>(LayoutResources.activity_mood_home) {

    /**
     * Created on first use and kept afterwards, so each swap back to this page reuses the same
     * fragment instance.
     */
    val primaryFragment: MoodSelectFragment by lazy { createPrimaryFragment() }
    val secondaryFragment: MoodFeelingFragment by lazy { createSecondaryFragment() }
    /**
     * Scoped to this activity through ViewModelProvider, so the view model outlives configuration
     * changes while the activity stays open.
     */
    val viewModel by lazy { createViewModel(this) }

    /** 0 while the mood picker is shown, 1 while the mood fragment is shown */
    var currentPage = 0

    companion object {
        private fun createPrimaryFragment(): MoodSelectFragment = MoodSelectFragment()
        private fun createSecondaryFragment(): MoodFeelingFragment = MoodFeelingFragment()
        private fun createViewModel(activity: MoodHomeActivity) =
            ViewModelProvider(activity)[PageListViewModel::class.java]
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.updateEmptyState()
        showFragment()

        // Observed with this activity as lifecycle owner, so events are received only while it is
        // active. The emitted value is ignored, and each event simply repeats the fragment choice.
        BibleStateSource.getLiveData<Unit>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).observe(this) { onNavigate(this, it) }
        (binding as MoodHomeBinding).toolbar.setLeftIconClickListener { finishWithResult(this) }
    }

    fun showFragment() {
        // An expired cache sends the user to the picker (page 0). Otherwise the mood fragment is
        // shown (page 1).
        if (viewModel.isCacheExpired()) {
            currentPage = 0
            replaceFragment(supportFragmentManager, primaryFragment, (binding as MoodHomeBinding).fragmentContainer.id, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        } else {
            currentPage = 1
            replaceFragment(supportFragmentManager, secondaryFragment, (binding as MoodHomeBinding).fragmentContainer.id, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun onNavigate(activity: MoodHomeActivity, it1: Unit?) {

        activity.showFragment()

    }

    /**
     * Sends the tracking event before finishing, because currentPage is still valid at this point.
     */
    private fun finishWithResult(activity: MoodHomeActivity) {

        // report which page the screen was closed from
        when (activity.currentPage) {
            0 -> DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            else -> DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        }

        activity.finish()
    }
}
