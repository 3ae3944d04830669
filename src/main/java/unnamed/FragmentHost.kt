/*
 * Shows one fragment at a time, taken from a fixed array supplied by createFragments, in a single
 * container of a FragmentActivity under one tag. attach must come first: it stores the container
 * id and a weak reference to the activity, and routes the activity's ON_DESTROY to onDestroyed.
 * Before attach, or after the activity is collected, every operation that needs the activity does
 * nothing. showFragment swaps in the fragment at an index, and restoreFragment returns to index 0
 * or finishes the activity when index 0 is already showing.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

abstract class FragmentHost {
    
    /**
     * Held weakly so the host does not keep a destroyed activity alive.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var containerId: Int = 0
    private val fragmentTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    private val fragments = LazyFactory.create { createFragments() }

    abstract fun createFragments(): Array<Fragment>

    open fun onDestroyed() {
    }

    open fun onFragmentSelected(i: Int, fragment: Fragment) {
    }

    fun onActivityDestroyed() {
        onDestroyed()
    }

    fun attach(activity: FragmentActivity, containerId: Int) {
        // Only ON_DESTROY is acted on; other lifecycle events are ignored.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@FragmentHost.onActivityDestroyed()
                }
            }
        })
        
        this.containerId = containerId
        this.activityRef = WeakReference(activity)
    }

    fun showFragment(i: Int) {
        val activity = getActivity() ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        // An index outside the array throws here, before any transaction begins.
        val fragment = fragments.value[i]
        
        onFragmentSelected(i, fragment)
        
        // The old tagged fragment is removed in its own transaction, then replace adds the new one
        // under the same tag. commitAllowingStateLoss lets both run after the activity's state is
        // saved, at the cost of the change not being restored later.
        val existingFragment = fragmentManager.findFragmentByTag(getFragmentTag())
        if (existingFragment != null) {
            fragmentManager.beginTransaction().remove(existingFragment).commitAllowingStateLoss()
        }
        
        fragmentManager.beginTransaction().replace(containerId, fragment, getFragmentTag()).commitAllowingStateLoss()
    }

    fun finishActivity() {
        getActivity()?.finish()
    }

    fun restoreFragment() {
        val fragmentManager = getActivity()?.supportFragmentManager ?: return
        val lifecycleState = getActivity()?.lifecycle?.currentState
        
        // A destroyed activity is finished instead of receiving fragment transactions.
        if (lifecycleState == Lifecycle.State.DESTROYED) {
            getActivity()?.finish()
            return
        }
        
        // Compared by reference with the first array element: if anything else or nothing is
        // tagged, index 0 is shown; if index 0 is already tagged, the activity is finished.
        if (fragmentManager.findFragmentByTag(getFragmentTag()) != fragments.value[0]) {
            showFragment(0)
        } else {
            finishActivity()
        }
    }

    fun isCurrentFragmentShown(): Boolean {
        val fragmentManager = getActivity()?.supportFragmentManager ?: return false
        return fragmentManager.findFragmentByTag(getFragmentTag()) == fragments.value[0]
    }

    fun getActivity(): FragmentActivity? {
        return activityRef?.get()
    }

    fun getFragments(): Array<Fragment> {
        return fragments.value
    }

    open fun getFragmentTag(): String {
        return fragmentTag
    }
}
