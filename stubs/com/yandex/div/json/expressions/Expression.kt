// Stands in for DivKit's com.yandex.div.json.expressions.Expression: a property's value; a constant evaluates to itself.
package com.yandex.div.json.expressions

/**
 * Only constants exist here; each evaluates to its value, ignoring the resolver.
 */
abstract class Expression<T : Any> {
    abstract val rawValue: Any

    abstract fun evaluate(resolver: ExpressionResolver): T

    class ConstantExpression<T : Any>(val value: T) : Expression<T>() {
        override val rawValue: Any get() = value

        override fun evaluate(resolver: ExpressionResolver): T = value

        override fun equals(other: Any?) = other is ConstantExpression<*> && other.value == value

        override fun hashCode() = value.hashCode()
    }

    companion object {
        @JvmStatic
        fun <T : Any> constant(value: T): Expression<T> = ConstantExpression(value)
    }
}
