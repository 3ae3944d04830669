/*
 * Maps an rtl_mirror entity, which carries no fields, to and from JSON. Reading ignores the parent
 * and the JSON and returns a new RtlMirrorValue. Writing emits only a "type" of "rtl_mirror".
 * deserialize and serialize cast their untyped arguments and delegate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class RtlMirrorSerializer implements Serializer, TemplateDeserializer {
    public final GfSlotTable component;

    public RtlMirrorSerializer(GfSlotTable component) {
        this.component = component;
    }

    public RtlMirrorValue readRtlMirror(ParsingContext context, RtlMirrorValue parent, JSONObject json) {
        return new RtlMirrorValue();
    }

    public JSONObject writeRtlMirror(ParsingContext context, RtlMirrorValue value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "rtl_mirror");
        return json;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) {
        // parent must be null or an RtlMirrorValue, or the cast throws ClassCastException;
        // non-null data must be a JSONObject.
        return readRtlMirror(context, (RtlMirrorValue) parent, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return writeRtlMirror(context, (RtlMirrorValue) value);
    }

}
