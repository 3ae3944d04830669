package unnamed

import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SEAdImpEventModel

class AdImpressionTracker {

    companion object {
        private val instance = AdImpressionTracker()
        @JvmStatic
        fun getInstance() = instance
        val TAG2 = byteArrayOf().xorDecrypt(byteArrayOf())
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

        if (!AttributionManager2.getInstance().isInitialized()) return

        Logger2.d(
            byteArrayOf().xorDecrypt(byteArrayOf()),
            byteArrayOf().xorDecrypt(byteArrayOf()) + revenue +
                byteArrayOf().xorDecrypt(byteArrayOf()) + currency +
                byteArrayOf().xorDecrypt(byteArrayOf()) + mediationPlatform +
                byteArrayOf().xorDecrypt(byteArrayOf()) + adNetworkPlatform +
                byteArrayOf().xorDecrypt(byteArrayOf()) + adNetworkADID +
                byteArrayOf().xorDecrypt(byteArrayOf()) + dspName
        )


        runCatching {
            val seModel = SEAdImpEventModel().apply {
                setAdNetworkPlatform(adNetworkPlatform)
                setMediationPlatform(mediationPlatform)
                setAdType(
                    when (adType) {
                        byteArrayOf().xorDecrypt(byteArrayOf()) -> 1
                        byteArrayOf().xorDecrypt(byteArrayOf()) -> 2
                        byteArrayOf().xorDecrypt(byteArrayOf()) -> 3
                        byteArrayOf().xorDecrypt(byteArrayOf()) -> 5
                        byteArrayOf().xorDecrypt(byteArrayOf()) -> 6
                        else -> 0
                    })
                setAdNetworkADID(adNetworkADID)

                // eCPM is the revenue per thousand impressions
                setEcpm(revenue * 1000)

                setCurrencyType(currency)

                setRenderSuccess(true)
            }

            SolarEngineManager.getInstance().trackAdImpression(seModel)
        }.onFailure {
            if (AttributionManager2.getInstance().isAttributed()) {
                Logger2.e(
                    byteArrayOf().xorDecrypt(byteArrayOf()),
                    byteArrayOf().xorDecrypt(byteArrayOf()) + it.localizedMessage,
                    it
                )
            } else {
                Logger2.e(
                    byteArrayOf().xorDecrypt(byteArrayOf()),
                    byteArrayOf().xorDecrypt(byteArrayOf()) + it.localizedMessage
                )
            }
        }.onSuccess {
            Logger2.d(byteArrayOf().xorDecrypt(byteArrayOf()), byteArrayOf().xorDecrypt(byteArrayOf()))
        }
    }
}
