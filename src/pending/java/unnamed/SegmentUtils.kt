/*
 * Treats the hq1.a() sentinel as closed: asSegment throws on it and otherwise casts.
 */
package unnamed

fun identity(value: Any?) = value

fun asSegment(value: Any?, ): xfb =
    if (value === hq1.a()) {
        throw IllegalStateException("Does not contain segment")
    } else {
        value as xfb
    }

fun isClosed(value: Any?) = value === hq1.a()
