/*
 * Builds a DictValue from a template by resolving its dictionary-typed "value" field. resolve
 * casts the template and the data, then calls deserialize.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DictValueTemplateResolver implements TemplateResolver {

    public final GfSlotTable ValueTypeConverter;

    public DictValueTemplateResolver(GfSlotTable dependencyProvider) {
        this.ValueTypeConverter = dependencyProvider;
    }

    public DictValue deserialize(ParsingContext context, DictValueTemplate template, JSONObject data) {
        // JsonFieldResolver reads the "value" key from the JSON data, with the template's own
        // value as its counterpart and the dictionary type helper for typing. The resulting
        // expression is then wrapped.
        return new DictValue(JsonFieldResolver.resolveExpression(context, template.value, data, "value",
                TypeHelpersKt.TYPE_HELPER_DICT));
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object data) {
        return deserialize(context, (DictValueTemplate) entityTemplate, (JSONObject) data);
    }
}
