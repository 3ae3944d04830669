package unnamed

/** Source handed to the channels that ConnectionFactory creates; its callers use no member of it. */
interface FProvider

/** A named channel of the provider (ConnectionFactory creates one like a given value). */
open class PrimaryChannel(val provider: FProvider, val name: String)

open class SecondaryChannel(val provider: FProvider, val name: String)

/** Thrown by ConnectionFactory for a value that is neither channel kind. */
class UnknownTypeException : Exception()
