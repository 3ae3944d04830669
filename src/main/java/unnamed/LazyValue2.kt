/*
 * Computes a value once, from the argument of the first get call. Later calls return the stored
 * value and ignore their argument.
 */
package unnamed

/**
 * 带参数的惰性求值
 *
 * @param initializer 不会立即计算，首次调用 get() 时用传入的参数计算
 */
abstract class LazyValue2(initializer: (Any?) -> Any?) {

    private var initializer: ((Any?) -> Any?)? = initializer

    @Volatile
    private var value: Any? = null

    /**
     * 第一次调用时会初始化对象
     *
     * 后续调用直接返回值
     */
    open fun get(input: Any?): Any? {
        val _v1 = value
        if (_v1 != null) {
            return _v1
        }
        // The second read inside the lock stops a thread that waited here from running initializer
        // a second time.
        return synchronized(this) {
            val _v2 = value
            if (_v2 != null) {
                _v2
            } else {
                val typedValue = initializer!!(input).apply {
                    value = this
                    // The lambda is dropped once a value is stored.
                    initializer = null
                }
                typedValue
            }
        }
    }

}
