package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Converts TitledExpression values to and from JSON. writeVariable writes label as "name", the
 * fixed string "string" as "type" and the expression as "value". readVariable reads name and value
 * back, parsing value as a string-typed expression and not reading "type". serialize and
 * deserialize only cast their arguments and delegate to these two methods.
 */
public final class VariableSerializer implements Serializer, Deserializer {
    public final GfSlotTable component;

    public JSONObject writeVariable(ParsingContext context, TitledExpression data) {
        JSONObject result = new JSONObject();
        JsonPropertyParser.write(context, result, "name", data.label);
        // The written type is always "string", which matches the string type helper readVariable
        // uses when parsing "value".
        JsonPropertyParser.write(context, result, "type", "string");
        JsonExpressionParser.writeExpression(context, result, "value", data.expression);
        return result;
    }

    public TitledExpression readVariable(ParsingContext context, JSONObject data) {
        // The name is cast to String; the "type" key is never consulted, so any type value in the
        // input is accepted.
        return new TitledExpression(
            (String) JsonPropertyParser.read(context, data, "name"),
            JsonExpressionParser.readExpression(context, data, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    public VariableSerializer(GfSlotTable component) {
        this.component = component;
    }

    @Override
    public Object deserialize(ParsingContext deserializationContext, Object data) {
        return readVariable(deserializationContext, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext serializationContext, Object value) {
        // A value that is not a TitledExpression fails here with ClassCastException.
        return writeVariable(serializationContext, (TitledExpression) value);
    }
}
