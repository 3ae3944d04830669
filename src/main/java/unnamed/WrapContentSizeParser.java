/*
 * Converts a wrap-content size between JSON and an ExpressionColor value. The untyped Serializer
 * and Deserializer entry points cast their argument and forward it to parse and write.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/** Reads and writes DivKit's "wrap_content" size; it holds no field. */
public final class WrapContentSizeParser implements Serializer, Deserializer {
    public final GfSlotTable templates;

    public WrapContentSizeParser(GfSlotTable templates) {
        this.templates = templates;
    }

    /**
     * The object's content is ignored: every call yields a new ExpressionColor whatever the JSON
     * holds.
     */
    public ExpressionColor parse(ParsingContext context, JSONObject json) {
        return new ExpressionColor();
    }

    public JSONObject write(ParsingContext context, ExpressionColor value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "wrap_content");
        return json;
    }

    /**
     * A json that is not a JSONObject fails the cast with ClassCastException before parse runs.
     */
    @Override
    public Object deserialize(ParsingContext context, Object json) {
        return parse(context, (JSONObject) json);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return write(context, (ExpressionColor) value);
    }
}
