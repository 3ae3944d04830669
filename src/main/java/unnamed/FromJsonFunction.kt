/*
 * Lets ExpressionPair2.fromJson be passed as a function value: invoke forwards to parse, which
 * forwards to fromJson unchanged.
 */
package unnamed

import com.yandex.div.json.ParsingEnvironment

import org.json.JSONObject

object FromJsonFunction : (ParsingEnvironment, JSONObject) -> ExpressionPair2 {
    fun parse(
        env: ParsingEnvironment,
        json: JSONObject,
    ): ExpressionPair2 = ExpressionPair2.fromJson(env, json)

    override fun invoke(
        env: ParsingEnvironment,
        json: JSONObject,
    ): ExpressionPair2 = parse(env, json)
}
