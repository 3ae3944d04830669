// Stand-in for ktor-client-android's AndroidEngineConfig (io.ktor:ktor-client-android is served by no registry here).
package io.ktor.client.engine.android

import io.ktor.client.engine.HttpClientEngineConfig

/** The Android engine's settings: those every ktor engine has (AndroidPlatform's create block fills it). */
class AndroidEngineConfig : HttpClientEngineConfig()
