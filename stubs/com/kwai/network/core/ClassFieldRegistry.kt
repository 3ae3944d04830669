// Stands in for the Kwai ad SDK's core (com.kwai.network.core), which no registry serves: only the members the
// SDK files kept in the app call.
package com.kwai.network.core

/** Reads and writes one field of a [T] without reflection. */
interface FieldAccessor<T> {
    fun get(target: T): Any?

    fun set(target: T, value: Any?)
}

/** The field accessors registered per class and field name. */
object ClassFieldRegistry {
    private val accessors = HashMap<Class<*>, MutableMap<String, FieldAccessor<*>>>()

    @JvmStatic
    fun <T> register(type: Class<T>, field: String, accessor: FieldAccessor<T>) {
        accessors.getOrPut(type) { HashMap() }[field] = accessor
    }
}

/** Whether the accessors have been registered. */
object RegistrationState {
    @JvmStatic
    var registered = false
}
