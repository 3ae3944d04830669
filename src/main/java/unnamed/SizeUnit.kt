package unnamed

/** DivKit's unit of a size (the value its callers name). */
enum class SizeUnit {
    DP
}
