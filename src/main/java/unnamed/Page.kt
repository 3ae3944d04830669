package unnamed

// One onboarding page, by its position.
data class Page(val index: Int)
