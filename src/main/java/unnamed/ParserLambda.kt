/*
 * Exposes ParsableThing.fromJson as a function object so it can serve as ParsableThing.PARSER;
 * invoke forwards to parse.
 */
package unnamed

import com.yandex.div.json.ParsingEnvironment

import org.json.JSONObject

object ParserLambda :
    Function2<ParsingEnvironment, JSONObject, ParsableThing> {

    @JvmName("parse")
    fun parse(env: ParsingEnvironment, json: JSONObject): ParsableThing = ParsableThing.fromJson(env, json)

    override fun invoke(p1: ParsingEnvironment, p2: JSONObject): ParsableThing = parse(p1, p2)
}
