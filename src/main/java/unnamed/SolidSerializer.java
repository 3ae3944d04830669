package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

/**
 * Serializer and template deserializer for the solid entity, which carries no data: reading
 * ignores the JSON and writing emits only a type marker.
 */
public final class SolidSerializer implements Serializer, TemplateDeserializer {
    public final GfSlotTable parent;

    public SolidSerializer(GfSlotTable gfSlotTable) {
        this.parent = gfSlotTable;
    }

    /**
     * Every input yields a new empty SolidEntity; the template and JSON are not read.
     */
    public SolidEntity resolve(ParsingContext context, SolidEntity template, JSONObject data) {
        return new SolidEntity();
    }

    public JSONObject writeJson(ParsingContext context, SolidEntity value) {
        JSONObject result = new JSONObject();
        // The output holds only "type": "solid".
        JsonPropertyParser.write(context, result, "type", "solid");
        return result;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) {
        // The casts throw ClassCastException if the template is not a SolidEntity or the data is
        // not a JSONObject.
        return resolve(context, (SolidEntity) parent, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return writeJson(context, (SolidEntity) value);
    }
}
