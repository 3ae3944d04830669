/*
 * Compares and returns exact runtime Java classes, so a subclass instance never matches its
 * superclass.
 */
package unnamed

sealed class ClassUtils {
    companion object {
        @JvmStatic
        fun isSameClass(obj1: Any, obj2: Any) = obj1::class.java == obj2::class.java
        @JvmStatic
        fun classOf(obj: Any): Any = obj::class.java
    }
}
