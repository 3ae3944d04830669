/*
 * Resolves the second DivChoice variant: resolve passes its arguments to deserialize. That method
 * makes a new SecondChoiceValue on each call without reading the parsing context, the template or
 * the JSON data.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

/** Makes DivChoice's second variant of its template and the data; the entity holds no field. */
public final class VariantTwoTemplateResolver implements TemplateResolver<JSONObject, EntityTemplate<SecondChoiceValue>, SecondChoiceValue> {
    public final GfSlotTable component;

    public VariantTwoTemplateResolver(GfSlotTable component) {
        this.component = component;
    }

    /**
     * The value carries no fields, so every input, an empty object included, yields an equal
     * result.
     */
    public SecondChoiceValue deserialize(ParsingContext context, EntityTemplate<SecondChoiceValue> template, JSONObject data) {
        return new SecondChoiceValue();
    }

    @Override
    public SecondChoiceValue resolve(ParsingContext context, EntityTemplate<SecondChoiceValue> template, JSONObject data) {
        return deserialize(context, template, data);
    }
}
