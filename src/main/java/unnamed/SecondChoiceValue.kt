package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivChoice holds: compared with another and hashed; no field of it is read. */
class SecondChoiceValue : Hashable {
    fun equals(other: SecondChoiceValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = SecondChoiceValue::class.hashCode()
}
