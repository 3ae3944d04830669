/*
 * Converts size entities between JSON and JsonExpressionValue. parseSize reads "type" and hands
 * three built-in names to parsers obtained from the GfSlotTable. Any other name is looked up as a
 * template in the parsing context, and the result must be a SizeTemplate. writeSize reverses the
 * mapping by variant: "fixed" pairs with ConditionValue, "wrap_content" with ColorValue, and
 * "match_parent" with ExpressionValue. serialize and deserialize are the untyped entry points that
 * cast and delegate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class SizeJsonEntityParser implements Serializer, Deserializer {
    public final GfSlotTable templates;

    public SizeJsonEntityParser(GfSlotTable templates) {
        this.templates = templates;
    }

    public JsonExpressionValue parseSize(ParsingContext context, JSONObject json) {
        String type = JsonPropertyParser.readString(context, json, "type");

        // Switches on the string's hash code and then confirms with equals. A hash match whose
        // text differs breaks out and falls through to the template lookup below.
        switch (type.hashCode()) {
            case 97445748:
                if (type.equals("fixed")) {
                    return new JsonExpressionValue.ConditionValue(((ExpressionJsonConverter) templates.getFixedSizeParser().getValue()).parse(context, json));
                }
                break;
            case 343327108:
                if (type.equals("wrap_content")) {
                    return new JsonExpressionValue.ColorValue(((WrapContentSizeParser) templates.getWrapContentSizeParser().getValue()).parse(context, json));
                }
                break;
            case 1386124388:
                if (type.equals("match_parent")) {
                    return new JsonExpressionValue.ExpressionValue(((MatchParentSizeParser) templates.getMatchParentSizeParser().getValue()).parse(context, json));
                }
        }

        // Any type not matched above is treated as a template name in the context's templates.
        EntityTemplate template = context.getTemplates().getOrThrow(type, json);
        SizeTemplate sizeTemplate;
        if (template instanceof SizeTemplate) {
            sizeTemplate = (SizeTemplate) template;
        } else {
            sizeTemplate = null;
        }

        if (sizeTemplate != null) {
            return ((SizeTemplateResolver) templates.getSizeTemplateResolver().getValue()).parse(context, sizeTemplate, json);
        } else {
            // The name resolved, but not to a SizeTemplate, so a type mismatch on "type" is
            // thrown.
            throw ParsingExceptionKt.typeMismatch(json, "type", type);
        }
    }

    public JSONObject writeSize(ParsingContext context, JsonExpressionValue value) {
        // Each variant here must match the one parseSize builds for that type, or a written size
        // would read back through a different parser.
        if (value instanceof JsonExpressionValue.ConditionValue) {
            return ((ExpressionJsonConverter) templates.getFixedSizeParser().getValue()).write(context, ((JsonExpressionValue.ConditionValue) value).getCondition());
        } else if (value instanceof JsonExpressionValue.ExpressionValue) {
            return ((MatchParentSizeParser) templates.getMatchParentSizeParser().getValue()).write(context, ((JsonExpressionValue.ExpressionValue) value).getExpression());
        } else if (value instanceof JsonExpressionValue.ColorValue) {
            return ((WrapContentSizeParser) templates.getWrapContentSizeParser().getValue()).write(context, ((JsonExpressionValue.ColorValue) value).getColor());
        } else {
            // Any JsonExpressionValue subclass other than these three ends here.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        // A value that is not a JsonExpressionValue fails the cast with ClassCastException.
        return writeSize(context, (JsonExpressionValue) value);
    }

    @Override
    public Object deserialize(ParsingContext context, Object json) {
        // Likewise, json must be a JSONObject.
        return parseSize(context, (JSONObject) json);
    }
}
