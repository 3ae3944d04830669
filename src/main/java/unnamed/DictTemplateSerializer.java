/*
 * Converts dictionary templates to and from JSON objects. Parsing reads a "name" property and a
 * "value" expression typed as a dictionary. Serializing writes the name, a fixed "type" of "dict"
 * and the value expression. The generic deserialize and serialize entry points cast their argument
 * and hand it to these two methods.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class DictTemplateSerializer implements Serializer, Deserializer {

    public final GfSlotTable environment;

    public DictTemplateSerializer(GfSlotTable environment) {
        this.environment = environment;
    }

    public DictTemplate parseDict(ParsingContext context, JSONObject json) {
        String name = JsonPropertyParser.read(context, json, "name");
        return new DictTemplate(name, JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_DICT));
    }

    public JSONObject serializeDict(ParsingContext context, DictTemplate template) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "name", template.name);
        // The type tag is written on output, but parseDict never reads it back.
        JsonPropertyParser.write(context, json, "type", "dict");
        JsonExpressionParser.writeExpression(context, json, "value", template.value);
        return json;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        // Throws ClassCastException if data is not a JSONObject.
        return parseDict(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serializeDict(context, (DictTemplate) value);
    }
}
