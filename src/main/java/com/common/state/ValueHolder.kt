package com.common.state

abstract class ValueHolder {
    private var value: Any? = null

    fun getValueOrNull(): Any? = value

    fun getValue(): Any? = value
    fun setValue(value: Any?) {
        this.value = value
    }

    fun toValueWrapper(): ValueWrapper {
        return ValueWrapper(value)
    }

    class StringPair(val label: String, val detail: String) : ValueHolder()

    class ValueWrapper(value: Any?) : ValueHolder() {
        init {
            setValue(value)
        }
    }

    class EmptyValue : ValueHolder() {
        companion object {
            @JvmField
            val EMPTY = EmptyValue()
        }
    }

    class CheckedValueWrapper(value: Any) : ValueHolder() {
        init {
            setValue(value)
        }
    }
}
