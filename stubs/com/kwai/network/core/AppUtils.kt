// Stands in for the Kwai ad SDK's core (com.kwai.network.core), which no registry serves: only the members the
// SDK files kept in the app call.
package com.kwai.network.core

import android.os.Environment
import org.json.JSONObject

object AppUtils {
    /** The SDK's root folder once chosen; null before. */
    @JvmStatic
    var sdkRootDir: String? = null

    /** External storage can be used while it is mounted. */
    @JvmStatic
    fun canUseExternalStorage(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    @JvmStatic
    fun toJson(map: Map<String, Any>): JSONObject = JSONObject(map)
}
