/*
 * Converts between JSON and DivPairTemplate for the "show_tooltip" action. writeTemplate writes
 * the two template fields as expression fields plus a type tag. readTemplate reads them back,
 * using a parent template's fields as fallbacks. The two interface methods cast their arguments
 * and delegate to these two methods.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class ShowTooltipSerializer implements Serializer, TemplateDeserializer {

    public final GfSlotTable parent;

    public ShowTooltipSerializer(final GfSlotTable parent) {
        super();
        this.parent = parent;
    }

    public JSONObject writeTemplate(final ParsingContext context, final DivPairTemplate it) {
        final JSONObject json = new JSONObject();
        // The first field is written under an empty key, and readTemplate reads that same key, so
        // the two keys must change together.
        JsonFieldParser.writeExpressionField(context, json, "", it.first);
        JsonFieldParser.writeExpressionField(context, json, "multiple", it.second);
        JsonPropertyParser.write(context, json, "type", "show_tooltip");
        return json;
    }

    public DivPairTemplate readTemplate(ParsingContext context, final DivPairTemplate parent, final JSONObject data) {
        // Reads the override flag before restricting the context. Nested reads then use the
        // restricted context, while the fields at this level use the original flag.
        final boolean topLevel = context.getAllowPropertyOverride();
        context = ParsingContextKt.restrictPropertyOverride(context);
        // The first field is read as a required string. The second is read as an optional boolean
        // converted by ANY_TO_BOOLEAN. When parent is non-null, its matching fields serve as
        // fallbacks.
        return new DivPairTemplate(
                JsonFieldParser.readFieldWithExpression(context, data, "", TypeHelpersKt.TYPE_HELPER_STRING, topLevel, parent != null ? parent.first : null),
                JsonFieldParser.readOptionalFieldWithExpression(context,
                        data,
                        "multiple",
                        TypeHelpersKt.TYPE_HELPER_BOOLEAN,
                        topLevel,
                        parent != null ? parent.second : null,
                        ParsingConvertersKt.ANY_TO_BOOLEAN)
        );
    }

    @Override
    public DivPairTemplate deserialize(ParsingContext context, EntityTemplate baseObject, Object nativeObject) {
        // The casts throw ClassCastException if the caller passes any other template or native
        // type.
        return readTemplate(context, (DivPairTemplate) baseObject, (JSONObject) nativeObject);
    }

    @Override
    public Object serialize(ParsingContext context, Object baseObject) {
        return writeTemplate(context, (DivPairTemplate) baseObject);
    }
}
