/*
 * Holds a resolved group of settings built through a fluent Builder that checks required parts at
 * build time. The primary provider must be set before build, and the listener may stay null. A
 * missing fallback is replaced by a provider whose flow emits one fixed value.
 */
package unnamed

import kotlinx.coroutines.flow.flowOf

/**
 * Constructed via [Builder].
 */
class ResolvedConfig private constructor(
    val enabled: Boolean,
    val primary: ValueProvider,
    val listener: SettingsStore?,
    val fallback: ValueProvider
) {
    class Builder {
        private var enabled: Boolean = false
        private var primary: ValueProvider? = null
        private var listener: SettingsStore? = null
        private var fallback: ValueProvider? = null

        fun setEnabled(value: Boolean): Builder {
            this.enabled = value
            return this
        }

        fun setPrimary(value: ValueProvider): Builder {
            this.primary = value
            return this
        }

        fun setListener(value: SettingsStore?): Builder {
            this.listener = value
            return this
        }

        fun setFallback(value: ValueProvider): Builder {
            this.fallback = value
            return this
        }

        /**
         * Throws IllegalArgumentException from requireNotNull when setPrimary was never called;
         * enabled defaults to false.
         */
        fun build(): ResolvedConfig {
            return ResolvedConfig(
                enabled = enabled,
                primary = requireNotNull(primary) { XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) },
                listener = listener,
                fallback = fallback ?: ValueProvider { flowOf("") }
            )
        }
    }
}
