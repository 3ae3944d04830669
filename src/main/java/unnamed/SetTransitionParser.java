package unnamed;

import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** The parsers of DivKit's set of transitions. */
public final class SetTransitionParser {
    private SetTransitionParser() {
    }

    /** Makes the set of its template and the data: the template holds no field, so the data is read as the set. */
    public static final class Resolver {
        public final GfSlotTable component;

        public Resolver(GfSlotTable component) {
            this.component = component;
        }

        public ListExpressionValue resolve(ParsingContext context, SetTemplate template, JSONObject data) {
            return component.listExpressionValueParser().getValue().deserialize(context, data);
        }

        public JSONObject toJson(ParsingContext context, ListExpressionValue value) {
            return component.listExpressionValueParser().getValue().serialize(context, value);
        }
    }
}
