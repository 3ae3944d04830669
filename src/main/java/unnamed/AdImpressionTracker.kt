/*
 * Sends one ad impression to the SolarEngine SDK through a shared singleton, but only after
 * AttributionManager2 reports it is initialized. reportAdImpression logs its inputs, fills an
 * SEAdImpEventModel and hands it to SolarEngineManager. Any Throwable from building or sending the
 * model is caught and logged instead of reaching the caller.
 */
package unnamed

import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SEAdImpEventModel

class AdImpressionTracker {

    companion object {
        /**
         * Created eagerly when the companion is initialized; getInstance always returns this same
         * object.
         */
        private val instance = AdImpressionTracker()
        @JvmStatic
        fun getInstance() = instance
        val TAG2 = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    fun reportAdImpression(
        revenue: Double,
        currency: String,
        mediationPlatform: String,
        adNetworkPlatform: String,
        adNetworkADID: String,
        dspName: String,
        adType: String
    ) {

        // Before initialization the call is dropped entirely: nothing is logged, built or sent.
        if (!AttributionManager2.getInstance().isInitialized) return

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + revenue +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + currency +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + mediationPlatform +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adNetworkPlatform +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adNetworkADID +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + dspName
        )


        // Exceptions from the model setters or from trackAdImpression end here, so reporting never
        // throws to the caller.
        runCatching {
            // Example: a revenue of 0.0025 becomes an eCPM of 2.5.
            val seModel = SEAdImpEventModel().apply {
                setAdNetworkPlatform(adNetworkPlatform)
                setMediationPlatform(mediationPlatform)
                setAdType(
                    when (adType) {
                        // adType is compared with each decoded label by equality and the first
                        // match wins; any unmatched string gets code 0, and code 4 is never
                        // produced.
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> 1
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> 2
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> 3
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> 5
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> 6
                        else -> 0
                    })
                setAdNetworkADID(adNetworkADID)

                // eCPM is the revenue per thousand impressions
                setEcpm(revenue * 1000)

                setCurrencyType(currency)

                // Every reported impression is marked as rendered successfully.
                setRenderSuccess(true)
            }

            SolarEngineManager.getInstance().trackAdImpression(seModel)
        }.onFailure {
            // The throwable, with its stack trace, is attached to the error log only when
            // attributed is true; otherwise just the message is logged.
            if (AttributionManager2.getInstance().attributed) {
                Logger2.e(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + it.localizedMessage,
                    it
                )
            } else {
                Logger2.e(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + it.localizedMessage
                )
            }
        }.onSuccess {
            // Reached only when trackAdImpression returned without throwing.
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }
    }
}
