/*
 * Converts the "end" entity template to and from JSON. Deserializing ignores its inputs and
 * returns a new empty EndTemplate, and serializing writes only the "type" field. The generic
 * Serializer and TemplateDeserializer methods cast their arguments and delegate to these two
 * methods.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class EndSerializer implements Serializer, TemplateDeserializer {
    public final GfSlotTable templateProvider;

    public EndSerializer(GfSlotTable gfSlotTable) {
        this.templateProvider = gfSlotTable;
    }

    public EndTemplate deserializeEnd(ParsingContext parsingContext, EndTemplate endTemplate, JSONObject jSONObject) {
        // The template has no fields, so neither the parent template nor the JSON has anything to
        // copy.
        return new EndTemplate();
    }

    public JSONObject serializeEnd(ParsingContext parsingContext, EndTemplate endTemplate) {
        JSONObject jSONObject = new JSONObject();
        // The output is {"type":"end"}; the type string is the only content, identifying this
        // variant.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "end");
        return jSONObject;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // The casts throw ClassCastException when given another template type or a non-JSONObject.
        return deserializeEnd(parsingContext, (EndTemplate) entityTemplate, (JSONObject) obj);
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object obj) {
        return serializeEnd(parsingContext, (EndTemplate) obj);
    }
}
