package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** The parsers of DivKit's scale transition. */
public final class ScaleTransitionParser {
    private ScaleTransitionParser() {
    }

    /** Makes the transition of its template and the data, and writes it; the entity holds no field. */
    public static final class Resolver {
        public final GfSlotTable component;

        public Resolver(GfSlotTable component) {
            this.component = component;
        }

        public ScaleTransition resolve(ParsingContext context, ScaleTemplate template, JSONObject data) {
            return new ScaleTransition();
        }

        public JSONObject toJson(ParsingContext context, ScaleTransition value) {
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "scale");
            return json;
        }
    }
}
