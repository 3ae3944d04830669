package unnamed

/**
 * The remote-config lock LauncherSetupHelper and SplashAdHelper ask about: on while RemoteConfigManager's
 * merged snapshot is decided (ACTIVE or PRIORITY); PreferenceFlowCollector re-runs the launcher setup on
 * each new snapshot.
 */
class AnalyticsBootstrap {
    fun isAnalyticsEnabled(): Boolean = RemoteConfigManager.instance.currentState.mode != ConfigStatus.NONE

    /** The snapshot's checks as "name:status" pairs. */
    fun buildStatusSummary(): String =
        RemoteConfigManager.instance.currentState.values.values.joinToString(",") { it.name + ":" + it.status }

    companion object {
        @JvmStatic
        val instance: AnalyticsBootstrap = AnalyticsBootstrap()
    }
}
