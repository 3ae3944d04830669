/*
 * Converts a menu-item JSON object to and from ActionModel.MenuItem, with an optional single
 * "action", an optional "actions" list and a "text" string expression. The parser returned by the
 * converter field handles both action entries. The generic Serializer and Deserializer methods
 * cast their argument and forward to parse or toJson.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class ActionTemplateParser implements Serializer, Deserializer {
    public final GfSlotTable converter;

    public ActionTemplateParser(GfSlotTable converter) {
        this.converter = converter;
    }

    public ActionModel.MenuItem parse(ParsingContext context, JSONObject data) {
        // Each read handles one key, and the same action parser is used for "action" and for every
        // element of "actions".
        return new ActionModel.MenuItem(
                JsonPropertyParser.readOptional(context, data, "action", converter.getActionParser()),
                JsonPropertyParser.readOptionalList(context, data, "actions", converter.getActionParser()),
                JsonExpressionParser.readExpression(context, data, "text", TypeHelpersKt.TYPE_HELPER_STRING)
        );
    }

    public JSONObject toJson(ParsingContext context, ActionModel.MenuItem value) {
        JSONObject data = new JSONObject();
        JsonPropertyParser.write(context, data, "action", value.action, converter.getActionParser());
        JsonPropertyParser.writeList(context, data, "actions", value.actions, converter.getActionParser());
        JsonExpressionParser.writeExpression(context, data, "text", value.text);
        return data;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        // The cast throws ClassCastException when data is not a JSONObject.
        return parse(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return toJson(context, (ActionModel.MenuItem) value);
    }
}
