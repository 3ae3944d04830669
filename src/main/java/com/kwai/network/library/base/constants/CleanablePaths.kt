/*
 * Resolves the SDK root directory once, when the object is first accessed, and derives from it the
 * path of the init crash tag file. The nested object holds the SharedPreferences file names.
 */
package com.kwai.network.library.base.constants

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.core.AppUtils
import com.kwai.network.core.Logger2
import java.io.File

@Keep
object CleanablePaths {

    @JvmField
    val CACHE_PATH_INIT_CRASH_TAG: String

    init {
        val context: Context = ServiceManager.getContext()
        val rootDir: String?
        if (!TextUtils.isEmpty(AppUtils.sdkRootDir)) {
            rootDir = AppUtils.sdkRootDir
        } else {
            // Prefer the external files dir when allowed, else fall back to the internal one
            var externalPath: String? = null
            if (AppUtils.canUseExternalStorage()) {
                try {
                    externalPath = context.getExternalFilesDir(null)?.path
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
            }
            // For example, an external dir /x/files yields /x/files/kwaiadsdk. A null external
            // path, or one whose lookup threw, falls back to context.filesDir.
            rootDir = (if (TextUtils.isEmpty(externalPath)) context.filesDir.path else externalPath) + File.separator + "kwaiadsdk"
            AppUtils.sdkRootDir = rootDir
        }
        CACHE_PATH_INIT_CRASH_TAG = "$rootDir/debug/initCrashTag"
    }

    @Keep
    object SharedPreferencePath {
        const val SP_CONFIG = "alliance_sp_config"

        const val SP_DEBUG = "alliance_sp_debug"

        const val SP_NEO_CONFIG = "alliance_sp_neo_config"

        const val SP_SWITCH = "alliance_sp_switch"
    }
}
