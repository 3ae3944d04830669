package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** The parsers of DivKit's fade transition. */
public final class FadeTransitionParser {
    private FadeTransitionParser() {
    }

    /** Makes the transition of its template and the data, and writes it; the entity holds no field. */
    public static final class Resolver {
        public final GfSlotTable component;

        public Resolver(GfSlotTable component) {
            this.component = component;
        }

        public FadeTransition resolve(ParsingContext context, FadeTemplate template, JSONObject data) {
            return new FadeTransition();
        }

        public JSONObject toJson(ParsingContext context, FadeTransition value) {
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "fade");
            return json;
        }
    }
}
