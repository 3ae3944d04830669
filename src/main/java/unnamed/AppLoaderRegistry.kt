package unnamed

import android.content.Context

/** The app loaders by package (AppPickerKt): "" is the system's own icons; an icon pack's loader is not in the tree. */
class AppLoaderRegistry private constructor(private val context: Context) {
    private val systemLoader by lazy { SystemAppLoader(context) }

    /** The loader of the package, or null when none is known. */
    fun getLoader(packageName: String): AppLoader? = if (packageName.isEmpty()) systemLoader else null

    companion object {
        @Volatile
        private var instance: AppLoaderRegistry? = null

        fun getInstance(context: Context): AppLoaderRegistry =
            instance ?: synchronized(this) {
                instance ?: AppLoaderRegistry(context.applicationContext).also { instance = it }
            }
    }
}
