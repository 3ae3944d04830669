/*
 * TemplateResolver that turns a string entry template plus its JSON data into a StringEntry. The
 * "value" field is resolved as a string-typed expression through the div parser helpers.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class StringExpressionResolver implements TemplateResolver {

    public final GfSlotTable components;

    public StringExpressionResolver(GfSlotTable components) {
        this.components = components;
    }

    public StringEntry parseStringExpression(ParsingContext context, StringEntryTemplate stringTemplate, JSONObject data) {
        // The "value" key of data is resolved against the template's value field and checked with
        // the string type helper.
        return new StringEntry(JsonFieldResolver.resolveExpression(context, stringTemplate.value, data, "value",
                TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // The casts require template to be a StringEntryTemplate and data a JSONObject, otherwise
        // a ClassCastException is thrown.
        return parseStringExpression(context, (StringEntryTemplate) template, (JSONObject) data);
    }
}
