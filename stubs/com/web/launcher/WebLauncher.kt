// Stand-in for the web-launcher SDK's entry object (com.web.launcher.WebLauncher), which no registry serves.
// Only the members the app calls; nothing here reaches a server.
package com.web.launcher

import java.util.Locale

object WebLauncher {

    // The SDK's language code for a locale tag, e.g. "pt-BR" -> "pt"; a blank tag stays blank.
    fun mapLanguage(tag: String): String = Locale.forLanguageTag(tag).language

    // The notice feed is switched on by the SDK's own server, which no one answers here: off.
    fun isFeatureEnabled(): Boolean = false
}
