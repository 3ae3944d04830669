/*
 * Defines a closed set of cache lifetimes, each a singleton object that carries its length in
 * milliseconds through `millis`. `Disabled` and `Immediate` both carry 0, so callers that must
 * tell them apart have to match on the object rather than on `millis`. Every object overrides
 * `equals` as a type check and returns its own fixed hash constant, so hashes stay the same from
 * run to run instead of depending on identity.
 */
package unnamed

import java.util.concurrent.TimeUnit

/**
 * `millis` is read from the constructor argument, for example 3,600,000 for `OneHour` and 600,000
 * for `TenMinutes`.
 */
sealed class CacheDuration(val millis: Long) {
    /**
     * Shares `millis` 0 with `Immediate`, so the value alone cannot distinguish the two.
     */
    object Disabled : CacheDuration(0L) {
        /**
         * The type check matches only this object, because an object has no other instances and
         * cannot be subclassed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Disabled
        }

        override fun hashCode(): Int = -709198987

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object Immediate : CacheDuration(0L) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Immediate
        }

        override fun hashCode(): Int = -1492508738

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * `TimeUnit.HOURS.toMillis(1L)` gives 3,600,000 ms.
     */
    object OneHour : CacheDuration(TimeUnit.HOURS.toMillis(1L)) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OneHour
        }

        override fun hashCode(): Int = -364237531

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object TenMinutes : CacheDuration(TimeUnit.MINUTES.toMillis(10L)) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TenMinutes
        }

        override fun hashCode(): Int = -1761280453

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * `TimeUnit.MINUTES.toMillis(15L)` gives 900,000 ms.
     */
    object FifteenMinutes : CacheDuration(TimeUnit.MINUTES.toMillis(15L)) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is FifteenMinutes
        }

        override fun hashCode(): Int = -1761280448

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * `TimeUnit.MINUTES.toMillis(30L)` gives 1,800,000 ms.
     */
    object ThirtyMinutes : CacheDuration(TimeUnit.MINUTES.toMillis(30L)) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ThirtyMinutes
        }

        override fun hashCode(): Int = -1761280391

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
