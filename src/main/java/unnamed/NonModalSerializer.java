/*
 * Converts a non-modal mode value to and from JSON. Deserialization ignores the JSON and returns a
 * new NonModalMode. Serialization writes only a type field set to non_modal. The untyped interface
 * methods cast their argument and delegate, so an argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class NonModalSerializer implements Serializer, Deserializer {
    public final GfSlotTable typeHelper;

    public NonModalSerializer(GfSlotTable typeHelper) {
        this.typeHelper = typeHelper;
    }

    public NonModalMode deserialize(ParsingContext parsingContext, JSONObject data) {
        // No field of data is read, so every JSON object gives an equivalent result.
        return new NonModalMode();
    }

    public JSONObject toJson(ParsingContext parsingContext, NonModalMode value) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "non_modal");
        return jSONObject;
    }

    @Override
    public Object deserialize(ParsingContext parsingContext, Object o) {
        return deserialize(parsingContext, (JSONObject) o);
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object o) {
        return toJson(parsingContext, (NonModalMode) o);
    }
}
