package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** The parsers of DivKit's "gradient" background. */
public final class GradientJsonParser {
    private GradientJsonParser() {
    }

    /** Makes the background of its template and the data, and writes it; the entity holds no field. */
    public static final class Converter {
        public final GfSlotTable component;

        public Converter(GfSlotTable component) {
            this.component = component;
        }

        public DivLinearGradient resolve(ParsingContext context, GradientTemplate template, JSONObject data) {
            return new DivLinearGradient();
        }

        public JSONObject toJson(ParsingContext context, DivLinearGradient value) {
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "gradient");
            return json;
        }
    }
}
