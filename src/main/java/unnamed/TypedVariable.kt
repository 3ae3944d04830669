package unnamed

import com.yandex.div.json.expressions.Expression

/** One of DivKit's typed variables (string, number, integer, boolean, color, url, dict): its name and value. */
class TypedVariable<T : Any>(@JvmField val name: String, @JvmField val value: Expression<T>)
