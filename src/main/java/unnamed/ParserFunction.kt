/*
 * Singleton function object that builds a DivPairValue from JSON through DivPairValue.parse.
 */
package unnamed

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object ParserFunction : (ParsingEnvironment, JSONObject) -> DivPairValue {

    override fun invoke(
        environment: ParsingEnvironment,
        json: JSONObject
    ): DivPairValue {
        return DivPairValue.parse(environment, json)
    }
}
