/*
 * Adapts a third-party rewarded video SDK to the BaseOverlay lifecycle. prepare creates and loads
 * an ad with the shared listener and then registers the overlay. onCreateView shows a ready ad
 * from an Activity, and the listener turns SDK callbacks into BaseOverlay notifications. The
 * listener's flag lets onReward or onRewardedVideoAdPlayStart, whichever fires first, record the
 * eCPM and call show. isAvailable, and getSlotType before prepare, build a new SDK ad object for
 * config.id.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.rewardvideo.api.TURewardVideoAd
import com.torvolia.rewardvideo.api.TURewardVideoListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An implementation of [BaseOverlay] for rewarded video ads.
 *
 * This adapter loads and manages the lifecycle of rewarded video ads.
 *
 * @param config The configuration for the ad unit.
 */
class RewardVideoAdapter(config: AdConfig2) : BaseOverlay(config) {

    companion object {
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Only prepare sets this; onCreateView builds its own ad object and does not store it here.
     */
    private var rewardAd: TURewardVideoAd? = null

    private val listener = object : TURewardVideoListener {

        // Makes sure the impression is reported only once, by whichever callback comes first
        val rewarded = AtomicBoolean()

        override fun onReward(info: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // data is set on every reward callback, even after show has already run.
            data = info
            if (rewarded.compareAndSet(false, true)) {
                // runCatching swallows any exception from reading ecpm or from setScale, so show
                // still runs.
                runCatching { if (info != null) setScale(info.ecpm) }
                show()
            }
            // notifyHidden runs on every reward, outside the once-only guard.
            notifyHidden()

        }

        override fun onRewardedVideoAdClosed(info: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // A closed ad is reported through markShown.
            markShown()
        }

        override fun onRewardedVideoAdFailed(error: AdError?) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error?.code +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error?.desc +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // Load failures go to dismissWithError with the SDK code and description, or decoded
            // fallbacks when the error or its fields are null.
            dismissWithError(
                TextPair(
                    error?.code ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    error?.desc ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
        }


        override fun onRewardedVideoAdLoaded() {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            runCatching {
                // On load, the eCPM comes from the top ad reported by checkAdStatus; any failure
                // is swallowed, and dismiss runs regardless.
                rewardAd?.let { setScale(it.checkAdStatus().tuTopAdInfo.ecpm) }
            }
            dismiss()
        }


        override fun onRewardedVideoAdPlayClicked(info: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // A click is reported as notifyShown.
            notifyShown()
        }


        override fun onRewardedVideoAdPlayEnd(info: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, info: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // Playback failures use notifyFailed, unlike load failures, which use
            // dismissWithError.
            notifyFailed(
                TextPair(
                    error?.code ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    error?.desc ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
        }

        override fun onRewardedVideoAdPlayStart(info: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // This uses the same guard as onReward, but here data is assigned only when this
            // callback wins.
            if (rewarded.compareAndSet(false, true)) {
                runCatching { if (info != null) setScale(info.ecpm) }
                data = info
                show()
            }
        }
    }

    override fun onCreateView(context: Context, container: ViewGroup?) {
        // A non-Activity context fails immediately, before any SDK object is created.
        if (context !is Activity) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }
        val ad = TURewardVideoAd(context, config.id)
        // An empty placement is treated like null, so the plain show(context) overload is used.
        val placement = this.placement.takeIf { !it.isNullOrEmpty() }
        if (placement != null) {
            // The scenario entry passes uniqueId and config.name, not the placement value itself.
            TURewardVideoAd.entryAdScenario(uniqueId, config.name)
        }
        // Readiness is checked before setAdListener, so on this failure path the listener is never
        // attached to the new object.
        if (!ad.isAdReady) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }
        ad.setAdListener(listener)
        // With no placement, the Elvis return runs show(context) and ends the function; otherwise
        // the placement overload runs.
        placement ?: return ad.show(context)
        ad.show(context, placement)
    }

    /**
     * Uses the prepared ad if there is one, else a fresh one; a missing status or ad info yields
     * "0".
     */
    override fun getSlotType(): String = ((rewardAd
            ?: TURewardVideoAd(appContext, config.id)).checkAdStatus()?.tuTopAdInfo?.networkFirmId
            ?: 0).toString()

    override fun getPlacement(): String? = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    override fun getSlotId(): String? {
        // Reads the network id from the last TUAdInfo stored in data, or 0 when data holds none.
        return ((data as? TUAdInfo)?.networkFirmId ?: 0).toString()
    }

    override fun getAdUnit(): String? = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Each call asks a new SDK object for config.id whether an ad is ready.
     */
    override fun isAvailable(): Boolean = TURewardVideoAd(appContext, config.id).isAdReady


    /**
     * The listener is attached before load so load callbacks reach it, and register runs after the
     * load is requested.
     */
    override fun prepare(context: Context) {
        val ad = TURewardVideoAd(context, config.id)
        rewardAd = ad
        ad.setAdListener(listener)
        ad.load()
        register()
    }
}
