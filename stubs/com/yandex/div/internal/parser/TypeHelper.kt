// Stands in for DivKit's com.yandex.div.internal.parser.TypeHelper: checks that a read value has a property's type.
package com.yandex.div.internal.parser

interface TypeHelper<T> {
    val typeDefault: T

    fun isTypeValid(value: Any): Boolean

    companion object {
        @JvmStatic
        fun <T : Any> from(default: T, validator: (Any) -> Boolean): TypeHelper<T> = object : TypeHelper<T> {
            override val typeDefault = default

            override fun isTypeValid(value: Any) = validator(value)
        }
    }
}
