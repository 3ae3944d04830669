/*
 * A sealed hierarchy of holders that share one mutable value slot, which subclasses fill in init;
 * StringPair and EmptyValue leave it null. toValueWrapper passes the current value into a new
 * ValueWrapper.
 */
package com.common.state

sealed class ValueHolder {
    var value: Any? = null

    val valueOrNull: Any? get() = value

    fun toValueWrapper(): ValueWrapper {
        return ValueWrapper(value)
    }

    class StringPair(val label: String, val detail: String) : ValueHolder()

    class ValueWrapper(value: Any?) : ValueHolder() {
        init {
            this.value = value
        }
    }

    object EmptyValue : ValueHolder() {
        @JvmField
        val EMPTY: EmptyValue = this
    }

    class CheckedValueWrapper(value: Any) : ValueHolder() {
        init {
            this.value = value
        }
    }
}
