package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Registers app services by type (and an optional name) and resolves them for their users. */
object ServiceLocator2 {
    private val services = ConcurrentHashMap<Class<*>, MutableMap<String, Any>>()

    @JvmStatic
    @JvmOverloads
    fun <T : Any> register(clazz: Class<T>, instance: T, name: String = "") {
        services.getOrPut(clazz) { ConcurrentHashMap() }[name] = instance
    }

    fun <T> get(clazz: Class<T>, name: String = ""): T? = clazz.cast(services[clazz]?.get(name))

    fun <T> getService(clazz: Class<T>): T? = get(clazz)

    fun <T> resolve(clazz: Class<T>): T? = get(clazz)

    fun <T> getAll(clazz: Class<T>): List<T> = services[clazz]?.values?.map { clazz.cast(it) } ?: emptyList()

    // Static forms taking the locator and a default mask (bit 2: name left out)
    @JvmStatic
    fun <T> get(locator: ServiceLocator2, clazz: Class<T>, name: String?, mask: Int, marker: Any?): T? =
        locator.get(clazz, if ((mask and 2) != 0 || name == null) "" else name)

    @JvmStatic
    fun <T> resolve(locator: ServiceLocator2, clazz: Class<T>, name: String?, mask: Int, marker: Any?): T? =
        get(locator, clazz, name, mask, marker)

    @JvmStatic
    @JvmName("resolve\$default")
    fun <T> resolveDefault(locator: ServiceLocator2, clazz: Class<T>, name: String?, mask: Int, marker: Any?): T? =
        get(locator, clazz, name, mask, marker)
}
