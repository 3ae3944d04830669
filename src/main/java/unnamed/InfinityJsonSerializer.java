/*
 * Converts InfinityEntity values to and from JSON. Deserializing ignores its input and yields a
 * new InfinityEntity, and serializing writes an object that holds only type set to infinity.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class InfinityJsonSerializer implements Serializer, TemplateDeserializer {
    public final GfSlotTable parser;

    public InfinityJsonSerializer(GfSlotTable parser) {
        this.parser = parser;
    }

    public InfinityEntity resolve(ParsingContext context, InfinityEntity parent, JSONObject data) {
        return new InfinityEntity();
    }

    public JSONObject toJson(ParsingContext context, InfinityEntity value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "infinity");
        return json;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) {
        // Unchecked casts: a non-null parent that isn't an InfinityEntity, or data that isn't a
        // JSONObject, throws ClassCastException before resolve runs.
        return this.resolve(context, (InfinityEntity) parent, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return this.toJson(context, (InfinityEntity) value);
    }
}
