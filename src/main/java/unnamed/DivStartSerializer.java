/*
 * Converts a start-type value to and from JSON. Deserializing ignores the input object and returns
 * a new StartTypeValue, and serializing writes only a "type" property set to "start". The
 * Object-typed overrides cast their arguments and call the typed methods, so an argument of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class DivStartSerializer implements Serializer, Deserializer {
    public final GfSlotTable typeHelper;

    public DivStartSerializer(GfSlotTable typeHelper) {
        this.typeHelper = typeHelper;
    }

    public StartTypeValue deserialize(ParsingContext context, JSONObject data) {
        return new StartTypeValue();
    }

    public JSONObject serialize(ParsingContext context, StartTypeValue value) {
        JSONObject result = new JSONObject();
        JsonPropertyParser.write(context, result, "type", "start");
        return result;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        return deserialize(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serialize(context, (StartTypeValue) value);
    }
}
