package unnamed

/**
 * The state of one remote-config check and of their merged snapshot (RemoteConfigManager, ConfigLoader,
 * GlobalSettingSource, MonkeyStatusProvider): NONE/ACTIVE/PRIORITY are RemoteConfigManager's merge,
 * PENDING/PASSED/FAILED ConfigLoader's, Register/Unregister a settings switch on or off.
 */
enum class ConfigStatus {
    NONE, ACTIVE, PRIORITY, PENDING, PASSED, FAILED, NO_RESULT, Register, Unregister
}
