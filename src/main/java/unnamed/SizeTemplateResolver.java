/*
 * Turns a size template plus JSON data into a JsonExpressionValue by checking which SizeTemplate
 * payload the template holds. The untyped resolve casts its arguments and delegates to parse.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

/** Makes a size (JsonExpressionValue) of its template and the data; only the condition payload holds a field. */
public final class SizeTemplateResolver implements TemplateResolver {
    public final GfSlotTable templates;

    public SizeTemplateResolver(GfSlotTable templates) {
        this.templates = templates;
    }

    public JsonExpressionValue parse(ParsingContext context, SizeTemplate template, JSONObject json) {
        if (template instanceof SizeTemplate.Condition) {
            ExpressionTemplate value = ((SizeTemplate.Condition) template).getValue();
            // Reads the data's condition key as a boolean expression, with the template's
            // condition field as the fallback.
            return new JsonExpressionValue.ConditionValue(new ExpressionCondition(JsonFieldResolver.resolveExpression(context,
                    value.condition, json, "condition", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN)));
        } else if (template instanceof SizeTemplate.Color) {
            // Color and expression payloads take nothing from the template or the data. Each
            // yields a fresh, empty value.
            return new JsonExpressionValue.ColorValue(new ExpressionColor());
        } else if (template instanceof SizeTemplate.Expression) {
            return new JsonExpressionValue.ExpressionValue(new ExpressionDouble());
        }
        // Reached for a null template or a SizeTemplate subclass other than these three.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        return parse(context, (SizeTemplate) template, (JSONObject) data);
    }
}
