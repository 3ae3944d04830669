/*
 * Switches between a fixed set of fragments in one container. Every tab uses the same tag, so
 * whatever is found under that tag is the tab currently shown. attach records the activity and
 * container and must come first, because the other methods return early while the activity is
 * missing. Back presses from any other tab return to the first tab, and from the first tab they
 * finish the activity.
 */
package com.ui.tabs

import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.lang.ref.WeakReference
import unnamed.LazyFactory
import unnamed.XorCipher

abstract class TabbedFragments {
    var containerId: Int = 0
        private set

    /**
     * A weak reference, so this holder does not keep a destroyed activity in memory.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    @get:JvmName("fragmentsLazy")
    private val fragments: Array<Fragment> by LazyFactory.lazy { createFragments() }

    private val tag: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    protected abstract fun createFragments(): Array<Fragment>

    protected abstract fun onFragmentShown(index: Int, fragment: Fragment)

    protected val activity: FragmentActivity?
        get() = activityRef?.get()

    protected fun getFragments(): Array<Fragment> = fragments

    protected open fun getTag(): String = tag

    /**
     * Each call adds another lifecycle observer. Until this runs, containerId stays 0.
     */
    fun attach(activity: FragmentActivity, containerId: Int) {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onActivityDestroyed()
                }
            }
        })

        this.containerId = containerId
        this.activityRef = WeakReference(activity)
    }

    fun onActivityDestroyed() {
        onCleanup()
    }

    /**
     * A hook for subclasses, called when the activity is destroyed; the base version does nothing.
     */
    protected open fun onCleanup() {}

    /**
     * The index must be within the fragments array. onFragmentShown runs before the transactions.
     * The old tab is removed in its own transaction and the new one replaces the container's
     * content. commitAllowingStateLoss still commits after the activity's state has been saved.
     */
    fun showFragment(index: Int) {
        val fragment = activity?.supportFragmentManager ?: return
        val newFragment = fragments[index]

        onFragmentShown(index, newFragment)

        val currentFragment = fragment.findFragmentByTag(getTag())
        if (currentFragment != null) {
            fragment.beginTransaction()
                .remove(currentFragment)
                .commitAllowingStateLoss()
        }

        fragment.beginTransaction()
            .replace(containerId, newFragment, getTag())
            .commitAllowingStateLoss()
    }

    /**
     * Compares the tagged fragment with the first array entry. It is false when no activity is
     * attached.
     */
    val isFirstTabShown: Boolean
        get() {
            val fragment = activity?.supportFragmentManager ?: return false
            return fragment.findFragmentByTag(getTag()) == fragments[0]
        }

    /**
     * For example, when tab 2 is shown, one back press shows tab 0 and a second back press
     * finishes the activity.
     */
    fun handleBackPress() {
        val fragment = activity?.supportFragmentManager ?: return

        if (activity?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            activity?.finish()
            return
        }

        if (fragment.findFragmentByTag(getTag()) != fragments[0]) {
            showFragment(0)
            return
        }

        activity?.finish()
    }
}
