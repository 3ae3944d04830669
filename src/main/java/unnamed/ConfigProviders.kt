package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// The config checks RemoteConfigManager (GlobalSettingSource2, SystemSettingSource, ConfigProviderThree) and
// ConfigLoader (LocaleChangeTracker, ConnectivityProvider, DeviceStateProvider) list beside the ones the tree
// holds. No file shows what they check, so each gives no result: a merged snapshot that waits for them stays
// undecided (RemoteConfigManager NONE, ConfigLoader PENDING).

class GlobalSettingSource2 : ConfigProvider {
    override val name: String = "GlobalSettingSource2"
    override fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry> = emptyFlow()
}

class SystemSettingSource : ConfigProvider {
    override val name: String = "SystemSettingSource"
    override fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry> = emptyFlow()
}

class ConfigProviderThree : ConfigProvider {
    override val name: String = "ConfigProviderThree"
    override fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry> = emptyFlow()
}

class LocaleChangeTracker : ConfigProvider {
    override val name: String = "LocaleChangeTracker"
    override fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry> = emptyFlow()
}

class ConnectivityProvider : ConfigProvider {
    override val name: String = "ConnectivityProvider"
    override fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry> = emptyFlow()
}

class DeviceStateProvider : ConfigProvider {
    override val name: String = "DeviceStateProvider"
    override fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry> = emptyFlow()
}
