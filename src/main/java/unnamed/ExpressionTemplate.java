/*
 * Template side of ExpressionCondition. It holds the condition as a template Field wrapping a
 * boolean expression, not as the expression itself.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** The template of DivKit's expression condition. */
public final class ExpressionTemplate implements EntityTemplate<ExpressionCondition> {
    public final Field<Expression<Boolean>> condition;

    public ExpressionTemplate(Field<Expression<Boolean>> condition) {
        this.condition = condition;
    }
}
