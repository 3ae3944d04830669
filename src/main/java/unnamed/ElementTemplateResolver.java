/*
 * Template resolver meant to turn a template model and its JSON data into an Element. As written,
 * resolution ignores both inputs and returns a newly constructed Element each time.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ElementTemplateResolver implements TemplateResolver {
    public final GfSlotTable environment;

    public ElementTemplateResolver(GfSlotTable environment) {
        this.environment = environment;
    }

    public Element resolveElement(ParsingContext context, TemplateModel template, JSONObject data) {
        return new Element();
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Casts the generic template and data to their concrete types before delegating.
        return resolveElement(parsingContext, (TemplateModel) entityTemplate, (JSONObject) obj);
    }
}
