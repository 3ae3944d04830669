/*
 * Adapts the generic TemplateResolver interface to a typed method. resolve casts the template to
 * EndTemplate and the data to JSONObject, then passes them to resolveTemplate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver2 implements TemplateResolver {
    public final GfSlotTable templateSource;

    public DivTemplateResolver2(GfSlotTable templateSource) {
        this.templateSource = templateSource;
    }

    public ParsedEntity resolveTemplate(ParsingContext context,
                                        EndTemplate template,
                                        JSONObject data) {
        return new ParsedEntity();
    }

    @Override public Object resolve(ParsingContext context,
                                    EntityTemplate template,
                                    Object data) {
        // Throws ClassCastException if the template is not an EndTemplate or the data is not a
        // JSONObject.
        return resolveTemplate(context, (EndTemplate) template, (JSONObject) data);
    }
}
