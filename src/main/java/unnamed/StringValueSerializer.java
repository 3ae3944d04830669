/*
 * Converts a StringValue to and from JSON for the div serialization framework. Reading takes the
 * string-typed expression under the "value" key. Writing emits an object with "type" set to
 * "string" and the expression under "value". The generic serialize and deserialize methods cast
 * their arguments and delegate.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final  class StringValueSerializer implements Serializer, Deserializer {

    public final GfSlotTable templates;

    public StringValueSerializer(GfSlotTable templates) {
        this.templates = templates;

    }

    public StringValue parseValue(ParsingContext context, JSONObject data) {
        // Only "value" is read, so input JSON lacking the "type" key still parses.
        return new StringValue(JsonExpressionParser.readExpression(context, data, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    public JSONObject serializeValue(ParsingContext context, StringValue value){
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "string");
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        // Input that is not a JSONObject fails here with a ClassCastException before any parsing.
        return parseValue(context,(JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object data) {
        return serializeValue(context,(StringValue) data);
    }
}
