package unnamed

/** Answers a runtime permission request made through PermissionChecker. */
interface PermissionListener {
    fun onPermissionsGranted(permissions: List<String>, all: Boolean) {}
    fun onPermissionsDenied(permissions: List<String>, finish: Boolean)
    fun onPermissionsNeedSettings(permissions: List<String>, finish: Boolean)
}
