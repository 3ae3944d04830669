package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

/** Makes VariantValue's Lk entity of its template and the data; the entity holds no field. */
public final class LkResolver implements TemplateResolver<JSONObject, EntityTemplate<LkExpression>, LkExpression> {
    public final GfSlotTable component;

    public LkResolver(GfSlotTable component) {
        this.component = component;
    }

    public LkExpression createEntity(ParsingContext context, EntityTemplate<LkExpression> template, JSONObject data) {
        return new LkExpression();
    }

    @Override
    public LkExpression resolve(ParsingContext context, EntityTemplate<LkExpression> template, JSONObject data) {
        return createEntity(context, template, data);
    }
}
