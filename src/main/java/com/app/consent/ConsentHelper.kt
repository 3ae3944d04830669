/*
 * Decides, per placement string, whether consent UI or an ad overlay is shown, based on what the
 * AppCoordinator singleton reports for that placement. The query and request methods answer
 * through an AdLoadListener<Boolean>: an early answer comes from the coordinator checks, otherwise
 * the answer arrives later through ResultCallback once the coordinator's displayAd finishes. The
 * dialog method needs an Activity context and either runs the caller's runnable at once or hands
 * the placement to AdLoader2. In that case DismissListener runs the runnable when the overlay
 * reports a change or is hidden.
 */
package com.app.consent

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import unnamed.ActivityProvider
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdLoadListener
import unnamed.AppCoordinator
import unnamed.BaseOverlay
import unnamed.Logger2
import unnamed.SystemStateListener
import unnamed.TextPair
import unnamed.XorCipher

class ConsentHelper {

    companion object {
        /**
         * A single instance is created eagerly with the companion, and getInstance returns that
         * same object to Java callers.
         */
        @JvmField
        val instance = ConsentHelper()

        @JvmField
        val label: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun getInstance(): ConsentHelper = instance
    }

    /**
     * Answers without any UI when the coordinator already has a verdict: blocked gives true,
     * allowed gives false, and only the remaining case reaches requestConsent. A null listener
     * makes every outcome silent but still runs the request.
     */
    fun queryConsent(context: Context, placement: String, listener: AdLoadListener<Boolean>?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val coordinator = AppCoordinator.instance
        if (coordinator.isBlocked(placement)) {
            listener?.accept(true)
            return
        }
        if (coordinator.isAllowed(placement)) {
            listener?.accept(false)
            return
        }
        requestConsent(context, placement, listener)
    }

    /**
     * Unlike queryConsent, this skips the isAllowed check, so an allowed placement still goes to
     * displayAd. A blocked one answers true at once.
     */
    fun requestConsent(context: Context, placement: String, listener: AdLoadListener<Boolean>?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val coordinator = AppCoordinator.instance
        if (coordinator.isBlocked(placement)) {
            listener?.accept(true)
            return
        }
        // The listener is answered later through ResultCallback rather than by this call.
        coordinator.displayAd(context, placement, null, ResultCallback(listener))
    }

    /**
     * Maps the coordinator's outcome onto the Boolean listener: a loaded overlay gives true and
     * any failure gives false. The error pair is not passed on.
     */
    class ResultCallback(private val listener: AdLoadListener<Boolean>?) : AdCallback {
        override fun onLoaded(overlay: BaseOverlay) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            listener?.accept(true)
        }

        override fun onFailed(overlay: BaseOverlay?, error: TextPair) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            listener?.accept(false)
        }
    }

    fun showConsentDialog(
        context: Context,
        placement: String,
        dismissible: Boolean,
        listener: AdLoadListener<String>?,
        runnable: Runnable
    ) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // The overlay path needs an Activity. For any other context the runnable still runs, so
        // the caller's flow continues, but the listener is never called.
        if (context !is Activity) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            runnable.run()
            return
        }
        val coordinator = AppCoordinator.instance
        // In dismissible mode, a placement that is not blocked never shows the overlay here. If it
        // is not yet allowed, a request is started with no listener, and the runnable runs
        // straight away. A blocked placement falls through to the overlay below.
        if (dismissible) {
            if (!coordinator.isBlocked(placement)) {
                if (!coordinator.isAllowed(placement)) {
                    requestConsent(context, placement, null)
                }
                runnable.run()
                return
            }
        } else {
            // In non-dismissible mode, the listener gets the placement string only when the
            // placement is allowed and not blocked. A blocked placement, a null listener, or a
            // placement that is not allowed all fall through to the overlay load.
            if (coordinator.isBlocked(placement)) {
                // blocked
            } else if (listener != null) {
                if (coordinator.isAllowed(placement)) {
                    listener.accept(placement)
                    return
                }
            }
        }
        // The listener is not passed to the loader, so on this path the caller hears back only
        // through the runnable held by DismissListener. A context that is not a LifecycleOwner is
        // passed as null.
        val provider = ActivityProvider(context)
        AdLoader2.loadAd(
            placement,
            null,
            provider,
            context as? LifecycleOwner,
            null,
            null,
            DismissListener(runnable),
            true
        )
    }

    /**
     * Both onChanged and onHidden run the runnable. The added, removed and shown events do nothing
     * beyond the decode call.
     */
    class DismissListener(private val runnable: Runnable) : SystemStateListener {
        override fun onAdded(overlay: BaseOverlay) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

        override fun onChanged(overlay: BaseOverlay, error: TextPair?) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            runnable.run()
        }

        override fun onRemoved(overlay: BaseOverlay) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

        override fun onShown(overlay: BaseOverlay) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

        override fun onHidden(overlay: BaseOverlay) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            runnable.run()
        }
    }
}
