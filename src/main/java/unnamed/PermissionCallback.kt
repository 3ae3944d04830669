package unnamed

/** Answers a runtime permission request an activity makes through PermissionChecker.with. */
interface PermissionCallback {
    fun onGranted(permissions: MutableList<*>, all: Boolean)
    fun onDenied(permissions: MutableList<*>, never: Boolean)
}
