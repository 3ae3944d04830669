/*
 * Builds a TextValue from a text template and its JSON data. resolve casts its inputs and calls
 * resolveValue, which reads an optional string expression from "locale" and a required field from
 * "raw_text_variable".
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TextTemplateResolver implements TemplateResolver {
    public final GfSlotTable parentComponent;

    public TextValue resolveValue(ParsingContext context, TextTemplate template, JSONObject data) {
        // Locale is read as an optional expression typed by the string helper, so it may be null.
        // raw_text_variable is resolved as a plain value and cast to String.
        return new TextValue(
            JsonFieldResolver.resolveOptionalExpression(context, template.locale, data, "locale",
                TypeHelpersKt.TYPE_HELPER_STRING),
            (String) JsonFieldResolver.resolve(context, template.rawTextVariable, data, "raw_text_variable")
        );
    }

    public TextTemplateResolver(GfSlotTable parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // Wrong template or data types fail here with ClassCastException.
        return resolveValue(context, (TextTemplate) template, (JSONObject) data);
    }
}
