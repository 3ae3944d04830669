package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ListExpressionValue(
    val items: List<ExpressionItem>
) : JSONSerializable, Hashable {
    override fun hash(): Int {
        hashCache?.let { return it }
        var hash = propertiesHash()
        for(item in items) hash += item.hash()
        hashCache = hash
        return hash
    }

    override fun propertiesHash(): Int {
        propertiesHashCache?.let { return it }
        val hash = ListExpressionValue::class.hashCode()
        propertiesHashCache = hash
        return hash
    }

    fun valueEquals(
        other: ListExpressionValue?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        var other = other ?: return false
        if (items.size != other.items.size) return false
        for ((i, item) in items.withIndex()) {
            val otherItem = other.items[i]
            if (!item.valueEquals(otherItem, resolver, otherResolver)) return false
        }
        return true
    }

    private var propertiesHashCache: Int? = null

    private var hashCache: Int? = null

    companion object {
        @JvmField
        val parser: (ParsingEnvironment, JSONObject) -> ListExpressionValue = { env: ParsingEnvironment, it: JSONObject ->
            parse(env, it)
        }

        fun parse(env: ParsingEnvironment, json: JSONObject): ListExpressionValue {
            val readerComponent = builtInParserComponent.listExpressionValueParser().value
            return readerComponent.deserialize(env, json)
        }
    }

    override fun writeToJSON(): JSONObject {
        val writerComponent = builtInParserComponent.listExpressionValueParser().value
        return writerComponent.serialize(builtInParsingContext, this)
    }
}
