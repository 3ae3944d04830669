/*
 * Turns a shape-drawable template plus its JSON into a ShapeEntity by resolving three fields. The
 * color is resolved as an expression converted from a color string. The shape goes through the
 * shape resolver and parser held by the slot table, and an optional stroke goes through the stroke
 * resolver and parser.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ShapeTemplateResolver implements TemplateResolver {
    public final GfSlotTable components;

    public ShapeTemplateResolver(GfSlotTable gfSlotTable) {
        this.components = gfSlotTable;
    }

    public ShapeEntity resolveEntity(ParsingContext parsingContext, ShapeDrawableTemplateParent shapeDrawableTemplateParent, JSONObject jSONObject) {
        // Only the stroke goes through resolveOptional; the color and the shape use the
        // non-optional resolvers.
        return new ShapeEntity(JsonFieldResolver.resolveExpression(parsingContext, shapeDrawableTemplateParent.colorTemplate, jSONObject, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT),
                (ShapeValue) JsonFieldResolver.resolve(parsingContext, shapeDrawableTemplateParent.shapeTemplate, jSONObject, "shape", this.components.getShapeTemplateResolver(), this.components.getShapeEntityParser()),
                (StrokeEntity) JsonFieldResolver.resolveOptional(parsingContext, shapeDrawableTemplateParent.strokeTemplate, jSONObject, "stroke", this.components.getStrokeTemplateResolver(), this.components.getStrokeEntityParser()));
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Casts its inputs, so a template of another type, or data that is not a JSONObject,
        // throws ClassCastException.
        return resolveEntity(parsingContext, (ShapeDrawableTemplateParent) entityTemplate, (JSONObject) obj);
    }
}
