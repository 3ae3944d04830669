/*
 * Holds network settings that are readable anywhere but set only through the nested Builder. The
 * constructor is private, and the private setters stay reachable from Builder because it is
 * nested.
 */
package unnamed

class NetworkConfig {
    // Fields with defaults
    val items: ArrayList<Any?> = ArrayList()
    var maxSize: Int = 50
        private set
    var connectTimeoutMs: Long = 5000
        private set
    var readTimeoutMs: Long = 10000
        private set
    var maxAgeMs: Long = 60000           // 1 minute
        private set
    var enabled: Boolean = true
        private set

    private constructor() // Created through Builder

    // Static inner Builder class
    class Builder {
        // One instance is made when the Builder is created, and every setter writes into it.
        private val config = NetworkConfig()

        // apply returns the Builder itself so calls can be chained.
        fun setMaxSize(maxSize: Int) = apply { config.maxSize = maxSize }
        fun setConnectTimeoutMs(connectTimeoutMs: Long) = apply { config.connectTimeoutMs = connectTimeoutMs }
        fun setReadTimeoutMs(readTimeoutMs: Long) = apply { config.readTimeoutMs = readTimeoutMs }
        fun setMaxAgeMs(maxAgeMs: Long) = apply { config.maxAgeMs = maxAgeMs }
        fun setEnabled(enabled: Boolean) = apply { config.enabled = enabled }

        fun build(): NetworkConfig {
            // Returns the very instance the setters wrote to, with no copy, so a setter called
            // after build still changes this config.
            return config
        }
    }
}
