package unnamed

private class RememberCoroutineScopeLeftException : BaseCancellationException(
    "rememberCoroutineScope left the composition"
)
