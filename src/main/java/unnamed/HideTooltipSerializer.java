/*
 * Converts a hide-tooltip component template between JSON and ComponentTemplate. The generic
 * deserialize and serialize entry points only cast their arguments and delegate to parseTemplate
 * and serializeTemplate. The template carries a single string expression field, which is read from
 * and written to the same JSON key.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class HideTooltipSerializer implements Serializer, TemplateDeserializer {
    public final GfSlotTable templateParent;

    public HideTooltipSerializer(GfSlotTable gfSlotTable) {
        this.templateParent = gfSlotTable;
    }

    public ComponentTemplate parseTemplate(ParsingContext parsingContext, ComponentTemplate componentTemplate, JSONObject json) {
        // The override flag is read before the context is restricted. That way this top-level read
        // may still override the parent template's field, while the restricted context is what
        // gets passed on for the read.
        boolean allowOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext contextWithTopLevelDeclarationList = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // The parent template's field is passed as the fallback value, and null is passed when
        // there is no parent template.
        return new ComponentTemplate(JsonFieldParser.readFieldWithExpression(contextWithTopLevelDeclarationList, json, "", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, componentTemplate != null ? componentTemplate.templateField : null));
    }

    public JSONObject serializeTemplate(ParsingContext parsingContext, ComponentTemplate componentTemplate) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, json, "", componentTemplate.templateField);
        // The type discriminator is written after the field, so the output carries type
        // "hide_tooltip" whatever the template holds.
        JsonPropertyParser.write(parsingContext, json, "type", "hide_tooltip");
        return json;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
        return parseTemplate(context, (ComponentTemplate) template, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serializeTemplate(context, (ComponentTemplate) value);
    }
}
