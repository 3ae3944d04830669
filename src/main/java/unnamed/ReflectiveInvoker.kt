package unnamed

import java.lang.reflect.Method

/**
 * Utility class for invoking class methods using reflection without direct class references.
 *
 * This class provides a convenient way to call methods on a class identified by name,
 * even if the class type is not known at compile time. It supports calling methods
 * declared directly in the class as well as public inherited methods.
 */
class ReflectiveInvoker {

    private val text = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    private var clazz: Class<*>? = null

    /**
     * Invokes a method on an instance of the target class using reflection.
     *
     * The method is located based on its name and parameter types.
     *
     * @param methodName The name of the method to invoke.
     * @param paramTypes An array of [Class] objects representing the parameter types of the method to find.
     * @param paramValues An array of objects representing the arguments to pass to the method.
     *                    Must correspond in order and type (or be assignable) to `paramTypes`.
     * @return The result of the method invocation, or null if the method returns void or null,
     *         or if no matching method is found.
     */
    fun invokeMethod(
        obj: Any?,
        methodName: String,
        paramTypes: Array<out Class<*>>,
        paramValues: Array<Any?>
    ): Any? {
        val method = findMethod(methodName, *paramTypes)
        if (method != null) {
            return method.invoke(obj, *paramValues)
        }
        return null
    }

    /**
     * Finds a method in the target class based on its name and parameter types.
     *
     * This method attempts to locate the method using `getDeclaredMethod` (which finds methods
     * declared directly in the class, including private and protected ones) first,
     * and falls back to `getMethod` (which finds public methods, including inherited ones)
     * if `getDeclaredMethod` fails. If found, the method's accessibility is set to true
     * to allow invocation of private or protected methods.
     *
     * @param methodName The name of the method to find.
     * @param params An array of [Class] objects representing the parameter types of the method.
     *               This is essential for distinguishing between overloaded methods.
     * @return The found [Method] object, or null if no method matching the name and parameter types
     *         is found.
     */
    fun findMethod(methodName: String, vararg params: Class<out Any?>): Method? {
        try {
            // Try to get a method declared directly in this class (even private or protected)
            val method = clazz?.getDeclaredMethod(methodName, *params)
            if (method != null) {
                method.isAccessible = true // Make it accessible even if private/protected
                return method
            }
        } catch (e: Exception) {
            // getDeclaredMethod failed, try getting a public method (includes inherited public methods)
            try {
                return clazz!!.getMethod(methodName, *params).apply {
                    isAccessible = true
                }
            } catch (e2: Exception) {
                // Both attempts failed, method not found with the given name and parameters
                return null
            }
        }
        // Reached when no class is set
        return null
    }

    companion object {
        /**
         * Factory method to create a ReflectiveInvoker for a class specified by name.
         * If the class cannot be found, the returned invoker will have a null class reference
         * and will not be able to find or invoke methods.
         *
         * @param className The fully qualified name of the class to create an invoker for.
         * @return A new [ReflectiveInvoker] instance.
         */
        fun create(className: String): ReflectiveInvoker {
            val invoker = ReflectiveInvoker()
            try {
                invoker.clazz = Class.forName(className)
            } catch (e: Exception) {
                // If the class is not found, the 'clazz' field stays null.
            }
            return invoker
        }
    }
}
