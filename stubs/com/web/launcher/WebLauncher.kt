// Stand-in for the web-launcher SDK's entry object (com.web.launcher.WebLauncher), which no registry serves.
// Only the members the app calls; nothing here reaches a server.
package com.web.launcher

import android.content.Context
import android.content.Intent
import com.app.ui.ContentActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import unnamed.AdConfigSource
import unnamed.EventCallback2
import unnamed.ListItem
import unnamed.Prefs

object WebLauncher {

    // The SDK's language code for a locale tag, e.g. "pt-BR" -> "pt"; a blank tag stays blank.
    fun mapLanguage(tag: String): String = Locale.forLanguageTag(tag).language

    // The notice feed is switched on by the SDK's own server, which no one answers here: off.
    fun isFeatureEnabled(): Boolean = false

    // The country the SDK serves content for: the device's own.
    fun getCountryCode(): String = Locale.getDefault().country

    // An item the SDK put in a launch intent; the stand-in never puts one.
    fun getPendingData(intent: Intent?): ListItem? = null

    private val scope = MainScope()

    // The SDK's own scope for its timers (the swipe banner's dismissal)
    fun getScope(): CoroutineScope = scope

    // The intent that opens an item in the SDK's content page: here the app's content screen, which shows
    // the feed (the stand-in keeps no page per item, so the item itself is not carried)
    fun createIntent(context: Context, payload: ListItem, tag: String): Intent =
        Intent(context, ContentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // What the app hands the SDK at its start: debug mode, where its events go, its settings and preferences
    class LaunchOptions private constructor(
        val debugMode: Boolean,
        val eventSink: EventCallback2?,
        val settingsSource: AdConfigSource?,
        val preferenceStore: Prefs?,
    ) {
        class Builder {
            private var debugMode = false
            private var eventSink: EventCallback2? = null
            private var settingsSource: AdConfigSource? = null
            private var preferenceStore: Prefs? = null

            fun setDebugMode(debug: Boolean) = apply { debugMode = debug }
            fun setEventSink(sink: EventCallback2) = apply { eventSink = sink }
            fun setSettingsSource(source: AdConfigSource) = apply { settingsSource = source }
            fun setPreferenceStore(store: Prefs) = apply { preferenceStore = store }
            fun build() = LaunchOptions(debugMode, eventSink, settingsSource, preferenceStore)
        }
    }
}
