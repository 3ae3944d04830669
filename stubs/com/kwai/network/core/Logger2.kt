// Stands in for the Kwai ad SDK's core (com.kwai.network.core), which no registry serves: only the members the
// SDK files kept in the app call.
package com.kwai.network.core

import android.util.Log

object Logger2 {
    private const val TAG = "KwaiAdSDK"

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun logException(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
