/*
 * Resolves the first DivChoice variant. resolve forwards to deserialize, which returns a new
 * FirstChoiceValue on every call and reads nothing from the context, the template or the data.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

/** Makes DivChoice's first variant of its template and the data; the entity holds no field. */
public final class VariantOneTemplateResolver implements TemplateResolver<JSONObject, EntityTemplate<FirstChoiceValue>, FirstChoiceValue> {
    public final GfSlotTable component;

    public VariantOneTemplateResolver(GfSlotTable component) {
        this.component = component;
    }

    /**
     * The value has no fields, so any data, even an empty object, gives the same result.
     */
    public FirstChoiceValue deserialize(ParsingContext context, EntityTemplate<FirstChoiceValue> template, JSONObject data) {
        return new FirstChoiceValue();
    }

    @Override
    public FirstChoiceValue resolve(ParsingContext context, EntityTemplate<FirstChoiceValue> template, JSONObject data) {
        return deserialize(context, template, data);
    }
}
