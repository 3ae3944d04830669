/*
 * Function object that builds a DivTemplateHolder from an environment and JSON; invoke delegates
 * to create, and one shared instance is exposed.
 */
package unnamed

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivTemplateCreator : (ParsingEnvironment, JSONObject) -> DivTemplateHolder {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = create(env, json)

    fun create(env: ParsingEnvironment, json: JSONObject) = DivTemplateHolder(env, json = json)

    companion object {
        @JvmField
        val instance = DivTemplateCreator()
    }
}
