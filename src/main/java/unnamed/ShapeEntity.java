/*
 * Holds a shape drawable's resolved color expression, shape and stroke, the entity that
 * ShapeDrawableTemplateParent's template stands for.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's shape drawable: its color, shape and stroke. */
public final class ShapeEntity {
    public final Expression<Integer> color;
    public final ShapeValue shape;
    public final StrokeEntity stroke;

    public ShapeEntity(Expression<Integer> color, ShapeValue shape, StrokeEntity stroke) {
        this.color = color;
        this.shape = shape;
        this.stroke = stroke;
    }
}
