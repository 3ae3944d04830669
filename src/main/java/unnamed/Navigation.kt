package unnamed

// The screen the app was opened for (empty when it was opened plainly); the splash reads it to pick its next screen.
object Navigation {
    @JvmStatic
    var destination: String = ""
}
