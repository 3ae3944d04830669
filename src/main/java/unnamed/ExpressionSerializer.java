/*
 * Converts expression templates to and from JSON. write stores the condition field plus a fixed
 * type tag of "expression". deserialize reads the boolean condition back and falls back to a
 * parent template's condition. The untyped serialize and deserialize overrides cast their
 * arguments and forward to the typed methods, so callers must pass ExpressionTemplate and
 * JSONObject values or get a ClassCastException.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class ExpressionSerializer implements Serializer, TemplateDeserializer {
    public ExpressionSerializer(GfSlotTable parser) {
        this.parser = parser;
    }

    public JSONObject write(ParsingContext context, ExpressionTemplate value) {
        JSONObject result = new JSONObject();
        JsonFieldParser.writeExpressionField(context, result, "condition", value.condition);
        JsonPropertyParser.write(context, result, "type", "expression");
        return result;
    }

    public ExpressionTemplate deserialize(ParsingContext context, ExpressionTemplate template, JSONObject data) {
        // Override permission is read from the incoming context before it is restricted, so only
        // this call level may override while nested reads see the restricted local context.
        boolean topLevel = context.getAllowPropertyOverride();
        ParsingContext localContext = ParsingContextKt.restrictPropertyOverride(context);
        // Raw values go through ANY_TO_BOOLEAN, and a null template leaves no fallback condition.
        return new ExpressionTemplate(JsonFieldParser.readFieldWithExpression(localContext, data, "condition",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN, topLevel, template != null ? template.condition : null,
                ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object objectField1) {
        return write(parsingContext, (ExpressionTemplate) objectField1);
    }

    @Override
    public EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object objectField1) {
        return deserialize(parsingContext, (ExpressionTemplate) entityTemplate, (JSONObject) objectField1);
    }
    public final GfSlotTable parser;
}
