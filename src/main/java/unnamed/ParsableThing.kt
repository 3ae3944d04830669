/*
 * A parsed element with no fields of its own, read from and written to JSON through a shared
 * built-in parser, with a cached hash. fromJson and PARSER both deserialize with the environment
 * they are given, while writeToJSON serializes with the built-in parsing context. The hash depends
 * only on the class, so every instance hashes alike.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ParsableThing : JSONSerializable, Hashable {

    @JvmField
    var hashCache: Int? = null

    /**
     * The result depends only on gw being non-null.
     */
    fun isPresent(gw: ParsableThing?, resolver: ExpressionResolver, resolver2: ExpressionResolver): Boolean = gw != null

    override fun hash(): Int {
        // The first call stores the class hash in hashCache, and later calls return it.
        return hashCache ?: run {
            val hash = ParsableThing::class.hashCode()
            hashCache = hash
            hash
        }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.parsableThingParser().value.serialize(builtInParsingContext, this)
    }

    companion object {

        @JvmField
        val PARSER: (ParsingEnvironment, JSONObject) -> ParsableThing = ParserLambda

        fun fromJson(
            environment: ParsingEnvironment,
            obj: JSONObject
        ): ParsableThing {
            return builtInParserComponent.parsableThingParser().value.deserialize(environment, obj)
        }
    }
}
