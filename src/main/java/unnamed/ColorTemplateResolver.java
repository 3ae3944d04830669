/*
 * Turns a color entity template and its JSON into a ColorValue3. resolve is the generic
 * TemplateResolver entry point: it casts its arguments to the concrete template and JSONObject
 * types, then delegates to resolveColor.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ColorTemplateResolver implements TemplateResolver {
    public final GfSlotTable templateProvider;

    public ColorTemplateResolver(GfSlotTable gfSlotTable) {
        this.templateProvider = gfSlotTable;
    }

    public ColorValue3 resolveColor(ParsingContext parsingContext, ColorTemplate colorTemplate, JSONObject jSONObject) {
        // Reads the "value" key as a color expression, with colorTemplate.value as the template's
        // field. Strings are converted with STRING_TO_COLOR_INT and checked by the color type
        // helper.
        return new ColorValue3(JsonFieldResolver.resolveExpression(parsingContext, colorTemplate.value, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Either cast throws ClassCastException if given another template type or an argument that
        // is not a JSONObject.
        return resolveColor(parsingContext, (ColorTemplate) entityTemplate, (JSONObject) obj);
    }
}
