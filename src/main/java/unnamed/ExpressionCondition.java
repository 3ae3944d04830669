package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's expression condition. */
public final class ExpressionCondition {
    public final Expression<Boolean> condition;

    public ExpressionCondition(Expression<Boolean> condition) {
        this.condition = condition;
    }
}
