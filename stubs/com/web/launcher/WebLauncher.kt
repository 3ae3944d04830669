// Stand-in for the web-launcher SDK's entry object (com.web.launcher.WebLauncher), which no registry serves.
// Only the members the app calls; nothing here reaches a server.
package com.web.launcher

import android.content.Intent
import java.util.Locale
import unnamed.ListItem

object WebLauncher {

    // The SDK's language code for a locale tag, e.g. "pt-BR" -> "pt"; a blank tag stays blank.
    fun mapLanguage(tag: String): String = Locale.forLanguageTag(tag).language

    // The notice feed is switched on by the SDK's own server, which no one answers here: off.
    fun isFeatureEnabled(): Boolean = false

    // The country the SDK serves content for: the device's own.
    fun getCountryCode(): String = Locale.getDefault().country

    // An item the SDK put in a launch intent; the stand-in never puts one.
    fun getPendingData(intent: Intent?): ListItem? = null
}
