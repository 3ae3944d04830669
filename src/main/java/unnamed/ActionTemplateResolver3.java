/*
 * Turns a template and its JSON data into a SerializableEntity. resolve casts both inputs and
 * passes them to readAction, which fills the name from the "name" key and the params from the
 * optional "params" key.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ActionTemplateResolver3 implements TemplateResolver {
    public final GfSlotTable component;

    /**
     * The resolved name is cast to String and params to JSONObject. Only params goes through
     * resolveOptional, so only params is read as an optional field.
     */
    public SerializableEntity readAction(ParsingContext context, ActionTemplate template, JSONObject data) {
        return new SerializableEntity((String) JsonFieldResolver.resolve(context, template.name, data, "name"), (JSONObject)
            JsonFieldResolver.resolveOptional(context, template.params, data, "params"));
    }

    public ActionTemplateResolver3(GfSlotTable component) {
        this.component = component;
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // A template that is not an ActionTemplate, or data that is not a JSONObject, fails here
        // with ClassCastException.
        return readAction(context, (ActionTemplate) template, (JSONObject) data);
    }
}
