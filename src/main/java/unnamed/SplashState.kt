package unnamed

// Where the splash goes once loading ends: straight on (FINISHED), to the onboarding pages or to the main screen.
enum class SplashState { FINISHED, MAIN, ONBOARDING }
