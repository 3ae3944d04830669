/*
 * Wraps a TUBannerView as a BaseOverlay. prepare builds the view at screen width, attaches the
 * listener and starts loading. The listener's callbacks then drive the base class state:
 * onBannerLoaded sets loaded and calls dismiss, onBannerShow stores the ad info and calls show,
 * and a failed load calls dismissWithError. onCreateView checks availability, points the view at
 * the hosting activity by reflection, applies the scenario and moves the view into the given
 * container. destroy detaches, destroys and clears the view, so isAvailable is false until prepare
 * runs again.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torvolia.banner.api.TUBannerListener
import com.torvolia.banner.api.TUBannerView
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo

internal class TorvoLiaBannerAdapter(context: AdConfig2) : BaseOverlay(context) {

    companion object {
        @JvmField
        val logTag: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Created in prepare and cleared in destroy. Null means there is no view to place.
     */
    private var banner: TUBannerView? = null
    /**
     * Set true only in onBannerLoaded, and nothing in this class sets it back to false.
     */
    private var loaded = false

    /**
     * Listener passed to the view in prepare. It maps view events onto the base class lifecycle.
     */
    private val bannerListener = object : TUBannerListener {
        override fun onBannerAutoRefreshFail(e: AdError?) {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                    "${e?.code} ${e?.desc}"
            )
        }

        override fun onBannerAutoRefreshed(info: TUAdInfo?) {
            Logger2.d(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onBannerClicked(info: TUAdInfo?) {
            Logger2.d(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyShown()
        }

        override fun onBannerClose(info: TUAdInfo?) {
            Logger2.d(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // The shown state is recorded before destroy clears banner.
            markShown()
            destroy()
        }

        override fun onBannerFailed(e: AdError?) {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                    "${e?.code} ${e?.desc}"
            )
            // The code becomes text through toString on a nullable value, so a null error gives
            // the text "null".
            dismissWithError(
                TextPair(
                    e?.code.toString(),
                    e?.desc ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
        }

        override fun onBannerLoaded() {
            Logger2.d(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // checkAdStatus is called here without a null check. runCatching absorbs any throw, so
            // loaded and dismiss still run.
            runCatching {
                val view = banner
                if (view != null) setScale(view.checkAdStatus().tuTopAdInfo.ecpm)
            }
            loaded = true
            dismiss()
        }

        override fun onBannerShow(info: TUAdInfo?) {
            Logger2.d(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // Uses the eCPM of the ad being shown. setData stores the info that getSlotId later
            // reads back as TUAdInfo.
            runCatching { if (info != null) setScale(info.ecpm) }
            setData(info)
            show()
        }
    }

    override fun getSlotType(): String {
        // With no banner, a fixed fallback is returned. Otherwise it is the top ad's network firm
        // id, or 0 when the status or the info is null.
        val b = banner ?: return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return (b.checkAdStatus()?.tuTopAdInfo?.networkFirmId ?: 0).toString()
    }

    override fun getPlacement(): String = ConfigStore.header.key

    /**
     * Other or null data gives "0".
     */
    override fun getSlotId(): String? = (data as? TUAdInfo)?.networkFirmId?.toString() ?: "0"

    override fun getAdUnit(): String? = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * A view alone is not enough; the load must also have completed.
     */
    override fun isAvailable(): Boolean = banner != null && loaded

    override fun onCreateView(c: Context, v: ViewGroup?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        onCreated()

        // Each check below reports through notifyFailed and returns before the container is
        // touched.
        if (!isAvailable) {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        // Read into a local so the null check yields a stable non-null reference for the rest of
        // the method.
        val b = banner
        if (b == null) {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        // Without an activity the view is not attached.
        val activity = findActivity(c, v) ?: run {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        if (v == null) {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        // Point the banner's stored activity at the hosting activity.
        runCatching {
            // The field is written only when it holds a different value. If lookup or access
            // throws, runCatching drops the error and the view keeps its old activity.
            ReflectionUtils.activityField(TUBannerView::class.java)?.let { field ->
                if (field.get(b) != activity) field.set(b, activity)
            }
        }

        // name is used as the scenario. entryAdScenario and setScenario run only when it is
        // non-empty.
        val p = name
        if (!p.isNullOrEmpty()) {
            TUBannerView.entryAdScenario(uniqueId, config.name)
        }

        // A View that already has a parent cannot be added to another ViewGroup, so it is detached
        // from its old parent first.
        b.visibility = View.VISIBLE
        (b.parent as? ViewGroup)?.removeView(b)

        if (!p.isNullOrEmpty()) {
            b.setScenario(p)
        }

        // Layout params set in prepare are kept. Only a view with none gets full width and wrapped
        // height.
        if (b.layoutParams == null) {
            b.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Empties the container so the banner is its only child.
        v.removeAllViews()
        v.addView(b)
    }

    override fun prepare(c: Context) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // The placement id is uniqueId, the same value onCreateView passes to entryAdScenario.
        val uniqueId = uniqueId
        val bannerView = TUBannerView(c)
        bannerView.setPlacementId(uniqueId)
        // Width of the whole display in pixels, not of any container.
        val width = c.resources.displayMetrics.widthPixels
        bannerView.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // register runs before loadAd, so any callback from this load comes after it.
        register()
        bannerView.setBannerAdListener(bannerListener)
        bannerView.loadAd()
        // Assigned after loadAd. A callback fired during loadAd itself would see banner as null,
        // and onBannerLoaded would then skip the eCPM.
        banner = bannerView
    }

    override fun destroy() {
        // Base cleanup always runs first. Without a banner the method returns here, so a second
        // call does nothing beyond the base call.
        super.destroy()
        val b = banner ?: return
        (b.parent as? ViewGroup)?.removeView(b)
        b.destroy()
        banner = null
    }
}
