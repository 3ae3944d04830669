/*
 * Converts a shape drawable template between JSON and ShapeDrawableTemplateParent. Deserializing
 * reads color as a color expression, and reads shape and stroke through parsers from the shared
 * GfSlotTable. Each field falls back to the parent template's field. Serializing writes the same
 * three fields plus a fixed type tag. The untyped overrides only cast and delegate to the typed
 * methods.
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

/** Reads and writes the template of DivKit's shape drawable: its color, shape and stroke fields. */
public final class ShapeDrawableTemplateResolver implements Serializer, TemplateDeserializer {
    public final GfSlotTable components;

    public ShapeDrawableTemplateResolver(GfSlotTable components) {
        this.components = components;
    }

    public ShapeDrawableTemplateParent deserialize(ParsingContext context, ShapeDrawableTemplateParent parent, JSONObject data) {
        // The override flag comes from the caller's context before it is restricted. It is passed
        // to each field explicitly, while nested reads get the restricted context.
        boolean allowOverride = context.getAllowPropertyOverride();
        ParsingContext local = ParsingContextKt.restrictPropertyOverride(context);
        // With a null parent, no field has an inherited fallback, so each field comes from the
        // data alone.
        return new ShapeDrawableTemplateParent(
                JsonFieldParser.readFieldWithExpression(local, data, "color", TypeHelpersKt.TYPE_HELPER_COLOR, allowOverride,
                        parent != null ? parent.colorTemplate : null, ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonFieldParser.readOptionalField(local, data, "shape", allowOverride, parent != null ? parent.shapeTemplate : null, components.shapeTemplateParser()),
                JsonFieldParser.readOptionalField(local, data, "stroke", allowOverride, parent != null ? parent.strokeTemplate : null, components.strokeTemplateParser()));
    }

    public JSONObject serialize(ParsingContext context, ShapeDrawableTemplateParent value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "color", value.colorTemplate, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeField(context, json, "shape", value.shapeTemplate, components.shapeTemplateParser());
        JsonFieldParser.writeField(context, json, "stroke", value.strokeTemplate, components.strokeTemplateParser());
        // The type is always written as shape_drawable, the only kind ShapeDrawableTemplate has.
        JsonPropertyParser.write(context, json, "type", "shape_drawable");
        return json;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) {
        // A template of another class, or data that is not a JSONObject, fails here with
        // ClassCastException.
        return deserialize(context, (ShapeDrawableTemplateParent) parent, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serialize(context, (ShapeDrawableTemplateParent) value);
    }
}
