/*
 * Turns an ArrayVariableTemplate plus its JSON data into an ArrayVariable. The "name" field is
 * resolved as a value, and "value" as an expression typed as a JSON array. resolve is the
 * TemplateResolver entry point and casts its arguments before calling parse.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TemplateJsonResolver implements TemplateResolver {

    public final GfSlotTable parentResolver;

    public TemplateJsonResolver(GfSlotTable parentResolver) {
        this.parentResolver = parentResolver;
    }

    public ArrayVariable parse(ParsingContext context, ArrayVariableTemplate template, JSONObject data) {
        return new ArrayVariable(
                JsonFieldResolver.resolve(context, template.nameField, data, "name"),
                JsonFieldResolver.resolveExpression(context, template.valueField, data, "value", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY)
        );
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // Throws ClassCastException if the template is not an ArrayVariableTemplate or the data is
        // not a JSONObject.
        return parse(context, (ArrayVariableTemplate) template, (JSONObject) data);
    }
}
