package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** The parsers of DivKit's "radial_gradient" background. */
public final class RadialGradientJsonParser {
    private RadialGradientJsonParser() {
    }

    /** Makes the background of its template and the data, and writes it; the entity holds no field. */
    public static final class Converter {
        public final GfSlotTable component;

        public Converter(GfSlotTable component) {
            this.component = component;
        }

        public DivRadialGradient resolve(ParsingContext context, RadialGradientTemplate template, JSONObject data) {
            return new DivRadialGradient();
        }

        public JSONObject toJson(ParsingContext context, DivRadialGradient value) {
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "radial_gradient");
            return json;
        }
    }
}
