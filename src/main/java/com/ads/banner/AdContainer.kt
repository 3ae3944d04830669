/*
 * Runs a banner ad load through a small state machine. Loader creates its container view on the
 * first load and passes it to AdLoader2.loadAd with a listener. The listener reports each state
 * change it accepts by passing the Loader itself to the callback. ResultHolder carries a
 * CheckoutItem instead of a load.
 */
package com.ads.banner

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AdLoadListener
import unnamed.AdLoader2
import unnamed.AdMessageView
import unnamed.BaseOverlay
import unnamed.CheckoutItem
import unnamed.StrictSizeFrameLayout
import unnamed.SystemStateListener
import unnamed.TextPair
import unnamed.ActivityProvider

sealed class AdContainer {

    class Loader(
        private val adUnitId: String,
        private val callback: AdLoadListener<AdContainer?>?
    ) : AdContainer() {
        /**
         * Created once on the first load and kept afterwards, so getContainer returns null until
         * load has run.
         */
        private var container: ViewGroup? = null

        // 0 = idle, 1 = loading; the listener then moves 1 to 2 (onShown) or 8 (onChanged), and 2 to 4 (onHidden)
        private val state = AtomicInteger(0)

        fun getContainer(): View? = container

        /**
         * Callbacks read this value to learn which step was just reached. Nothing in this class
         * sets it back to 0, so states 4 and 8 are final.
         */
        fun getState(): Int = state.get()

        fun load(context: Context, lifecycleOwner: LifecycleOwner?) {
            // Only an idle loader starts a load. A second call, or a call after any later state,
            // returns at once.
            if (!state.compareAndSet(0, 1)) return

            // Reports the move to 1 before the ad request is made.
            notifyCallback()

            if (container == null) {
                container = StrictSizeFrameLayout(context)
            }

            AdLoader2.loadAd(
                adUnitId,
                null,
                ActivityProvider(container!!),
                lifecycleOwner,
                AdMessageView(),
                null,
                object : SystemStateListener {
                    override fun onShown(overlay: BaseOverlay) {
                        // Each change is guarded by a compareAndSet, so a repeated or late event
                        // does not notify twice. For example, onChanged after onShown finds 2
                        // rather than 1 and is ignored.
                        if (state.compareAndSet(1, 2)) {
                            notifyCallback()
                        }
                    }

                    override fun onAdded(overlay: BaseOverlay) {}

                    override fun onChanged(overlay: BaseOverlay?, overlayConfig: TextPair) {
                        if (state.compareAndSet(1, 8)) {
                            notifyCallback()
                        }
                    }

                    override fun onRemoved(overlay: BaseOverlay) {}

                    override fun onHidden(overlay: BaseOverlay) {
                        if (state.compareAndSet(2, 4)) {
                            notifyCallback()
                        }
                    }
                },
                true
            )
        }

        private fun notifyCallback() {
            callback?.accept(this)
        }

    }

    class ResultHolder(
        val payload: CheckoutItem
    ) : AdContainer()
}
