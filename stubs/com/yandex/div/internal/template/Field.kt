// Stands in for DivKit's com.yandex.div.internal.template.Field: a template's property: absent, a value, or a reference to a key of the
// data that uses the template.
package com.yandex.div.internal.template

sealed class Field<T>(@JvmField val overridable: Boolean) {
    class Null<T>(overridable: Boolean) : Field<T>(overridable)

    class Value<T>(overridable: Boolean, @JvmField val value: T) : Field<T>(overridable)

    class Reference<T>(overridable: Boolean, @JvmField val reference: String) : Field<T>(overridable)

    companion object {
        @JvmStatic
        fun <T> nullField(permissive: Boolean): Field<T> = Null(permissive)
    }
}
