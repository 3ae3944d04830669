/*
 * Declares templates for an action, two requests and their headers, each holding its parts as
 * Field values and implementing JsonTemplate. Serializing goes through writeToJSON, which hands
 * the object and builtInParsingContext to a serializer taken from builtInParserComponent.
 * Construction from JSON ends in UnsupportedOperationException, whether it comes from the
 * secondary constructors or from any companion creator. So instances come only from the primary
 * constructors with ready-made Field values. These form a tree: ActionTemplate2 refers to
 * RequestTemplate twice, and RequestTemplate holds a list of HeaderTemplate.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import android.net.Uri
import org.json.JSONObject
import unnamed.Methods.Method2.HttpMethod

/**
 * Holds four Field slots: an untyped one, two RequestTemplate slots and a raw JSONObject. The
 * class itself checks none of them and leaves their handling to the serializer.
 */
class ActionTemplate2(
    @JvmField val firstTemplate: Field<Any>,
    @JvmField val secondTemplate: Field<ActionTemplate2.RequestTemplate>,
    @JvmField val thirdTemplate: Field<ActionTemplate2.RequestTemplate>,
    @JvmField val fourthTemplate: Field<JSONObject>
) : JSONSerializable, JsonTemplate<Map<String, Any?>> {

    // Parsing goes through the built-in parser component, so this constructor always fails.
    constructor(
        env: ParsingEnvironment,
        parent: ActionTemplate2? = null,
        topLevel: Boolean = false,
        json_: JSONObject
    ) : this(Field.nullField(false), Field.nullField(false), Field.nullField(false), Field.nullField(false)) {
        // The delegation to the primary constructor with four null fields completes first, then
        // this throw aborts construction, so the caller never receives an object.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * The serializer is fetched through value on every call and given this object together with
     * the shared builtInParsingContext.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.actionTemplate2Serializer().value.serialize(builtInParsingContext, this)

    companion object Companion {
        @JvmField
        val creator: Function2<ParsingEnvironment, JSONObject, ActionTemplate2> =
            object : Function2<ParsingEnvironment, JSONObject, ActionTemplate2> {
                // This forwards to the throwing secondary constructor, so every invoke ends in
                // UnsupportedOperationException and code using creator as a factory gets no
                // instance from it.
                override fun invoke(p1: ParsingEnvironment, p2: JSONObject): ActionTemplate2 {
                    return ActionTemplate2(p1, null, false, p2)
                }
            }
    }

    /**
     * Describes one request as a list of header templates, an HTTP method expression and a URI
     * expression, each wrapped in Field.
     */
    class RequestTemplate(
        @JvmField val firstTemplate: Field<List<ActionTemplate2.RequestTemplate.HeaderTemplate>>,
        @JvmField val secondTemplate: Field<Expression<HttpMethod>>,
        @JvmField val thirdTemplate: Field<Expression<Uri>>
    ) : JSONSerializable, JsonTemplate<Map<String, Any?>> {

        // Parsing goes through the built-in parser component, so this constructor always fails.
        constructor(
            env: ParsingEnvironment,
            parent: ActionTemplate2.RequestTemplate? = null,
            topLevel: Boolean = false,
            json_: JSONObject
        ) : this(Field.nullField(false), Field.nullField(false), Field.nullField(false)) {
            throw UnsupportedOperationException("Do not use this constructor directly.")
        }

        override fun writeToJSON(): JSONObject =
            builtInParserComponent.requestTemplateSerializer().value.serialize(builtInParsingContext, this)

        companion object Companion {
            // Constant POST expression kept for code that resolves the method; none of the classes
            // here read it.
            @JvmField
            val DEFAULT_METHOD: Expression<HttpMethod> = Expression.constant(HttpMethod.POST)
            @JvmField
            val creator: Function2<ParsingEnvironment, JSONObject, ActionTemplate2.RequestTemplate> =
                object : Function2<ParsingEnvironment, JSONObject, ActionTemplate2.RequestTemplate> {
                    // Like the outer creator, this reaches the throwing constructor, so invoking
                    // it always raises UnsupportedOperationException.
                    override fun invoke(p1: ParsingEnvironment, p2: JSONObject): ActionTemplate2.RequestTemplate {
                        return ActionTemplate2.RequestTemplate(p1, null, false, p2)
                    }
                }
        }

        /**
         * One header as a pair of string expressions in firstTemplate and secondTemplate.
         */
        class HeaderTemplate(
            @JvmField val firstTemplate: Field<Expression<String>>,
            @JvmField val secondTemplate: Field<Expression<String>>
        ) : JSONSerializable, JsonTemplate<Map<String, Any?>> {

            // Parsing goes through the built-in parser component, so this constructor always fails.
            constructor(
                env: ParsingEnvironment,
                parent: ActionTemplate2.RequestTemplate.HeaderTemplate? = null,
                topLevel: Boolean = false,
                json_: JSONObject
            ) : this(Field.nullField(false), Field.nullField(false)) {
                throw UnsupportedOperationException("Do not use this constructor directly.")
            }

            /**
             * Unlike the other two writeToJSON methods, this fetches headerTemplateParser instead
             * of a serializer accessor, then serializes the same way.
             */
            override fun writeToJSON(): JSONObject =
                builtInParserComponent.headerTemplateParser().value.serialize(builtInParsingContext, this)

            companion object Companion {
                @JvmField
                val creator: Function2<ParsingEnvironment, JSONObject, ActionTemplate2.RequestTemplate.HeaderTemplate> =
                    object : Function2<ParsingEnvironment, JSONObject, ActionTemplate2.RequestTemplate.HeaderTemplate> {
                        override fun invoke(
                            p1: ParsingEnvironment,
                            p2: JSONObject
                        ): ActionTemplate2.RequestTemplate.HeaderTemplate {
                            return ActionTemplate2.RequestTemplate.HeaderTemplate(p1, null, false, p2)
                        }
                    }
            }
        }
    }
}
