package unnamed

/** The ad core's default event sink, as RequestConfig offers it (the core clears it at start). */
interface Sink
