/*
 * Holds a list of block items with a name, key and mode, and supports three things: an equivalence
 * check that resolves expressions on each side, a memoized additive hash, and JSON conversion.
 * Both JSON directions go through the built-in parser component's divBlockData parser.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivBlockData(
    val blocks: List<BlockItem>,
    val name: String,
    val key: String,
    val mode: BlockMode
) : JSONSerializable, Hashable {
    /**
     * Each block is compared with its counterpart at the same index, each side resolved with its
     * own resolver. The check returns false on a null other, on a size mismatch or at the first
     * differing block, and only then compares name, key and mode.
     */
    fun isEquivalentTo(
        other: DivBlockData?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) return false
        if (blocks.size != other.blocks.size) return false
        blocks.forEachIndexed { index, block ->
            if (!block.isEquivalentTo(other.blocks[index], resolver, otherResolver)) return false
        }
        return name == other.name &&
                key == other.key &&
                mode == other.mode
    }

    /**
     * Filled by the first hash() call and never cleared in the shown code, so later calls return
     * the stored value.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        // Component hashes are added, and Int addition wraps on overflow. Because addition is
        // commutative, reordering the blocks does not change the result: swapping two blocks gives
        // the same hash.
        val result = DivBlockData::class.hashCode() +
                blocks.sumOf { it.hash() } +
                name.hashCode() +
                key.hashCode() +
                mode.hashCode()
        cachedHash = result
        return result
    }

    companion object {
        private val PARSER: Function2<ParsingEnvironment, JSONObject, DivBlockData> = { environment, json -> fromJson(environment, json) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivBlockData =
            builtInParserComponent.divBlockDataParser().value.deserialize(env, json)
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divBlockDataParser().value.serialize(builtInParsingContext, this)
    }

}
