/*
 * Turns change notifications for one global Android setting into a stream of ConfigEntry values.
 * observe resolves the setting's URI and wraps the change flow from ContentFlows in SettingsFlow.
 * Each notification reaches SettingsCollector, which reads the setting's current integer, maps it
 * to a status and an extra text, and emits an entry named after this source.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

internal class GlobalSettingSource : ConfigProvider {

    override val name: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    override fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry> {
        val globalSettingName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // The non-null assertion throws if no URI is returned for the name.
        val uri = Settings.Global.getUriFor(globalSettingName)!!

        val changeFlow = ContentFlows.observeContent(context, uri)

        // flowOn runs the observation and the settings reads on Dispatchers.Default, while the
        // caller keeps collecting in its own context.
        return SettingsFlow(changeFlow, this, context, config).flowOn(Dispatchers.Default)
    }

    private class SettingsFlow(
        private val flow: Flow<Unit>,
        private val source: GlobalSettingSource,
        private val context: Context,
        private val config: Map<*, *>,
    ) : Flow<ConfigEntry> {
        override suspend fun collect(collector: FlowCollector<ConfigEntry>) {
            // Each collect call starts its own observation, so the flow is cold.
            flow.collect(SettingsCollector(collector, source, context, config))
        }

        // Emits a fresh entry every time the observed setting changes.
        private class SettingsCollector(
            private val downstream: FlowCollector<ConfigEntry>,
            private val source: GlobalSettingSource,
            private val context: Context,
            private val config: Map<*, *>,
        ) : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                val passValue = 1
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + source.name
                )
                val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                // A missing setting reads as the default 0, and only exactly 1 counts as on, so
                // both 0 and 2 give Unregister.
                val isEnabled = Settings.Global.getInt(
                    context.contentResolver,
                    key,
                    0
                ) == passValue

                val status = when (isEnabled) {
                    true -> ConfigStatus.Register
                    else -> ConfigStatus.Unregister
                }
                // The enabled flag comes from the config map, not from the setting just read.
                val enabled = with(source) { config.isEnabled() }
                val extra = when (isEnabled) {
                    true -> XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    else -> XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                }

                downstream.emit(
                    ConfigEntry(
                        source.name,
                        enabled,
                        status,
                        extra
                    )
                )
            }
        }
    }
}
