@file:JvmName("DurationValues")

package unnamed

import kotlin.time.Duration

// kotlin.time.Duration is a value class: Java holds it as its raw Long and calls its members through these names.

@JvmName("parseIsoString")
fun parseIsoDuration(value: String): Duration = Duration.parseIsoString(value)

@JvmName("toIsoString")
fun isoString(duration: Duration): String = duration.toIsoString()

@JvmName("box")
fun boxDuration(duration: Duration): Any = duration

@JvmName("unbox")
fun unboxDuration(value: Any): Duration = value as Duration
