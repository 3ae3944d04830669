package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

/** The parsers of VariantValue's Eh entity. */
public final class EhParsers {
    private EhParsers() {
    }

    /** Makes the Eh entity of its template and the data; the entity holds no field. */
    public static final class Resolver implements TemplateResolver<JSONObject, EntityTemplate<EhExpression>, EhExpression> {
        public final GfSlotTable component;

        public Resolver(GfSlotTable component) {
            this.component = component;
        }

        @Override
        public EhExpression resolve(ParsingContext context, EntityTemplate<EhExpression> template, JSONObject data) {
            return new EhExpression();
        }
    }
}
