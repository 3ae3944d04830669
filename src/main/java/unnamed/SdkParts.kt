package unnamed

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** What SdkInitializer tells its caller: each start step (code, step, detail) and each config's two envelopes and type. */
interface InitCallback {
    fun onStatus(code: Int, step: String, detail: String)

    fun onResult(config: Map<String, String?>, tracker: Map<String, String?>, type: String)
}

/** SdkInitializer's event hub: each receiver added hears the events logged after it (and the app's log has them). */
object EventCenter {
    private val receivers = CopyOnWriteArrayList<ConfigReceiver>()

    fun addReceiver(receiver: ConfigReceiver) {
        receivers.addIfAbsent(receiver)
    }

    fun logEvent(name: String, params: Map<String, String?>) {
        Logger2.d("EventCenter", "$name $params")
        receivers.forEach { it.onEvent(name, params) }
    }
}

/** Keeps what SdkInitializer hands it once started: the events logged through EventCenter, and the last config. */
class ConfigReceiver {
    private var started = false
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String?>>>()
    var config: ConfigResult? = null
        private set

    fun start() {
        started = true
    }

    fun onEvent(name: String, params: Map<String, String?>) {
        if (started) events += name to params
    }

    fun onConfig(result: ConfigResult) {
        config = result
    }
}

/** Run before the extra tracker's first report: hands it the application (SdkInitializer.init keeps the task). */
class ApplicationTask(private val application: Application) : Runnable {
    override fun run() {
        ExtraAdTracker.getInstance().attach(application)
    }
}

/** Reports an ad impression's revenue as an analytics event (DiagnosticsReporter), with the fields it was given. */
open class AdRevenueEvents {
    protected fun dispatch(revenue: Double, currency: String, network: String, adUnitId: String, adFormat: String, placement: String, precision: String) {
        DiagnosticsReporter.dispatch(
            "ad_impression",
            mapOf(
                "revenue" to revenue, "currency" to currency, "network" to network, "ad_unit_id" to adUnitId,
                "ad_format" to adFormat, "placement" to placement, "precision" to precision,
            ),
        )
    }
}

/** The older revenue route SdkInitializer picks by remote value; reports from attempt 0 on. */
class LegacyAdTracker private constructor() : AdRevenueEvents() {
    fun reportAdImpression(revenue: Double, currency: String, network: String, adUnitId: String, adFormat: String, placement: String, precision: String, attempt: Int) {
        if (attempt >= 0) dispatch(revenue, currency, network, adUnitId, adFormat, placement, precision)
    }

    companion object {
        private val instance = LegacyAdTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The extra revenue route: reports once ApplicationTask handed it the application. */
class ExtraAdTracker private constructor() : AdRevenueEvents() {
    private var application: Application? = null

    fun attach(application: Application) {
        this.application = application
    }

    fun reportAdImpression(revenue: Double, currency: String, network: String, adUnitId: String, adFormat: String, placement: String, precision: String) {
        if (application != null) dispatch(revenue, currency, network, adUnitId, adFormat, placement, precision)
    }

    companion object {
        private val instance = ExtraAdTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The install referrer as SdkInitializer reports it: its label and click, install-begin and duration times. */
class InstallStatus(val label: String?, val primaryValue: Long, val secondaryValue: Long, val extraValue: Long)

class StatusProvider private constructor() {
    fun statusFlow(): Flow<InstallStatus?> = InstallReferrerManager.getInstance().asFlow().map { r ->
        r?.let { InstallStatus(it.label, it.startMillis, it.endMillis, it.durationMillis) }
    }

    companion object {
        @JvmField
        val instance = StatusProvider()
    }
}

/** The AppsFlyer conversion (AttributionManager) as its attribute map. */
class ConversionAttributes(val attributes: Map<String, *>?)

class AttributesProvider private constructor() {
    fun attributesFlow(): Flow<ConversionAttributes?> =
        AttributionManager.getInstance().getDistinctAttributionFlow().map { a -> a?.let { ConversionAttributes(it.attributionMap()) } }

    companion object {
        @JvmField
        val instance = AttributesProvider()
    }
}

/** The SolarEngine attribution (AttributionManager2) as named parameters. */
class RouteParams(val params: Map<String, String?>)

class ParamsProvider private constructor() {
    fun paramsFlow(): Flow<RouteParams?> = AttributionManager2.getInstance().createStateFlow().map { s ->
        s?.let {
            RouteParams(
                mapOf(
                    "channel" to it.channel, "campaignId" to it.campaignId, "campaignName" to it.campaignName,
                    "adSetId" to it.adSetId, "adSetName" to it.adSetName, "creativeId" to it.creativeId,
                    "attributionType" to it.attributionType,
                ),
            )
        }
    }

    companion object {
        @JvmField
        val instance = ParamsProvider()
    }
}

/** An entity the default route reports: its name, time, whether it is on, and its value. */
class RouteEntity(val name: String?, val timestamp: Long, val enabled: Boolean, val value: String?)

/** The default route's entity: no file shows its source, so the flow holds none. */
class EntityProvider private constructor() {
    private val entity = MutableStateFlow<RouteEntity?>(null)

    fun entityFlow(): Flow<RouteEntity?> = entity


    companion object {
        @JvmField
        val instance = EntityProvider()
    }
}
