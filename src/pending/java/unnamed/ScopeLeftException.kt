package unnamed

internal class ScopeLeftException : cq9("The coroutine scope left the composition")
