package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/** Reads and writes DivKit's "match_parent" size; it holds no field. */
public final class MatchParentSizeParser implements Serializer, Deserializer {
    public final GfSlotTable templates;

    public MatchParentSizeParser(GfSlotTable templates) {
        this.templates = templates;
    }

    public ExpressionDouble parse(ParsingContext context, JSONObject json) {
        return new ExpressionDouble();
    }

    public JSONObject write(ParsingContext context, ExpressionDouble value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "match_parent");
        return json;
    }

    @Override
    public Object deserialize(ParsingContext context, Object json) {
        return parse(context, (JSONObject) json);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return write(context, (ExpressionDouble) value);
    }
}
