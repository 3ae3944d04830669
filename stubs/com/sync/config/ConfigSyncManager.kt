// Stand-in for the config-sync SDK's entry (com.sync.config.ConfigSyncManager), which no registry serves:
// the members AdsBridge calls. Started with the app's options, it hands out its news banner (the app's
// SwipeBannerController) and opens its page for a user; no server is reached, so no notices are synced.
package com.sync.config

import android.content.Context
import com.web.launcher.WebLauncher
import unnamed.SwipeBannerController

object ConfigSyncManager {
    @Volatile
    var options: WebLauncher.LaunchOptions? = null
        private set

    private var banner: SwipeBannerController? = null

    fun start(context: Context, options: WebLauncher.LaunchOptions) {
        this.options = options
        synchronized(this) {
            if (banner == null) banner = SwipeBannerController()
        }
    }

    // The banner of a started SDK (started at first use if the app has not started it)
    fun waitForStart(): SwipeBannerController = synchronized(this) {
        banner ?: SwipeBannerController().also { banner = it }
    }

    // The SDK's page for the user: the content screen, as WebLauncher.createIntent opens it
    fun launchSettings(context: Context, userId: String) {
        context.startActivity(WebLauncher.createIntent(context, unnamed.ListItem(), userId))
    }
}
