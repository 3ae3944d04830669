package unnamed

/**
 * Simple factory that creates an instance of the same kind as a given value.
 */
abstract class ConnectionFactory {
    companion object Creator {
        /**
         * Creates a [PrimaryChannel] or a [SecondaryChannel] according to the type of [measure].
         * Throws [UnknownTypeException] if [measure] is neither.
         */
        @Throws(UnknownTypeException::class)
        fun create(provider: FProvider, name: String, measure: Any?): Any {
            return when (measure) {
                is PrimaryChannel -> PrimaryChannel(provider, name)
                is SecondaryChannel -> SecondaryChannel(provider, name)
                else -> throw UnknownTypeException()
            }
        }
    }
}
