package unnamed

/** An icon of an app loader: the loader's package, the icon's key (a ComponentKey string for the system loader) and its kind. */
class AppInfo(val packageName: String, val key: String, val state: ProgressState)
