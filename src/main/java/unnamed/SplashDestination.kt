package unnamed

// Where SplashStartFragment sends the user: on to the next screen, or to the fallback one.
enum class SplashDestination { NEXT, FALLBACK }
