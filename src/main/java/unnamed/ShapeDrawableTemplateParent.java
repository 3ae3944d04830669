/*
 * Holds the template fields of a shape drawable, which ShapeDrawableTemplateResolver reads and
 * writes and which a child template can inherit.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** The template of DivKit's shape drawable. */
public final class ShapeDrawableTemplateParent implements EntityTemplate<ShapeEntity> {
    /**
     * Color is a typed expression field. Shape and stroke are untyped fields, parsed by the
     * component's template parsers.
     */
    public final Field<Expression<Integer>> colorTemplate;
    public final Field shapeTemplate;
    public final Field strokeTemplate;

    public ShapeDrawableTemplateParent(Field<Expression<Integer>> colorTemplate, Field shapeTemplate, Field strokeTemplate) {
        this.colorTemplate = colorTemplate;
        this.shapeTemplate = shapeTemplate;
        this.strokeTemplate = strokeTemplate;
    }
}
